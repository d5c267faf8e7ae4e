/*
 * Passes bookmark reads, saves, checks and removal for a book on to BookMarkDao.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.db.BookMarkDao
import com.zalratec.vmnovel.data.entity.support.BookMarkBean

object BookMarkManager{

    /**
     * toList copies the DAO result into a separate List.
     */
    fun getBookMarks(bookId: Int?) = BookMarkDao.getBookMarks(bookId).toList()
    fun saveBookMark(bookMarkBean: BookMarkBean?) = BookMarkDao.saveBookMark(bookMarkBean)
    fun hasBookMark(bookId: Int?, desc: String?) = BookMarkDao.hasBookMark(bookId, desc)
    fun remove(bookId: Int) = BookMarkDao.remove(bookId)
}
