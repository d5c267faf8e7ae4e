/*
 * Shows the bookshelf books that have cached content on disk, with their sizes, and lets the user
 * delete one book's cache or all of it, or open a book in the reader. initDatas walks the
 * application bookshelf, keeps each book whose cache size is above zero in bookCacheData, and then
 * hands that list to CacheAdp. configViews wires the title bar, the row click and the row delete
 * button to FileUtils and the adapter. Because cacheAdp is lateinit, configViews must run before
 * initDatas.
 */
package com.zalratec.vmnovel.ui.activity.bookcache

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import kotlinx.android.synthetic.main.at_history.*

/**
 *
 * 书籍缓存管理
 */
class BookCacheManageAt : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.at_history
    }

    override fun getPageName(): String {
        return "书籍缓存管理"
    }

    // Created in configViews; initDatas and every click handler go through it.
    private lateinit var cacheAdp: CacheAdp
    // Holds only bookshelf books with a positive cache size, each with its cacheSize filled in by
    // initDatas.
    var bookCacheData = mutableListOf<Books.Book>()

    override fun configViews() {

        if (FunUtils.isDarkTheme()) {
            vw_title.setBackgroundColor(getResColor(R.color._2A313A))
            vw_title.setLeftSrc(R.drawable.ic_login_back)
            container.setBackgroundColor(ContextCompat.getColor(this, R.color._21272E))
        }
        container.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        vw_title.visibility = View.VISIBLE
        vw_title.setTitle("缓存管理")
        vw_title.setRightContent("全部删除")
        vw_title.setShowLine(true)

        vw_title.setOnClickLeftListener { finish() }
        vw_title.setOnClickRightListener {
            // Deleting everything only happens when the list has entries, so an empty list neither
            // touches files nor logs an event.
            if (bookCacheData.size > 0) {
                bookCacheData.clear()
                cacheAdp.replaceData(bookCacheData)
                FileUtils.delAllBookCache()
                XsApp.getInstance().trackEventWithLabel(AppConstants.EVENT_DELETE_CACHE, "删除全部缓存")
            }
        }

        rv_history.layoutManager = LinearLayoutManager(this)
        cacheAdp = CacheAdp().apply {
            bindToRecyclerView(rv_history)
            // Fires only for child views registered in CacheAdp.convert, which is the tvDelete
            // button.
            setOnItemChildClickListener { adapter, _, position ->
                val book = adapter.getItem(position) as Books.Book
                FileUtils.delBookCache(book.book_id)
                // Removes the row after the files are deleted, so the list matches the disk.
                cacheAdp.remove(position)
                XsApp.getInstance().trackEventWithLabel(AppConstants.EVENT_DELETE_CACHE, "${book.book_name}-->${book.book_id}")
            }
            setOnItemClickListener { adapter, _, position ->
                val book = adapter.getItem(position) as Books.Book
                ReadAt(this@BookCacheManageAt, book, LogUpUtils.Factory.LOG_CACHE_MANAGE)
            }
        }

        // Nothing is reloaded here; both gestures just end their animation after 500 ms.
        mRefresh.setOnRefreshListener { mRefresh.finishRefresh(500) }
        mRefresh.setOnLoadMoreListener { mRefresh.finishLoadMore(500) }
    }

    override fun initDatas() {
        // An empty bookshelf shows the empty-state tips. If the bookshelf has books but none are
        // cached, the list is simply left empty.
        if (XsApp.getInstance().bookshelf.size != 0) {
            showLoading()
            XsApp.getInstance().bookshelf.forEachIndexed { index, book ->
                FileUtils.getBookCacheSize(book.book_id).let {
                    // A size of zero means no cache, so that book is left out.
                    if (it > 0) {
                        book.cacheSize = it
                        bookCacheData.add(book)
                    }
                }
                // The loading view closes and the adapter is filled on the last index. For a
                // bookshelf of 3 books, that is index 2.
                if (index == XsApp.getInstance().bookshelf.size - 1) {
                    dismissLoading()
                    cacheAdp.replaceData(bookCacheData)
                }
            }
        } else {
            mNoNetContainer.visibility = View.VISIBLE
            tvTips.text = "您还没有缓存记录哦"
            tvbutton.visibility = View.GONE
        }
    }


    override fun initStatusBar() {
        if (FunUtils.isDarkTheme()) {
            // In dark theme, the status bar uses light text on the same color as the dark title
            // bar.
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        } else {
            super.initStatusBar()
        }
    }

    class CacheAdp : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_book_cache) {

        override fun convert(helper: BaseViewHolder, item: Books.Book?) {
            item?.apply {
                ImgLoader.loadBookCover(helper.getView<ImageView>(R.id.ivBook), item.book_cover)
                helper.setText(R.id.tvBookTitle, item.book_name)
                // ConvertUtils turns the byte count into a size string with a unit that fits it.
                helper.setText(R.id.tvCacheSize, ConvertUtils.byte2FitMemorySize(cacheSize))
                helper.addOnClickListener(R.id.tvDelete)
            }
        }
    }

    companion object Factory {
        /**
         * Lets callers start this screen by writing BookCacheManageAt(context).
         */
        operator fun invoke(context: Context) = context.startActivity(Intent(context, BookCacheManageAt::class.java))
    }

}
