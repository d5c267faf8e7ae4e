/*
 * Collects an invite code, checks it locally and then with the server, and on acceptance stores it
 * and hands over to a success dialog. The confirm click reads the text field and rejects empty
 * input or input under six characters with a toast; otherwise it calls checkCode. checkCode posts
 * the code through BookApi and reacts in the subscriber callbacks. The dialog closes itself from
 * those callbacks rather than from the click, so it stays open while the request runs.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils

class InviteCodeInput2Dg(val mContext: Context) : Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_invite_code_input_2)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.also {
            val lp = it.attributes
            lp.dimAmount = 0.6f
            it.attributes = lp
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setCanceledOnTouchOutside(true)
        findViewById<ImageView>(R.id.ivClose)
            .setOnClickListener {
                dismiss()
            }
        findViewById<TextView>(R.id.tvCancel)
            .setOnClickListener {
                dismiss()
            }
        findViewById<TextView>(R.id.tvSure)
            .setOnClickListener {
                // The check counts characters only: "abc12" (5) gets the incomplete-code toast,
                // while "abc123" (6) or longer goes to the server; no other format check happens
                // here.
                val content = findViewById<EditText>(R.id.etCode).text.toString()
                if (content.isNotEmpty()) {
                    if (content.length >= 6) {
                        checkCode(content)

                    } else {
                            ToastUtils.showShort("请输入完整的邀请码")
                    }
                } else {
                        ToastUtils.showShort("请输入邀请码")
                }
            }
    }

    private fun checkCode(code: String) {
        BookApi.getInstance().postCode(code).subscribe(object: SimpleEasySubscriber<BaseBean>() {
            override fun onSuccess(t: BaseBean) {
                super.onSuccess(t)
                // Only a success code passes the code to SPUtils.getInstance().put under "inviteCode" and opens the
                // success dialog. Otherwise the server message goes to ToastUtils.showShort.
                if(FunUtils.isSuccess(t.code)){
                    // The dialog is dismissed before the success dialog opens on the same
                    // mContext, so the two are not stacked.
                    this@InviteCodeInput2Dg.dismiss()
                    SPUtils.getInstance().put("inviteCode",code)
                    DialogUtils.showInviteSuccess(mContext,code)
                }else{
                    ToastUtils.showShort(t.message)
                }
            }

            override fun getClassType(): Class<BaseBean> {
                return BaseBean::class.java
            }

            // This dismisses the dialog whatever the success flag is, so a rejected code or a
            // failed request also closes it, not only an accepted one.
            override fun onFinish(success: Boolean, t: BaseBean?, e: Throwable?) {
                super.onFinish(success, t, e)
                this@InviteCodeInput2Dg.dismiss()
            }
        })
    }

    override fun show() {
        super.show()
    }
}
