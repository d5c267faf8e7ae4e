/*
 * Presents an invite code in a dimmed dialog with no title bar, built from the dg_invite_code_bind
 * layout. Closing it through the confirm text, the close icon or a tap outside has no effect
 * beyond dismissal.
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

class InviteCodeBindDg(val mContext: Context, val  code: String) : Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must precede setContentView, because Android rejects feature requests after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_invite_code_bind)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.also {
            // The dim amount only takes effect once the modified LayoutParams are set back and
            // FLAG_DIM_BEHIND is added.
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
