package com.zalratec.vmnovel.data.db

/**
 * Column names of the reading-progress table: DatabaseHelper uses the functions, ReadScheduleDao
 * the properties, which name the same columns (the paragraph is kept in pageIndex, the offset in
 * position).
 */
object ReadScheduleColumns {
    val tableName = "read_schedule"
    val bookIdColumn = "bookId"
    val chapterColumn = "chapterIndex"
    val paragraphColumn = "pageIndex"
    val offsetColumn = "position"

    fun tableName() = tableName
    fun bookId() = bookIdColumn
    fun chapterIndex() = chapterColumn
    fun pageIndex() = paragraphColumn
    fun position() = offsetColumn
}
