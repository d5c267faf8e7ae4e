package com.zalratec.vmnovel.ui.activity.settings

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.zalratec.vmnovel.R

/**
 * A row of the settings pages: title (android:text), a description (setDesc: cache size,
 * version, flip mode, font) and a right icon (android:src, e.g. an arrow, or a switch state
 * through setRightSrc). The whole row is the click target.
 */
class SettingsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {
    private val tvTitle = TextView(context)
    private val tvDesc = TextView(context)
    private val ivRight = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = SizeUtils.dp2px(50f)
        setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
        isClickable = true

        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        val right = a.getDrawable(0)
        val title = a.getText(1)
        a.recycle()

        tvTitle.text = title
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.common_h0))
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        tvDesc.setTextColor(ContextCompat.getColor(context, R.color.common_h3))
        addView(tvDesc, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        ivRight.setImageDrawable(right)
        addView(ivRight, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = SizeUtils.dp2px(8f)
        })
    }

    fun setDesc(desc: String?) {
        tvDesc.text = desc
    }

    fun setDescTypeface(typeface: Typeface) {
        tvDesc.typeface = typeface
    }

    fun setRightSrc(resId: Int) {
        ivRight.setImageResource(resId)
    }

    fun setRightVisiablity(visibility: Int) {
        ivRight.visibility = visibility
    }
}
