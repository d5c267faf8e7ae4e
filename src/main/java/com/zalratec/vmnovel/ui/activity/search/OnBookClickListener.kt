package com.zalratec.vmnovel.ui.activity.search

import com.zalratec.vmnovel.data.entity.Books

/**
 * "加入书架" on a search result.
 */
interface OnBookClickListener {
    fun onJoinShelf(b: Books.Book)
}
