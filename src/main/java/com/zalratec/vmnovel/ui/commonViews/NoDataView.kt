/*
 * Builds a centred label from the optional text attribute, or a fixed fallback message, styled
 * grey at 14sp. Nothing is kept after construction, so changing the text later means reaching into
 * the child TextView.
 */
package com.zalratec.vmnovel.ui.commonViews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Empty-state message ("暂无数据" unless android:text gives another), centred. Callers show and hide
 * it.
 */
class NoDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Only android.R.attr.text is requested, so index 0 of the typed array is that attribute.
        // The array is recycled before the label is built, and the text is read before that.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        val text = a.getText(0) ?: "暂无数据"
        a.recycle()
        addView(TextView(context).apply {
            this.text = text
            setTextColor(Color.parseColor("#999999"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
