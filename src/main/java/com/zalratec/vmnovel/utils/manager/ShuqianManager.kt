package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.entity.support.BookMarkBean

/**
 * 书签
 */
object ShuqianManager {

    fun getInstance() = this

    /**
     * Saves the bookmark for the book. Nothing is saved without a bookmark or book, or when the
     * book already has a bookmark at the same place (same desc).
     */
    fun seBookmarksBean(bean: BookMarkBean?, bookId: Int?) {
        if (bean == null || bookId == null) return
        if (BookMarkManager.hasBookMark(bookId, bean.desc)) return
        BookMarkManager.saveBookMark(BookMarkBean(bookId, bean.chapter, bean.title, bean.startPos, bean.endPos, bean.desc))
    }
}
