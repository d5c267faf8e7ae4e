package com.zalratec.vmnovel.data.db

/**
 * The cached-books table under the names BookCacheRecordDao uses: the same table and columns as
 * BookCacheTable, with faceUrl kept in its cover column and lastIndex in its cacheFlag column.
 */
object BookCacheRecordTable {
    val tableName = BookCacheTable.tableName()
    val bookId = BookCacheTable.bookId()
    val bookName = BookCacheTable.bookName()
    val author = BookCacheTable.author()
    val faceUrl = BookCacheTable.cover()
    val intro = BookCacheTable.intro()
    val cateName = BookCacheTable.cateName()
    val lastIndex = BookCacheTable.cacheFlag()
    val status = BookCacheTable.status()
}
