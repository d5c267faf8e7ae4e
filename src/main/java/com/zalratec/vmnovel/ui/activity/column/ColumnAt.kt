/*
 * Shows the paged book list of one block, picked by the "blockId" extra, with pull-to-refresh,
 * load-more and, when "typeId" is 8, a book-list header in place of a plain title. loadColumnData
 * requests one page, and setColumnData either replaces the adapter's rows (page 1) or appends to
 * them. bookList mirrors the adapter's rows so that LogScrollUtils can report exposures against
 * the same items, sharing positionMap with it. Tap events open DetailAt and send action logs. The
 * Factory companion builds the launching Intent whose extras configVews reads.
 */
package com.zalratec.vmnovel.ui.activity.column

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogScrollUtils
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import kotlinx.android.synthetic.main.vw_recyclerview.*

class ColumnAt : BaseActivity() {

    // Block whose books are requested on every page load; it is also appended to exposureTag in
    // every exposure or click log key.
    private var blockId: Int = 0
    // Only the value 8 is special-cased: it adds the header view, fixes the title to "书单" and
    // changes how titles and click logs are chosen.
    private var typeId: Int = 0

    private val layoutManager = LinearLayoutManager(this)
    private var exposureTag: String = ""
    // Shared with LogScrollUtils and filled by it; it is cleared on refresh and before each page-1
    // exposure upload, so positions from an earlier list are not carried over.
    private var positionMap = HashMap<Int, Int>()
    private val bookList = mutableListOf<Books.Book>()
    private lateinit var adapter: ColumnAdp
    // Last page that loaded with rows; load-more asks for pageIndex + 1 and a refresh resets it to
    // 1.
    private var pageIndex = 1

    override fun initStatusBar() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color._2A313A)
                    .init()
        } else {
            super.initStatusBar()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.vw_recyclerview
    }

    override fun getPageName(): String {
        return "书城各栏目查看更多页面"
    }

    override fun configViews() {
        if (FunUtils.isDarkTheme()) {
            mTitleBar.setBackgroundColor(getResColor(R.color._2A313A))
            mTitleBar.setLeftSrc(R.drawable.ic_login_back)
            layout.setBackgroundColor(ContextCompat.getColor(this, R.color._21272E))
        }
        // Pushes the content below the status bar.
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        blockId = intent.getIntExtra("blockId", 0)
        typeId = intent.getIntExtra("typeId", 0)
        exposureTag = intent.getStringExtra("exposureTag") ?: ""
        MLog.e("===========>>> exposureTag = $exposureTag")
        mTitleBar.setVisibility(View.VISIBLE)
        mTitleBar.setShowLine(true)
        mTitleBar.setOnClickLeftListener { finish() }
        mRecyclerView.setLayoutManager(layoutManager)
        adapter = ColumnAdp()
        adapter.headerLayout
        adapter.bindToRecyclerView(mRecyclerView)
        adapter.setOnItemClickListener { adapter, view, position ->
            val book: Books.Book = adapter.getItem(position) as Books.Book
            // Opens the book detail with a source string built from the list log constant and
            // blockId, for example "-0-12" after the constant for block 12.
            DetailAt.start(this, book.book_id, LogUpUtils.LOG_SC_LIST + "-0-" + blockId, book.is_player)

            if (typeId == 8) {
                // Reads the header title that setColumnData filled from block_name, so before page
                // 1 arrives this is the inflated default text.
                val book_list = findViewById<TextView>(R.id.tvHeaderTitle)?.text.toString()
                LogUpUtils.userAction("榜单", "书单页面", book_list, "打开小说详情页", book.book_id, book.book_name)
                XsApp.getInstance().trackEventWithLabel(AppConstants.B1, book.book_name + book.book_id)
            } else {
                val action_type = "榜单-${findViewById<TitleView>(R.id.mTitleBar).title}"
                val label = book.book_name
                LogUpUtils.userAction("榜单", action_type, label, "打开小说详情页", book.book_id, book.book_name)
            }

            // Click exposure logs are sent only when the launch carried a non-empty tag, using the
            // same key as the scroll logs.
            if (!TextUtils.isEmpty(exposureTag)) {
                LogUpUtils.collectBookAction(LogType.CLICK, exposureTag + blockId, book.book_id.toString())
            }
        }
        if (typeId == 8) {
            // The header must be added after bindToRecyclerView and before any data arrives;
            // setColumnData later finds its TextViews by id.
            adapter.addHeaderView(getBookShortageView())
            mTitleBar.setTitle("书单")
        }
        mRefresh.setOnRefreshListener {
            positionMap.clear()
            pageIndex = 1
            // Refresh always reloads page 1; pageIndex only moves forward in setColumnData once a
            // later page returns rows.
            loadColumnData(1)
        }
        mRefresh.setOnLoadMoreListener {
            // A failed or empty load-more leaves pageIndex unchanged, so the same page number is
            // requested again next time.
            loadColumnData(pageIndex + 1)
        }

        if (!TextUtils.isEmpty(exposureTag)) {
            LogScrollUtils.scrollListener(mRecyclerView, bookList, positionMap, exposureTag + blockId)
        }
    }

    override fun initDatas() {
        loadColumnData(1)
    }

    // showLoading is balanced by dismissLoading in onFinish, while the refresh and load-more
    // indicators are closed in onError or in setColumnData.
    private fun loadColumnData(page: Int) {
        showLoading()
        BookApi.getInstanceStatic().getBookTypeList(blockId, page).subscribe(object : SimpleEasySubscriber<BookTypeResp>() {
            override fun onFinish(ok: Boolean, t: BookTypeResp?, throwable: Throwable?) {
                super.onFinish(ok, t, throwable)
                dismissLoading()
            }

            override fun onSuccess(t: BookTypeResp) {
                super.onSuccess(t)

                setColumnData(page, t)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mRefresh.finishLoadMore()
                mRefresh.finishRefresh()
            }

            override fun getClassType(): Class<BookTypeResp> {
                return BookTypeResp::class.java
            }

        });

    }

    // A non-success code still reaches the final block, so a page-1 reply still triggers an
    // exposure upload with the old bookList.
    private fun setColumnData(page: Int, t: BookTypeResp?) {
        if (FunUtils.isSuccess(t?.code)) {
            val data: BlockBean? = t?.result
            if (page == 1) {
                if (typeId == 8) {
                    // The header texts are written only for the first successful page 1, so a
                    // later refresh leaves them as first loaded.
                    if (!isStatistics) {
                        isStatistics = true
                        findViewById<TextView>(R.id.tvHeaderTitle)?.setText(data?.block_name)
                        findViewById<TextView>(R.id.tvHeaderIntro)?.setText(data?.block_intro)
                        findViewById<TextView>(R.id.tvHeaderNum)?.setText("共${data?.num}本书")
                    }
                } else {
                    mTitleBar.setTitle(data?.block_name)
                    data?.block_name?.let { statistics(it) }
                }

                // A null book_list leaves the existing rows in place while the refresh still
                // finishes.
                data?.book_list?.let {
                    bookList.clear();
                    bookList.addAll(it);
                    adapter.replaceData(it)
                }
                mRefresh.finishRefresh()
                // Re-enables load-more after an earlier empty page set the no-more-data state.
                mRefresh.setNoMoreData(false)
            } else {
                val dataSize = data?.book_list?.size ?: 0
                // Example: with two pages shown, a load-more asks for page 3; if it is empty,
                // pageIndex stays 2 and the footer is added once.
                if (dataSize > 0) {
                    data?.book_list?.let {
                        adapter.addData(it)
                        bookList.addAll(it)
                    }
                    pageIndex = page
                    mRefresh.finishLoadMore()
                } else {
                    mRefresh.finishLoadMoreWithNoMoreData();
                    // footerLayoutCount guards against adding a second bottom-line footer on
                    // repeated empty loads.
                    if (adapter.footerLayoutCount == 0) {
                        val view = LayoutInflater.from(this).inflate(R.layout.vw_footer_bottomline, null)
                        adapter.addFooterView(view)
                    }
                }
            }
        } else {
            mRefresh.finishLoadMore()
            mRefresh.finishRefresh()
        }

        if (page == 1 && !TextUtils.isEmpty(exposureTag)) {
            // Posting delays the upload until the replaced rows are laid out, so the visible
            // positions read from layoutManager match bookList.
            Handler().post {
                positionMap.clear()
                LogScrollUtils.uploadLog(LogScrollUtils.getIntArrayLinear(layoutManager), bookList, positionMap, exposureTag + blockId)
            }
        }
    }


    fun getBookShortageView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.header_book_shortage, null)
        return view;
    }

    var isloadBookShortage: Boolean = false

    /**
     * Reports the opening of a new-book or completed-book column, once per page.
     */
    fun statistics(title: String) {
        // Makes sure refreshes of the same page do not send the event again, because the flag is
        // never reset.
        if (isloadBookShortage) return;
        isloadBookShortage = true
        if (title.contains("新书")) {
            XsApp.getInstance().trackEvent("新书页")
        } else if (title.contains("完结")) {
            XsApp.getInstance().trackEvent("完结页")
        }
    }

    var isStatistics: Boolean = false

    class ColumnAdp : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_book_info) {

        override fun convert(helper: BaseViewHolder, item: Books.Book?) {
            // Shows the grade view on every row before the texts are set.
            helper.setGone(R.id.tv_book_grade, true)
            helper.setText(R.id.tv_book_title, item?.book_name)
                    .setText(R.id.tv_book_grade, "评分：" + item?.book_level)
                    .setText(R.id.tv_book_info, item?.book_brief)
                    .setText(R.id.tv_book_author, item?.author_name)
                    .setText(R.id.tv_book_catename, item?.category_name)

            // A pay_type of 0 shows the free tag; any other value, or a null item, shows the VIP
            // tag.
            if (item?.pay_type == 0) {
                helper.setImageResource(R.id.tag_free, R.drawable.ic_tag_free)
            } else {
                helper.setImageResource(R.id.tag_free, R.drawable.ic_tag_vip)
            }
            // The play tag is shown unless is_player is exactly 0.
            helper.setGone(R.id.ivPlayTag, !(item?.is_player == 0))
            item?.let {
                FunUtils.setBookType(helper.getView<TextView>(R.id.tv_book_status), it.book_is_action)
            }
            ImgLoader.loadBookCover(helper.getView<ImageView>(R.id.iv_book_icon), item?.book_cover)

        }

    }

    companion object Factory {

        /**
         * @param blockId 显示块ID
         * @param typeId 主题类型
         */
        fun invoke(context: Context, blockId: Int, typeId: Int = 0, exposureTag: String = "") {
            // Extras are read back by configViews with defaults of 0 and "".
            val intent = Intent(context, ColumnAt::class.java)
            intent.putExtra("blockId", blockId)
            intent.putExtra("typeId", typeId)
            // Only whether a tag was passed matters: when it is non-empty, the stored extra is
            // LogUpUtils.LOG_RANK, not the given text.
            if (!TextUtils.isEmpty(exposureTag)) {
                intent.putExtra("exposureTag", LogUpUtils.LOG_RANK)
            }
            context.startActivity(intent)
        }

        /**
         * Launches with typeId 0 and no tag, so no header and no exposure logging.
         */
        fun start(context: Context, blockId: Int) = invoke(context, blockId)

    }

}
