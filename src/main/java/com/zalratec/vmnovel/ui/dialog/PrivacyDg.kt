/*
 * Shows a modal consent dialog with a numbered privacy notice in which the two protocol titles are
 * red, tappable links. Tapping agree stores true under "AGREE_PRIVATE" through SPUtils, posts a
 * PrivateEvent on RxBus and dismisses the dialog. Tapping disagree shows a toast and calls
 * AppManager's exitApp. The back key and touches outside the dialog are both ignored, so only
 * these two buttons can close it.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.AppConstant
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.PrivateEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.AppManager
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt

import kotlinx.android.synthetic.main.dg_privacy.*

class PrivacyDg(val mContext: Context) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {

        // This must run before setContentView, because Android throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.dg_privacy)

        // The transparent background lets the layout draw its own shape. The attributes are
        // written back because editing the copy alone does not update the window, and the 0.6 dim
        // only shows once FLAG_DIM_BEHIND is set.
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val win = it.attributes
            win.dimAmount = 0.6f
            it.attributes = win
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Together with onKeyDown, this leaves the user no way to dismiss the dialog without
        // choosing a button.
        setCanceledOnTouchOutside(false)

        tvNotAgree.setOnClickListener { onNotAgreeClick(it) }
        tvAgree.setOnClickListener { onAgreeClick(it) }

        showPrivacyTip()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //重写onKeyDown，当点击back键时啥也不做
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the event, so Dialog's default cancel-on-back never runs.
            true
        } else super.onKeyDown(keyCode, event)
    }

    private fun onNotAgreeClick(v: View){
        Toast.makeText(v.context, "您需要点击同意，才能使用我们的产品和服务", Toast.LENGTH_LONG).show()
        AppManager.getInstance().exitApp()
    }

    private fun onAgreeClick(v: View){
        // The flag is written before the event is posted, so a subscriber that reads it while
        // handling PrivateEvent already sees true.
        SPUtils.getInstance().put("AGREE_PRIVATE", true)
        RxBus.getInstance().post(PrivateEvent())
        dismiss()
    }

    private fun showPrivacyTip() {
        val protocol1 = "《用户协议》"
        val protocol2 = "《隐私保护政策》"
        val allText = "1、您可以查看完整版$protocol1" +
                "和${protocol2}以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。" +
                "\n\n" +
                "2、在浏览使用时，我们会收集、使用设备标识信息用户推荐。" +
                "\n\n" +
                "3、我们可能会申请位置权限，用于丰富信息推荐维度。我们可能会基于IP地址对应的城市想您展示、推荐您所在地区的本地相关信息或内容，城市位置无需使用位置权限，仅通过IP地址确定城市及相关信息，不会收集精准位置信息。" +
                "\n\n" +
                "4、我们可能会申请相册（存储）权限，以实现设置、更换头像、完成应用升级、实现相关图片和小说的下载功能。" +
                "\n\n" +
                "5、我们可能会申请电话权限，以保障软件服务的安全运营及效率、完成广告和信息的推送和统计、并实现在APP内直接拨打电话的功能。请您放心，我们不会通过该权限获取您的电话号码、通话内容，也不会在您不知情的情况下拨打电话。" +
                "\n\n" +
                "6、为实现信息分析、参加相关活动、综合统计分析等目的所必需，我们可能会调用剪切板并使用与功能相关的最小必要信息（口令、链接、统计参数等）。" +
                "\n\n如果您同意请点击下面的按钮以接受我们的服务。"
        // For example, protocol1 starts after the ten characters of "1、您可以查看完整版", so it spans 10
        // to 16. protocol2 follows the single "和", so it spans 17 to 25. If either title were
        // edited out of allText, indexOf would return -1 and setSpan would throw.
        val spannableString = SpannableString(allText)
        val protocol1Span = MyClickableSpan(AppConstant.protocolUser, "用户协议")
        val protocol2Span = MyClickableSpan(AppConstant.protocolPrivate, "隐私保护政策")
        // Separate span objects are needed for the two ranges, because setting the same span
        // instance again only moves it instead of adding a second range.
        val protocol1TextSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red))
        val protocol2TextSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red))
        val protocol1StartIndex = allText.indexOf(protocol1)
        val protocol1EndIndex = protocol1StartIndex + protocol1.length
        val protocol2StartIndex = allText.indexOf(protocol2)
        val protocol2EndIndex = protocol2StartIndex + protocol2.length
        spannableString.setSpan(
            protocol1TextSpan,
            protocol1StartIndex,
            protocol1EndIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            protocol2TextSpan,
            protocol2StartIndex,
            protocol2EndIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The red ForegroundColorSpan supplies the link colour, since MyClickableSpan's
        // updateDrawState does not apply the default link colour.
        spannableString.setSpan(
            protocol1Span,
            protocol1StartIndex,
            protocol1EndIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            protocol2Span,
            protocol2StartIndex,
            protocol2EndIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpans never receive taps. highlightColor sets
        // the background drawn behind a span while it is pressed.
        tvTip.movementMethod = LinkMovementMethod.getInstance()
        tvTip.highlightColor = Color.parseColor("#36969696")
        tvTip.text = spannableString

    }

    // onClick passes this span's url and title, together with the tapped view's context, to
    // WebsiteAt.B. updateDrawState skips super, so only the underline setting is changed here.
    inner class MyClickableSpan(private val url: String, private val title: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            WebsiteAt.B(widget.context, url, title)
        }

        override fun updateDrawState(ds: TextPaint) {
            //不要下划线
            ds.isUnderlineText = false
        }
    }
}
