/*
 * Stores reading bookmarks in one SQLite table, matched by book id plus a desc text, and maps rows
 * to BookMarkBean objects and back. Lookups open the common helper's readable database directly,
 * while remove and saveBookMark accept an optional database. saveBookMark inserts without
 * checking, so the same book and desc can be stored twice unless hasBookMark or getByBookId is
 * consulted first.
 */
package com.zalratec.vmnovel.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.zalratec.vmnovel.data.db.BookMarkTable.bookId
import com.zalratec.vmnovel.data.db.BookMarkTable.chapter
import com.zalratec.vmnovel.data.db.BookMarkTable.desc
import com.zalratec.vmnovel.data.db.BookMarkTable.endPos
import com.zalratec.vmnovel.data.db.BookMarkTable.startPos
import com.zalratec.vmnovel.data.db.BookMarkTable.tableName
import com.zalratec.vmnovel.data.db.BookMarkTable.title
import com.zalratec.vmnovel.data.entity.support.BookMarkBean

object BookMarkDao {

    /**
     * Returns all bookmarks of a book in table order. The first moveToNext moves from before the
     * first row onto it, so here it acts like moveToFirst.
     */
    fun getBookMarks(bookId: Int?): MutableList<BookMarkBean> {
        val ary = mutableListOf<BookMarkBean>()
        val db = DB.helper.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM $tableName WHERE ${BookMarkTable.bookId}=?", arrayOf(bookId.toString()))
        if (cursor.moveToNext()) {
            do {
                ary.add(toBookMarkBean(cursor))
            } while (cursor.moveToNext())
        }
        cursor.close()

        return ary
    }

    /**
     * Matches on both book id and desc and returns the first such row. It returns null when
     * nothing matches, or when bookId is null, in which case no query is run.
     */
    fun getByBookId(bookId: Int?, desc : String?): BookMarkBean? {
        val db = DB.helper.readableDatabase
        var bb: BookMarkBean? = null
        bookId?.let {
            val cursor = db.query(tableName, null, "${BookMarkTable.bookId}=? AND ${BookMarkTable.desc}=?", arrayOf(it.toString(), desc), null, null, null)
            if (cursor.moveToFirst()) {
                bb = toBookMarkBean(cursor)
            }
            cursor.close()
        }
        return bb
    }

    /**
     * True when at least one row has this book id and desc; moving to the first row is enough, and
     * no column is read.
     */
    fun hasBookMark(bookId: Int?, desc: String?): Boolean {
        val db = DB.helper.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM $tableName WHERE ${BookMarkTable.bookId}=? AND ${BookMarkTable.desc}=?", arrayOf(bookId.toString(), desc))
        val has = cursor.moveToFirst()
        cursor.close()
        return has
    }

    /**
     * Deletes every bookmark of the book, since only the book id column is matched, not desc.
     */
    fun remove(id: Int, db: SQLiteDatabase = DB.helper.writableDatabase) {
        db.execSQL("DELETE FROM " + tableName + " WHERE " + bookId + "=?", arrayOf(id))
    }

    fun saveBookMark(bean: BookMarkBean?, db: SQLiteDatabase = DB.helper.writableDatabase) {
        if (null != bean) {
            db.insert(tableName, null, toValues(bean))
        }
    }

    /**
     * Columns are found by name; the arguments follow the constructor order used here: book id,
     * chapter, title, start, end, desc.
     */
    fun toBookMarkBean(cursor: Cursor): BookMarkBean {
        return BookMarkBean(
                cursor.getInt(cursor.getColumnIndex(bookId)),
                cursor.getInt(cursor.getColumnIndex(chapter)),
                cursor.getString(cursor.getColumnIndex(title)),
                cursor.getInt(cursor.getColumnIndex(startPos)),
                cursor.getInt(cursor.getColumnIndex(endPos)),
                cursor.getString(cursor.getColumnIndex(desc))
        )
    }

    /**
     * Unlike the cache record conversion, every field is put, nulls included, so an inserted row
     * gets explicit NULLs rather than omitted columns.
     */
    private fun toValues(bean: BookMarkBean?): ContentValues {
        val values = ContentValues()
        if (null != bean) {
            values.put(bookId, bean.book_id)

            values.put(desc, bean.desc)
            values.put(title, bean.title)
            values.put(chapter, bean.chapter)
            values.put(startPos, bean.startPos)
            values.put(endPos, bean.endPos)
        }
        return values
    }
}
