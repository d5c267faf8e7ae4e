/*
 * Renders the book-city feed as a multi-type RecyclerView list: init pairs each
 * BookCityResultEntity item type with a layout, and convert sends each row to the bind method for
 * its type. Most bind methods take books from item.book(), item.books() or item.blockMap(), which
 * is keyed by integer block codes, load covers through ImgLoader and attach click handlers. Those
 * handlers open the detail, column or search screens and record tracking events. The editor,
 * scroll-card, tab and hot-search rows build nested adapters or a pager, and boolean flags keep
 * each from being rebuilt on every bind; setCanLoad clears two of these flags. The owning
 * BookCityItemFg supplies the activity, the channel id and name, the search word and the
 * changeBookList callback.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.BookCityResult
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.activity.search.flowlayout.FlowLayout
import com.zalratec.vmnovel.ui.activity.search.flowlayout.TagAdapter
import com.zalratec.vmnovel.ui.activity.search.flowlayout.TagFlowLayout
import com.zalratec.vmnovel.ui.commonViews.UpView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.stx.xhb.xbanner.XBanner
import com.stx.xhb.xbanner.transformers.BasePageTransformer

/**
 * 描述：book city adp
 */
class BookCityItemAdp(val fragment: BookCityItemFg, data: List<BookCityResultEntity>,val gender:Int)
    : BaseMultiItemQuickAdapter<BookCityResultEntity, BaseViewHolder>(data) {
    /**
     * Guard for setBookCityTab: once it is true, later binds of the tab row return at once.
     * setCanLoad does not clear it, so the tab grid is built only once for each adapter instance.
     */
    private var commendIsLoad = false
    /**
     * Guard for setBookCityScrollCards, which sets it before it builds the pager. setCanLoad
     * clears it so the next bind builds a new MinePageAdapter.
     */
    private var editorIsLoad = false

    /**
     * Guard for setBookCityEditor, set after the horizontal editor list is built and cleared by
     * setCanLoad.
     */
    private var tabIsLoad = false
    /**
     * Written by setSc3Header from llSearch.bottom at bind time. It holds whatever bottom the view
     * has then, which is 0 until the view has been laid out once.
     */
    var llSearchBotteom = 0
    /**
     * Context for every screen launch and every inflation in this adapter. It is assigned once in
     * init from the fragment.
     */
    var activity: Activity

    /**
     * The banner layout is chosen once, at construction, from FunUtils.tmp_book_city_banner: "2"
     * and "3" pick their own layouts and any other value falls back to the default. Changing the
     * flag later does not affect an adapter that already exists.
     */
    init {
        when (FunUtils.tmp_book_city_banner) {
            "2" ->
                addItemType(BookCityResultEntity.TYPE.banner(), R.layout.it_sc_banner_2)
            "3" ->
                addItemType(BookCityResultEntity.TYPE.banner(), R.layout.it_sc_banner_3)
            else ->
                addItemType(BookCityResultEntity.TYPE.banner(), R.layout.it_sc_banner)
        }
        // run lets the TYPE factory functions be called unqualified. tab and editor share one
        // plain RecyclerView layout, and adContainer and adView share the ad frame layout, so only
        // their distinct type ids keep their binders apart in convert.
        BookCityResultEntity.TYPE.run {

            addItemType(tpl2(), R.layout.it_sc_tpl2)
            addItemType(tpl3(), R.layout.it_sc_tpl3)
            addItemType(title(), R.layout.it_sc_title)
            addItemType(titleChange(), R.layout.it_sc_title_change)
            addItemType(titleCommend(), R.layout.it_sc_title_commend)
            addItemType(bookInfo(), R.layout.it_book_info)
            addItemType(bookInfo2(), R.layout.it_book_info_2)
            addItemType(bookInfo3(), R.layout.it_book_info_3)
            addItemType(likeItem1(), R.layout.it_book_info2_1)
            addItemType(likeItem2(), R.layout.it_book_info2_2)
            addItemType(readItem(), R.layout.it_book_info3_1)
            addItemType(gridItem(), R.layout.it_book_info4_1)
            addItemType(footer(), R.layout.vw_footer_bottomline)
            addItemType(scrollCards(), R.layout.it_sc_slide)
            addItemType(tab(), R.layout.vw_recyclerview_norefresh)
            addItemType(editor(), R.layout.vw_recyclerview_norefresh) //编辑推荐
            addItemType(block(), R.layout.it_sc_like)
            addItemType(more(), R.layout.it_sc_more) //查看更多
            addItemType(detailTags(), R.layout.it_sc_topic)
            addItemType(adContainer(), R.layout.layout_ad_container)
            addItemType(adView(), R.layout.layout_ad_container)
            addItemType(search(), R.layout.it_sc3_header) //搜索栏
            addItemType(hotSearch(), R.layout.it_sc_hot_search)
        }
        // The !! means the fragment must be attached to an activity when the adapter is
        // constructed; otherwise construction throws.
        activity = fragment.activity!!
    }

    /**
     * Binds a bookInfo2 row: title, brief and grade, with "8.0" shown when book_level is null,
     * plus the free/VIP tag, the play tag and the cover.
     */
    private fun setBookInfo2(holder: BaseViewHolder, item: BookCityResultEntity) {
        val book = item.book()
        holder.setText(R.id.tv_book_title, book?.book_name)
            .setText(R.id.tv_book_info, book?.book_brief)
            .setText(R.id.tv_book_grade, book?.book_level ?: "8.0")

        val imageView = holder.getView<ImageView>(R.id.tag_free)
        setFreeTag(imageView, book)
        // In this holder setGone(id, visible) shows the view when the flag is true. A non-zero
        // is_player therefore shows the play tag, and so does a null book, because null != 0 is
        // true.
        holder.setGone(R.id.ivPlayTag, book?.is_player != 0)
        ImgLoader.loadBookCover(holder.getView(R.id.iv_book_icon), book?.book_cover)
    }

    /**
     * Binds a bookInfo3 row. Compared with bookInfo2 it also shows the author behind a label
     * prefix, the category and the status tag, and it toggles the divider from showDivider(); it
     * has no play tag.
     */
    private fun setBookInfo3(holder: BaseViewHolder, item: BookCityResultEntity) {
        val book = item.book()
        holder.setText(R.id.tv_book_title, book?.book_name)
            .setText(R.id.tv_book_info, book?.book_brief)
            .setText(R.id.tv_book_author, "作者：" + book?.author_name)
            .setText(R.id.tv_book_catename, book?.category_name)
            .setText(R.id.tv_book_grade, book?.book_level ?: "8.0")

        val imageView = holder.getView<ImageView>(R.id.tag_free)
        setFreeTag(imageView, book)
        // setBookType runs only for a non-null book, so a row with no book leaves the status view
        // as it was last bound.
        if (book != null) {
            FunUtils.setBookType(holder.getView(R.id.tv_book_status), book.book_is_action)
        }
        ImgLoader.loadBookCover(holder.getView(R.id.iv_book_icon), book?.book_cover)

        var item_divider = holder.getView<View>(R.id.view_divider)
        var item_top = holder.getView<View>(R.id.view_top)
        // The divider and the top spacer always switch together, both VISIBLE or both GONE.
        if (item.showDivider()) {
            item_divider.visibility = View.VISIBLE
            item_top.visibility = View.VISIBLE
        } else {
            item_divider.visibility = View.GONE
            item_top.visibility = View.GONE
        }
    }

    /**
     * Thin wrapper that takes a non-null url. setBookCityColumns calls it only from inside let
     * blocks that have already dropped null covers.
     */
    private fun setBookCover(view: ImageView, url: String) {
        ImgLoader.loadBookCover(view, url)
    }

    /**
     * Banner data is the book_list of the first block under key 1 in blockMap(). A missing block
     * or an empty list hides the banner and returns before any data or listener is set.
     */
    private fun setBookCityBanner(holder: BaseViewHolder, item: BookCityResultEntity) {
        var blockMap = item.blockMap()
        val books = blockMap.get(1)?.get(0)?.book_list ?: mutableListOf()
        val banner = holder.getView<XBanner>(R.id.mBanner)
        if (books.size == 0) {
            banner.visibility = View.GONE
            return
        }
        // For one specific app ID the banner turns clip-children mode off; every other app keeps
        // the XBanner setting that the layout provides.
        if(FunUtils.getAppID() == "fengduxs"){
            banner.setIsClipChildrenMode(false)
        }
        banner.visibility = View.VISIBLE
        // Auto-play only turns on with more than one book: one book gives a still banner, two or
        // more rotate.
        banner.setAutoPlayAble(books.size > 1)
        banner.setBannerData(R.layout.it_banner, books)
        // The click looks up position in the captured books list, the same list given to
        // setBannerData. It passes jump_id, book_id and jump_url to FunUtils.bannerIntent, which
        // picks the destination.
        banner.setOnItemClickListener { banner, model, view, position ->
            val book = books[position]
            FunUtils.bannerIntent(activity, book.jump_id, book.book_id, book.jump_url)
        }
        // Each banner page casts its model to Books.Book. Layout "3" loads banner_pic with the
        // two-argument call; every other layout passes the extra argument 10.
        banner.loadImage { banner, model, view, position ->
            val imageView = view.findViewById<ImageView>(R.id.bannerIv)
            when (FunUtils.tmp_book_city_banner) {
                 "3" ->
                     ImgLoader.loadBanner(imageView, (model as Books.Book).banner_pic)
                else ->
                    ImgLoader.loadBanner(imageView, (model as Books.Book).banner_pic,10)
            }
        }
    }

    /**
     * Builds a horizontal list from the books of the first block in the row's BookCityResult, at
     * most once until setCanLoad clears tabIsLoad. It receives the result unwrapped by convert,
     * not the entity.
     */
    private fun setBookCityEditor(holder: BaseViewHolder, result: BookCityResult){
        if (tabIsLoad) return
        val books = result.block_list?.get(0)?.book_list
        val adp = EditorAdp()
        val rv = holder.getView<RecyclerView>(R.id.mRecyclerView)
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.HORIZONTAL
        rv.layoutManager = manager
        // bindToRecyclerView attaches this adapter to rv. The layout manager is set first so the
        // data replaced below is laid out horizontally.
        adp.bindToRecyclerView(rv)
        // A null book_list leaves the adapter bound but empty, and the guard is still set below,
        // so the row stays empty until setCanLoad runs.
        if (books != null) {
            adp.replaceData(books)
        }
        tabIsLoad = true

        // The source tag handed to DetailAt joins LOG_SC_CHANNEL, the channel id and the template
        // id with dashes; channel 5 and template 7 give LOG_SC_CHANNEL followed by "-5-7". After
        // that it records one book-click event and one block-click event.
        adp.setOnItemClickListener { adapter, view, position ->
            val book = adapter.getItem(position) as Books.Book
            DetailAt.start(activity, book.book_id, LogUpUtils.LOG_SC_CHANNEL + "-" + fragment.channel_id + "-" + result.tpl_id)
            XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BOOK_CLICK,"${fragment.channel_name}-${result.tpl_name}-${book.book_name}-${book.book_id}")
            XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BLOCK_CLICK,"${fragment.channel_name}-${result.tpl_name}")
        }
    }

    /**
     * Builds the scroll-card ViewPager from the first block under key 8, only while editorIsLoad
     * is false. A missing block gives an empty list and a pager with zero pages.
     */
    private fun setBookCityScrollCards(holder: BaseViewHolder, item: BookCityResultEntity) {
        if (editorIsLoad) return
        editorIsLoad = true
        var viewpager = holder.getView<ViewPager>(R.id.viewPager)
        var adapter = MinePageAdapter(activity, item.blockMap()[8]?.get(0)?.book_list?.toMutableList() ?: mutableListOf(), viewpager)
        viewpager.adapter = adapter
        //缓存页面，viewpager默认只会缓存1个，如果切换过快，会出现滑动后，页面是空的情况，这把缓存数量调到大一些是为了防止这个
        viewpager.offscreenPageLimit = 5
        // With clipChildren off, page views that the transformer scales can draw past their own
        // slots, so neighbouring cards are not cut off at the edges.
        viewpager.clipChildren = false
        // 设置page间间距，自行根据需求设置
        viewpager.pageMargin = ConvertUtils.dp2px(0f)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    /**
     * Pager for scroll cards that inflates every page view in its constructor, one per book, and
     * keeps them in mViews. The same view objects are re-added in instantiateItem and are never
     * released by destroyItem.
     */
    class MinePageAdapter : PagerAdapter {
        /**
         * Serves both as the starting scale for the first Factor views and as the lower bound the
         * transformer clamps to.
         */
        val MIN_SCALE = 0.85f// 缩放为原来的85%，自行判断

        /**
         * Sets both how many leading views start shrunk and the offset getItemPosition adds when
         * it maps a view to a slot in mViews.
         */
        val Factor: Int = 1 // 设置居中page的前一个和后一个，这里只显示中间的和其中一边
        /**
         * The index in mViews matches the index in mData, and instantiateItem relies on that when
         * it reads the title and cover for slot i.
         */
        val mViews = mutableListOf<View>()
        private val mData = mutableListOf<Books.Book>()
        val context: Context

        /**
         * With three books and Factor 1, view 0 starts at 0.85 scale and views 1 and 2 start at
         * full size. Each click listener captures its own i and opens the detail screen for
         * mData[i] with no source tag.
         */
        constructor(context: Context, books: MutableList<Books.Book>, viewPager: ViewPager) {
            this.context = context
            mData.addAll(books)

            var size = mData.size
            for (i in 0 until size) {
                var view = View.inflate(context, R.layout.it_book_small_info5, null)
                if (i < Factor) {
                    view.scaleY = MIN_SCALE
                    view.scaleX = MIN_SCALE
                }

                view.setOnClickListener {
                    DetailAt.start(this.context, mData[i].book_id)
                }

                mViews.add(view)
            }

            // The true argument reverses the drawing order of pages. The transformer is installed
            // here, so it applies whenever this adapter is created.
            viewPager.setPageTransformer(true, ScalePageTransformer())
        }

        /**
         * Page count equals the number of books, because one view was inflated per book.
         */
        override fun getCount(): Int {
            return mViews.size
        }

        /**
         * Returns the view's index plus Factor while that stays in range. With four views, index 1
         * maps to 2, and index 3 stays 3 because 4 is not less than 4. A view that is not in
         * mViews gives indexOf -1, which maps to 0. The transformer uses this value to choose
         * which cached view to scale.
         */
        override fun getItemPosition(`object`: Any): Int {
            var index = mViews.indexOf(`object` as View)
            if (index + Factor < mViews.size) {
                index += Factor
            }
            return index
        }

        /**
         * The title and cover are rebound on every call because the same cached view comes back.
         * Only page 1 gets the common_h0 title colour here.
         */
        override fun instantiateItem(container: ViewGroup, i: Int): Any {
            val view = mViews[i]
            val coverIv = view.findViewById<ImageView>(R.id.mCoverIv)
            val book_title = view.findViewById<TextView>(R.id.mBookTv)
            book_title.text = mData[i].book_name
            ImgLoader.loadBanner(coverIv, mData[i].book_cover)
            // The view is detached from any old parent first, because ViewGroup.addView throws
            // IllegalStateException when the child already has a parent.
            val parent = view.parent
            if (parent != null) {
                val group = parent as ViewGroup
                group.removeView(view)
            }
            if (i == 1) {
                book_title.setTextColor(ContextCompat.getColor(context, R.color.common_h0))
            }
            container.addView(view)
            return view
        }

        /**
         * Removes nothing, so a page view stays in the container until instantiateItem detaches it
         * and adds it again.
         */
        override fun destroyItem(container: ViewGroup, i: Int, `object`: Any) {

        }

        /**
         * Each page takes a third of the pager's width, so three cards are visible at once.
         */
        override fun getPageWidth(position: Int): Float {
            return 0.333f
        }

        /**
         * The page key returned by instantiateItem is the page view itself, so identity comparison
         * is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Inner class so it can reach mViews, MIN_SCALE and getItemPosition. It scales the view at
         * getItemPosition(view) rather than the view it was given. Scale is max(MIN_SCALE, 1 -
         * |position|): position -0.1 gives 0.9, and 0.5 gives 0.85.
         */
        inner class ScalePageTransformer : BasePageTransformer() {
            /**
             * The base transformer calls this for pages outside the visible range; they are set
             * straight to MIN_SCALE.
             */
            override fun handleInvisiblePage(view: View, position: Float) {
                mViews[getItemPosition(view)].scaleY = MIN_SCALE
                mViews[getItemPosition(view)].scaleX = MIN_SCALE
            }

            override fun handleLeftPage(view: View, position: Float) {
                val scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position))
                mViews[getItemPosition(view)].scaleY = scaleFactor
                mViews[getItemPosition(view)].scaleX = scaleFactor
            }

            override fun handleRightPage(view: View, position: Float) {
                val scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position))
                mViews[getItemPosition(view)].scaleY = scaleFactor
                mViews[getItemPosition(view)].scaleX = scaleFactor
            }
        }
    }

    /**
     * Builds the tab grid from the first block under key 16, keeping at most the first five
     * entries. Seven entries become five, giving a five-column single row.
     */
    private fun setBookCityTab(holder: BaseViewHolder, item: BookCityResultEntity) {
        if (commendIsLoad) return
        var list = item.blockMap()[16]?.get(0)?.book_list
        if ((list?.size ?: 0) > 5) {
            // subList returns a view over the original list, not a copy.
            list = list?.subList(0, 5)
        }
        var adp = TabAdapter()
        var rv = holder.getView<RecyclerView>(R.id.mRecyclerView)
        if (FunUtils.isDarkTheme()) {
            rv.setBackgroundColor(ContextCompat.getColor(activity, R.color._21272E))
        }
        adp.bindToRecyclerView(rv)
        if (list != null) {
            // The span count equals the number of entries, so every tab sits in one row. With a
            // null list no layout manager is set and the adapter stays empty.
            rv.layoutManager = GridLayoutManager(activity, list.size)
            adp.replaceData(list)
        }

        commendIsLoad = true

        // The target id is block_id when jump_id is 2 and book_id otherwise. If both sub_block_ids
        // and sub_block_names are non-empty, the six-argument bannerIntent receives the title and
        // sub-block lists. Otherwise the four-argument form receives jump_url.
        adp.setOnItemClickListener { adapter, view, position ->
            var item = adapter.getItem(position) as Books.Book

            var bookId = if (item.jump_id == 2) item.block_id else item.book_id

            if(!TextUtils.isEmpty(item.sub_block_ids) && !TextUtils.isEmpty(item.sub_block_names)){
                FunUtils.bannerIntent(activity, item.jump_id, bookId, item.title, item.sub_block_ids, item.sub_block_names)
            }else{
                FunUtils.bannerIntent(activity, item.jump_id, bookId, item.jump_url)
            }

        }
    }


    /**
     * Sets the title and the tip text. A tap on the tip opens ColumnAt for blockId and tracks the
     * block click, and for subType 13 the tip is hidden so it cannot be tapped.
     */
    private fun setBookCityTitle(holder: BaseViewHolder, item: BookCityResultEntity) {
        holder.setText(R.id.tv_title, item.title()).setText(R.id.tvTitleTip, item.titleTip())

        holder.getView<TextView>(R.id.tvTitleTip).setOnClickListener {
            ColumnAt.start(activity, item.blockId())
            //行为统计,栏目查看更多

            XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BLOCK_CLICK,"${fragment.channel_name}-${item.title()}")
        }
        if (item.subType() == 13) {
            holder.getView<TextView>(R.id.tvTitleTip).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tvTitleTip).visibility = View.VISIBLE
        }
    }

    /**
     * Cell of the tab grid: it shows the entry's title and its banner_pic, loaded as a plain image
     * rather than a book cover.
     */
    inner class TabAdapter : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_sc_tab) {
        override fun convert(helper: BaseViewHolder, item: Books.Book?) {
            helper.setText(R.id.tab_title, item?.title)
            ImgLoader.loadImg(helper.getView(R.id.tab_img), item?.banner_pic)
        }
    }


    /**
     * Set at the start of setBookCityHotSearch, so the rank section is built once. setCanLoad does
     * not clear it.
     */
    var isHotSearchLoaded = false
    /**
     * Builds a horizontal strip of rank tabs and a two-column grid of ranked books from
     * blockMap()[subType]. Each BlockBean is one tab with its own book_list.
     */
    private fun setBookCityHotSearch(holder: BaseViewHolder, item: BookCityResultEntity) {
        if (isHotSearchLoaded) return
        isHotSearchLoaded = true

        if (FunUtils.isDarkTheme()) {
            holder.getView<CardView>(R.id.cardView).setCardBackgroundColor(activity.getResources().getColor(R.color._2A313A));
        }


        // A local captured by both click listeners. Tab clicks update it, so later book clicks log
        // the block name of the tab that is currently selected.
        var hotSearchIndex = 0
        var list = item.blockMap()[item.subType()]

        if (list != null) {
            // The first tab is marked checked before binding so RankTabAdapter draws it as
            // selected on first display.
            list[0].checked = true

            // The tab count is passed in so convert can tell which position is the last tab.
            var tabAdapter = RankTabAdapter(list.size)
            var adp = HotSearchAdapter()
            var rv = holder.getView<RecyclerView>(R.id.rvRankTab)
            rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            tabAdapter.bindToRecyclerView(rv)
            tabAdapter.replaceData(list)

            // Clears every checked flag, checks the tapped tab, redraws the strip, swaps the grid
            // data to that tab's books and records the tab name.
            tabAdapter.setOnItemClickListener { adapter, view, position ->
                list.forEach {
                    it.checked = false
                }
                list[position].checked = true
                hotSearchIndex = position

                tabAdapter.notifyDataSetChanged()
                val l = list[position].book_list!!
                adp.replaceData(l)

                XsApp.getInstance().trackEventWithLabel(AppConstants.SC_RANK_TAB_CLICK, list[position].block_name)
            }

            var rvHotSearch = holder.getView<RecyclerView>(R.id.rvHotSearch)
            // Two columns and no scrolling, so the grid does not scroll inside the outer feed
            // list.
            rvHotSearch.layoutManager = RankTabGridManager(activity, 2)
            adp.bindToRecyclerView(rvHotSearch)

            val l = list[hotSearchIndex].book_list!!
            adp.replaceData(l)

            // Opens the detail screen with a source tag built from the channel id and subType and
            // passes is_player. It then records the selected tab's name and the book in both
            // tracking calls.
            adp.setOnItemClickListener { adapter, view, position ->
                var book = adapter.getItem(position) as Books.Book
                DetailAt.start(activity, book.book_id, LogUpUtils.LOG_SC_CHANNEL + "-" + fragment.channel_id + "-" + item.subType(), book.is_player)
                XsApp.getInstance().trackEventWithLabel(list[hotSearchIndex].block_name,"${book.book_name}-${book.book_id}")

                LogUpUtils.userAction("推荐", list[hotSearchIndex].block_name,book.book_name,"打开小说详情页",book.book_id,book.book_name)
            }
        }
    }

    /**
     * Tab background depends on position: 0 is left, size - 1 is right, anything else is centre.
     * With size 3, positions 0, 1 and 2 get left, centre and right. With size 1 the first branch
     * wins, so the only tab gets the left background.
     */
    inner class RankTabAdapter(var size: Int) : BaseQuickAdapter<BlockBean, BaseViewHolder>(R.layout.it_sc_tab_rank) {
        override fun convert(helper: BaseViewHolder, item: BlockBean?) {
            val tv = helper.getView<CheckedTextView>(R.id.tvRankTab)
            when (helper.adapterPosition) {
                0 -> tv.background = ContextCompat.getDrawable(mContext, R.drawable.sel_sc_rank_tab_left)
                size - 1 -> tv.background = ContextCompat.getDrawable(mContext, R.drawable.sel_sc_rank_tab_right)
                else -> tv.background = ContextCompat.getDrawable(mContext, R.drawable.sel_sc_rank_tab_center)
            }
            tv.text = item?.block_name ?: ""
            // The checked state comes from BlockBean.checked, which the hot-search tab listener
            // updates before it calls notifyDataSetChanged.
            tv.isChecked = item?.checked ?: false
        }
    }

    /**
     * Ranked book cell: the rank number is adapterPosition + 1, ranks 1 to 3 get their own colours
     * and every later rank uses common_h3.
     */
    inner class HotSearchAdapter : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_sc_hot_rank) {
        override fun convert(helper: BaseViewHolder, item: Books.Book?) {
            helper.setText(R.id.tvName, item?.book_name)
            val index = helper.adapterPosition + 1
            val tvTag = helper.getView<TextView>(R.id.tvTag)
            tvTag.text = "$index"
            when (index) {
                1 -> tvTag.setTextColor(ContextCompat.getColor(mContext, R.color._FA4028))
                2 -> tvTag.setTextColor(ContextCompat.getColor(mContext, R.color._EF6665))
                3 -> tvTag.setTextColor(ContextCompat.getColor(mContext, R.color._FE975D))
                else -> tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.common_h3))
            }

            helper.setText(R.id.tvAuthor, item?.author_name.toString())
            helper.setText(R.id.tvHeat, "${item?.book_read_num}热度")

            val tvImgTag = helper.getView<TextView>(R.id.tvImgTag)
            val background = tvImgTag.background

            // The tag background is cast to GradientDrawable so its fill colour can change per
            // row. The layout's background must therefore be a shape drawable.
            val drawable = background as GradientDrawable

            // The label is shown for any non-zero book_logo.
            var isShowTag = item?.book_logo != 0
            tvImgTag.visibility = if (isShowTag) View.VISIBLE else View.GONE

            // The label is picked by book_logo % 5, so 7 gives 2 and the second label with its
            // colour. Values such as 5 or 10 give 0, match no branch and keep the text and colour
            // from the last bind, while the label stays visible.
            when (item?.book_logo!! % 5) {
                1 -> {
                    tvImgTag.text = "新"
                    drawable.setColor(Color.parseColor("#1188db"))
                }
                2 -> {
                    tvImgTag.text = "热"
                    drawable.setColor(Color.parseColor("#fda701"))
                }
                3 -> {
                    tvImgTag.text = "荐"
                    drawable.setColor(Color.parseColor("#08d585"))
                }
                4 -> {
                    tvImgTag.text = "爆"
                    drawable.setColor(Color.parseColor("#db1111"))
                }
            }

            ImgLoader.loadBookCover(helper.getView(R.id.ivImg), item?.book_cover)
        }
    }


    /**
     * Grid manager that refuses scrolling in both directions.
     */
    inner class RankTabGridManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically(): Boolean {
            return false
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }

    /**
     * Row for viewing more: a tap opens the column screen for the entity's blockId and records a
     * block click labelled with its title.
     */
    private fun setBookCityMore(holder: BaseViewHolder, item: BookCityResultEntity) {
        var tvMore = holder.getView<TextView>(R.id.tvMore)
        tvMore.setOnClickListener {
            ColumnAt.start(activity, item.blockId())
            //行为统计,栏目查看更多

            XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BLOCK_CLICK,"${fragment.channel_name}-${item.title()}")
        }
    }

    /**
     * Shows the title. A tap on the change area starts the icon animation and asks the fragment
     * for new books for this block, passing "" when the title is null. It then records the click.
     */
    private fun setBookCityTitleChange(holder: BaseViewHolder, item: BookCityResultEntity) {

        holder.setText(R.id.tv_title, item.title())

        val ivChangeData = holder.getView<ImageView>(R.id.ivChangeData)

        holder.getView<LinearLayout>(R.id.changeLayout).setOnClickListener {
            FunUtils.changeDataAnim(ivChangeData)
            fragment.changeBookList(item.title() ?: "", item.blockId(), item.subType())
            //行为统计,换一换
            XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BLOCK_CLICK,"${fragment.channel_name}-${item.title()}")
        }
    }

    private fun setBookCityTitleCommend(holder: BaseViewHolder, item: BookCityResultEntity) {
        holder.setText(R.id.tv_title, item.title())
    }

    /**
     * Binds a bookInfo row: title, brief, author, category, free/VIP tag, status tag and cover.
     * showDivider() toggles divider and spacer together, and the play tag is shown for a non-zero
     * is_player.
     */
    private fun setBookInfo(holder: BaseViewHolder, item: BookCityResultEntity) {
        var book = item.book()
        holder.setText(R.id.tv_book_title, book?.book_name)
            .setText(R.id.tv_book_info, book?.book_brief)
            .setText(R.id.tv_book_author, book?.author_name)
            .setText(R.id.tv_book_catename, book?.category_name)

        val imageView = holder.getView<ImageView>(R.id.tag_free)
        setFreeTag(imageView, book)
        if (book != null) {
            FunUtils.setBookType(holder.getView(R.id.tv_book_status), book.book_is_action)
        }

        ImgLoader.loadBookCover(holder.getView(R.id.iv_book_icon), book?.book_cover)

        var item_divider = holder.getView<View>(R.id.view_divider)
        var item_top = holder.getView<View>(R.id.view_top)
        var show = item.showDivider()
        if (show) {
            item_divider.visibility = View.VISIBLE
            item_top.visibility = View.VISIBLE
        } else {
            item_divider.visibility = View.GONE
            item_top.visibility = View.GONE
        }

        holder.setGone(R.id.ivPlayTag, book?.is_player != 0)
    }

    /**
     * Fills two slots from books()[0] and books()[1]. Each slot gets name, author, cover, free/VIP
     * tag and play tag, and a tap opens the detail screen without a source tag.
     */
    private fun setBookCityLike(holder: BaseViewHolder, item: BookCityResultEntity) {

        val books = item.books()
        if (books != null) {
            var book = books[0]
            if (book != null) {
                holder.setText(R.id.tvBookName1, book.book_name).setText(R.id.tvAuthor1, book.author_name)
                ImgLoader.loadBookCover(holder.getView(R.id.ivImg1), book.book_cover)
                var imageView = holder.getView<ImageView>(R.id.ivFreeTag1)
                setFreeTag(imageView, book)
                holder.setGone(R.id.ivPlayTag1, book.is_player != 0)

                // Only likeItem2 rows show a rank badge. book_position 0 to 3 picks the top-1 to
                // top-4 image, and any other value leaves the image as last bound.
                if (item.itemType == BookCityResultEntity.TYPE.likeItem2()) {
                    val index = book.book_position
                    var iv = holder.getView<ImageView>(R.id.ivIndex1)
                    when (index) {
                        0 -> {
                            iv.setImageResource(R.drawable.ic_top1)
                        }
                        1 -> {
                            iv.setImageResource(R.drawable.ic_top2)
                        }
                        2 -> {
                            iv.setImageResource(R.drawable.ic_top3)
                        }
                        3 -> {
                            iv.setImageResource(R.drawable.ic_top4)
                        }
                    }
                }

                holder.getView<LinearLayout>(R.id.llItem1).setOnClickListener {
                    DetailAt.start(activity, book.book_id)
                }
            }
        }
        // The second slot reads item.books() again and binds the same way under the ids ending in
        // 2.
        val books1 = item.books()
        if (books1 != null) {
            var book = books1[1]
            if (book != null) {
                holder.setText(R.id.tvBookName2, book.book_name).setText(R.id.tvAuthor2, book.author_name)
                ImgLoader.loadBookCover(holder.getView(R.id.ivImg2), book.book_cover)
                var imageView = holder.getView<ImageView>(R.id.ivFreeTag2)
                setFreeTag(imageView, book)
                holder.setGone(R.id.ivPlayTag2, book?.is_player != 0)

                if (item.itemType == BookCityResultEntity.TYPE.likeItem2()) {
                    val index = book.book_position
                    var iv = holder.getView<ImageView>(R.id.ivIndex2)
                    when (index) {
                        0 -> {
                            iv.setImageResource(R.drawable.ic_top1)
                        }
                        1 -> {
                            iv.setImageResource(R.drawable.ic_top2)
                        }
                        2 -> {
                            iv.setImageResource(R.drawable.ic_top3)
                        }
                        3 -> {
                            iv.setImageResource(R.drawable.ic_top4)
                        }
                    }
                }

                holder.getView<LinearLayout>(R.id.llItem2).setOnClickListener {
                    DetailAt.start(activity, book.book_id)
                }
            }
        }
    }

    /**
     * Fills three slots from books() indexes 0 to 2. The author line in each slot shows only when
     * blockId is 6 and is GONE for any other block.
     */
    private fun setBookCityRead(holder: BaseViewHolder, item: BookCityResultEntity) {
        val books = item.books()
        if (books != null) {
            var book = books[0]
            if (book != null) {
                var tvAuthor1 = holder.getView<TextView>(R.id.tvAuthor1)
                tvAuthor1.visibility = if (item.blockId() == 6) View.VISIBLE else View.GONE

                holder.setText(R.id.tvBookName1, book.book_name).setText(R.id.tvAuthor1, book.author_name)
                ImgLoader.loadBookCover(holder.getView(R.id.ivImg1), book.book_cover)
                var imageView = holder.getView<ImageView>(R.id.ivFreeTag1)
                setFreeTag(imageView, book)
                holder.setGone(R.id.ivPlayTag1, book.is_player != 0)

                holder.getView<ConstraintLayout>(R.id.layout1).setOnClickListener {
                    DetailAt.start(activity, book.book_id)
                }
            }
        }
        val books1 = item.books()
        if (books1 != null) {
            var book = books1[1]
            if (book != null) {
                var tvAuthor2 = holder.getView<TextView>(R.id.tvAuthor2)
                tvAuthor2.visibility = if (item.blockId() == 6) View.VISIBLE else View.GONE

                holder.setText(R.id.tvBookName2, book.book_name).setText(R.id.tvAuthor2, book.author_name)
                ImgLoader.loadBookCover(holder.getView(R.id.ivImg2), book.book_cover)
                var imageView = holder.getView<ImageView>(R.id.ivFreeTag2)
                setFreeTag(imageView, book)
                holder.setGone(R.id.ivPlayTag2, book?.is_player != 0)

                holder.getView<ConstraintLayout>(R.id.layout2).setOnClickListener {
                    DetailAt.start(activity, book.book_id)
                }
            }
        }
        val books2 = item.books()
        if (books2 != null) {
            var book = books2[2]
            if (book != null) {
                var tvAuthor3 = holder.getView<TextView>(R.id.tvAuthor3)
                tvAuthor3.visibility = if (item.blockId() == 6) View.VISIBLE else View.GONE

                holder.setText(R.id.tvBookName3, book.book_name).setText(R.id.tvAuthor3, book.author_name)
                ImgLoader.loadBookCover(holder.getView(R.id.ivImg3), book.book_cover)
                var imageView = holder.getView<ImageView>(R.id.ivFreeTag3)
                setFreeTag(imageView, book)
                holder.setGone(R.id.ivPlayTag3, book?.is_player != 0)

                holder.getView<ConstraintLayout>(R.id.layout3).setOnClickListener {
                    DetailAt.start(activity, book.book_id)
                }
            }
        }
    }


    /**
     * Fills four slots from books() indexes 0 to 3 in the same way as the other multi-slot rows,
     * with no author toggle or rank badge.
     */
    private fun setBookCityGrid(holder: BaseViewHolder, item: BookCityResultEntity) {
        val books = item.books()
        if (books != null) {
            var book = books[0]
            if (book != null) {
                holder.setText(R.id.tvBookName1, book.book_name).setText(R.id.tvAuthor1, book.author_name)
                ImgLoader.loadBookCover(holder.getView(R.id.ivImg1), book.book_cover)

                // The tag view is fetched as a plain View and then cast, because setFreeTag needs
                // an ImageView.
                var imageView = holder.getView<View>(R.id.ivFreeTag1) as ImageView
                setFreeTag(imageView, book)
                holder.setGone(R.id.ivPlayTag1, book.is_player != 0)

                holder.getView<LinearLayout>(R.id.layout1).setOnClickListener {
                    DetailAt.start(activity, book.book_id)
                }
            }
        }
        val books1 = item.books()
        if (books1 != null) {
            var book = books1[1]
            if (book != null) {
                holder.setText(R.id.tvBookName2, book.book_name).setText(R.id.tvAuthor2, book.author_name)
                ImgLoader.loadBookCover(holder.getView(R.id.ivImg2), book.book_cover)

                var imageView = holder.getView<View>(R.id.ivFreeTag2) as ImageView
                setFreeTag(imageView, book)
                holder.setGone(R.id.ivPlayTag2, book?.is_player != 0)


                holder.getView<LinearLayout>(R.id.layout2).setOnClickListener {
                    DetailAt.start(activity, book.book_id)
                }
            }
        }
        val books2 = item.books()
        if (books2 != null) {
            var book = books2[2]
            if (book != null) {
                holder.setText(R.id.tvBookName3, book.book_name).setText(R.id.tvAuthor3, book.author_name)
                ImgLoader.loadBookCover(holder.getView(R.id.ivImg3), book.book_cover)

                var imageView = holder.getView<View>(R.id.ivFreeTag3) as ImageView
                setFreeTag(imageView, book)
                holder.setGone(R.id.ivPlayTag3, book?.is_player != 0)


                holder.getView<LinearLayout>(R.id.layout3).setOnClickListener {
                    DetailAt.start(activity, book.book_id)
                }
            }
        }
        val books3 = item.books()
        if (books3 != null) {
            var book = books3[3]
            if (book != null) {
                holder.setText(R.id.tvBookName4, book.book_name).setText(R.id.tvAuthor4, book.author_name)
                ImgLoader.loadBookCover(holder.getView(R.id.ivImg4), book.book_cover)

                var imageView = holder.getView<View>(R.id.ivFreeTag4) as ImageView
                setFreeTag(imageView, book)
                holder.setGone(R.id.ivPlayTag4, book?.is_player != 0)

                holder.getView<LinearLayout>(R.id.layout4).setOnClickListener {
                    DetailAt.start(activity, book.book_id)
                }
            }
        }
    }


    /**
     * Clears the editor and scroll-card guards so their next bind builds them again. The tab grid
     * and hot-search flags stay set.
     */
    fun setCanLoad() {
        tabIsLoad = false
        editorIsLoad = false

    }

    /**
     * Shows the free icon only when the book is non-null and pay_type is 0. A null book or any
     * other pay_type, such as 1, gets the VIP icon.
     */
    fun setFreeTag(imageView: ImageView, book: Books.Book?): Unit {
        if(book != null && book?.pay_type == 0){
            imageView.setImageResource(R.drawable.ic_tag_free)
        }else{
            imageView.setImageResource(R.drawable.ic_tag_vip)
        }

    }

    //书城搜索框
    fun setSc3Header(helper: BaseViewHolder, item: BookCityResultEntity) {

        // When the fragment has a search word, the text shows it, tapping the text opens an
        // automatic search for it, and tapping the icon opens that book's detail. Without a word,
        // the whole bar opens an empty search screen.
        var llSearch = helper.getView<LinearLayout>(R.id.llSearch)
        //搜索栏的底部距离
        llSearchBotteom = llSearch.bottom

        //判断是否有大家都在搜索的数据
        if (fragment.wordBean?.book_name != null) {

            helper.setText(R.id.tvSearch, fragment.wordBean?.book_name)

            helper.getView<TextView>(R.id.tvSearch).setOnClickListener {
                SearchAt.start(activity, fragment.wordBean?.book_name, autoSearch = true)
            }
            helper.getView<ImageView>(R.id.ivSearch).setOnClickListener {
                // wordBean is read again at click time with !!, so the word must still be set on
                // the fragment when the icon is tapped.
                DetailAt.start(it.context, fragment.wordBean!!.book_id, LogUpUtils.LOG_SC_CHANNEL + "-" + fragment.channel_id + "-" + item.subType())
            }
        } else {
            helper.getView<LinearLayout>(R.id.llSearch).setOnClickListener {
                SearchAt.start(activity)
            }
        }
    }


    /**
     * Sends each row to its binder by item type. Types with no branch, such as footer, show their
     * registered layout unbound. An editor row binds only when result() is non-null.
     */
    override fun convert(helper: BaseViewHolder, item: BookCityResultEntity) {
        when (item.itemType) {
            BookCityResultEntity.TYPE.banner() -> setBookCityBanner(helper, item)
            BookCityResultEntity.TYPE.tpl2() -> setBookCityCommend(helper, item)
            BookCityResultEntity.TYPE.tpl3() -> setBookCityColumns(helper, item)
            BookCityResultEntity.TYPE.scrollCards() -> setBookCityScrollCards(helper, item)
            BookCityResultEntity.TYPE.tab() -> setBookCityTab(helper, item)
            BookCityResultEntity.TYPE.editor() -> item.result()?.let {
                setBookCityEditor(helper, it)
            } //编辑推荐
            BookCityResultEntity.TYPE.title() -> setBookCityTitle(helper, item)
            BookCityResultEntity.TYPE.titleChange() -> setBookCityTitleChange(helper, item)
            BookCityResultEntity.TYPE.titleCommend() -> setBookCityTitleCommend(helper, item)
            BookCityResultEntity.TYPE.bookInfo() -> setBookInfo(helper, item)
            BookCityResultEntity.TYPE.bookInfo2() -> setBookInfo2(helper, item)
            BookCityResultEntity.TYPE.bookInfo3() -> setBookInfo3(helper, item)
            BookCityResultEntity.TYPE.likeItem1(), BookCityResultEntity.TYPE.likeItem2() -> setBookCityLike(helper, item)
            BookCityResultEntity.TYPE.readItem() -> setBookCityRead(helper, item)
            BookCityResultEntity.TYPE.gridItem() -> setBookCityGrid(helper, item)
            BookCityResultEntity.TYPE.block() -> setBookCityBlock(helper, item)
            BookCityResultEntity.TYPE.more() -> setBookCityMore(helper, item)
            BookCityResultEntity.TYPE.detailTags() -> setBookDetailTags(helper, item)
            BookCityResultEntity.TYPE.adContainer() -> bindAdContainer(helper, item)
            BookCityResultEntity.TYPE.adView() -> bindAdView(helper, item)
            BookCityResultEntity.TYPE.search() -> setSc3Header(helper, item)
            BookCityResultEntity.TYPE.hotSearch() -> setBookCityHotSearch(helper, item)
        }
    }

    /**
     * Builds three column panels from the child blocks under key 3. Each panel shows its block
     * name, up to three covers and free/VIP tags, and a tap opens the matching child column and
     * records a block click.
     */
    private fun setBookCityColumns(holder: BaseViewHolder, item: BookCityResultEntity){
        // Up to three child blocks come from key 3. The click handlers read indexes 0, 1 and 2,
        // while the display code below checks the counts first.
        var itemChild = item.blockMap()[3]
        holder.getView<RelativeLayout>(R.id.layout1).setOnClickListener {
            if(itemChild != null){
                val it = itemChild.get(0)
                if(it != null){
                    ColumnAt.start(activity, it.block_id)
                }
            }

            XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BLOCK_CLICK,"${fragment.channel_name}-${item.title()}")
        }

        holder.getView<LinearLayout>(R.id.layout2).setOnClickListener {
            val mChannelId = fragment.channel_id
            val mSubType = item.subType()
            if(itemChild != null){
                val it = itemChild.getOrNull(1)
                if(it != null){
                    ColumnAt.start(activity, it.block_id)
                }
            }

            XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BLOCK_CLICK,"${fragment.channel_name}-${item.title()}")
        }
        holder.getView<LinearLayout>(R.id.layout3).setOnClickListener {
            if(itemChild != null){
                val it = itemChild.getOrNull(2)
                if(it != null){
                    ColumnAt.start(activity, it.block_id)
                }
            }

            XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BLOCK_CLICK,"${fragment.channel_name}-${item.title()}")
        }

        // Only panel 1 has a text line for a book name; it shows the first book's name wrapped in
        // book-title brackets.
        val tv = holder.getView<TextView>(R.id.layout1_book_tv)
        val count = itemChild?.size?:0
        // Each child block is read only when the count covers its index. With two children, books2
        // stays null and panel 3 is not bound.
        val books = if(count > 0) itemChild?.get(0)?.book_list else null
        val books1 = if(count > 1) itemChild?.get(1)?.book_list else null
        val books2 = if(count > 2) itemChild?.get(2)?.book_list else null
        val count1 = books?.size ?:0
        val count2 = books1?.size ?:0
        val count3 = books2?.size ?:0

        // Panel 1 has tag views for only its first two covers, so its third cover is set without a
        // tag.
        if (count1 > 0) {
            holder.getView<TextView>(R.id.layout1_title_tv).text = itemChild?.get(0)?.block_name
            books?.get(0)?.book_name?.let { tv.text = "《$it》" }
            books?.get(0)?.book_cover?.let { setBookCover(holder.getView<ImageView>(R.id.layout1_img1), it) }
            books?.get(0)?.let {
                var imageView1 = holder.getView<View>(R.id.layout1_ivTag1) as ImageView
                setFreeTag(imageView1, it)
            }
        }
        if (count1 > 1) {
            books?.get(1)?.book_cover?.let { setBookCover(holder.getView<ImageView>(R.id.layout1_img2), it) }
            books?.get(1)?.let {
                var imageView2 = holder.getView<View>(R.id.layout1_ivTag2) as ImageView
                setFreeTag(imageView2, it)
            }
        }
        if (count1 > 2) {
            books?.get(2)?.book_cover?.let { setBookCover(holder.getView<ImageView>(R.id.layout1_img3), it) }
        }
        if (count2 > 0) {
            holder.getView<TextView>(R.id.layout2_title).text = itemChild?.get(1)?.block_name
            books1?.get(0)?.book_cover?.let { setBookCover(holder.getView<ImageView>(R.id.layout2_img1), it) }
            books1?.get(0)?.let {
                var imageView1 = holder.getView<View>(R.id.layout2_ivTag1) as ImageView
                setFreeTag(imageView1, it)
            }
        }
        if (count2 > 1) {
            books1?.get(1)?.book_cover?.let { setBookCover(holder.getView<ImageView>(R.id.layout2_img2), it) }
            books1?.get(1)?.let {
                var imageView2 = holder.getView<View>(R.id.layout2_ivTag2) as ImageView
                setFreeTag(imageView2, it)
            }
        }
        if (count2 > 2) {
            books1?.get(2)?.book_cover?.let { setBookCover(holder.getView<ImageView>(R.id.layout2_img3), it) }
            books1?.get(2)?.let {
                var imageView3 = holder.getView<View>(R.id.layout2_ivTag3) as ImageView
                setFreeTag(imageView3, it)
            }
        }
        if (count3 > 0) {
            holder.getView<TextView>(R.id.layout3_title).text = itemChild?.get(2)?.block_name
            books2?.get(0)?.book_cover?.let { setBookCover(holder.getView<ImageView>(R.id.layout3_img1), it) }
            books2?.get(0)?.let {
                var imageView1 = holder.getView<View>(R.id.layout3_ivTag1) as ImageView
                setFreeTag(imageView1, it)
            }
        }
        if (count3 > 1) {
            books2?.get(1)?.book_cover?.let { setBookCover(holder.getView<ImageView>(R.id.layout3_img2), it) }
            books2?.get(1)?.let {
                var imageView2 = holder.getView<View>(R.id.layout3_ivTag2) as ImageView
                setFreeTag(imageView2, it)
            }
        }
        if (count3 > 2) {
            books2?.get(2)?.book_cover?.let { setBookCover(holder.getView<ImageView>(R.id.layout3_img3), it) }
            books2?.get(2)?.let {
                var imageView3 = holder.getView<View>(R.id.layout3_ivTag3) as ImageView
                setFreeTag(imageView3, it)
            }
        }
    }
    /**
     * Creates one single-line text view for each book in the first block under key 2 and passes
     * the list to the UpView. A missing block yields an empty list.
     */
    private fun setBookCityCommend(holder: BaseViewHolder, item: BookCityResultEntity) {

        var books = item.blockMap()[2]?.get(0)?.book_list ?: mutableListOf()

        var viewFlipper = holder.getView<UpView>(R.id.upView)

        var listView = arrayListOf<View>()

        for (i in 0 until books.size) {
            listView.add(createView(i, books,item))
        }

        viewFlipper.setViews(listView)
    }

    /**
     * The text is "name - brief" at 13sp, on one line and ellipsized at the end. A tap opens the
     * detail screen with the channel/subType source tag and is_player, then records a book click
     * and a block click.
     */
    private fun createView(i: Int,books: List<Books.Book>,item: BookCityResultEntity): View {
        var book = books[i]
        var str = book.book_name + " - " + book.book_brief
        var txtName = TextView(activity)
        txtName.setText(str)
        txtName.setTextSize(13f)
        txtName.setSingleLine()
        txtName.setEllipsize(TextUtils.TruncateAt.END)

        txtName.setTextColor(Color.parseColor("#333333"))

        txtName.setOnClickListener {
            DetailAt.start(activity, book.book_id,LogUpUtils.LOG_SC_CHANNEL + "-" + fragment.channel_id + "-" + item.subType(),book.is_player)

            //行为统计
            XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BOOK_CLICK,"${fragment.channel_name}-${item.title()}-${book.book_name}-${book.book_id}")
            XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BLOCK_CLICK,"${fragment.channel_name}-${item.title()}")
        }
        return txtName
    }

    /**
     * Binds one block row from blockBean(): name, content, up to three covers, where the first two
     * get free/VIP tags, and its tags in a TagFlowLayout. A tap opens the block's column.
     */
    private fun setBookCityBlock(holder: BaseViewHolder, item: BookCityResultEntity) {

        var tagFlowLayout = holder.getView<TagFlowLayout>(R.id.tagFlowLayout)
        var layout1_img1 = holder.getView<ImageView>(R.id.layout1_img1)
        var layout1_img2 = holder.getView<ImageView>(R.id.layout1_img2)
        var layout1_img3 = holder.getView<ImageView>(R.id.layout1_img3)

        var child = item.blockBean()

        holder.setText(R.id.mBookTv, child?.block_name)
            .setText(R.id.mContentTv, child?.content)

        var books = child?.book_list
        var count = books?.size ?: 0

        if (count > 0) {
            ImgLoader.loadBookCover(layout1_img1, books?.get(0)?.book_cover)
            setFreeTag(holder.getView<ImageView>(R.id.layout1_ivFreeTag1), books?.get(0))
        }
        if (count > 1) {
            ImgLoader.loadBookCover(layout1_img2, books?.get(1)?.book_cover)
            setFreeTag(holder.getView<ImageView>(R.id.layout1_ivFreeTag2), books?.get(1))
        }
        if (count > 2) {
            ImgLoader.loadBookCover(layout1_img3, books?.get(2)?.book_cover)
        }

        var tags = child?.tags
        // Each tag becomes a TextView inflated against tagFlowLayout without attaching it, so the
        // layout's own params apply and the flow layout adds the view itself.
        tagFlowLayout.adapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val item = activity.getLayoutInflater().inflate(R.layout.it_tagflow_tv, tagFlowLayout, false) as TextView
                item.text = t
                return item
            }
        }

        holder.getView<LinearLayout>(R.id.layout).setOnClickListener {
            if(child != null){
                val blockId = child.block_id
                ColumnAt.start(activity, blockId)

                XsApp.getInstance().trackEventWithLabel(AppConstants.SC_BLOCK_CLICK,"${fragment.channel_name}-${item.title()}")
            }
        }

        var footer = holder.getView<View>(R.id.footer)
        // The footer is hidden when the row is second from the end: with ten rows, position 8
        // hides it and every other position shows it.
        if (data.size == holder.adapterPosition + 2) { //最后一个就不显示
            footer.visibility = View.GONE
        } else {
            footer.visibility = View.VISIBLE
        }
    }

    /**
     * Adds the entity's prepared ad view after clearing the frame. A null view leaves the frame as
     * it was last bound.
     */
    private fun bindAdContainer(holder: BaseViewHolder, item: BookCityResultEntity) {
        val container = holder.getView<FrameLayout>(R.id.flAdContainer)
        val adContainer = item.adContainerView()
        if (adContainer != null) {
            container.removeAllViews()
            container.addView(adContainer)
        }
    }
    /**
     * Clears the frame and adds item.adView() on every bind, with no null check.
     */
    private fun bindAdView(holder: BaseViewHolder, item: BookCityResultEntity) {
        val container = holder.getView<FrameLayout>(R.id.flAdContainer)
        container.removeAllViews()
        container.addView(item.adView())
    }

    /**
     * Returns early for a null book. Otherwise it fills header and cover images, text and play
     * tag, then up to five tag views. With two tags, tvTag1 and tvTag2 show and tvTag3 to tvTag5
     * become INVISIBLE but keep their space. Null tags leave all five as last bound.
     */
    private fun setBookDetailTags(holder: BaseViewHolder, item: BookCityResultEntity) {
        val book = item.book()
        if (book == null) return
        ImgLoader.loadImg(holder.getView<ImageView>(R.id.cvHead), book.book_cover)
        ImgLoader.loadBookCover(holder.getView<ImageView>(R.id.ivCover), book.book_cover)
        holder.setText(R.id.tvAuthor, book.author_name)
        holder.setText(R.id.tvBookName, book.book_name)
        holder.setText(R.id.tvBookDes, book.book_brief)
        holder.setGone(R.id.ivPlayTag, book.is_player != 0)

        val tags = book.book_tags
        if (tags != null) {
            if (tags.isNotEmpty()) {
                holder.setText(R.id.tvTag1, tags[0])
                holder.setVisible(R.id.tvTag1, true)
            } else {
                holder.setVisible(R.id.tvTag1, false)
            }
            if (tags.size > 1) {
                holder.setText(R.id.tvTag2, tags[1])
                holder.setVisible(R.id.tvTag2, true)
            } else {
                holder.setVisible(R.id.tvTag2, false)
            }
            if (tags.size > 2) {
                holder.setText(R.id.tvTag3, tags[2])
                holder.setVisible(R.id.tvTag3, true)
            } else {
                holder.setVisible(R.id.tvTag3, false)
            }
            if (tags.size > 3) {
                holder.setText(R.id.tvTag4, tags[3])
                holder.setVisible(R.id.tvTag4, true)
            } else {
                holder.setVisible(R.id.tvTag4, false)
            }
            if (tags.size > 4) {
                holder.setText(R.id.tvTag5, tags[4])
                holder.setVisible(R.id.tvTag5, true)
            } else {
                holder.setVisible(R.id.tvTag5, false)
            }
        }
    }

    fun uploadCommendLog() {
    }

    fun uploadEditorLog() {
    }

    /**
     * Editor list cell with name, read count, cover and a badge in ivFreeTag. Positions 0 to 9
     * replace the free/VIP icon with a numbered drawable, so position 3 gets ic_sc_editor_4, and
     * later positions keep the free/VIP icon.
     */
    inner class EditorAdp : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_book_small_info3) {
        override fun convert(helper: BaseViewHolder, item: Books.Book?) {
            helper.setText(R.id.mBookTv, item?.book_name)
                .setText(R.id.tvReadNum, "${item?.book_read_num}人气")

            ImgLoader.loadBookCover(helper.getView<ImageView>(R.id.mCoverIv), item?.book_cover)

            setFreeTag(helper.getView<View>(R.id.ivFreeTag) as ImageView, item)
            when (helper.adapterPosition) {
                0 -> helper.getView<ImageView>(R.id.ivFreeTag).setImageResource(R.drawable.ic_sc_editor_1)
                1 -> helper.getView<ImageView>(R.id.ivFreeTag).setImageResource(R.drawable.ic_sc_editor_2)
                2 -> helper.getView<ImageView>(R.id.ivFreeTag).setImageResource(R.drawable.ic_sc_editor_3)
                3 -> helper.getView<ImageView>(R.id.ivFreeTag).setImageResource(R.drawable.ic_sc_editor_4)
                4 -> helper.getView<ImageView>(R.id.ivFreeTag).setImageResource(R.drawable.ic_sc_editor_5)
                5 -> helper.getView<ImageView>(R.id.ivFreeTag).setImageResource(R.drawable.ic_sc_editor_6)
                6 -> helper.getView<ImageView>(R.id.ivFreeTag).setImageResource(R.drawable.ic_sc_editor_7)
                7 -> helper.getView<ImageView>(R.id.ivFreeTag).setImageResource(R.drawable.ic_sc_editor_8)
                8 -> helper.getView<ImageView>(R.id.ivFreeTag).setImageResource(R.drawable.ic_sc_editor_9)
                9 -> helper.getView<ImageView>(R.id.ivFreeTag).setImageResource(R.drawable.ic_sc_editor_10)
                else -> setFreeTag(helper.getView<View>(R.id.ivFreeTag) as ImageView, item)
            }

        }
    }
}
