/*
 * Holds the SQLite helpers: one for a shared file, and userHelper, which points at a per-user file
 * named from the uid while someone is logged in. The init block picks userHelper on the object's
 * first access, and loadUserDB must run again after the login state changes to switch it.
 * mergeUserDB reads history and shelf rows from the shared file and hands them to the DAOs' bulk
 * saves when a separate user file is in use.
 */
package com.zalratec.vmnovel.data.db

import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.utils.manager.UserManager

object DB{
    private val COMMON_DB_FILENAME = "new_xiaoshuo.db"
    private val USER_DB_FILENAME_SUFFIX = "new_xiaoshuo_"


    /**
     * Always the shared file; the DAO defaults read and write through this helper.
     */
    val helper: DatabaseHelper = DatabaseHelper(COMMON_DB_FILENAME)
    var userHelper: DatabaseHelper = helper

    init {
        loadUserDB()
    }


    fun getCommonHistoryData(): MutableList<History> {
        val list = mutableListOf<History>()
        try {
            val db = helper.readableDatabase
            // Soft-deleted rows (stateLocal 2) are skipped; the rest get state_local 0.
            val cursor = db.rawQuery("SELECT * FROM ${HistoryTable.tableName} WHERE ${HistoryTable.stateLocal()}!=2", null)
            if (cursor.moveToFirst()) {
                do {
                    val book = HistoryDao.toHistory(cursor).apply {
                        state_local = 0
                    }
                    list.add(book)
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun getCommonShujiaData(): MutableList<Books.Book> {
        val list = mutableListOf<Books.Book>()
        try {
            val db = helper.readableDatabase
            // Books removed here (localState 2) are left out, so the merge doesn't bring them back.
            val cursor = db.rawQuery("SELECT * FROM " + BooksTable.tableName + " WHERE " + BooksTable.localState() + "!=?", arrayOf("2"))
            if (cursor.moveToFirst()) {
                do {
                    val book = BooksDao.toBook(cursor)
                    list.add(book)
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }


    /**
     * Creates a new helper on each call while logged in; for example, uid 42 gives
     * new_xiaoshuo_42.db. When logged out, it falls back to the shared helper.
     */
    fun loadUserDB() {
        userHelper = if (UserManager.isLogin()) {
            DatabaseHelper(USER_DB_FILENAME_SUFFIX + UserManager.getUid() + ".db")
        } else {
            helper
        }
    }

    /**
     * Both lists are read even when no user file is active, but they are saved only when
     * userHelper is not the shared helper, so a logged-out merge copies nothing.
     */
    fun mergeUserDB(){
        val list = DB.getCommonHistoryData()
        val books = DB.getCommonShujiaData()
        if (DB.userHelper != DB.helper) {
            HistoryDao.saveOrUpdateSome(list, 0)
            BooksDao.saveOrUpdateSome(books, 0)
        }
    }

}
