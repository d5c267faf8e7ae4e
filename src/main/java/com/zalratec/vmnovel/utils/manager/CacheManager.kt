package com.zalratec.vmnovel.utils.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.utils.FileUtils
import java.io.File

/**
 * The chapter cache on disk: each book's catalog as JSON and its chapters' text, in the book's
 * folder (FileUtils.getBookDir).
 */
object CacheManager {
    private val gson = Gson()

    fun getInstance() = this

    private fun catalogFile(bookId: Int) = File(FileUtils.getBookDir(bookId), "catalog.json")

    /**
     * The catalog saved for the book; empty when none is.
     */
    fun getCatalogs(bookId: Int): List<BookCatalogs.BookCatalog> {
        val json = FileUtils.loadStringFromFile(catalogFile(bookId).absolutePath) ?: return emptyList()
        return try {
            gson.fromJson<List<BookCatalogs.BookCatalog>>(json, object : TypeToken<List<BookCatalogs.BookCatalog>>() {}.type)
                ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun saveCatalogs(bookId: Int, catalogs: List<BookCatalogs.BookCatalog>) {
        val file = catalogFile(bookId)
        file.parentFile?.mkdirs()
        file.writeText(gson.toJson(catalogs))
    }

    /**
     * The chapter's file, or null when the chapter isn't cached.
     */
    fun getChapterFile(bookId: Int, chapterId: Int): File? {
        val file = File(FileUtils.getChapterPath(bookId, chapterId))
        return if (file.isFile) file else null
    }

    /**
     * Keeps the chapter's text; a null text stores nothing.
     */
    fun saveChapterFile(bookId: Int, chapterId: Int, content: String?) {
        content ?: return
        val file = File(FileUtils.getChapterPath(bookId, chapterId))
        file.parentFile?.mkdirs()
        file.writeText(content)
    }
}
