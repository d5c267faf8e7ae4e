/*
 * Shows one channel of the book-city feed as a 12-column grid in a RecyclerView, with
 * pull-to-refresh and, for some channels, endless load-more. lazyLoad resolves the channel from
 * BookCityFg's shared channel lists. getBookCityList then shows the PrefsManager disk cache,
 * fetches fresh data from BookApi, and passes the template list to setData. setData flattens each
 * BookCityResult by tpl_id into BookCityResultEntity rows inside resultList, the list the adapter
 * was built with. startPosMap, pageCountMap and pageIndexMap are keyed by block id so that
 * changeBookList can later swap a block's rows in place. A tpl 17 block switches on load-more
 * through loadColumnData, and ads are inserted every fifth book.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.annotation.SuppressLint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookCityResp
import com.zalratec.vmnovel.data.entity.BookCityResult
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ChannelBean
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.entity.SrollUploadEvent
import com.zalratec.vmnovel.data.entity.UpdateTabEvent
import com.zalratec.vmnovel.data.entity.WordsResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailAt
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fg_book_city_item.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ValidFragment")
class BookCityItemFg : LazyLoadFragment() {
    /**
     * Created in initView and null before it, so every use goes through a safe call.
     */
    private var itemAdp: BookCityItemAdp? = null
    /**
     * Filled from BookCityFg's lists in lazyLoad or from an UpdateTabEvent. It keys the in-memory
     * cacheMap, the PrefsManager disk cache and the channel request.
     */
    var channel_id = 0
    /**
     * Inflated once in initView. It becomes the adapter's empty view when a channel returns no
     * templates or the first load fails, and its button retries as a refresh.
     */
    private var vmNoNet: View? = null
    /**
     * Set through setHotWord and read only inside the 100 ms delayed block in initView, so a word
     * set after that block runs is not shown.
     */
    var wordBean: WordsResp.WordBean? = null

    /**
     * Set in lazyLoad from the arguments or the channel name. It suppresses the floating banner
     * and the search header, and enables the recent-listen bar.
     */
    private var isAudioChannel = false
    /**
     * Block id of the tpl 17 feed that loadColumnData pages through.
     */
    var topic_block_id = 0
    /**
     * Running count of tpl 17 books, shared by setData and loadColumnData; an ad goes in each time
     * it reaches a multiple of 5. It is reset to 0 only when setData meets a tpl 17 template.
     */
    var topIndex = 0
    /**
     * Flat row list, one entry per grid cell or full-width row. The same instance is handed to the
     * adapter in initView and rebuilt in place by setData.
     */
    private val resultList: MutableList<BookCityResultEntity> = mutableListOf()
    /**
     * The stored index is that of the row just before the block's book rows, normally its title.
     * addData therefore writes row offset k at index value + k + 1.
     */
    private var startPosMap = HashMap<Int, Int>() //某个blockId第一个位置
    /**
     * A missing entry means page 1. The entry is advanced only after a successful changeBookList
     * response.
     */
    private var pageIndexMap = HashMap<Int, Int>() //某内容的分页
    /**
     * Written by replaceBook and by the tpl 8 branch of setData. It is sent as the "count"
     * parameter of changeBookList.
     */
    private var pageCountMap = HashMap<Int, Int>() //某内容的每页数量

    /**
     * Used only as a prefix in analytics labels.
     */
    var channel_name = ""
    /**
     * Blocks loading only when tmp_book_city is "2". Tab 0 sets it in lazyLoad; other tabs set it
     * in onHiddenChanged the first time they become visible.
     */
    var loadedTag = false // 是否加载过热门标签的频道

    /**
     * Next page for loadColumnData. It starts at 2 because the first page of the tpl 17 feed
     * arrives inside the channel response. It is reset to 2 on refresh and advanced only when a
     * page brings books.
     */
    var page = 2
    /**
     * Only ever set to true, in setData, so once a tpl 17 template is seen, load-more stays wired
     * for this fragment.
     */
    var isTopicExit = false //是否有推荐模块
    /**
     * Indices of resultList rows that addData replaced during an in-place swap. Most replaceBook
     * branches clear it first.
     */
    private val changeList: MutableList<Int> = mutableListOf()

    private var sMap = HashMap<Int, Int>()


    /**
     * Runs before any data arrives. It sets up the grid, adapter, refresh callbacks, floating
     * banner, back-to-top button, item clicks and, for layout "3", the delayed search header.
     */
    override fun initView() {
        if (FunUtils.isDarkTheme()) {
            layout.setBackgroundColor(ContextCompat.getColor(context!!, R.color._21272E))
        }
        mRecyclerView.isNestedScrollingEnabled = true
        // 12 spans let a row hold either one full-width item (12) or two half-width items (6
        // each).
        val layoutManager = GridLayoutManager(context, 12)
        mRecyclerView.layoutManager = layoutManager
        // The adapter receives resultList itself, so later clear/add calls on that list change the
        // adapter's source.
        itemAdp = BookCityItemAdp(this, resultList, channel_id)
        itemAdp?.bindToRecyclerView(mRecyclerView)

        // Example: two consecutive halfWidth entries take 6 + 6 spans and share one row, while any
        // other type fills the row alone.
        itemAdp?.setSpanSizeLookup { gridLayoutManager, position ->
            if (resultList[position].itemType == BookCityResultEntity.halfWidth()) 6 else 12
        }

        mRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Without a tpl 17 block there is no paged feed to continue, so load-more does
                // nothing.
                if (isTopicExit) loadColumnData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // isRefresh skips the disk-cache preview and forces setData on success, replacing
                // every row.
                getBookCityList(false, true)
                if (isTopicExit) {
                    // setData re-adds page 1 of the tpl 17 feed, so paging restarts at 2 and
                    // load-more is turned back on after a footer had disabled it.
                    page = 2
                    mRefresh.setEnableLoadMore(true)
                }
            }
        })

        // Load-more starts disabled unless a tpl 17 block was already seen. onRefresh and
        // loadColumnData switch it on later.
        mRefresh.setEnableLoadMore(isTopicExit)

        vmNoNet = LayoutInflater.from(activity).inflate(R.layout.vw_no_net, null)
        // The retry button on the no-network view performs a full refresh.
        vmNoNet?.findViewById<TextView?>(com.biquge.mianfei.reds.R.id.tvbutton)?.setOnClickListener {
            getBookCityList(false, true)
        }

        // 加载书城悬浮广告
        if (!isAudioChannel) {
            // The floating banner appears only when the app's init data has a pos_info entry under
            // key "7"; only then is the view made visible, loaded and made clickable.
            XsApp.getInstance()?.sysInitBean?.let { bean ->
                bean?.pos_info?.let { posInfo ->
                    posInfo?.get("7")?.let { bean1 ->
                        ivBookCitySuspend.visibility = View.VISIBLE
                        ImgLoader.loadImg(ivBookCitySuspend,bean1?.img_url)
                        ivBookCitySuspend?.setOnClickListener {
                            // Where the tap leads is decided entirely by FunUtils.bannerIntent
                            // from the entry's jump fields.
                            FunUtils.bannerIntent(activity!!, bean1.jump_id, bean1.book_id, bean1.jump_url, bean1.content)
                        }
                    }
                }

            }
        }

        // 加载书城回顶部Logo
        XsApp.getInstance()?.sysInitBean?.let { bean ->
            bean?.sys_conf?.let { sysConf ->
                 sysConf?.default_top_img?.let {
                     // The back-to-top button image comes from sys_conf.default_top_img when
                     // present.
                     ImgLoader.loadImg(mTop, it)
                }
            }
        }

        // Jumps to row 0 without animation and logs the back-to-top event.
        mTop?.setOnClickListener {
            mRecyclerView.scrollToPosition(0)
            XsApp.getInstance().trackEventWithLabel(AppConstants.EVENT_SC_BACK_TOP, AppConstants.LABEL_SC_BACK_TOP)

        }




        // Only rows that carry a book react; other row types fall through the let without doing
        // anything.
        itemAdp?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as BookCityResultEntity
            item.book?.let { book ->
                val bookId = book.book_id
                // A null is_player counts as 0, so such books open DetailAt; any other value opens
                // PlayerDetailAt.
                if (item.book?.is_player ?: 0 == 0) {
                    // The source tag is joined with dashes. Example: channel 3 and block 12 give
                    // LOG_SC_CHANNEL + "-3-12".
                    DetailAt.start(activity!!, bookId, LogUpUtils.LOG_SC_CHANNEL + "-" + channel_id + "-" + item?.blockId, item.book?.is_player ?: 0)

                    // Two analytics events: one for the book and one for its section, both
                    // prefixed with the channel name.
                    XsApp.getInstance().trackEventWithLabel(AppConstants.EVENT_SC_BOOK_CLICK, channel_name + "-" + item?.sectionName + "-" + item?.book?.book_name + "-" + bookId)
                    XsApp.getInstance().trackEventWithLabel(AppConstants.EVENT_SC_SECTION_CLICK, channel_name + "-" + item?.sectionName)

                    LogUpUtils.userAction("推荐",
                            item?.sectionName.toString(),
                            item?.book?.book_name!!,
                            "打开小说详情页",
                            bookId, item?.book?.book_name!!)
                } else {
                    // Player books pass only the block id as their source, with no channel prefix.
                    PlayerDetailAt.start(activity!!, bookId, item.blockId)
                }
            }
        }

        // The search header exists only for layout "3" in non-audio channels, matching the
        // searchHeader row that setData puts first.
        if (FunUtils.tmp_book_city == "3" && !isAudioChannel) {
            if (FunUtils.isDarkTheme()) {
                flSc3SearchHeader.setBackgroundResource(R.color._2A313A)
            }

            // Handler() binds to the current (main) looper. Everything in this block, including
            // the scroll listener, runs once after 100 ms, reading wordBean at that moment.
            Handler().postDelayed({
                wordBean?.let {
                    if (wordBean != null) {
                        // Tapping the hot word opens search prefilled with it and flagged as a hot
                        // word.
                        tvHeaderSearch.text = wordBean?.book_name ?: ""
                        tvHeaderSearch?.setOnClickListener {
                            SearchAt.launcher.start(XsApp.getInstance(), wordBean?.book_name, isHotWord = true)
                        }

                        // The icon skips search and opens the hot word's book detail directly.
                        ivHeaderSearch?.setOnClickListener {
                            DetailAt.start(it.context, wordBean?.book_id!!, LogUpUtils.LOG_SEARCH_HOT)
                        }
                    }
                }

                // Tapping the bar elsewhere opens an empty search. The status-bar-height-plus-5dp
                // top margin keeps it below the status bar.
                llHeaderSearch?.setOnClickListener {
                    SearchAt.launcher.start(it.context)
                }
                // 设置margin
                llHeaderSearch?.let {
                    (it.layoutParams as FrameLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(5F)
                }

                // 滚动监听
                mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // This listener is registered only inside the layout-"3" branch, so in other
                    // layouts it does not drive mTop visibility.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager as GridLayoutManager
                        val position = layoutManager.findFirstVisibleItemPosition()
                        // The back-to-top button appears once the first visible row index passes
                        // 1.
                        if (position > 1) {
                            mTop.visibility = View.VISIBLE
                        } else {
                            mTop.visibility = View.GONE
                        }

                        // Row 0 is the inline search header, so the floating copy shows as soon as
                        // that row starts scrolling off.
                        if (FunUtils.tmp_book_city == "3" && !isAudioChannel) {
                            flSc3SearchHeader.visibility = if (position > 0) View.VISIBLE else View.GONE
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    }
                })
            }, 100)

        }
    }

    /**
     * Re-reads the listening history on every resume so the recent-listen bar reflects playback
     * done elsewhere.
     */
    override fun onResume() {
        super.onResume()
        showHistoryAudio()
    }

    /**
     * Called by LazyLoadFragment when the tab should load, and again from onHiddenChanged for
     * layout "2". It picks the channel by the "position" argument and fetches only if nothing is
     * cached in memory.
     */
    override fun lazyLoad() {
        val position = arguments?.getInt("position", 0) ?: 0
        MLog.e("==========>>>> 书城position = " + position)

        // The first tab counts as already shown, so layout "2" does not hold it back.
        if (position == 0) {
            loadedTag = true
        }

        // In layout "2", tabs other than the first wait here until onHiddenChanged marks them
        // loaded and calls back in.
        if (FunUtils.tmp_book_city == "2" && !loadedTag) {
            return
        }

        // Guarded because lazyLoad can run more than once, and registering the same subscriber
        // twice is rejected by EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // channelList is indexed only when the argument flag is false, because || short-circuits.
        // A channel also counts as audio when its name matches the fixed audio-book channel name.
        isAudioChannel = arguments?.getBoolean("isAudioChannel") == true
                || (BookCityFg.channelList[position].channel_name ?: "") == "有声书"


        // The argument flag decides which shared list "position" indexes: audioChannelList or
        // channelList.
        if (arguments?.getBoolean("isAudioChannel") == true) {
            if (!BookCityFg.audioChannelList.isEmpty() && BookCityFg.audioChannelList.size > position) {
                channel_id = BookCityFg.audioChannelList[position].channel_id
                channel_name = BookCityFg.audioChannelList[position].channel_name ?: ""
                // cacheMap is shared through BookCityFg and filled by setData. A channel whose
                // rows are already in memory is not refetched when its tab is loaded again.
                val list: List<BookCityResult> = BookCityFg.cacheMap[channel_id] ?: mutableListOf()
                if (list.isEmpty()) {
                    getBookCityList()
                }
                XsApp.getInstance().trackEventWithLabel(AppConstants.EVENT_SC_CHANNEL, channel_name)
            }
        } else {
            if (!BookCityFg.channelList.isEmpty() && BookCityFg.channelList.size > position) {
                channel_id = BookCityFg.channelList[position].channel_id
                channel_name = BookCityFg.channelList[position].channel_name ?: ""
                val list: List<BookCityResult> = BookCityFg.cacheMap[channel_id] ?: mutableListOf()
                if (list.isEmpty()) {
                    getBookCityList()
                }
                XsApp.getInstance().trackEventWithLabel(AppConstants.EVENT_SC_CHANNEL, channel_name)
            }
        }
        // Called here as well as in onResume because isAudioChannel is only known after this
        // method sets it.
        showHistoryAudio()
    }

    /**
     * Shows the first entry of the stored audio history as the last book listened to. It hides the
     * bar when the history is empty and does nothing for non-audio channels or before the view
     * exists.
     */
    private fun showHistoryAudio() {
        if (isAudioChannel && llRecentListen != null) {
            val booksSet = PrefsManager.getAudioHistory()
            if (booksSet.size == 0) {
                llRecentListen?.visibility = View.GONE
                return
            }
            llRecentListen?.visibility = View.VISIBLE
            ImgLoader.loadBookCover(ivBookCover, booksSet[0]?.book_cover)
            tvRentName.text = "上次听书：${booksSet[0]?.book_name}"
            llRecentListen.setOnClickListener {
                context?.let {
                    // Opens detail with an empty source tag and the book's own is_player value.
                    DetailAt.start(it, booksSet[0]!!.book_id, "", booksSet[0]!!.is_player)
                }
            }
        }
    }

    /**
     * Counterpart of the registration in lazyLoad, so UpdateTabEvent and SrollUploadEvent stop
     * arriving while the tab is not loaded.
     */
    override fun stopLoad() {
        super.stopLoad()
        EventBus.getDefault().unregister(this)
    }

    override fun setContentView(): Int {
        return R.layout.fg_book_city_item
    }

    /**
     * For layout "2", the first time the tab becomes visible, loadedTag is set before lazyLoad so
     * the guard inside lazyLoad lets it through.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && FunUtils.tmp_book_city == "2" && !loadedTag) {
            loadedTag = true
            lazyLoad()
        }
    }

    /**
     * Acts only while this fragment has no rows. It drops the in-memory cache for all channels,
     * takes the channel id of the event list's first element and reloads with isChangeTab so the
     * response replaces whatever is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Change(event: UpdateTabEvent) {
        if (resultList.isEmpty()) {
            BookCityFg.cacheMap.clear()
            channel_id = (event.list[0] as ChannelBean).channel_id
            getBookCityList(isChangeTab = true)
        }
    }

    /**
     * Shows cached rows first, then fetches. Network rows replace the display only when nothing is
     * shown yet, or on refresh or tab change. Example: opening with a disk cache calls
     * setData(cache), so resultList is non-empty; the fresh response is then saved to the disk
     * cache but not displayed until the next refresh or reopen.
     */
    private fun getBookCityList(isChangeTab: Boolean = false, isRefresh: Boolean = false) {
        if (!isRefresh) {
            PrefsManager.getShuChengCache(channel_id)?.result?.let {
                setData(it)
            }
        }
        // The loading dialog is shown only when the host activity is a BaseAt.
        if (activity is BaseAt<*, *>) {
            (activity as BaseAt<*, *>?)?.showLoading()
        }
        // The inline loading text appears only when there are no rows at all, including no cached
        // preview.
        tvLoading?.visibility =
                if (resultList.isEmpty()) View.VISIBLE else View.GONE

        BookApi.getInstanceStatic().getBookCityList(channel_id.toString())
                .subscribe(object : SimpleEasySubscriber<BookCityResp>() {
                    override fun onSuccess(resp: BookCityResp) {
                        resp?.result?.let { list ->
                            PrefsManager.setShuChengCache(resp, channel_id)
                            if (resultList.isEmpty() || isRefresh || isChangeTab) {
                                setData(list)
                            }
                            // After a tab change the adapter is notified again 100 ms after
                            // setData.
                            if (isChangeTab) {
                                Handler().postDelayed({
                                    itemAdp?.notifyDataSetChanged()
                                }, 100)
                            }
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Failure clears the list and shows the no-network view only when the
                        // adapter has no rows, so cached rows stay visible.
                        if (itemAdp != null && itemAdp?.data != null && itemAdp?.data!!.isEmpty()) {
                            itemAdp?.replaceData(arrayListOf())
                            itemAdp?.emptyView = vmNoNet
                        }
                    }

                    override fun getClassType(): Class<BookCityResp> {
                        return BookCityResp::class.java
                    }

                    // Stops the refresh spinner and hides both loading indicators, whichever way
                    // the request ended.
                    override fun onFinish(success: Boolean, resp: BookCityResp?, e: Throwable?) {
                        super.onFinish(success, resp, e)
                        mRefresh?.finishRefresh()
                        if (activity is BaseAt<*, *>) {
                            (activity as BaseAt<*, *>?)?.dismissLoading()
                        }
                        tvLoading?.visibility = View.GONE

                    }
                })
    }

    /**
     * Rebuilds resultList from scratch for one channel's templates and hands it to the adapter.
     * Block positions, page sizes and the tpl 17 counters are set up along the way for
     * changeBookList and loadColumnData.
     */
    private fun setData(list: List<BookCityResult>) {
        sMap.clear()
        resultList.clear()
        mRefresh?.finishRefresh()
        mRefresh?.setNoMoreData(false)
        // An empty template list shows the no-network view and leaves cacheMap untouched, so
        // lazyLoad will fetch again.
        if (list == null || list.isEmpty()) {
            itemAdp?.replaceData(resultList)
            itemAdp?.emptyView = vmNoNet
            return
        }
        // Only a non-empty list is remembered in the shared memory cache under this channel.
        BookCityFg.cacheMap[channel_id] = list
        itemAdp?.setCanLoad()

        // The header row goes first, which is why the scroll listener treats position 0 as the
        // header.
        if (FunUtils.tmp_book_city == "3" && !isAudioChannel) {
            resultList.add(BookCityResultEntity(BookCityResultEntity.searchHeader()))
        }

        var blockId: Int
        for (result in list) {
            val tplId = result.tpl_id
            val sectionName = result.tpl_name
            // 跳过空View
            if (result?.block_list != null && result?.block_list!!.isEmpty()) {
                continue
            }
            // The whole template is identified by its first block's id.
            blockId = result?.block_list?.get(0)?.block_id ?: 0
            // tpl_id values not listed below add nothing.
            when (tplId) {
                1 -> {
                    val item = BookCityResultEntity(BookCityResultEntity.carousel())
                    // The carousel row keeps the full block list under its tplId in blockMap
                    // rather than individual books.
                    item.blockMap[tplId] = result?.block_list
                    resultList.add(item)
                    continue
                }
                2 -> {
                    val item = BookCityResultEntity(BookCityResultEntity.tabTitle())
                    item.tplName = sectionName
                    item.blockMap[tplId] = result?.block_list
                    item.tplId = tplId
                    resultList.add(item)
                    continue
                }
                3 -> {
                    val item = BookCityResultEntity(BookCityResultEntity.sectionTitle())
                    item.tplName = sectionName
                    item.blockMap[tplId] = result?.block_list
                    item.blockId = blockId
                    item.tplId = tplId
                    resultList.add(item)
                    continue
                }
                // Book-grid templates get a title row, then replaceBook splits their first block's
                // books into rows shaped by tplId.
                4, 5, 6, 7, 9, 10, 11, 15, 22, 23 -> {
                    addTitle(result, blockId, tplId)
                    val dataList = result.block_list?.get(0)?.book_list
                    replaceBook(dataList, sectionName, tplId, blockId, false)
                    continue
                }
                8 -> {
                    addTitle(result, blockId, tplId)
                    // The hot-rank section is a single row holding every block. Its swap page size
                    // is fixed at 8 here because replaceBook is not called for tpl 8 at build
                    // time.
                    val item = BookCityResultEntity(BookCityResultEntity.hotRank())
                    item.tplName = sectionName
                    item.blockMap[tplId] = result?.block_list
                    item.tplId = tplId
                    resultList.add(item)
                    pageCountMap[blockId] = 8
                    continue
                }
                // 主题入口
                12 -> {
                    // A title row followed by one mainCard row that carries the whole template.
                    addTitle(result, blockId, tplId)
                    val item = BookCityResultEntity(BookCityResultEntity.mainCard())
                    item.result = result
                    item.tplName = sectionName
                    item.blockMap[tplId] = result?.block_list
                    item.blockId = blockId
                    item.tplId = tplId
                    resultList.add(item)
                    continue
                }
                // 子分块
                13 -> {
                    // One subBlock row per block, all tagged with the first block's id.
                    addTitle(result, blockId, tplId)
                    val subLen = result.block_list?.size ?: 0
                    if (subLen > 0) {
                        for (j in 0 until subLen) {
                            val item = BookCityResultEntity(BookCityResultEntity.subBlock())
                            item.tplName = sectionName
                            item.block = result.block_list?.get(j)
                            item.blockId = blockId
                            item.tplId = tplId
                            resultList.add(item)
                        }
                    }
                    continue
                }
                // Unlike the other grids, the title row comes from titledBlock rather than
                // addTitle. A moreButton row after the books carries the block id.
                14 -> {
                    // three + more
                    val titledBlock = BookCityResultEntity.titledBlock()
                    val titleItem = BookCityResultEntity(titledBlock)
                    titleItem.tplName = sectionName
                    resultList.add(titleItem)
                    val dataList = result.block_list?.get(0)?.book_list
                    replaceBook(dataList, sectionName, tplId, blockId, false)
                    val moreButton = BookCityResultEntity.moreButton()
                    val moreButtonItem = BookCityResultEntity(moreButton)
                    moreButtonItem.blockId = blockId
                    moreButtonItem.tplName = sectionName
                    moreButtonItem.tplId = tplId
                    resultList.add(moreButtonItem)
                    continue
                }
                16 -> {
                    val item = BookCityResultEntity(BookCityResultEntity.bannerRow())
                    item.tplName = sectionName
                    item.blockMap[tplId] = result?.block_list
                    item.blockId = blockId
                    item.tplId = tplId
                    resultList.add(item)
                    continue
                }
                // 推荐列表
                17 -> {
                    // tpl 17 is the endless feed: one bookItem row per book, with paging continued
                    // by loadColumnData. Example: 12 books put ads after the 5th and 10th, leaving
                    // topIndex at 12.
                    isTopicExit = true
                    topic_block_id = blockId
                    topIndex = 0
                    // 处理数据
                    val dataList = result.block_list?.get(0)?.book_list ?: continue
                    for (book in dataList) {
                        topIndex++
                        val bookCity = BookCityResultEntity(BookCityResultEntity.bookItem())
                        bookCity.book = book
                        bookCity.tplId = tplId
                        bookCity.blockId = blockId
                        resultList.add(bookCity)
                        if (topIndex % 5 == 0) {
                            scFeedAd(resultList)
                        }
                    }
                    continue
                }
                // 推荐有声书
                19 -> {
                    // The recent-audio row keeps the whole block list in blockMap, keyed by tplId.
                    var audioBean = BookCityResultEntity(BookCityResultEntity.recentAudio())
                    audioBean.blockMap[tplId] = result?.block_list
                    audioBean.tplId = tplId
                    resultList.add(audioBean)
                }
            }
        }

        // A trailing tpl 17 feed gets no footer, because loadColumnData appends one when a page
        // comes back empty.
        if (!list.isEmpty() && list.get(list.size - 1).tpl_id != 17) {
            addFooter()
        }

        if (isAudioChannel) {
            MLog.e("=========>>> 听书数据 = ${resultList.size} 频道ID = ${channel_id}")
        } else {
            MLog.e("=========>>> 书城数据 = ${resultList.size} 频道ID = ${channel_id}")
        }

        // The adapter's rows are replaced with resultList, now fully rebuilt.
        itemAdp?.replaceData(resultList)
    }

    /**
     * At build time the row is appended. During a swap it overwrites index startPosMap[blockId] +
     * offset + 1 and records that index. Example: a title at 4 and offset 1 overwrite index 6.
     */
    private fun addData(item: BookCityResultEntity, isChange: Boolean, blockId: Int, offset: Int) {
        if (isChange) {
            // 记录变更坐标
            var changePos = startPosMap[blockId]?.plus(offset + 1)
            // A block never recorded in startPosMap replaces nothing, but the adapter is still
            // notified.
            if (changePos != null) {
                changeList?.add(changePos)
                resultList?.removeAt(changePos)
                resultList?.add(changePos, item)
            }
            itemAdp?.notifyDataSetChanged()
        } else {
            resultList?.add(item)
        }
    }

    /**
     * Keeps a footer from being the only row.
     */
    private fun addFooter() {
        if (!resultList.isEmpty()) {
            resultList.add(BookCityResultEntity(BookCityResultEntity.footer()))
        }
    }

    private fun addTitle(result: BookCityResult, blockId: Int, tplId: Int) {
        // When right_id is 2 the title shows 换一换 (changeBookList) instead of right_name.
        // Otherwise right_name is shown and stored in sectionName, and opens the column.
        if (result.right_id == 2) {
            val item = BookCityResultEntity(BookCityResultEntity.titleOnly())
            item.tplName = result.tpl_name
            item.blockId = blockId
            item.isShowTitle = true
            item.tplId = tplId
            resultList.add(item)
        } else {
            val item = BookCityResultEntity(BookCityResultEntity.titleWithRight())
            item.tplName = result.tpl_name
            item.sectionName = result.right_name
            item.blockId = blockId
            item.isShowTitle = true
            item.tplId = tplId
            resultList.add(item)
        }
    }

    /**
     * Turns a block's books into rows according to tplId, capping each template at its page size.
     * It either appends rows while building or overwrites existing rows in place during a
     * changeBookList swap.
     */
    private fun replaceBook(list: List<Books.Book>?, sectionName: String, tplId: Int, blockId: Int, isChange: Boolean = false) {
        if (!isChange) {
            // Recorded only on the first build, as the index of the row just added before the
            // books (the title). Swaps then reuse that anchor.
            startPosMap[blockId] = resultList.size - 1
        }
        val dataList: List<Books.Book>? = list
        var len = dataList?.size ?: 0
        var pageCount = 0
        // Rows are added only when enough books remain to fill them. Example: tpl 7 with 6 books
        // gives one fourBooks row of books 0–3, and books 4–5 are not shown.
        when (tplId) {
            14 -> {
                pageCount = 6
                // 将一整行分为 三 个item
                len = if (len > pageCount) pageCount else dataList?.size ?: 0
                changeList.clear()
                if (len >= 3) {
                    val item = BookCityResultEntity(BookCityResultEntity.threeBooks())
                    item.bookList = dataList?.subList(0, 3)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 0)
                }
                if (len >= 6) {
                    val item = BookCityResultEntity(BookCityResultEntity.threeBooks())
                    item.bookList = dataList?.subList(3, 6)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 1)
                }
            }
            // No cap and no changeList reset: every book becomes its own leadBook row, with offset
            // equal to its index.
            15 -> {
                pageCount = 3
                // 每本书单独一个item，不限数量
                if (len > 0) {
                    for (i in 0 until len) {
                        val item = BookCityResultEntity(BookCityResultEntity.leadBook())
                        item.index = i
                        item.book = dataList?.get(i)
                        item.blockId = blockId
                        item.tplName = sectionName
                        addData(item, isChange, blockId, i)
                    }
                }
            }
            // Up to 9 books: book 0 as a leadRow, then fourBooks rows for books 1–4 and 5–8.
            // Example: 7 books give the lead plus one row of books 1–4.
            22 -> {
                pageCount = 9
                len = if (len > pageCount) pageCount else dataList?.size ?: 0
                changeList.clear()
                if (len > 0) {
                    val item = BookCityResultEntity(BookCityResultEntity.leadRow())
                    item.isFirstItem = true
                    item.blockId = blockId
                    item.tplName = sectionName
                    val book: Books.Book? = dataList?.get(0)
                    item.book = book
                    addData(item, isChange, blockId, 0)
                }
                if (len >= 5) {
                    val item = BookCityResultEntity(BookCityResultEntity.fourBooks())
                    item.bookList = dataList?.subList(1, 5)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 1)
                }
                if (len >= 9) {
                    val item = BookCityResultEntity(BookCityResultEntity.fourBooks())
                    item.bookList = dataList?.subList(5, 9)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 2)
                }
            }
            // Up to 8 one-book rows. Every row but the last gets isFirstItem, e.g. 3 books give
            // true, true, false.
            23 -> {
                pageCount = 8
                // 将一整行单个item
                len = if (len > pageCount) pageCount else dataList?.size ?: 0
                changeList.clear()
                if (len > 0) {
                    for (i in 0 until len) {
                        val item = BookCityResultEntity(BookCityResultEntity.singleBook())
                        item.isFirstItem = i != len - 1
                        item.index = i
                        item.blockId = blockId
                        item.tplName = sectionName
                        item.book = dataList?.get(i)
                        addData(item, isChange, blockId, i)
                    }
                }
            }
            // Capped at 3, so at most one threeBooks row is built.
            4 -> {
                pageCount = 3
                // 将一整行分为 三 个item
                len = if (len > pageCount) pageCount else dataList?.size ?: 0
                changeList.clear()
                if (len >= 3) {
                    val item = BookCityResultEntity(BookCityResultEntity.threeBooks())
                    item.bookList = dataList?.subList(0, 3)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 0)
                }
                if (len >= 6) {
                    val item = BookCityResultEntity(BookCityResultEntity.threeBooks())
                    item.bookList = dataList?.subList(3, 6)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 0)
                }
            }
            // Each book's book_position is set to its index before pairing. Up to 4 books give
            // twoBooks rows of books 0–1 and 2–3.
            5 -> {
                pageCount = 4
                // 将一整行分为 两 个item
                len = if (len > pageCount) pageCount else dataList?.size ?: 0
                changeList.clear()
                if (len > 0) {
                    for (i in 0 until len) {
                        dataList?.get(i)?.book_position = i
                    }
                }
                if (len >= 2) {
                    val item = BookCityResultEntity(BookCityResultEntity.twoBooks())
                    item.bookList = dataList?.subList(0, 2)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 0)
                }
                if (len >= 4) {
                    val item = BookCityResultEntity(BookCityResultEntity.twoBooks())
                    item.bookList = dataList?.subList(2, 4)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 1)
                }
            }
            // Book 0 becomes a lead row; with all 4 books, books 1–3 follow in one threeBooks row.
            6 -> {
                pageCount = 4
                len = if (len > pageCount) pageCount else dataList?.size ?: 0
                changeList.clear()
                if (len > 0) {
                    val item = BookCityResultEntity(BookCityResultEntity.leadBook())
                    item.isFirstItem = true
                    item.blockId = blockId
                    item.tplName = sectionName
                    val book: Books.Book? = dataList?.get(0)
                    item.book = book
                    addData(item, isChange, blockId, 0)
                }
                if (len >= 4) {
                    val item = BookCityResultEntity(BookCityResultEntity.threeBooks())
                    item.bookList = dataList?.subList(1, 4)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 1)
                }
            }
            // Up to 8 books in fourBooks rows of books 0–3 and 4–7.
            7 -> {
                pageCount = 8
                // 将一整行分为 四 个item
                len = if (len > pageCount) pageCount else dataList?.size ?: 0
                changeList.clear()
                if (len >= 4) {
                    val item = BookCityResultEntity(BookCityResultEntity.fourBooks())
                    item.bookList = dataList?.subList(0, 4)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 0)
                }
                if (len >= 8) {
                    val item = BookCityResultEntity(BookCityResultEntity.fourBooks())
                    item.bookList = dataList?.subList(4, 8)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 1)
                }
            }
            // No rows are built for this template here; only its page size is recorded.
            8 -> {
                pageCount = 8
            }
            // Books are numbered, then books 0–1 form a twoBooks row and books 2–5 a fourBooks
            // row; 2 to 5 books give only the first.
            9 -> {
                pageCount = 6
                len = if (len > pageCount) pageCount else dataList?.size ?: 0
                changeList.clear()
                if (len > 0) {
                    for (i in 0 until len) {
                        dataList?.get(i)?.book_position = i
                    }
                }
                if (len >= 2) {
                    val item = BookCityResultEntity(BookCityResultEntity.twoBooks())
                    item.bookList = dataList?.subList(0, 2)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 0)
                }
                if (len >= 6) {
                    val item = BookCityResultEntity(BookCityResultEntity.fourBooks())
                    item.bookList = dataList?.subList(2, 6)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 1)
                }
            }
            // A lead book, then pairBook rows of books 1–2 and 3–4. Example: 4 books give the lead
            // plus one pair.
            10 -> {
                pageCount = 5
                len = if (len > pageCount) pageCount else dataList?.size ?: 0
                changeList.clear()
                if (len > 0) {
                    val item = BookCityResultEntity(BookCityResultEntity.leadBook())
                    item.isFirstItem = true
                    item.blockId = blockId
                    item.tplName = sectionName
                    val book: Books.Book? = dataList?.get(0)
                    item.book = book
                    addData(item, isChange, blockId, 0)
                }
                if (len >= 3) {
                    val item = BookCityResultEntity(BookCityResultEntity.pairBook())
                    item.bookList = dataList?.subList(1, 3)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 1)
                }
                if (len >= 5) {
                    val item = BookCityResultEntity(BookCityResultEntity.pairBook())
                    item.bookList = dataList?.subList(3, 5)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 2)
                }
            }
            // A lead book, then one fourBooks row once all 5 books are present.
            11 -> {
                pageCount = 5
                len = if (len > pageCount) pageCount else dataList?.size ?: 0
                changeList.clear()
                if (len > 0) {
                    val item = BookCityResultEntity(BookCityResultEntity.leadBook())
                    item.isFirstItem = true
                    item.blockId = blockId
                    item.tplName = sectionName
                    val book: Books.Book? = dataList?.get(0)
                    item.book = book
                    addData(item, isChange, blockId, 0)
                }
                if (len >= 5) {
                    val item = BookCityResultEntity(BookCityResultEntity.fourBooks())
                    item.bookList = dataList?.subList(1, 5)
                    item.blockId = blockId
                    item.tplName = sectionName
                    addData(item, isChange, blockId, 1)
                }
            }
        }
        // 记录该分块每页数量
        pageCountMap.put(blockId, pageCount)

        if (isChange) {
            val sb = StringBuilder()
            val len1 = changeList.size
            var i = 0
            while (i < len1) {
                resultList[changeList[i]].book?.let {
                    sb.append(it.book_id).append(",")
                }
                i++
            }
        }
    }

    /**
     * Fetches the next batch for one block and swaps its rows in place. type_id is the block id
     * and type_mode the template id passed on to replaceBook. The page counter is per block, so
     * every block pages independently.
     */
    fun changeBookList(module_name: String, type_id: Int, type_mode: Int) {
        var page: Int = pageIndexMap[type_id] ?: 1

        val params: MutableMap<String, String> = HashMap()
        params["block_id"] = type_id.toString() + ""
        params["count"] = pageCountMap.get(type_id).toString() + ""
        // Example: the first swap on block 21 sends pn=1 and, on success, stores 2 for the next
        // swap.
        params["pn"] = page.toString() + ""

        if (activity is BaseAt<*, *>) {
            (activity as BaseAt<*, *>).showLoadingText("")
        }

        // On success replaceBook rewrites the rows at the block's recorded anchor without
        // rebuilding the rest of the list.
        BookApi.getInstance().changeBookList(params)
                .subscribe(object : SimpleEasySubscriber<MultiBooksResp>() {
                    override fun getClassType(): Class<MultiBooksResp> {
                        return MultiBooksResp::class.java
                    }

                    // The loading dialog is closed however the request ended.
                    override fun onFinish(success: Boolean, resp: MultiBooksResp?, e: Throwable?) {
                        super.onFinish(success, resp, e)
                        if (activity is BaseAt<*, *>) {
                            (activity as BaseAt<*, *>?)!!.dismissLoading()
                        }
                    }

                    override fun onSuccess(resp: MultiBooksResp) {
                        super.onSuccess(resp)
                        // Only a success code swaps rows and advances the page, so a failed swap
                        // retries the same page next time.
                        if (FunUtils.isSuccess(resp.code)) {
                            replaceBook(resp.result, module_name, type_mode, type_id, true)
                            page = page + 1
                            pageIndexMap.put(type_id, page)
                        }
                    }
                })
    }

    /**
     * Event moduleType 8 triggers the adapter's uploadCommendLog and 12 triggers uploadEditorLog;
     * any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sss(event: SrollUploadEvent) {
        when (event.moduleType) {
            8 -> {
                itemAdp?.uploadCommendLog()
            }
            12 -> {
                itemAdp?.uploadEditorLog()
            }
        }
    }

    /**
     * @方法描述 加载组数据
     */
    private fun loadColumnData() {
        // Requests the next page of the tpl 17 block recorded by setData.
        BookApi.getInstanceStatic().getBookTypeList(topic_block_id, page)
                .subscribe(object : SimpleEasySubscriber<BookTypeResp>() {
                    override fun getClassType(): Class<BookTypeResp> {
                        return BookTypeResp::class.java
                    }

                    override fun onSuccess(resp: BookTypeResp) {
                        super.onSuccess(resp)
                        resp?.result?.let { rs ->
                            rs?.book_list?.let { list ->
                                if (list.isEmpty()) {
                                    mRefresh.setEnableLoadMore(false)
                                    itemAdp?.addData(BookCityResultEntity(BookCityResultEntity.footer()))
                                } else {
                                    // topIndex carries on from earlier pages, so ad spacing spans
                                    // pages. Example: after a first page of 12 books, the next ad
                                    // follows this page's 3rd book (topIndex 15).
                                    page++
                                    val entityList: MutableList<BookCityResultEntity> = mutableListOf()
                                    list?.forEach { book ->
                                        topIndex++
                                        val bookCity = BookCityResultEntity(BookCityResultEntity.bookItem())
                                        bookCity.book = book
                                        // The block id comes from the response, defaulting to 0;
                                        // the template id is fixed at 17 to match the rows setData
                                        // built.
                                        bookCity.blockId = resp.result?.block_id ?: 0
                                        bookCity.tplId = 17
                                        entityList.add(bookCity)
                                        if (topIndex % 5 == 0) {
                                            scFeedAd(entityList)
                                        }
                                    }

                                    // New rows are appended through the adapter rather than by
                                    // rebuilding resultList.
                                    itemAdp?.addData(entityList)
                                    mRefresh.setEnableLoadMore(true)
                                }
                            }
                        }
                    }

                    override fun onFinish(success: Boolean, resp: BookTypeResp?, e: Throwable?) {
                        super.onFinish(success, resp, e)
                        // The load-more spinner stops whether or not the page arrived.
                        mRefresh.finishLoadMore()
                    }
                })
    }

    /**
     * Must be called before initView's delayed block runs for the hot word to appear.
     */
    fun setHotWord(wordBean: WordsResp.WordBean) {
        this.wordBean = wordBean
    }


    /**
     * Appends one feed-ad row to the given list using the ad configuration under key "15". Nothing
     * is added when that configuration is missing or neither ad manager returns a view.
     */
    private fun scFeedAd(list: MutableList<BookCityResultEntity>) {
        val adBean = FunUtils.getAdBean("15")
        adBean?.run {

            // The merchant code for the configured sdk_id selects AdManagerGDT when it equals "3",
            // otherwise AdManagerCSJ.
            val isGdt = FunUtils.getAdMerchant(adBean.sdk_id) == "3"
            // sdkResult is the Boolean returned by list.add when a view came back, and null when
            // the manager returned no view and the let was skipped.
            val sdkResult: Boolean? = if (isGdt) {
               AdManagerGDT.getSCView("15")?.let { view ->
                   list.add(BookCityResultEntity(BookCityResultEntity.gdtAd()).also { it.gdtView = view })
               }
            } else {
                AdManagerCSJ.getFeedAdView(context!!, "15")?.let { view ->
                    list.add(BookCityResultEntity(BookCityResultEntity.csjAd()).also { it.csjView = view })
                }
            }

            // 预防意外 sdkResult null，执行另一家
            if (sdkResult == null) {
                // When the chosen manager returned no view, the other manager is tried once for
                // the same slot.
                if (isGdt) {
                    AdManagerCSJ.getFeedAdView(context!!, "15")?.let { view ->
                        list.add(BookCityResultEntity(BookCityResultEntity.csjAd()).also { it.csjView = view })
                    }
                } else {
                    AdManagerGDT.getSCView("15")?.let { view ->
                        list.add(BookCityResultEntity(BookCityResultEntity.gdtAd()).also { it.gdtView = view })
                    }
                }
            }

        }

    }
}
