/*
 * Reads and writes the reading-history table, one row per book id, through the database returned
 * by DB.userHelper. Each row carries a local mark in stateLocal: 0 means newly added and 2 means
 * soft-deleted. getAll hides soft-deleted rows, while getNew and getDeleted return one group each.
 * Writes go through saveOrUpdate, which calls has() to choose between update and insert and uses
 * toContentValues to turn a History into column values; toHistory does the reverse for each cursor
 * row. Batch writes share one transaction, and many methods catch exceptions and return empty or
 * partial results instead of throwing.
 */
package com.zalratec.vmnovel.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.zalratec.vmnovel.data.entity.History

object HistoryDao {
    /**
     * 更新所有数据
     */
    fun saveOrUpdateSome(list: List<History>?, state: Int) {
        if (list == null) {
            return
        }
        // The caller's state is written into each item, but it only reaches rows that are
        // inserted. For a book id that already exists, toContentValues runs in overwrite mode and
        // stores 0 instead. saveOrUpdate catches its own errors, so the transaction is always
        // marked successful and every item that succeeded commits together.
        val db = DB.userHelper.writableDatabase
        db.beginTransaction()
        for (b in list) {
            b.state_local = state
            saveOrUpdate(b, db)
        }
        db.setTransactionSuccessful()
        db.endTransaction()
    }


    /**
     * 软删除某本
     */
    fun softDelete(bookId: Int?) {
        if (bookId == null) {
            return
        }
        val db = DB.userHelper.writableDatabase
        try {
            val values = ContentValues()
            // Mark 2 hides the row from getAll while getDeleted still returns it, and the row
            // stays in the table. Errors are ignored without a trace.
            values.put(HistoryTable.stateLocal(), 2)
            db?.update(
                HistoryTable.tableName(),
                values,
                HistoryTable.bookId() + " = ?",
                arrayOf(bookId.toString())
            )
        } catch (e: Exception) {

        }
    }

    /**
     * 软删除全部
     */
    fun softDeleteAll() {
        try {

            var db = DB.userHelper.writableDatabase
            // One statement marks every row as soft-deleted, including rows still marked 0 as new.
            db.execSQL("UPDATE ${HistoryTable.tableName()} SET ${HistoryTable.stateLocal()} = 2")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 硬删除全部,以及新增的也删除
     */
    fun hardDeleteAll() {
        try {
            var db = DB.userHelper.writableDatabase
            // Removes every row whatever its mark, so getDeleted has nothing left to report
            // afterwards.
            db.execSQL("DELETE FROM ${HistoryTable.tableName()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 获取全部，排序，最近削除无
     */
    fun getAll(): MutableList<History> {
        val results = mutableListOf<History>()
        try {
            val db = DB.userHelper.readableDatabase
            // Returns rows not marked 2, newest readTime first, with the LIMIT argument capping
            // the result at 100 rows.
            val cursor = db.query(
                HistoryTable.tableName(),
                null,
                "${HistoryTable.stateLocal()} != 2",
                null,
                null,
                null,
                "${HistoryTable.readTime()} DESC",
                "100"
            )

            if (cursor.moveToFirst()) {
                do {
                    val enty = toHistory(cursor)
                    results.add(enty)
                    // This second stop at 100 items matches the query limit.
                    if (results.size == 100) {
                        break
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return results
    }

    /**
     * 获取所有新增的值
     */
    fun getNew(): MutableList<History> {
        val results = mutableListOf<History>()
        try {
            val db = DB.userHelper.readableDatabase
            // Returns only rows marked 0, newest first and capped at 100, so older new rows beyond
            // that cap are not returned.
            val cursor = db.query(
                HistoryTable.tableName(),
                null,
                "${HistoryTable.stateLocal()} = 0",
                null,
                null,
                null,
                "${HistoryTable.readTime()} DESC",
                "100"
            )

            if (cursor.moveToFirst()) {
                do {
                    val enty = toHistory(cursor)
                    results.add(enty)
                } while (cursor.moveToNext())

            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return results
    }

    /**
     * 获取所有已删除的值
     */
    fun getDeleted(): MutableList<History> {
        val results = mutableListOf<History>()
        try {
            val db = DB.userHelper.readableDatabase
            // Returns soft-deleted rows only, with the same order and the same 100-row cap.
            val cursor = db.query(
                HistoryTable.tableName(), null, "${HistoryTable.stateLocal()} = 2", null, null, null,
                "${HistoryTable.readTime()} DESC", "100"
            )

            if (cursor.moveToFirst()) {
                do {
                    val enty = toHistory(cursor)
                    results.add(enty)
                } while (cursor.moveToNext())

            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return results
    }


    /**
     * 判断数据库是否已经存在
     */
    private fun has(bookId: Int?): Boolean {
        if (bookId == null) {
            return false
        }
        bookId.toInt()
        // Returns true when at least one row has this id. saveOrUpdate relies on it because the
        // primary key rejects a second insert for the same id.
        val db = DB.userHelper?.readableDatabase

        val cursor = db!!.query(
            HistoryTable.tableName(), null, HistoryTable.bookId() + " = ?", arrayOf(bookId.toString()),
            null, null, null, null
        )
        val result = cursor.moveToFirst()


        cursor.close()

        return result;
    }



    /**
     * 保存或更新
     */
    private fun saveOrUpdate(
        N: History?,
        db: SQLiteDatabase?
    ) {
        if (N == null) {
            return
        }
        try {
            // Example: if book 7 already has a row, that row is updated in place, its mark is
            // reset to 0 and its null fields keep their stored values. If book 7 has no row, it is
            // inserted with its own state_local. A failure is printed and skipped, so a batch
            // carries on.
            if (has(N!!.book_id)) {
                db?.update(
                    HistoryTable.tableName(), toContentValues(N!!, true),
                    HistoryTable.bookId() + " = ?",
                    arrayOf(N!!.book_id?.toString())
                )
            } else {
                db?.insert(
                    HistoryTable.tableName(),
                    HistoryTable.bookId(), toContentValues(N!!)
                )!!
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 转换为数据库的值
     */
    private fun toContentValues(
        h: History,
        isOverwrite: Boolean = false,
        values: ContentValues = ContentValues()
    ): ContentValues {
        // book_id and read_time are always written. Each optional field is written only when it is
        // non-null, so an update never overwrites a stored column with null. On insert, missing
        // columns take the table default: 0 for source_id and state, null for the text columns.
        values.put(HistoryTable.bookId(), h.book_id)

        h?.source_id?.run {
            values.put(HistoryTable.sourceId(), h?.source_id)
        }

        h.book_name?.run {
            values.put(HistoryTable.bookName(), h.book_name)
        }

        h.author?.run {
            values.put(HistoryTable.author(), h.author)
        }

        h.cover?.run {
            values.put(HistoryTable.cover(), h.cover)
        }

        h.cate_name?.run {
            values.put(HistoryTable.cateName(), h.cate_name)
        }

        h?.cate_id?.run {
            values.put(HistoryTable.cateId(), h?.cate_id)
        }

        h.intro?.run {
            values.put(HistoryTable.intro(), h.intro)
        }

        h.state?.run {
            values.put(HistoryTable.state(), h.state)
        }

        h.pay_type?.run {
            values.put(HistoryTable.payType(), h.pay_type)
        }

        values.put(HistoryTable.readTime(), h.read_time)
        // When the row is overwritten, the mark is forced to 0, so a soft-deleted book that is
        // saved again shows up as new.
        if (isOverwrite) {
            values.put(HistoryTable.stateLocal(), 0)
        }
        else {
            values.put(HistoryTable.stateLocal(), h.state_local)
        }

        return values
    }

    /**
     * 硬删除某本
     */
    private fun delete(
        bookId: Int?,
        db: SQLiteDatabase
    ) {
        if (bookId == null) {
            return
        }
        val id = bookId?.toInt()

        try {
            // Removes the row outright rather than marking it, and any error is ignored.
            db?.delete(
                HistoryTable.tableName(),
                HistoryTable.bookId() + " = ?",
                arrayOf(id.toString())
            )
        } catch (e: Exception) {

        }

    }

    fun deleteSome(list: List<Int>?) {
        if (list == null) {
            return
        }
        // Hard-deletes each listed id inside one transaction, so all the removals commit together.
        val db = DB.userHelper.writableDatabase
        db.beginTransaction()
        for (b in list) {
            delete(b, db)
        }
        db.setTransactionSuccessful()
        db.endTransaction()
    }

    /**
     * 取出
     */
    fun toHistory(cur: Cursor): History {
        // Reads each history column by name, so the cursor must include all of them. The queries
        // in this object pass null for the column list, which selects every column.
        val result = History()
        result.book_id = cur.getInt(cur.getColumnIndex(HistoryTable.bookId()))
        result.source_id = cur.getInt(cur.getColumnIndex(HistoryTable.sourceId()))
        result.book_name = cur.getString(cur.getColumnIndex(HistoryTable.bookName()))
        result.read_time = cur.getLong(cur.getColumnIndex(HistoryTable.readTime()))
        result.author = cur.getString(cur.getColumnIndex(HistoryTable.author()))
        result.cate_name = cur.getString(cur.getColumnIndex(HistoryTable.cateName()))
        result.cate_id = cur.getInt(cur.getColumnIndex(HistoryTable.cateId()))
        result.cover = cur.getString(cur.getColumnIndex(HistoryTable.cover()))
        result.intro = cur.getString(cur.getColumnIndex(HistoryTable.intro()))
        result.state = cur.getInt(cur.getColumnIndex(HistoryTable.state()))
        result.pay_type = cur.getInt(cur.getColumnIndex(HistoryTable.payType()))
        result.state_local = cur.getInt(cur.getColumnIndex(HistoryTable.stateLocal()))
        return result
    }

}
