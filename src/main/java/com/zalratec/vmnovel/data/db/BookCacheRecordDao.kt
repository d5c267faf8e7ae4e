/*
 * Reads and writes book cache records in one SQLite table, one row per book id, turning cursor
 * rows into BookCacheRecord objects and records back into ContentValues. Each method takes an
 * optional database and falls back to the common helper's readable or writable one. saveOrInsert
 * first looks the id up with getByBookId on the same database, then inserts or updates. toValues
 * leaves null text fields out, so an update keeps their stored values.
 */
package com.zalratec.vmnovel.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.zalratec.vmnovel.data.db.BookCacheRecordTable.author
import com.zalratec.vmnovel.data.db.BookCacheRecordTable.bookId
import com.zalratec.vmnovel.data.db.BookCacheRecordTable.bookName
import com.zalratec.vmnovel.data.db.BookCacheRecordTable.cateName
import com.zalratec.vmnovel.data.db.BookCacheRecordTable.faceUrl
import com.zalratec.vmnovel.data.db.BookCacheRecordTable.intro
import com.zalratec.vmnovel.data.db.BookCacheRecordTable.lastIndex
import com.zalratec.vmnovel.data.db.BookCacheRecordTable.status
import com.zalratec.vmnovel.data.db.BookCacheRecordTable.tableName
import com.zalratec.vmnovel.data.entity.support.BookCacheRecord

object BookCacheRecordDao{


    /**
     * Returns every row in table order as a new list. If the query or a row conversion throws, the
     * exception is dropped and the rows gathered before it are returned, so a failure looks like a
     * shorter or empty list.
     */
    fun getAll(db: SQLiteDatabase = DB.helper.readableDatabase): MutableList<BookCacheRecord> {
        val ary = mutableListOf<BookCacheRecord>()
        try{
            val cursor = db.query(tableName, null, null, null, null, null, null)

            // moveToFirst is false on an empty table, so the loop runs only when at least one row
            // exists.
            if (cursor.moveToFirst()) {
                do {
                    ary.add(toBookCacheRecord(cursor))
                } while (cursor.moveToNext())
            }
            cursor.close()
        }catch (e: Exception){

        }

        return ary
    }

    /**
     * A null bookId returns null without touching the database; otherwise the first matching row
     * is converted, and no match also gives null.
     */
    fun getByBookId(bookId: Int?, db: SQLiteDatabase = DB.helper.readableDatabase): BookCacheRecord? {
        var bb: BookCacheRecord? = null
        bookId?.let {
            val cursor = db.query(tableName, null, "${BookCacheRecordTable.bookId}=?", arrayOf(it.toString()), null, null, null)
            if (cursor.moveToFirst()) {
                bb = toBookCacheRecord(cursor)
            }
            cursor.close()
        }

        return bb
    }

    /**
     * Counts rows through a single COUNT(1) column read from index 0; the result stays 0 if the
     * cursor has no row.
     */
    fun getCacheCount(db: SQLiteDatabase = DB.helper.readableDatabase): Int {
        var count = 0
        val cursor = db.query(tableName, arrayOf("COUNT(1)"), null, null, null, null, null)
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0)
        }
        cursor.close()
        return count
    }

    /**
     * Deletes the row whose book id equals id; no matching row leaves the table unchanged.
     */
    fun remove(id: Int, db: SQLiteDatabase = DB.helper.writableDatabase){
        db.execSQL("DELETE FROM " + tableName + " WHERE " + bookId + "=?", arrayOf(id))
    }

    /**
     * A null book is ignored. The lookup uses the same db as the write, so a caller passing its
     * own database checks and writes the same file.
     */
    fun saveOrInsert(book: BookCacheRecord?, db: SQLiteDatabase = DB.helper.writableDatabase) {
        if (null != book) {
            if (getByBookId(book.bookId, db) == null) {
                // bookId is passed as the null-column hack, so even empty ContentValues could
                // still be inserted as a row.
                db.insert(tableName, bookId, toValues(book))
            } else {
                // Only the columns present in toValues are set, so a null name, author, cover,
                // intro or category keeps the value already stored.
                db.update(tableName, toValues(book), "$bookId=?", arrayOf(book.bookId.toString()))
            }
        }
    }


    /**
     * Looks each column up by name, so column order in the table doesn't matter. status is true
     * only when the stored integer is exactly 1; for example, 0 or 2 both give false.
     */
    fun toBookCacheRecord(cursor: Cursor): BookCacheRecord {
        return BookCacheRecord(
                cursor.getInt(cursor.getColumnIndex(bookId)),
                cursor.getInt(cursor.getColumnIndex(lastIndex)),
                cursor.getString(cursor.getColumnIndex(bookName)),
                cursor.getString(cursor.getColumnIndex(author)),
                cursor.getString(cursor.getColumnIndex(faceUrl)),
                cursor.getString(cursor.getColumnIndex(intro)),
                cursor.getString(cursor.getColumnIndex(cateName)),
                (cursor.getInt(cursor.getColumnIndex(status)) == 1)
        )
    }

    /**
     * A null book yields empty ContentValues. bookId, lastIndex and status are always written, but
     * the five text fields only when non-null, which lets update leave the rest untouched and
     * insert treat them as absent columns.
     */
    private fun toValues(book: BookCacheRecord?): ContentValues {
        val values = ContentValues()
        if (null != book) {
            values.put(bookId, book.bookId)
            values.put(lastIndex, book.lastIndex)

            if (null != book.book_name) {
                values.put(bookName, book.book_name)
            }

            if (null != book.author) {
                values.put(author, book.author)
            }

            if (null != book.face_url) {
                values.put(faceUrl, book.face_url)
            }

            if (null != book.intro) {
                values.put(intro, book.intro)
            }

            if (null != book.cate_name) {
                values.put(cateName, book.cate_name)
            }

            values.put(status, book.status)
        }
        return values
    }
}
