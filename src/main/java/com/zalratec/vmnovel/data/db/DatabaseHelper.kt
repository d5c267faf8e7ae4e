/*
 * Defines and migrates the SQLite schema for a database file whose name the caller supplies,
 * opened with the application instance as context. On a fresh file onCreate builds five tables
 * (bookshelf, book cache, reading position, bookmarks and reading history) with CREATE TABLE IF
 * NOT EXISTS, so running a builder on an existing table has no effect. On an existing file
 * onUpgrade acts only when the stored version is below 11: it adds the history table and the
 * bookshelf upgrade-flag column. Each builder takes a nullable database and does nothing when it
 * is null.
 */
package com.zalratec.vmnovel.data.db

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.zalratec.vmnovel.XsApp

class DatabaseHelper(fileName: String) : SQLiteOpenHelper(XsApp.getInstance(), fileName, null, DB_VERSION) {

    companion object {

        /**
         * SQLiteOpenHelper stores this number in the file; raising it makes the next open call
         * onUpgrade with the old value. Files already at 11 through 13 get no schema change from
         * onUpgrade.
         */
        private const val DB_VERSION = 14
    }

    /**
     * Only files older than version 11 are migrated: such a file gets the history table and the
     * new bookshelf column, and every other table is left as it was.
     */
    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 11) {
            createHistoryTable(database)
            upgradeShujiaTableInVersion11(database)
        }
    }


    /**
     * Runs once for a file with no schema. The bookshelf table built here already has the
     * upgrade-flag column, so the version 11 ALTER is needed only for older files, and SQLite
     * would reject it on a new file as a duplicate column.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        // 创建书架列表
        createShujiaTable(db)
        // 创建缓存列表
        createBookCacheTable(db)
        // 创建书籍阅读进度表
        createBookReadSchedule(db)
        // 创建书签表
        createBookMark(db)
        //创建历史表
        createHistoryTable(db)
    }


    /**
     * bookId is the primary key, so each book has one row and a second insert for the same id
     * fails. stateLocal holds the local mark that HistoryDao uses: 0 for new rows and 2 for
     * soft-deleted rows.
     */
    private fun createHistoryTable(db: SQLiteDatabase?) {
        val sql = """
            CREATE TABLE IF NOT EXISTS ${HistoryTable.tableName()} (
                 ${HistoryTable.bookId()} INTEGER NOT NULL DEFAULT 0,
                 ${HistoryTable.sourceId()} INTEGER NOT NULL DEFAULT 0,
                 ${HistoryTable.bookName()} VARCHAR,
                 ${HistoryTable.cateName()} VARCHAR,
                 ${HistoryTable.cateId()} INTEGER,
                 ${HistoryTable.payType()} INTEGER,
                 ${HistoryTable.author()} VARCHAR,
                 ${HistoryTable.cover()} VARCHAR,
                 ${HistoryTable.intro()} VARCHAR,
                 ${HistoryTable.readTime()} integer NOT NULL DEFAULT 0,
                 ${HistoryTable.state()} integer NOT NULL DEFAULT 0,
                 ${HistoryTable.stateLocal()} integer NOT NULL DEFAULT 0,
                 PRIMARY KEY(${HistoryTable.bookId()})
            );
        """
        db?.execSQL(sql)
    }


    /**
     * Bookshelf rows are keyed by bookId and default to enabled 1, sortIndex 0 and all flags 0.
     */
    private fun createShujiaTable(db: SQLiteDatabase?) {
        // 创建创建让表格的语句
        val sql = """
            CREATE TABLE IF NOT EXISTS ${BooksTable.tableName()} (
                 ${BooksTable.bookId()} INTEGER NOT NULL DEFAULT 0,
                 ${BooksTable.bookName()} VARCHAR,
                 ${BooksTable.author()} VARCHAR,
                 ${BooksTable.cover()} VARCHAR,
                 ${BooksTable.intro()} TEXT,
                 ${BooksTable.cateName()} VARCHAR,
                 ${BooksTable.status()} integer NOT NULL DEFAULT 0,
                 ${BooksTable.extra()} VARCHAR,
                 ${BooksTable.enabled()} integer NOT NULL DEFAULT 1,
                 ${BooksTable.sortIndex()} integer NOT NULL DEFAULT 0,
                 ${BooksTable.updateFlag()} integer NOT NULL DEFAULT 0,
                 ${BooksTable.localState()} integer NOT NULL DEFAULT 0,
                 ${BooksTable.upgradeFlag()} integer NOT NULL DEFAULT 0,
                PRIMARY KEY(${BooksTable.bookId()})
            );
        """
        db?.execSQL(sql)
    }

    /**
     * ADD COLUMN on a NOT NULL column needs a default, and DEFAULT 0 fills every existing
     * bookshelf row with 0.
     */
    private fun upgradeShujiaTableInVersion11(db: SQLiteDatabase?) {
        // 书架表新增字段
        val sql = """
            ALTER TABLE ${BooksTable.tableName()} ADD COLUMN ${BooksTable.upgradeFlag()} INTEGER NOT NULL DEFAULT 0;
        """
        db?.execSQL(sql)
    }

    /**
     * Cache rows are keyed by bookId, one per book, and cacheFlag starts at 0.
     */
    private fun createBookCacheTable(db: SQLiteDatabase?) {
        // 创建创建让表格的语句
        val sql = """
            CREATE TABLE IF NOT EXISTS ${BookCacheTable.tableName()}(
                ${BookCacheTable.bookId()} INTEGER NOT NULL DEFAULT 0,
                ${BookCacheTable.bookName()} VARCHAR,
                ${BookCacheTable.author()} VARCHAR,
                ${BookCacheTable.cover()} VARCHAR,
                ${BookCacheTable.intro()} TEXT,
                ${BookCacheTable.cateName()} VARCHAR,
                ${BookCacheTable.status()} integer NOT NULL DEFAULT 0,
                ${BookCacheTable.cacheFlag()} INTEGER NOT NULL DEFAULT 0,
                PRIMARY KEY(${BookCacheTable.bookId()})
            );
        """
        db?.execSQL(sql)
    }

    /**
     * Keeps a single reading position per book (chapter, page and position), because bookId is the
     * primary key.
     */
    private fun createBookReadSchedule(db: SQLiteDatabase?) {
        // 创建创建让表格的语句
        val sql = """
            CREATE TABLE IF NOT EXISTS ${ReadScheduleColumns.tableName()}(
            ${ReadScheduleColumns.bookId()} INTEGER NOT NULL DEFAULT 0,
            ${ReadScheduleColumns.chapterIndex()}  INTEGER NOT NULL DEFAULT 0,
            ${ReadScheduleColumns.pageIndex()} INTEGER NOT NULL DEFAULT 0,
            ${ReadScheduleColumns.position()} INTEGER NOT NULL DEFAULT 0,
            PRIMARY KEY(${ReadScheduleColumns.bookId()})
            );
        """
        db?.execSQL(sql)
    }

    /**
     * This table has no primary key, so one book can hold any number of bookmarks, including
     * identical ones.
     */
    private fun createBookMark(db: SQLiteDatabase?) {
        // 创建创建让表格的语句
        val sql = """
            CREATE TABLE IF NOT EXISTS ${BookMarkTable.tableName()}(
            ${BookMarkTable.bookId()} INTEGER NOT NULL DEFAULT 0,
            ${BookMarkTable.chapterIndex()} INTEGER NOT NULL DEFAULT 0,
            ${BookMarkTable.chapterName()} VARCHAR,
            ${BookMarkTable.position()} INTEGER NOT NULL DEFAULT 0,
            ${BookMarkTable.endPos()} INTEGER NOT NULL DEFAULT 0,
            ${BookMarkTable.createTime()} INTEGER NOT NULL DEFAULT 0,
            ${BookMarkTable.content()} VARCHAR
            );
        """
        db?.execSQL(sql)
    }

}
