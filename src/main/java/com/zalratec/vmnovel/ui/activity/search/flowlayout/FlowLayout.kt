package com.zalratec.vmnovel.ui.activity.search.flowlayout

import android.content.Context
import android.util.AttributeSet
import com.zalratec.vmnovel.ui.commonViews.TagsLayout

/**
 * The wrapping row layout of the tag lists; the rows are laid out by TagsLayout.
 */
open class FlowLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : TagsLayout(context, attrs, 6)
