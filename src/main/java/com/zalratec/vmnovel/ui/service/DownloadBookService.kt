package com.zalratec.vmnovel.ui.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.CacheEvent
import com.zalratec.vmnovel.data.entity.support.BookCacheRecord
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.BookCacheRecordManager
import com.zalratec.vmnovel.utils.manager.CacheManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Caches a whole book from readCache's url: a zip with one "<chapter id>.txt" per chapter, the
 * chapter's text. Every chapter is kept through CacheManager, the book is recorded as fully
 * cached (BookCacheManageAt lists it), and CacheEvent reports the end; "cacheTask" is cleared
 * either way so another book can be cached.
 */
class DownloadBookService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val book = intent?.getSerializableExtra(BOOK) as? Books.Book
        val url = intent?.getStringExtra(URL)
        if (book == null || url.isNullOrEmpty()) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        Observable.fromCallable { download(book, url) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    BookCacheRecordManager.saveOrInsert(BookCacheRecord(book.book_id, count - 1, book.book_name,
                            book.author_name, book.book_cover, book.book_brief, book.category_name, true))
                    finish("缓存完成", startId)
                }, {
                    MLog.e("=========>>>缓存报错..." + it.message)
                    finish("缓存失败...", startId)
                })
        return START_NOT_STICKY
    }

    /**
     * Returns how many chapters were kept.
     */
    private fun download(book: Books.Book, url: String): Int {
        var count = 0
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("HTTP " + resp.code())
            ZipInputStream(resp.body()!!.byteStream()).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    val chapterId = entry.name.substringAfterLast('/').substringBefore('.').toIntOrNull()
                    if (!entry.isDirectory && chapterId != null) {
                        CacheManager.getInstance().saveChapterFile(book.book_id, chapterId,
                                zip.readBytes().toString(Charsets.UTF_8))
                        count++
                    }
                }
            }
        }
        if (count == 0) throw IOException("no chapters")
        return count
    }

    private fun finish(msg: String, startId: Int) {
        EventBus.getDefault().post(CacheEvent(msg))
        SPUtils.getInstance().put("cacheTask", false)
        stopSelf(startId)
    }

    companion object {
        private const val BOOK = "book"
        private const val URL = "url"

        fun startDownload(context: Context, book: Books.Book, url: String) {
            val intent = Intent(context, DownloadBookService::class.java)
            intent.putExtra(BOOK, book)
            intent.putExtra(URL, url)
            context.startService(intent)
        }
    }
}
