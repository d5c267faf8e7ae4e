/*
 * Reads its arguments in onCreateView, binds the adapter to the recycler view, and fetches page 1
 * straight away. Each load(page) asks BookApi for that page and passes a successful response to
 * show. show replaces or extends both bookList and the adapter, then ends the refresh layout's
 * pending state. bookList mirrors the adapter's data and, together with positionMap, is handed to
 * the exposure-logging helpers.
 */
package com.zalratec.vmnovel.ui.commonfg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogScrollUtils
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils

/**
 * The books of one block (arguments: block_id, resource_from; optional user_action, the action
 * logged when a book is opened, and exposureTag, which turns on exposure and click reports), as a
 * list that refreshes on pull and loads the next page at its end. A book opens its detail page.
 */
class BlockBookFragment : Fragment() {
    private var blockId = 0
    private var resourceFrom = ""
    private var userAction: String? = null
    private var exposureTag = ""
    /**
     * The last page shown. Load-more asks for pageIndex + 1, and the value only advances when a
     * later page arrives with books.
     */
    private var pageIndex = 1
    private val bookList = mutableListOf<Books.Book>()
    /**
     * Shared with LogScrollUtils. It is cleared on each pull-to-refresh and again just before the
     * visible rows of a new first page are logged.
     */
    private val positionMap = HashMap<Int, Int>()
    private val adapter = ColumnAt.ColumnAdp()
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            blockId = it.getInt("block_id")
            resourceFrom = it.getString("resource_from") ?: ""
            userAction = it.getString("user_action")
            exposureTag = it.getString("exposureTag") ?: ""
        }
        val view = inflater.inflate(R.layout.vw_recyclerview, container, false)
        // The shared layout has a title bar that this list does not use.
        view.findViewById<View>(R.id.mTitleBar)!!.visibility = View.GONE
        val recyclerView = view.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnItemClickListener { adp, _, position ->
            val book = adp.getItem(position) as Books.Book
            // The source tag joins resource_from and the block id; for example, resourceFrom
            // "home" and block 12 give "home-12".
            DetailAt.start(requireContext(), book.book_id, "$resourceFrom-$blockId", book.is_player)
            userAction?.let {
                LogUpUtils.userAction("榜单", it, book.book_name, "打开小说详情页", book.book_id, book.book_name)
            }
            if (exposureTag.isNotEmpty()) {
                // The click report's key is exposureTag with the block id appended, the same key
                // the exposure reports use.
                LogUpUtils.collectBookAction(LogType.CLICK, exposureTag + blockId, book.book_id.toString())
            }
        }
        refresh = view.findViewById<SmartRefreshLayout>(R.id.mRefresh)!!
        refresh.setOnRefreshListener {
            positionMap.clear()
            load(1)
        }
        refresh.setOnLoadMoreListener { load(pageIndex + 1) }
        if (exposureTag.isNotEmpty()) {
            LogScrollUtils.scrollListener(recyclerView, bookList, positionMap, exposureTag + blockId)
        }
        load(1)
        return view
    }

    private fun load(page: Int) {
        BookApi.getInstanceStatic().getBookTypeList(blockId, page).subscribe(object : SimpleEasySubscriber<BookTypeResp>() {
            override fun onSuccess(t: BookTypeResp) {
                super.onSuccess(t)
                // The response can arrive after the fragment is detached; the isAdded check keeps
                // it from touching the views then.
                if (!isAdded) return
                show(page, t)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (!isAdded) return
                // Both finish calls are made because nothing records whether a refresh or a
                // load-more was pending.
                refresh.finishRefresh()
                refresh.finishLoadMore()
            }

            override fun getClassType(): Class<BookTypeResp> = BookTypeResp::class.java
        })
    }

    /**
     * Page 1 replaces the list, a later page is added to it; an empty later page means the end.
     */
    private fun show(page: Int, t: BookTypeResp) {
        if (!FunUtils.isSuccess(t.code)) {
            refresh.finishRefresh()
            refresh.finishLoadMore()
            return
        }
        // A missing result counts as an empty page: on page 1 it clears the list, and on a later
        // page it ends loading.
        val books = t.result?.book_list ?: emptyList<Books.Book>()
        if (page == 1) {
            pageIndex = 1
            bookList.clear()
            bookList.addAll(books)
            adapter.replaceData(books)
            refresh.finishRefresh()
            // A new first page turns load-more back on after an earlier end of list.
            refresh.setNoMoreData(false)
            if (exposureTag.isNotEmpty()) {
                // Posted so the adapter's new rows are laid out before the visible range is read
                // from the layout manager.
                view?.post {
                    positionMap.clear()
                    LogScrollUtils.uploadLog(LogScrollUtils.getIntArrayLinear(layoutManager), bookList, positionMap, exposureTag + blockId)
                }
            }
        } else if (books.isNotEmpty()) {
            pageIndex = page
            bookList.addAll(books)
            adapter.addData(books)
            refresh.finishLoadMore()
        } else {
            // pageIndex is left unchanged here.
            refresh.finishLoadMoreWithNoMoreData()
        }
    }
}
