package com.zalratec.vmnovel.data.db

/**
 * Column names of the reading-history table (see DatabaseHelper.createHistoryTable). Callers use
 * both the function and the property form of tableName and state.
 */
object HistoryTable {
    val tableName = "history"
    val state = "state"

    fun tableName() = tableName
    fun bookId() = "bookId"
    fun sourceId() = "sourceId"
    fun bookName() = "bookName"
    fun cateName() = "cateName"
    fun cateId() = "cateId"
    fun payType() = "payType"
    fun author() = "author"
    fun cover() = "cover"
    fun intro() = "intro"
    fun readTime() = "readTime"
    fun state() = state
    fun stateLocal() = "stateLocal"
}
