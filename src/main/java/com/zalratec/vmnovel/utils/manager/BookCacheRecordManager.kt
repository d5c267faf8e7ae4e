/*
 * Wraps BookCacheRecordDao for cached-book records and links each record to its book's directory
 * on disk. getBookCacheInfos reads every record and sets its size to the formatted size of that
 * directory. deleteCachedBook removes the record first and then the directory.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.db.BookCacheRecordDao
import com.zalratec.vmnovel.data.entity.support.BookCacheRecord
import com.zalratec.vmnovel.utils.FileUtils

import java.io.IOException

object BookCacheRecordManager {

    @Throws(Exception::class)
    fun getBookCacheInfos(): List<BookCacheRecord> {
        val list = BookCacheRecordDao.getAll()
        for (record in list) {
            // The size is worked out from the directory on each call rather than read from the
            // stored record.
            val size = FileUtils.formatFileSizeToString(FileUtils.getFolderSize(FileUtils.getBookDir(record.bookId).absolutePath))
            record.size = size
        }
        return list
    }

    fun saveOrInsert(bookCacheRecord: BookCacheRecord?) {
        BookCacheRecordDao.saveOrInsert(bookCacheRecord)
    }

    fun getByBookId(bookId: Int?): BookCacheRecord? {
        return BookCacheRecordDao.getByBookId(bookId)
    }

    fun deleteCachedBook(bookId: Int) {
        try {
            BookCacheRecordDao.remove(bookId)//删除缓存记录
            FileUtils.deleteFileOrDirectory(FileUtils.getBookDir(bookId))//删除本地内容
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
