/*
 * Bottom dialog that caches a book's chapters for offline reading, either a run of up to 50
 * chapters from the current position or the whole book. onClick admits only VIP users or a pay
 * type other than 1, then calls startCache. startCache checks the network, the position and a
 * shared "cacheTask" flag before it picks a path. The partial path builds one static JSON URL per
 * chapter, downloads and decodes them on an IO thread, and posts the status as a CacheEvent on the
 * main thread. The whole-book path asks BookApi for one download URL and hands it to
 * DownloadBookService.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.CacheEvent
import com.zalratec.vmnovel.data.entity.ReadCacheResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity
import com.zalratec.vmnovel.ui.service.DownloadBookService
import com.zalratec.vmnovel.utils.ChapterContentUtil
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.OkHttpUtil
import com.zalratec.vmnovel.utils.manager.CacheManager

import org.greenrobot.eventbus.EventBus

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CacheChaptersDg(var mContext: BaseActivity, var mBook: Books.Book, var catalogs: List<BookCatalogs.BookCatalog>, var currentChapterPos: Int)
    : Dialog(mContext), View.OnClickListener {
    /**
     * Gets one book-level download URL from the server instead of fetching per-chapter files. The
     * t query parameter holds the current time, so each request URL differs.
     */
    private fun cacheAllChapters() {
        ToastUtils.showShort("开始缓存")
        SPUtils.getInstance().put("cacheTask", true)
        BookApi.getInstance().readCache(mBook.book_id).subscribe(object : SimpleEasySubscriber<ReadCacheResp>() {
            override fun onSuccess(t: ReadCacheResp) {
                super.onSuccess(t)
                // A non-success code goes through onFail, which clears cacheTask so a later cache
                // can start, and broadcasts the failure as a CacheEvent.
                if (FunUtils.isSuccess(t.code)) {
                    t.result?.let {
                        it.url?.run {
                            DownloadBookService.startDownload(mContext, mBook, this + "?t=" + System.currentTimeMillis()) }
                    }
                } else onFail("")
            }

            override fun onFinish(success: Boolean, t: ReadCacheResp?, error: Throwable?) {
                super.onFinish(success, t, error)
                MLog.e("===========>>>> ${success} -> ${t?.run { GsonUtils.toJson(this) }}")
            }

            override fun onFail(reason: String) { SPUtils.getInstance().put("cacheTask", false); EventBus.getDefault().post(CacheEvent("缓存失败...")) }

            override fun getClassType(): Class<ReadCacheResp> { return ReadCacheResp::class.java }
        })
    }

   /**
    * size is how many chapters to cache, starting at currentChapterPos. Callers clamp it to the
    * chapters left: with 120 chapters at position 100, "chapter50" passes 20, which covers indices
    * 100 to 119.
    */
   private fun cachePartChapters(size: Int){
        ToastUtils.showShort("开始缓存")
        SPUtils.getInstance().put("cacheTask", true)

        val urls = arrayListOf<String>()
        for (i in 0 until size){
            val catalog = catalogs[currentChapterPos + i]
            // book_id/1000 is integer division, so book 12345 maps to .../12/12345/<chapter
            // id>.json.
            urls.add(BookApi.BASE_URL_STATIC + "/api/book/chapter/" + mBook.book_id/1000 + "/" +mBook.book_id+"/"+catalog._id+".json")
        }
        // The empty string only seeds the chain. The blocking HTTP work in map runs on
        // Schedulers.io, and the status string is delivered back on the main thread.
        Observable.just("")
                .map { downloadChapters(urls,this,it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s-> postCacheEvent(s) }
    }

    /**
     * Index i in urls matches catalogs[currentChapterPos + i], so each chapter id lines up with
     * the URL built for it. Chapters that already have a cached file are skipped, so repeating a
     * cache fetches only what is missing.
     */
    private fun downloadChapters(urls: ArrayList<String>, activity: CacheChaptersDg, it: String): String {
        var status: String
        try {
            for (i in 0 until urls.size){
                val cid = activity.catalogs[activity.currentChapterPos + i]._id
                if (CacheManager.getInstance().getChapterFile(activity.mBook.book_id, cid) == null){
                    // Each response carries the chapter in its data field. That field is decoded
                    // with ChapterContentUtil, and the content field of the decoded JSON is what
                    // gets saved.
                    val src = JsonUtils.getString(OkHttpUtil.get(urls[i]), "data")
                    val content = JsonUtils.getString(ChapterContentUtil.decode(src, "ZKYm5vSUhvcG9IbXNZTG1pb2"), "content")
                    CacheManager.getInstance().saveChapterFile(activity.mBook.book_id, cid, content)
                }
            }
            status = "缓存完成"
        }catch (e: Exception){
            MLog.e("=========>>>缓存报错..." + e.message)
            status = "缓存失败..."
        }
        return status
    }

    /**
     * Runs on the main thread after the downloads finish. Clearing cacheTask lets startCache
     * accept the next request.
     */
    private fun postCacheEvent(it: String) {
        EventBus.getDefault().post(CacheEvent(it))
        SPUtils.getInstance().put("cacheTask", false)
    }

    private fun startCache(type: String) {
        if (!NetworkUtils.isConnected()) { ToastUtils.showLong("没有网络，请检查网络连接状态"); return }
        // Stops when no chapters remain, because a position at or past the end would make the
        // cache size zero or negative.
        if (currentChapterPos >= catalogs.size) { ToastUtils.showShort("没有后续章节"); return }
        // cacheTask lives in SharedPreferences through SPUtils, so the flag outlives this dialog
        // and blocks caches started from any book.
        if (SPUtils.getInstance().getBoolean("cacheTask")) { ToastUtils.showShort("正在为您缓存上一本书籍，请稍后再试"); return }


        when (type) {
            "nextChapters" -> cachePartChapters(catalogs.size - currentChapterPos)
            "chapter50" -> {
                // For non-VIP users, this opens the reward video for ad position 102 when that
                // position exists. The cache then starts in the same call.
                if (!XsApp.isVip && FunUtils.isAdPosExist("102")) {
                    RewardVideoActivity.start(mContext, "102", mBook.book_id)
                }
                var size = 50
                if (currentChapterPos + size > catalogs.size) {
                    size = catalogs.size - currentChapterPos
                }
                cachePartChapters(size)
            }
            "allChapter" -> {
                if (!XsApp.isVip && FunUtils.isAdPosExist("102")) {
                    RewardVideoActivity.start(mContext, "102", mBook.book_id)
                }
                cacheAllChapters()
            }
        }
    }

    private fun closeDialog(activity: CacheChaptersDg, it: android.view.View) {
        activity.dismiss()
    }

    override fun onClick(v: android.view.View?) {
        // Users who are not VIP, when the pay type is 1, get the VIP dialog instead of a cache.
        // The dialog is dismissed in every case.
        if (!XsApp.isVip && FunUtils.getAppPayType() != 1) { DialogUtils.showVipDialog(mContext, mBook.book_id) }
        else when (v) {
            findViewById<LinearLayout>(R.id.llCachePart) -> startCache("chapter50")
            findViewById<LinearLayout>(R.id.llCacheAll) -> startCache("allChapter")
        }
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before setContentView, so the title bar is removed before
        // the layout is inflated.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.dg_cache_chapters)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置窗口在底部显示
        window?.setGravity(Gravity.BOTTOM)
        findViewById<LinearLayout>(R.id.llCachePart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llCacheAll).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_close).setOnClickListener { closeDialog(this@CacheChaptersDg, it) }
    }
}
