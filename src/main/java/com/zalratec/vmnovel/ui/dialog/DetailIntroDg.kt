/*
 * Shows the given intro text in a full-width dialog anchored to the bottom edge, with a
 * transparent background, the bottom menu animation style and a 0.4 dim behind it; a tap outside
 * closes it.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zalratec.vmnovel.R

class DetailIntroDg(context: Context, var intro: String) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window setup runs before super.onCreate and setContentView, since window features cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_menu_animation)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_detail3_intro)

        val lp = window?.attributes
        lp?.dimAmount = 0.4f
        window?.attributes = lp
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // The width fills the screen, and the height follows the laid-out intro text.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tvIntro).text = intro
    }
}
