/*
 * Supplies a tag list's items and their views to TagFlowLayout; a null list counts as zero items.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout

import android.view.View

/**
 * Gives TagFlowLayout one view per item.
 */
abstract class TagAdapter<T>(private val data: List<T>?) {

    fun getCount(): Int = data?.size ?: 0

    fun getItem(position: Int): T = data!![position]

    abstract fun getView(parent: FlowLayout, position: Int, t: T): View
}
