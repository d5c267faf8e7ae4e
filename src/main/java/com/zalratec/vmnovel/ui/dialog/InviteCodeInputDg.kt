/*
 * Dialog that collects an invite code and submits it. The confirm button rejects empty input and
 * input shorter than six characters with different toasts. Otherwise checkCode posts the code
 * through BookApi. A successful server code saves the invite code under "inviteCode" in SPUtils
 * and opens the success dialog, while a failed one shows the server message. onFinish closes the
 * dialog whatever the outcome.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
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

class InviteCodeInputDg(val mContext: Context) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_invite_code_input)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // Changing the attributes object alone does not update the window. Assigning it back
            // applies the 0.6 dim, and FLAG_DIM_BEHIND makes it visible.
            val lp = it.attributes.apply {
                dimAmount = 0.6f
            }
            it.attributes = lp
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setCanceledOnTouchOutside(true)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
        dismiss()
    }

        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            val code = this.findViewById<EditText>(R.id.etCode).text.toString()
            if (TextUtils.isEmpty(code)){
                ToastUtils.showShort("请输入邀请码")
                return@setOnClickListener
            }

            // "12345" has five characters and gets the incomplete-code toast, while "ABC123" is
            // submitted. No upper length limit is checked here.
            if (code.length >= 6){
                checkCode(code)
            }else{
                ToastUtils.showShort("请输入完整的邀请码")
            }

        }
    }

    override fun show() {
        super.show()
    }


    /**
     * 提交数据
     */

    private fun checkCode(code :String) {
        BookApi.getInstance().postCode(code).subscribe(object : SimpleEasySubscriber<BaseBean>() {
            override fun getClassType(): Class<BaseBean> {
                return BaseBean::class.java
            }

            override fun onSuccess(data: BaseBean) {
                super.onSuccess(data)
                // The dialog is dismissed before the code is stored and the success dialog is
                // shown with mContext.
                if (FunUtils.isSuccess(data.code)){
                    dismiss()
                    SPUtils.getInstance().put("inviteCode",code)
                    DialogUtils.showInviteSuccess(mContext,code)
                }else{
                    ToastUtils.showShort(data.message)
                }
            }

            override fun onFinish(
                success: Boolean,
                data: BaseBean?,
                error: Throwable?
            ) {
                super.onFinish(success, data, error)
                // This runs with whatever success flag it receives, so after a rejected code the
                // toast appears and the dialog still closes.
                dismiss()
            }

        })
    }
}
