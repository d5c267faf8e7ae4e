package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.zalratec.vmnovel.R

/**
 * Menu sheet at the bottom of the screen, showing the given layout. A tap on one of the views with
 * clickIds goes to the OnBottomMenuItemClickListener (which decides whether to dismiss).
 */
class BottomDg(activity: Activity, @LayoutRes private val layoutId: Int, private val clickIds: IntArray) : Dialog(activity) {

    interface OnBottomMenuItemClickListener {
        fun onBottomMenuItemClick(dialog: BottomDg?, view: View?)
    }

    private var listener: OnBottomMenuItemClickListener? = null

    fun setOnBottomMenuItemClickListener(listener: OnBottomMenuItemClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.bottom_menu_animation)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(true)
        for (id in clickIds) {
            findViewById<View>(id)?.setOnClickListener { listener?.onBottomMenuItemClick(this, it) }
        }
    }
}
