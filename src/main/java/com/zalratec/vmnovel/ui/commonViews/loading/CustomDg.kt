/*
 * Builds its loading box in code when first shown, and removes the window background and dimming
 * so that only the box appears. The companion keeps a weak reference to the newest dialog and
 * returns it while it belongs to the same Context; otherwise it creates and remembers a new one.
 * The weak reference lets a dialog be garbage collected once no caller holds it.
 */
package com.zalratec.vmnovel.ui.commonViews.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Loading dialog: a spinner with "加载中..." on a dark rounded box, no dimming. Back cancels it;
 * touching outside doesn't unless setCanceledOnTouchOutside(true). instance() gives a screen one
 * loading dialog, so what one caller shows another closes.
 */
class CustomDg(private val owner: Context) : Dialog(owner) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = (20 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = "加载中..."
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setPadding(0, (10 * density).toInt(), 0, 0)
            })
        }
        setContentView(box)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)
    }

    companion object {
        /**
         * One dialog for all contexts; a request from a different context replaces it.
         */
        private var last: WeakReference<CustomDg>? = null

        @JvmStatic
        fun instance(context: Context): CustomDg = last?.get()?.takeIf { it.owner === context }
                ?: CustomDg(context).apply { setCanceledOnTouchOutside(false) }.also { last = WeakReference(it) }
    }
}
