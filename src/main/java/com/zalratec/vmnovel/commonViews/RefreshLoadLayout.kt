package com.zalratec.vmnovel.commonViews

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The shelf's pull-to-refresh / load-more container: a SmartRefreshLayout.
 */
class RefreshLoadLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        SmartRefreshLayout(context, attrs)
