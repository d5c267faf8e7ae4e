package com.zalratec.vmnovel.ui.commonViews

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

/**
 * One-line texts that scroll up one after the other (shelf notices). A tap reports the item's
 * position.
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : UpView(context, attrs) {

    private var onItemClick: ((position: Int, textView: TextView) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int, textView: TextView) -> Unit) {
        onItemClick = listener
    }

    /**
     * Shows these texts in turn (a single one stays still).
     */
    fun startWithList(texts: List<CharSequence>) {
        setViews(texts.mapIndexed { index, text ->
            TextView(context).apply {
                this.text = text
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(Color.parseColor("#666666"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setOnClickListener { onItemClick?.invoke(index, this) }
            }
        })
    }
}
