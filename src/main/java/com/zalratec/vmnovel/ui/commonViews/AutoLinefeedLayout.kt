package com.zalratec.vmnovel.ui.commonViews

import android.content.Context
import android.util.AttributeSet

/**
 * Wrapping row layout like TagsLayout, without spacing of its own (its children bring their own
 * padding).
 */
class AutoLinefeedLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        TagsLayout(context, attrs, 0)
