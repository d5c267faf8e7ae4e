/*
 * Displays an invite code in a dialog with a transparent background and a 0.6 dim behind it. The
 * confirm text, the close icon and a tap outside each only dismiss it.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.vmnovel.R

class InviteCodeBind2Dg(val mContext: Context,val  code: String) : Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature is requested before setContentView, the order Android requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_invite_code_bind_2)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.also {
            // The attributes are read, changed and assigned back so that the new dim amount
            // reaches the window.
            val lp = it.attributes
            lp.dimAmount = 0.6f
            it.attributes = lp
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        findViewById<TextView>(R.id.tvCode).text = code
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
    }
}
