/*
 * Dialog with a 60% dim behind it that offers VIP. Tapping rlVip opens VipAt for bookId and then
 * dismisses the dialog. The ll_close button or a touch outside only dismisses it.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.vip.VipAt

class VipDg(
    val mContext: Activity,
    val bookId: Int
) : Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dg_vip)

        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = it.attributes
            layoutParams.dimAmount = 0.6f
            it.attributes = layoutParams
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }


        setCanceledOnTouchOutside(true)
        findViewById<LinearLayout>(R.id.ll_close).setOnClickListener { onCloseClick(it) }
        findViewById<RelativeLayout>(R.id.rlVip).setOnClickListener { onVipClick(it) }//充值入口

    }

    override fun show() {
        super.show()
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onVipClick(view: View) {
        // Launches with the tapped view's context and passes bookId on. The dialog is dismissed
        // right after launching.
        VipAt.start(view.context, bookId)
        dismiss()
    }
}
