package com.zalratec.vmnovel.data.db

/**
 * Column names of the cached-books table as DatabaseHelper creates it. BookCacheRecordDao reaches
 * the same table through BookCacheRecordTable.
 */
object BookCacheTable {
    fun tableName() = "book_cache"
    fun bookId() = "bookId"
    fun bookName() = "bookName"
    fun author() = "author"
    fun cover() = "cover"
    fun intro() = "intro"
    fun cateName() = "cateName"
    fun status() = "status"
    /** The last chapter index cached (BookCacheRecord.lastIndex). */
    fun cacheFlag() = "cacheFlag"
}
