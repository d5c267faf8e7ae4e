/*
 * Stores one reading position per book (chapter, paragraph and offset) in a SQLite table keyed by
 * book id. getByBookId turns the first matching row into a BookReadScheduleBean through
 * toBookReadShedule. saveReadProgress uses that lookup to choose between insert and update, and
 * builds the row with toValues. Each method accepts a database and otherwise uses the shared
 * helper's readable or writable one.
 */
package com.zalratec.vmnovel.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.zalratec.vmnovel.entity.support.BookReadScheduleBean

object ReadScheduleDao {
    /**
     * Returns null both for a null id and for a book with no saved row; when several rows match,
     * only the first is read.
     */
    fun getByBookId(bookId: Int?, db: SQLiteDatabase = DB.helper.readableDatabase): BookReadScheduleBean? {
        var result: BookReadScheduleBean? = null
        if (bookId != null) {
            val readScheduleCursor = db.query(ReadScheduleColumns.tableName, null, "${ReadScheduleColumns.bookIdColumn}=?", arrayOf(bookId.toString()), null, null, null)
            if (readScheduleCursor.moveToFirst()) {
                result = toBookReadShedule(readScheduleCursor)
            }
            // The cursor is closed whether or not a row was found.
            readScheduleCursor.close()
        }
        return result
    }

    fun remove(bookId: Int, db: SQLiteDatabase = DB.helper.writableDatabase) {
        db.execSQL("DELETE FROM ${ReadScheduleColumns.tableName} WHERE ${ReadScheduleColumns.bookIdColumn}=?", arrayOf<Any>(bookId))
    }

    fun saveReadProgress(bookReadScheduleBean: BookReadScheduleBean?, db: SQLiteDatabase = DB.helper.writableDatabase) {
        if (bookReadScheduleBean != null) {
            // The lookup runs on the same database that was passed in. A book with no row gets an
            // insert; an existing row is overwritten with all four fields.
            if (getByBookId(bookReadScheduleBean.bookId, db) == null) {
                db.insert(ReadScheduleColumns.tableName, ReadScheduleColumns.bookIdColumn, toValues(bookReadScheduleBean))
            } else {
                db.update(ReadScheduleColumns.tableName, toValues(bookReadScheduleBean), "${ReadScheduleColumns.bookIdColumn}=?", arrayOf(bookReadScheduleBean.bookId.toString()))
            }
        }
    }

    /**
     * A null bean yields an empty ContentValues.
     */
    private fun toValues(bookReadScheduleBean: BookReadScheduleBean?): ContentValues {
        val contentValues = ContentValues()
        if (bookReadScheduleBean != null) {
            contentValues.put(ReadScheduleColumns.bookIdColumn, bookReadScheduleBean.bookId)
            contentValues.put(ReadScheduleColumns.chapterColumn, bookReadScheduleBean.chapter)
            contentValues.put(ReadScheduleColumns.paragraphColumn, bookReadScheduleBean.paragraph)
            contentValues.put(ReadScheduleColumns.offsetColumn, bookReadScheduleBean.offset)
        }
        return contentValues
    }

    fun toBookReadShedule(cursor: Cursor): BookReadScheduleBean {

        // Columns are looked up by name, so their table order does not matter. The arguments must
        // follow the constructor order: book id, chapter, paragraph, offset.
        return BookReadScheduleBean(
            cursor.getInt(cursor.getColumnIndex(ReadScheduleColumns.bookIdColumn)),
            cursor.getInt(cursor.getColumnIndex(ReadScheduleColumns.chapterColumn)),
            cursor.getInt(cursor.getColumnIndex(ReadScheduleColumns.paragraphColumn)),
            cursor.getInt(cursor.getColumnIndex(ReadScheduleColumns.offsetColumn)))
    }


}
