/*
 * Builds its layout in code in onCreate: a 280dp-wide image above a 44dp close button, on a
 * transparent window. The image load starts last, after the views exist. Both taps dismiss the
 * dialog first; the image tap then passes the ad's fields to FunUtils.bannerIntent.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * Image ad popup with a close button under it. Tapping the image follows the ad's jump
 * (FunUtils.bannerIntent with jumpId; jumpUrl is the target, or its id when it is a number, and
 * content the extra parameters, e.g. "flag|payway" of the charge page).
 */
class AdDg(private val activity: Activity, private val imgUrl: String?, private val jumpUrl: String?,
           private val jumpId: Int, private val content: String?) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate and setContentView, because a window feature must be set
        // before any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val image = ImageView(context).apply {
            // With adjustViewBounds, the wrap_content height follows the image's aspect ratio
            // within the fixed width.
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener {
                dismiss()
                // jumpUrl goes in twice: as a number when it parses as an integer (otherwise 0),
                // and as text. For example, "57" gives 57 and "57", while a link gives 0 and the
                // link. A null content becomes an empty string.
                FunUtils.bannerIntent(activity, jumpId, jumpUrl?.toIntOrNull() ?: 0, jumpUrl ?: "", content ?: "")
            }
        }
        val close = TextView(context).apply {
            text = "×"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            setOnClickListener { dismiss() }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(image, LinearLayout.LayoutParams((280 * density).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(close, LinearLayout.LayoutParams((44 * density).toInt(), (44 * density).toInt()).apply {
                topMargin = (12 * density).toInt()
            })
        })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside touches are ignored, so the close button, the back key or an image tap dismiss
        // it.
        setCanceledOnTouchOutside(false)
        ImgLoader.loadImg(image, imgUrl)
    }
}
