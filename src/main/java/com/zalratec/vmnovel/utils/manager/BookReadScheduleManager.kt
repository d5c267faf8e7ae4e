/*
 * Passes read-progress lookup, saving and removal, keyed by book id, on to ReadScheduleDao.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.db.ReadScheduleDao
import com.zalratec.vmnovel.entity.support.BookReadScheduleBean

import java.io.IOException

object BookReadScheduleManager {

    fun getByBookId(bookId: Int?): BookReadScheduleBean? {
        return ReadScheduleDao.getByBookId(bookId)
    }

    fun saveReadProgress(bookReadScheduleBean: BookReadScheduleBean?) {
        ReadScheduleDao.saveReadProgress(bookReadScheduleBean)
    }

    /**
     * Removes only the progress record and leaves files on disk alone; an IOException is printed
     * and not passed on to the caller.
     */
    fun deleteCachedBook(bookId: Int) {
        try {
            ReadScheduleDao.remove(bookId)//删除缓存记录
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
