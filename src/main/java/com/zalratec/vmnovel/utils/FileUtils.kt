package com.zalratec.vmnovel.utils

import android.content.Context
import com.zalratec.vmnovel.Constant
import java.io.File
import java.io.IOException

/**
 * Where the app keeps its files (under Constant.PATH_BASE) and the chapter cache's files: one
 * folder per book under Constant.PATH_BOOK, one text file per chapter, named by the chapter id.
 */
object FileUtils {

    /**
     * The app's own folder on external storage, or in internal storage when there is none.
     */
    fun createRootPath(context: Context): String =
        (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath

    /**
     * Where earlier versions kept their files: internal storage.
     */
    fun createOldRootPath(context: Context): String = context.filesDir.absolutePath

    fun getBookDir(bookId: Int): File = File(Constant.PATH_BOOK + bookId)

    fun getChapterPath(bookId: Int, chapterId: Int): String = getBookDir(bookId).absolutePath + "/" + chapterId + ".txt"

    /**
     * The file's text, or null when it can't be read.
     */
    fun loadStringFromFile(path: String): String? = try {
        File(path).readText()
    } catch (e: IOException) {
        null
    }

    fun getFontFile(font: String): File? = File(Constant.PATH_FONT + font)

    /**
     * Bytes under path, counted through every sub-folder; 0 when it doesn't exist.
     */
    fun getFolderSize(path: String): Long = File(path).walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    fun getBookCacheSize(bookId: Int): Long = getFolderSize(getBookDir(bookId).absolutePath)

    /**
     * "0B", "512B", "1.50KB", "2.00MB", "1.20GB".
     */
    fun formatFileSizeToString(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> String.format("%.2fKB", size / 1024.0)
        size < 1024 * 1024 * 1024 -> String.format("%.2fMB", size / (1024.0 * 1024))
        else -> String.format("%.2fGB", size / (1024.0 * 1024 * 1024))
    }

    @Throws(IOException::class)
    fun deleteFileOrDirectory(file: File) {
        if (file.exists() && !file.deleteRecursively()) {
            throw IOException("cannot delete " + file.absolutePath)
        }
    }

    fun delBookCache(bookId: Int) {
        getBookDir(bookId).deleteRecursively()
    }

    /**
     * Removes every book's cached chapters; the cache folder itself stays.
     */
    fun delAllBookCache() {
        File(Constant.PATH_BOOK).listFiles()?.forEach { it.deleteRecursively() }
    }
}
