/*
 * Shows the invite screen, with its rule lines, from one BookApi.getInviteCode request.
 * configViews wires the title bar and the copy and share buttons, which read resultBean only when
 * tapped and do nothing until a request has stored a result. initDatas shows the loading indicator
 * and subscribes. onFinish hides it, and onSuccess keeps the result, fills the views through
 * loadData and saves invited_code under the "inviteCode" key. Unlike InviteCode2At it applies no
 * dark-theme colors and shows the counts without unit suffixes.
 */
package com.zalratec.vmnovel.ui.activity.invitecode

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.InviteCodeResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.ClipboardUtils
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

class InviteCodeAt : BaseActivity() {

    companion object {
        fun invoke(context: Context) {
            if (FunUtils.getResourceString(R.string.template_code) == "1") {
                context.startActivity(Intent(context, InviteCodeAt::class.java))
            } else {
                context.startActivity(Intent(context, InviteCodeAt::class.java))
            }
        }

        /**
         * start and invoke open the same screen, so either may be called.
         */
        fun start(context: Context) = invoke(context)
    }

    /**
     * Null until a response with a non-null result arrives; every click handler and loadData check
     * it first.
     */
    var resultBean: InviteCodeResp.ResultBean? = null

    override fun getLayoutId(): Int {
        return R.layout.at_invite_code
    }

    override fun configViews() {
        findViewById<TitleView>(R.id.titleView).setOnClickLeftListener { finish() }
        findViewById<TitleView>(R.id.titleView).setOnClickRightListener { DialogUtils.showInviteCode(this) }

        findViewById<TextView>(R.id.tvCopy).setOnClickListener {
            resultBean?.apply {
                // The url must be non-null as well, otherwise the tap does nothing.
                url?.apply {
                    ClipboardUtils.copyText(url)

                    ToastUtils.showShort("已复制到剪贴板")
                }
            }
        }

        findViewById<TextView>(R.id.tvShareUrl).setOnClickListener {
            resultBean?.apply {
                url?.apply {
                    // Sends only the url, as plain text, through ACTION_SEND.
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                    shareIntent.type = "text/plain"
                    //设置分享列表的标题，并且每次都显示分享列表
                    startActivity(Intent.createChooser(shareIntent, "分享"))
                }
            }
        }

    }

    override fun initDatas() {

        showLoading()
        BookApi.getInstance().getInviteCode().subscribe(object : SimpleEasySubscriber<InviteCodeResp>() {
            override fun onFinish(isSuccess: Boolean, resp: InviteCodeResp?, throwable: Throwable?)
            {
                super.onFinish(isSuccess, resp, throwable)
                this@InviteCodeAt.dismissLoading()
            }

            override fun onSuccess(t: InviteCodeResp) {
                super.onSuccess(t)
                // A null result leaves the screen as laid out and stores nothing.
                t.result?.apply {
                    resultBean = this
                    loadData()
                    invited_code?.apply {
                        SPUtils.getInstance().put("inviteCode", invited_code)
                    }
                }
            }

            override fun getClassType(): Class<InviteCodeResp> {
                return InviteCodeResp::class.java
            }
        })
    }

    fun loadData() {
        resultBean?.apply {
            findViewById<TextView>(R.id.ivMineCode).text = code
            img_base64?.apply {
                // If stringToBitmap returns null, ivCode keeps its current image.
                ImgLoader.stringToBitmap(this)?.apply {
                    findViewById<ImageView>(R.id.ivCode).setImageBitmap(this)
                }
            }

            // Each of tvRule1 to tvRule5 is set only when the list is long enough: a two-entry
            // list fills tvRule1 and tvRule2 and leaves the other three as laid out, and entries
            // past the fifth are not shown.
            rule?.apply {
                if (this.size > 0) {
                    findViewById<TextView>(R.id.tvRule1).text = this[0]
                }
                if (this.size > 1) {
                    findViewById<TextView>(R.id.tvRule2).text = this[1]
                }
                if (this.size > 2) {
                    findViewById<TextView>(R.id.tvRule3).text = this[2]
                }
                if (this.size > 3) {
                    findViewById<TextView>(R.id.tvRule4).text = this[3]
                }
                if (this.size > 4) {
                    findViewById<TextView>(R.id.tvRule5).text = this[4]
                }
            }
            // Concatenating with an empty string turns the count into text, e.g. 3 shows as "3".
            findViewById<TextView>(R.id.tvInvite).text = "" + invite_num
            // A get_vip_day of -1 shows the permanent label instead of a number; other values,
            // e.g. 30, show as "30".
            findViewById<TextView>(R.id.tvVipDay).text = "" + if (get_vip_day == -1) "永久" else get_vip_day
        }

    }


    override fun getPageName(): String {
        return "邀请页面"
    }

}
