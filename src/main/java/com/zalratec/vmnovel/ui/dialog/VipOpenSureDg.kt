/*
 * Confirmation dialog with a 60% dim behind it. Confirming through tvFun opens MineOrderAt and
 * dismisses the dialog. The ll_close button, tvCancel and touches outside only dismiss it, with no
 * other effect.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.order.MineOrderAt

class VipOpenSureDg(
    val mContext: Context
) : Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dg_vip_pay_sure)

        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = it.attributes
            layoutParams.dimAmount = 0.6f
            it.attributes = layoutParams
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }


        setCanceledOnTouchOutside(true)
        findViewById<LinearLayout>(R.id.ll_close).setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { onCancelClick(it) }
        // tvFun is the only control that does more than dismiss.
        findViewById<TextView>(R.id.tvFun).setOnClickListener { onConfirmClick(it) }

    }

    override fun show() {
        super.show()
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Starts the order screen with the constructor's context rather than the tapped view's
        // context. The dialog is dismissed after the start call.
        MineOrderAt.start(mContext);
        dismiss()
    }
}
