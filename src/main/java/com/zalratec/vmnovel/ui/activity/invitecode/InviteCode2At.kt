/*
 * Shows an invite screen filled from one BookApi.getInviteCode request. configViews wires the
 * title bar and the copy and share buttons, which read resultBean only when tapped, so they do
 * nothing until a request has stored a result. initDatas applies dark-theme colors, shows the
 * loading indicator and subscribes. onFinish hides the indicator, and onSuccess keeps the result,
 * fills the code, image, invite count and VIP days through loadData and saves invited_code.
 */
package com.zalratec.vmnovel.ui.activity.invitecode

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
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

class InviteCode2At : BaseActivity() {

    companion object {
        /**
         * Starts the screen with a bare Intent; all content is fetched later in initDatas.
         */
        fun invoke(context: Context) {
            context.startActivity(Intent(context, InviteCode2At::class.java))
        }

    }

    /**
     * Null until a response with a non-null result arrives; the click handlers and loadData all
     * skip their work while it is null.
     */
    var resultBean: InviteCodeResp.ResultBean? = null

    override fun getLayoutId(): Int {
        return R.layout.at_invite_code_2
    }

    override fun configViews() {
        findViewById<TitleView>(R.id.titleView).setOnClickLeftListener { finish() }
        findViewById<TitleView>(R.id.titleView).setOnClickRightListener { DialogUtils.showInviteCode(this) }

        // Copies only when both the result and its url exist; any other tap is ignored.
        findViewById<TextView>(R.id.tvCopy).setOnClickListener {
            resultBean?.apply {
                url?.apply {
                    ClipboardUtils.copyText(url)
                    ToastUtils.showShort("已复制到剪贴板")
                }
            }
        }

        findViewById<TextView>(R.id.tvShareUrl).setOnClickListener {
            resultBean?.apply {
                url?.apply {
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

        // In dark theme the share panel background, back icon and title bar text colors are
        // overridden; otherwise the layout's own values stay.
        if (FunUtils.isDarkTheme()) {
            findViewById<LinearLayout>(R.id.llShare).setBackgroundResource(R.color._2A313A)
            findViewById<TitleView>(R.id.titleView).apply {
                setLeftSrc(R.drawable.ic_login_back)
                setRightTextColor(getResColor(R.color.common_h4))
                setTitleTextColor(getResColor(R.color.common_h5))
            }

        }

        showLoading()
        BookApi.getInstance().getInviteCode().subscribe(object : SimpleEasySubscriber<InviteCodeResp>() {
            override fun onFinish(isSuccess: Boolean, resp: InviteCodeResp?, throwable: Throwable?)
            {
                super.onFinish(isSuccess, resp, throwable)
                this@InviteCode2At.dismissLoading()
            }

            override fun onSuccess(t: InviteCodeResp) {
                super.onSuccess(t)
                // A null result leaves resultBean and the views untouched; the invite code is
                // saved under the "inviteCode" key only when invited_code is non-null.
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
                var bitmap = ImgLoader.stringToBitmap(this)
                bitmap?.apply {
                    findViewById<ImageView>(R.id.ivCode).setImageBitmap(this)
                }

            }

            // The count gets a 人 suffix, e.g. 3 shows as "3人".
            findViewById<TextView>(R.id.tvInvite).text = invite_num.toString() + "人"

            // A get_vip_day of -1 selects the permanent label in place of a number; any other
            // value is shown as is, e.g. 30 gives "30天".
            findViewById<TextView>(R.id.tvVipDay).text = "" + (if (get_vip_day == -1) "永久" else get_vip_day) + "天"
        }

    }


    override fun getPageName(): String {
        return "邀请页面"
    }

}
