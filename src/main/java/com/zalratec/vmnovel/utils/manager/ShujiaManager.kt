/*
 * Wraps the bookshelf table in BooksDao behind one object for querying, syncing, adding, removing
 * and time-stamping books. The changes made through add, remove and setRecentReadingTime are
 * followed by EventManager.refreshCollectionList so the shelf reloads, while the flag, sync and
 * read updates do not trigger it.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.db.BooksDao

object ShujiaManager {
    fun getBooksWithNewFlag(): MutableList<Books.Book> = BooksDao.queryBooksWithNewFlag()
    fun updateWithNewFlag(books: List<Books.Book>?) {
        BooksDao.updateNewFlag(books)
    }

    fun getDeletedBooks(): MutableList<Books.Book> = BooksDao.queryDeletedBooks()

    fun getUnuploadBooks(): MutableList<Books.Book> = BooksDao.queryUnuploadBooks()

    // The shelf as sent to the server: kept as uploaded (localState 1), reading order unchanged.
    fun saveSynced(books: List<Books.Book>) = BooksDao.saveOrUpdateSome(books, 1)

    fun hasSameBook(source: List<String>): Boolean = BooksDao.containsSameBook(source)


    /**
     * 获取下一个本地书籍Id
     */
    fun getNextLocalBookId(): Int {
        // A query result of -3 gives -4, and any positive result gives -1, so every id produced
        // here is negative.
        val maxId = BooksDao.queryLastLocalBookId()
        return if (maxId > 0) {
            -1
        } else {
            maxId - 1
        }
    }


    fun isEmpty(): Boolean {
        return !BooksDao.hasBooks()
    }

    fun add(book: Books.Book?): Boolean {
        // A null book inserts nothing, skips the refresh and returns false.
        book?.let {
            BooksDao.insertBooks(listOf(book), 0)
            EventManager.refreshCollectionList()
            return true
        }
        return false
    }

    fun remove(bookId: Int) {
        // Only non-negative ids of a logged-in user are marked deleted instead of removed;
        // negative ids, or any id while logged out, delete the row at once.
        if (bookId >= 0 && UserManager.isLogin()) {
            BooksDao.markBookDeleted(bookId)
        } else {
            BooksDao.deleteBook(bookId)
        }
        EventManager.refreshCollectionList()
    }

    fun isCollected(bookId: Int): Boolean = BooksDao.containsBook(bookId, readDelete = false)

    fun setRecentReadingTime(bookId: Int?) {
        // A null id does nothing; otherwise the current wall-clock time in milliseconds is stored
        // and the shelf refreshed.
        if (bookId != null) {
            BooksDao.updateReadingTime(bookId, System.currentTimeMillis())
            EventManager.refreshCollectionList()
        }
    }

    fun updateBookRead(bookId: Int?){
        BooksDao.markBookRead(bookId)
    }

}
