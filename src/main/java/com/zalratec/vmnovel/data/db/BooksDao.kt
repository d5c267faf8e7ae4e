package com.zalratec.vmnovel.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.zalratec.vmnovel.data.entity.Books

/**
 * The shelf in the user database. localState 0 means added here and not yet uploaded, 1 uploaded,
 * 2 removed here (kept until the removal is synced). updateFlag 1 marks a book with new chapters,
 * sortIndex holds the last reading time (ms), and extra the whole book as JSON, so toBook gives back
 * every field the shelf was given.
 */
object BooksDao {
    private val gson = Gson()
    private const val DELETED = 2

    fun toBook(cursor: Cursor): Books.Book {
        val extra = cursor.getString(cursor.getColumnIndex(BooksTable.extra()))
        val book = (if (extra.isNullOrEmpty()) null else gson.fromJson(extra, Books.Book::class.java)) ?: Books.Book()
        book.book_id = cursor.getInt(cursor.getColumnIndex(BooksTable.bookId()))
        book.book_name = cursor.getString(cursor.getColumnIndex(BooksTable.bookName()))
        book.author_name = cursor.getString(cursor.getColumnIndex(BooksTable.author()))
        book.book_cover = cursor.getString(cursor.getColumnIndex(BooksTable.cover()))
        book.book_brief = cursor.getString(cursor.getColumnIndex(BooksTable.intro()))
        book.category_name = cursor.getString(cursor.getColumnIndex(BooksTable.cateName()))
        book.book_is_action = cursor.getInt(cursor.getColumnIndex(BooksTable.status()))
        book.has_new = cursor.getInt(cursor.getColumnIndex(BooksTable.updateFlag()))
        return book
    }

    private fun toValues(book: Books.Book, state: Int): ContentValues {
        val values = ContentValues()
        values.put(BooksTable.bookId(), book.book_id)
        values.put(BooksTable.bookName(), book.book_name)
        values.put(BooksTable.author(), book.author_name)
        values.put(BooksTable.cover(), book.book_cover)
        values.put(BooksTable.intro(), book.book_brief)
        values.put(BooksTable.cateName(), book.category_name)
        values.put(BooksTable.status(), book.book_is_action)
        values.put(BooksTable.extra(), gson.toJson(book))
        values.put(BooksTable.updateFlag(), book.has_new)
        values.put(BooksTable.localState(), state)
        return values
    }

    /**
     * Books already on the shelf are updated (their reading time stays), the others inserted; all
     * get the given localState.
     */
    fun saveOrUpdateSome(list: List<Books.Book>, state: Int) {
        val db = DB.userHelper.writableDatabase
        db.beginTransaction()
        try {
            for (book in list) {
                val values = toValues(book, state)
                if (db.update(BooksTable.tableName, values, "${BooksTable.bookId()}=?", arrayOf(book.book_id.toString())) == 0) {
                    db.insert(BooksTable.tableName, null, values)
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Puts the books on top of the shelf (reading time now), replacing any row of the same book,
     * also a removed one.
     */
    fun insertBooks(list: List<Books.Book>, state: Int) {
        val db = DB.userHelper.writableDatabase
        db.beginTransaction()
        try {
            for (book in list) {
                val values = toValues(book, state)
                values.put(BooksTable.sortIndex(), System.currentTimeMillis())
                db.insertWithOnConflict(BooksTable.tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun query(selection: String?, args: Array<String>?): MutableList<Books.Book> {
        val list = mutableListOf<Books.Book>()
        val cursor = DB.userHelper.readableDatabase.query(BooksTable.tableName, null, selection, args, null, null,
            "${BooksTable.sortIndex()} DESC")
        while (cursor.moveToNext()) {
            list.add(toBook(cursor))
        }
        cursor.close()
        return list
    }

    fun queryBooksWithNewFlag(): MutableList<Books.Book> =
        query("${BooksTable.updateFlag()}=1 AND ${BooksTable.localState()}!=?", arrayOf(DELETED.toString()))

    /**
     * Sets each book's new-chapter flag from its has_new.
     */
    fun updateNewFlag(books: List<Books.Book>?) {
        books ?: return
        val db = DB.userHelper.writableDatabase
        for (book in books) {
            val values = ContentValues()
            values.put(BooksTable.updateFlag(), book.has_new)
            db.update(BooksTable.tableName, values, "${BooksTable.bookId()}=?", arrayOf(book.book_id.toString()))
        }
    }

    fun queryDeletedBooks(): MutableList<Books.Book> = query("${BooksTable.localState()}=?", arrayOf(DELETED.toString()))

    fun queryUnuploadBooks(): MutableList<Books.Book> = query("${BooksTable.localState()}=?", arrayOf("0"))

    /**
     * Whether a shelf book (not removed) has one of these names.
     */
    fun containsSameBook(source: List<String>): Boolean {
        if (source.isEmpty()) return false
        val marks = source.joinToString(",") { "?" }
        val cursor = DB.userHelper.readableDatabase.rawQuery(
            "SELECT 1 FROM ${BooksTable.tableName} WHERE ${BooksTable.bookName()} IN ($marks) AND ${BooksTable.localState()}!=?",
            (source + DELETED.toString()).toTypedArray())
        val has = cursor.moveToFirst()
        cursor.close()
        return has
    }

    /**
     * The lowest (most recently given) local book id, or 0 when there is no local book.
     */
    fun queryLastLocalBookId(): Int {
        val cursor = DB.userHelper.readableDatabase.rawQuery(
            "SELECT MIN(${BooksTable.bookId()}) FROM ${BooksTable.tableName} WHERE ${BooksTable.bookId()}<?", arrayOf("0"))
        val id = if (cursor.moveToFirst()) cursor.getInt(0) else 0
        cursor.close()
        return id
    }

    fun hasBooks(): Boolean = containsBook(null, false)

    fun markBookDeleted(bookId: Int) {
        val values = ContentValues()
        values.put(BooksTable.localState(), DELETED)
        DB.userHelper.writableDatabase.update(BooksTable.tableName, values, "${BooksTable.bookId()}=?", arrayOf(bookId.toString()))
    }

    fun deleteBook(bookId: Int) {
        DB.userHelper.writableDatabase.delete(BooksTable.tableName, "${BooksTable.bookId()}=?", arrayOf(bookId.toString()))
    }

    /**
     * Whether the book (any book when bookId is null) is on the shelf; readDelete also counts
     * removed ones.
     */
    fun containsBook(bookId: Int?, readDelete: Boolean): Boolean {
        val where = mutableListOf<String>()
        val args = mutableListOf<String>()
        if (bookId != null) {
            where.add("${BooksTable.bookId()}=?")
            args.add(bookId.toString())
        }
        if (!readDelete) {
            where.add("${BooksTable.localState()}!=?")
            args.add(DELETED.toString())
        }
        val cursor = DB.userHelper.readableDatabase.query(BooksTable.tableName, arrayOf(BooksTable.bookId()),
            where.joinToString(" AND ").ifEmpty { null }, args.toTypedArray(), null, null, null, "1")
        val has = cursor.moveToFirst()
        cursor.close()
        return has
    }

    fun updateReadingTime(bookId: Int, time: Long) {
        val values = ContentValues()
        values.put(BooksTable.sortIndex(), time)
        DB.userHelper.writableDatabase.update(BooksTable.tableName, values, "${BooksTable.bookId()}=?", arrayOf(bookId.toString()))
    }

    /**
     * The book was opened: its new-chapter flag is cleared.
     */
    fun markBookRead(bookId: Int?) {
        bookId ?: return
        val values = ContentValues()
        values.put(BooksTable.updateFlag(), 0)
        DB.userHelper.writableDatabase.update(BooksTable.tableName, values, "${BooksTable.bookId()}=?", arrayOf(bookId.toString()))
    }
}
