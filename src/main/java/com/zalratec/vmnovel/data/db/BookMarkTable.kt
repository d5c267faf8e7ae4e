package com.zalratec.vmnovel.data.db

/**
 * Column names of the bookmark table. DatabaseHelper creates it through the functions, BookMarkDao
 * reads and writes it through the properties, which name the same columns: chapter is
 * chapterIndex, title chapterName, startPos position and desc content. createTime is never written
 * and keeps its default 0.
 */
object BookMarkTable {
    val tableName = "book_mark"
    val bookId = "bookId"
    val chapter = "chapterIndex"
    val title = "chapterName"
    val startPos = "position"
    val endPos = "endPos"
    val desc = "content"

    fun tableName() = tableName
    fun bookId() = bookId
    fun chapterIndex() = chapter
    fun chapterName() = title
    fun position() = startPos
    fun endPos() = endPos
    fun createTime() = "createTime"
    fun content() = desc
}
