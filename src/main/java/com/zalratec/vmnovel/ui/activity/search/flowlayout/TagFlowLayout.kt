/*
 * A FlowLayout whose children come from a TagAdapter: assigning it removes all current tags and
 * adds one view per item in order, and null only clears. Reassign the adapter to show changed
 * items.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout

import android.content.Context
import android.util.AttributeSet

/**
 * A FlowLayout filled from a TagAdapter: setting the adapter replaces the tags.
 */
class TagFlowLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FlowLayout(context, attrs) {

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            value?.let { fill(it) }
        }

    private fun <T> fill(adapter: TagAdapter<T>) {
        for (i in 0 until adapter.getCount()) {
            addView(adapter.getView(this, i, adapter.getItem(i)))
        }
    }
}
