package com.zalratec.vmnovel.data.db

/**
 * Column names of the shelf table (see DatabaseHelper.createShujiaTable and BooksDao for what each
 * holds).
 */
object BooksTable {
    val tableName = "shujia"

    fun tableName() = tableName
    fun bookId() = "bookId"
    fun bookName() = "bookName"
    fun author() = "author"
    fun cover() = "cover"
    fun intro() = "intro"
    fun cateName() = "cateName"
    fun status() = "status"
    fun extra() = "extra"
    fun enabled() = "enabled"
    fun sortIndex() = "sortIndex"
    fun updateFlag() = "updateFlag"
    fun localState() = "localState"
    fun upgradeFlag() = "upgradeFlag"
}
