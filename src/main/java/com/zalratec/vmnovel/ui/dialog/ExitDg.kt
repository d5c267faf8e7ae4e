/*
 * Asks the user to confirm leaving, in a bottom-anchored dialog. The exit button dismisses the
 * dialog and finishes the Activity passed in. The close button or a tap outside only dismisses it.
 * The prompt is built at runtime around the app name read from resources.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils

/**
 * This takes an Activity rather than a plain Context because the exit action calls finish() on it.
 */
class ExitDg(var context: Activity ) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_menu_animation)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_exit_app)


        val lp = window?.attributes
        lp?.dimAmount = 0.4f
        window?.attributes = lp
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The dialog is dismissed before finish() so it is not left attached to a finishing
        // Activity.
        findViewById<TextView>(R.id.tv_exit).setOnClickListener {
            dismiss()
            context.finish()
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismiss()
        }
        findViewById<RelativeLayout>(R.id.rl_ad).setOnClickListener {

        }

        findViewById<TextView>(R.id.tv_tip).text = "确定要退出"+ FunUtils.getResourceString(R.string.APP_NAME)+"吗？"
    }

}
