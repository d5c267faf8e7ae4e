/*
 * Builds the row in code: an optional 20dp icon, a title that takes the free width, and a
 * description at the right end. They are centered vertically in a row at least 50dp tall with 15dp
 * side padding.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.content.Context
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
 * A row of the mine menu: icon (android:src), title (android:text), a description on the right
 * (setDesc, e.g. the cache size). The whole row is the click target.
 */
class MineItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {
    private val tvTitle = TextView(context)
    private val tvDesc = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = SizeUtils.dp2px(50f)
        setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
        isClickable = true

        // Index 0 of the typed array is src and index 1 is text, in the order of the int array.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        val icon = a.getDrawable(0)
        val title = a.getText(1)
        a.recycle()

        // Without src no ImageView is added, so the title starts at the padding.
        if (icon != null) {
            val ivIcon = ImageView(context)
            ivIcon.setImageDrawable(icon)
            val size = SizeUtils.dp2px(20f)
            addView(ivIcon, LayoutParams(size, size).apply { rightMargin = SizeUtils.dp2px(10f) })
        }
        tvTitle.text = title
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.common_h0))
        // Width 0 with weight 1 lets the title fill what the description leaves, which pushes the
        // description to the right.
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        tvDesc.setTextColor(ContextCompat.getColor(context, R.color.common_h3))
        addView(tvDesc, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * A null desc leaves the description empty.
     */
    fun setDesc(desc: String?) {
        tvDesc.text = desc
    }
}
