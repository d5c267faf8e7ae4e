/*
 * Runs a book search screen: the user types a query, sees autocomplete suggestions while typing,
 * and submits a paged search whose results fill the same RecyclerView adapter, next to saved
 * search history, hot words and a form for requesting a missing book. Each text change passes
 * through two watchers. The first updates the clear and cancel controls and the adapter keyword;
 * beforeSearchWatcher requests autocompletes, and onSearch detaches it while setting text so that
 * a programmatic search does not also start autocomplete. The autocomplete, first-page and
 * load-more paths all share resultList and resultBookList: the first two replace them and
 * load-more appends. configViews has to run before initDatas, because initDatas uses
 * searchHistoryAdp under exactly the conditions in which initHistoryView creates it.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.SearchResultResp
import com.zalratec.vmnovel.data.entity.WordsResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.commonViews.NoDataView
import com.zalratec.vmnovel.ui.commonViews.TagsLayout
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogScrollUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.SimpleTextWatcher
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Handles taps on the back, clear and cancel/search controls through onClick, and receives search
 * and fast-search events from the history adapter through OnSearchEventListener.
 */
class SearchAt : BaseActivity(), View.OnClickListener, OnSearchEventListener {
    /**
     * Read from the "fromWhere" extra in initDatas, with -1 when the extra is absent. It is passed
     * to onSearch, which does not use its second argument.
     */
    private var fromWhere = -1
    lateinit var beforeSearchWatcher: TextWatcher
    /**
     * Is 1 when the author checkbox was ticked at the time of the last page-1 search, otherwise 0.
     * It is kept for later pages, so load-more stays in the same mode even if the box is toggled
     * in between.
     */
    var isAuthorCheck = 0
    /**
     * Decides whether the intent's search word is shown only as a hint or searched at once.
     * initDatas defaults it to true when the extra is missing.
     */
    var isHint = false
    /**
     * This word is searched when the IME search action fires on an empty field. It is first set to
     * a random cached hot word, then replaced by the intent word when isHint is true.
     */
    var hintWord = ""
    /**
     * Holds the last page that returned books. Load-more requests indexPage + 1, and the value
     * only advances on a successful non-empty response, so a failed or empty page is requested
     * again on the next load-more.
     */
    private var indexPage = 1
    lateinit var searchResultAdp: SearchResultAdp
    /**
     * Holds the adapter rows. Type 0 rows carry an autocomplete word and type 1 rows carry a book.
     */
    private val resultList = mutableListOf<SearchResultEntity>()
    /**
     * Holds only the books, in the same order as the type-1 rows, and is handed to LogScrollUtils
     * for exposure logging. It is cleared when suggestions are shown, so word rows are never
     * logged as books.
     */
    private val resultBookList = mutableListOf<Books.Book>()
    /**
     * Holds the keyword of the newest autocomplete request, and responses for any other keyword
     * are dropped. Example: typing "ab" then "abc" sends two requests, and the "ab" response sees
     * "abc" here and returns. searchBooks sets this to null so that a late suggestion cannot
     * replace search results.
     */
    private var autoCompleteKeyword: String? = null

    override fun getLayoutId(): Int = R.layout.at_search

    /**
     * Persists the query, then reloads the whole list from PrefsManager and rebuilds the tags, so
     * the order and de-duplication shown follow whatever the prefs store. A null query is ignored.
     */
    fun joinHistory(content: String?) {
        if (content != null) {
            PrefsManager.appendSearchHistory(content)
            historySearchWords = PrefsManager.getSearchHistory()
            showSearchHistory()
        }
    }

    /**
     * Rebuilds the history tags from historySearchWords and hides the whole section when the list
     * is empty. The old tags are removed first, so repeated calls do not duplicate them.
     */
    private fun showSearchHistory() {
        if (historySearchWords.isEmpty()) {
            findViewById<LinearLayout>(R.id.history_layout).visibility = View.GONE
            return
        }

        if (FunUtils.tmp_search == "2") {
            findViewById<TextView>(R.id.tv_search_item_title).setTextColor(getResColor(R.color.common_h0))
        }

        findViewById<LinearLayout>(R.id.history_layout).visibility = View.VISIBLE
        // After the user confirms, clears the prefs, the in-memory list and the tag views
        // together, so a later joinHistory starts from an empty history.
        findViewById<ImageView>(R.id.iv_search_item_title).setOnClickListener {
            DialogUtils.showCommonDialog(this@SearchAt, "删除提示", "确认清空输入历史？", DialogInterface.OnClickListener { dialog, which ->
                PrefsManager.clearSearchHistory()
                historySearchWords.clear()
                findViewById<TagsLayout>(R.id.mTags).removeAllViews()
                findViewById<LinearLayout>(R.id.history_layout).visibility = View.GONE
            }, true)
        }

        val mTagsView = findViewById<TagsLayout>(R.id.mTags)
        mTagsView.removeAllViews()
        val mlp = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        // Builds one TextView per word. `word` is captured so that each tag's click and long-click
        // act on that tag's own text.
        historySearchWords.forEach {
            val word = it
            val textView = TextView(this@SearchAt)
            textView.text = it
            textView.setTextColor(getResColor(R.color._252525))
            // The else branch casts the tag background to GradientDrawable to tint it, so that
            // drawable resource must inflate to a GradientDrawable or the cast throws.
            if (FunUtils.tmp_search == "1" || FunUtils.isDarkTheme()) {
                textView.setBackgroundResource(R.drawable.sp_prefs_check_radius20)
            } else {
                textView.setBackgroundResource(R.drawable.sp_corner5_divider)
                var drawable: GradientDrawable = textView.background as GradientDrawable
                drawable.setColor(Color.parseColor("#F6F7FA"))
            }
            textView.setPadding(30, 10, 30, 10)
            mTagsView.addView(textView, mlp)
            // Runs the search through onSearch, which fills the field without starting
            // autocomplete.
            textView.setOnClickListener {
                onSearch(word, 7)
            }
            // After confirmation, removes the word from the prefs and its tag from the layout.
            // Returning true consumes the long press, so no click follows it.
            textView.setOnLongClickListener {
                DialogUtils.showCommonDialog(this@SearchAt, "删除提示", "确认从搜索记录移除：${word}?", DialogInterface.OnClickListener { dialog, which ->
                    PrefsManager.deleteSearchHistory(word)
                    mTagsView.removeView(textView)
                    dismissLoading()
                }, true)
                true
            }
        }

    }

    /**
     * Becomes true once the request form is submitted or closed. From then on, the scroll listener
     * stops toggling the form and its entry button for the rest of this activity.
     */
    var isPostFindBook = false

    /**
     * Hides the keyboard and the form and shows the acknowledgement toast before the request is
     * sent, then submits the title and author. The response is only logged and nothing in the UI
     * waits for it.
     */
    private fun postWantBookName() {
        com.blankj.utilcode.util.ToastUtils.showShort("MM已收到，我们会尽快处理")
        var etBookName = findViewById<EditText>(R.id.etBookName)
        KeyboardUtils.hideSoftInput(etBookName)
        isPostFindBook = true
        findViewById<FrameLayout>(R.id.flWantSearch).visibility = View.GONE
        BookApi.getInstance().bookFind(
                etBookName.text.toString(), findViewById<EditText>(R.id.etAuthor).text.toString()
        ).subscribe(object : SimpleEasySubscriber<BaseBean>() {
            override fun onFinish(requestSucceed: Boolean, t: BaseBean?, throwable: Throwable?) {
                super.onFinish(requestSucceed, t, throwable)
                MLog.e("========>>> $requestSucceed->${t?.let { GsonUtils.toJson(it) }}")
            }

            override fun getClassType(): Class<BaseBean> = BaseBean::class.java
        })
    }

    /**
     * Passed to LogScrollUtils together with resultBookList. It is cleared on pull-to-refresh and
     * each time a result page is shown, so the visible positions are reported again for the new
     * list.
     */
    private val sMap = HashMap<Int, Int>()
    /**
     * Connects the result list to its adapter, the scroll-driven request-book button,
     * pull-to-refresh and load-more, the request form's controls and exposure logging.
     */
    private fun initResultView() {
        // Books added from a result row go through joinSj, which redraws the list after the shelf
        // call returns.
        searchResultAdp = SearchResultAdp(this, resultList, object : OnBookClickListener {
            override fun onJoinShelf(b: Books.Book) {
                joinSj(b)
            }
        })
        // A span count of 1 makes the grid a single column, and findFirstVisibleItemPosition below
        // relies on this layout manager.
        val gridLayoutManager = GridLayoutManager(this, 1)
        findViewById<RecyclerView>(R.id.mRstRv).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.mRstRv).adapter = searchResultAdp
        findViewById<RecyclerView>(R.id.mRstRv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            // Until the form is submitted or closed, any scroll hides an open form and its
            // keyboard. The entry button shows only when the first visible position is above 0,
            // meaning the top row has scrolled out of view.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isPostFindBook) {
                    if (findViewById<FrameLayout>(R.id.flWantSearch).visibility == View.VISIBLE) {
                        findViewById<FrameLayout>(R.id.flWantSearch).visibility = View.GONE
                        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etBookName))
                    }
                    if (gridLayoutManager.findFirstVisibleItemPosition() > 0) {
                        findViewById<TextView>(R.id.ivFindBook).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.ivFindBook).visibility = View.GONE
                    }
                }
            }
        })
        findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Requests the page after the last one that returned books, using whatever text is
            // currently in the field.
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                searchBooks(indexPage + 1)
            }

            // Resets the exposure map and reruns page 1 with the current field text.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                sMap.clear()
                searchBooks(1)
            }
        })

        if (FunUtils.isDarkTheme()) {
            findViewById<RelativeLayout>(R.id.rlWantSearch).setBackgroundResource(R.color.white)
            findViewById<TextView>(R.id.tvTip).setTextColor(Color.parseColor("#ff000000"))
        }

        // The tip text is a second trigger for the same entry button, which opens the form with
        // the keyboard and hides itself.
        findViewById<TextView>(R.id.tvFindTip).setOnClickListener {
            findViewById<TextView>(R.id.ivFindBook).performClick()
        }
        findViewById<TextView>(R.id.ivFindBook).setOnClickListener {
            findViewById<FrameLayout>(R.id.flWantSearch).visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.etBookName))
            findViewById<TextView>(R.id.ivFindBook).visibility = View.GONE
        }
        // Closing the form counts the same as submitting for the scroll listener, so the entry
        // button never reappears afterwards.
        findViewById<ImageView>(R.id.ivFindBookClose).setOnClickListener {
            isPostFindBook = true
            findViewById<TextView>(R.id.ivFindBook).visibility = View.GONE
            findViewById<FrameLayout>(R.id.flWantSearch).visibility = View.GONE
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etBookName))
        }
        // A title that is empty or only whitespace is refused with a toast. The author field is
        // sent as is, even when empty.
        findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            val trim = findViewById<EditText>(R.id.etBookName).text.toString()
            if (!TextUtils.isEmpty(trim.trim())) {
                postWantBookName()
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort("请输入书名")
            }
        }
        LogScrollUtils.scrollListener(findViewById(R.id.mRstRv), resultBookList, sMap, LogUpUtils.LOG_SEARCH_RESULT)
    }

    /**
     * Pads the root view below the status bar, connects the buttons to onClick, and installs the
     * editor's two text watchers and its IME action.
     */
    private fun initListeners() {
        findViewById<LinearLayout>(R.id.layout).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        findViewById<ImageView>(R.id.mClearInputView).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancelTv).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<EditText>(R.id.mSearchContentEt).requestFocus()
        // When the field is empty the clear icon is hidden and the button reads "取消"; otherwise
        // the icon is shown and the button reads "搜索". onClick uses the same emptiness test, so
        // the label always matches what a tap will do. This watcher also passes the text to the
        // adapter as its keyword.
        findViewById<EditText>(R.id.mSearchContentEt).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val input = s?.toString()
                findViewById<ImageView>(R.id.mClearInputView)?.visibility = if (TextUtils.isEmpty(input)) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_cancelTv).text = if (TextUtils.isEmpty(input)) "取消" else "搜索"

                searchResultAdp.setKeyword(findViewById<EditText>(R.id.mSearchContentEt).text.toString())
                findViewById<RecyclerView>(R.id.mRstRv).visibility = View.VISIBLE
            }
        })
        // With an empty field, the IME search action searches hintWord through onSearch; otherwise
        // it searches page 1 of the typed text. The tracking label is read after that call, so in
        // the hint case it records the hint text. Returning true consumes the action.
        findViewById<EditText>(R.id.mSearchContentEt).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.mSearchContentEt).text.toString())) {
                    onSearch(hintWord, fromWhere)
                } else {
                    searchBooks(1)
                }
                XsApp.getInstance().trackEventWithLabel(AppConstants.SEARCH_CLICK, findViewById<EditText>(R.id.mSearchContentEt).text.toString())
                return@OnEditorActionListener true
            }
            false
        })

        // Registered after the first watcher. Empty text calls showAutoCompleteWords(null), which
        // returns early and leaves the current rows in place. Any other text starts an
        // autocomplete request.
        beforeSearchWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable.toString())) {
                    showAutoCompleteWords(null)
                } else {
                    requestAutoComplete(editable.toString())
                }
            }
        }
        findViewById<EditText>(R.id.mSearchContentEt).addTextChangedListener(beforeSearchWatcher)
    }

    /**
     * Puts the words in the field with the cursor at the end. beforeSearchWatcher stays attached
     * here, so this starts autocomplete rather than a search.
     */
    override fun onFastSearch(words: String?) {
        words?.let {
            findViewById<EditText>(R.id.mSearchContentEt).setText(it)
            findViewById<EditText>(R.id.mSearchContentEt).setSelection(it.length)
        }
    }

    /**
     * Turns off refresh and load-more while suggestions fill the list, since those rows are not a
     * search page; searchBooks turns them back on. A response is shown only if it is still for the
     * newest keyword, has a success code and a non-empty list, and the field has not been emptied
     * in the meantime. Errors are ignored.
     */
    private fun requestAutoComplete(keyword: String) {
        findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(false)
        if (TextUtils.isEmpty(keyword)) {
            showAutoCompleteWords(null)
            return
        }
        autoCompleteKeyword = keyword
        BookApi.getInstance().getAutocompletes(keyword).subscribe(object : SimpleEasySubscriber<WordsResp>() {
            override fun onSuccess(entry: WordsResp) {
                if (autoCompleteKeyword != keyword) return
                entry.apply {
                    if (FunUtils.isSuccess(this.code) && this.result != null && this.result!!.size > 0) {
                        if (TextUtils.isEmpty(findViewById<EditText>(R.id.mSearchContentEt).text.toString())) {
                            showAutoCompleteWords(null)
                        } else {
                            showAutoCompleteWords(entry.result)
                        }
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }

            override fun getClassType(): Class<WordsResp> = WordsResp::class.java
        })
    }

    private fun buildBookIdList(rsts: List<WordsResp.WordBean>) {
        var shouldQueryCount = if (rsts.size <= 8) rsts.size else 8
        var shouldQueryList = mutableListOf<WordsResp.WordBean>()
        var idBuilder = StringBuilder()
        for (i in 0..shouldQueryCount - 1) {
            shouldQueryList.add(rsts[i])
            idBuilder.append(rsts[i].book_id.toString()).append(",")
            if (i == shouldQueryCount - 1) {
                if (!shouldQueryList.isEmpty()) {
                    var idList = idBuilder.substring(0, idBuilder.length - 1)
                }
            }
        }
    }

    /**
     * Appends one tag per hot word to hotTag without clearing it first. A tap logs the action,
     * tracks it, hides the keyboard and searches the book name. A word whose name is null is not
     * searched.
     */
    private fun showHotWordTags(words: List<WordsResp.WordBean>) {
        val mlp = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        val count = words.size
        var i = 0
        while (i < count) {
            val textView = TextView(this@SearchAt)
            textView.text = words[i].book_name
            textView.setTextColor(getResColor(R.color._252525))
            textView.setBackgroundResource(R.drawable.sp_corner5_gradient)
            val drawable: GradientDrawable = textView.background as GradientDrawable
            // cycle through three tag background colors
            when (i % 3) {
                0 -> drawable.setColor(Color.parseColor("#FBF6DF"))
                1 -> drawable.setColor(Color.parseColor("#FCE9EB"))
                2 -> drawable.setColor(Color.parseColor("#E8F4ED"))
            }
            textView.setPadding(30, 10, 30, 10)
            findViewById<TagsLayout>(R.id.hotTag).addView(textView, mlp)
            // Copies the loop counter into a val, so each click handler keeps its own index
            // instead of the counter's final value.
            val index = i
            textView.setOnClickListener {
                LogUpUtils.userAction("搜索", "热门搜索", words[index].book_name + "(点击文字）",
                        "搜索页的词语", words[index].book_id, words[index].book_name.toString())
                XsApp.getInstance().trackEventWithLabel(AppConstants.SEARCH_HOT_WORD, words[index].book_name)
                KeyboardUtils.hideSoftInput(this@SearchAt)
                words[index].book_name?.let {
                    onSearch(it, 7)
                }
            }
            i++
        }
    }

    /**
     * Creates searchHistoryAdp only in mode "5", in mode "1", or in the dark theme. In every other
     * mode it only restyles the search box and leaves the lateinit unset. initDatas touches the
     * adapter only under those same conditions.
     */
    private fun initHistoryView() {
        if (FunUtils.tmp_search != "1" && !FunUtils.isDarkTheme()) {
            if (FunUtils.tmp_search == "5") {
                searchHistoryAdp = SearchHistoryAdp(this@SearchAt, findViewById(R.id.mHitRv))
                searchHistoryAdp.setOnSearchEventListener(this@SearchAt)
                findViewById<RecyclerView>(R.id.mHitRv).adapter = searchHistoryAdp
            } else {
                findViewById<LinearLayout>(R.id.layoutSearch).setBackgroundResource(R.drawable.sp_corner5_divider)
            }
        } else {
            searchHistoryAdp = SearchHistoryAdp(this@SearchAt, findViewById(R.id.mHitRv))
            searchHistoryAdp.setOnSearchEventListener(this@SearchAt)
            findViewById<RecyclerView>(R.id.mHitRv).adapter = searchHistoryAdp
        }
    }

    /**
     * Applies the dark colours, then wires listeners, history and results. The watcher added by
     * initListeners reads searchResultAdp, which initResultView sets, but only when the text
     * changes later.
     */
    override fun configViews() {
        if (FunUtils.isDarkTheme()) {
            findViewById<LinearLayout>(R.id.layout).setBackgroundColor(getResColor(R.color._21272E))
            findViewById<LinearLayout>(R.id.llLayout).setBackgroundColor(getResColor(R.color._2A313A))
        }
        initListeners()
        initHistoryView()
        initResultView()
    }

    override fun onRefreshHotSearch() {
    }

    /**
     * Cached hot words go to the history adapter, with the separate hot section hidden, in modes
     * "1" and "5" and in the dark theme; in mode "2" they become tags, and in other modes they are
     * not shown. A random hot word then becomes the hint. After the history is shown, a non-empty
     * intent word either replaces the hint (isHint) or is searched at once.
     */
    override fun initDatas() {
        PrefsManager.getSearchHots()?.let { it ->
            it.result?.let {
                if (FunUtils.tmp_search == "1" || FunUtils.tmp_search == "5" || FunUtils.isDarkTheme()) {
                    searchHistoryAdp.setHotWords(it)
                    findViewById<LinearLayout>(R.id.layoutHot).visibility = View.GONE
                } else if (FunUtils.tmp_search == "2") {
                    showHotWordTags(it)
                }
                hintWord = it[FunUtils.randomIndex(it.size)].book_name ?: ""
                findViewById<EditText>(R.id.mSearchContentEt).hint = hintWord
                buildBookIdList(it)
            }
        }
        historySearchWords = PrefsManager.getSearchHistory()
        showSearchHistory()
        fromWhere = intent.getIntExtra("fromWhere", -1)
        isHint = intent.getBooleanExtra("isHint", true)
        if (intent.getStringExtra(SEARCH_WORD).isNullOrEmpty().not()) {
            if (isHint) {
                hintWord = intent.getStringExtra(SEARCH_WORD) ?: ""
                findViewById<EditText>(R.id.mSearchContentEt).hint = hintWord
            } else {
                onSearch(intent.getStringExtra(SEARCH_WORD)
                        ?: "", fromWhere)
            }
        }
        // The keyboard is shown unless an immediate search was run. The 300 ms delay lets the
        // field be laid out before the keyboard is requested.
        if (isHint || intent.getStringExtra(SEARCH_WORD).isNullOrEmpty()) {
            findViewById<EditText>(R.id.mSearchContentEt).postDelayed({
                KeyboardUtils.showSoftInput(this)
            }, 300)
        }
    }

    /**
     * Used by load-more. It adds type-1 rows and their books to the end of both lists, then hands
     * the whole accumulated list to the adapter.
     */
    private fun appendBooks(books: List<Books.Book>) {
        books.apply {
            val count = this.size
            if (count > 0) {
                var i = 0
                while (i < count) {
                    val item = SearchResultEntity(1)
                    item.book = get(i)
                    resultList.add(item)
                    i++
                }
            }
            resultBookList.addAll(books)
        }
        searchResultAdp.replaceData(resultList)
    }

    /**
     * A non-empty page replaces both lists and the adapter data. A null or empty response keeps
     * the previous rows but still makes the list area visible. Search-hit data is logged whenever
     * a response is present.
     */
    private fun showSearchResultPage(resp: SearchResultResp?, keyword: String) {
        findViewById<SmartRefreshLayout>(R.id.mRefresh).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvFindTip).visibility = View.VISIBLE
        val books = resp?.result
        findViewById<NoDataView>(R.id.mNoDataView).visibility = View.GONE
        if (books != null && !books.isEmpty()) {
            resultList.clear()
            resultBookList.clear()
            resultBookList.addAll(books)
            val count = books.size
            var i = 0
            while (i < count) {
                val item = SearchResultEntity(1)
                item.book = books[i]
                resultList.add(item)
                i++
            }
            searchResultAdp.replaceData(resultList)
        }
        if (resp != null) {
            LogUpUtils.getSearchLog(resp.is_hit.toString(), keyword, resp.hit_books, 0.toString())
        }
        // report the visible results once the list has been laid out
        Handler().post {
            // Posting waits until the RecyclerView has laid out the new rows, so the grid's
            // visible range reflects the page just shown; the map is cleared so every visible book
            // is reported afresh.
            sMap.clear()
            val layoutManager = findViewById<RecyclerView>(R.id.mRstRv).layoutManager as GridLayoutManager
            LogScrollUtils.uploadLog(LogScrollUtils.getIntArrayGrid(layoutManager), resultBookList, sMap, LogUpUtils.LOG_SEARCH_RESULT)
        }
    }

    /**
     * A null or empty list only hides the no-data view and leaves the current rows in place.
     * Otherwise both lists are cleared and the rows become type-0 suggestion rows with no matching
     * books.
     */
    private fun showAutoCompleteWords(books: List<WordsResp.WordBean>?) {
        findViewById<NoDataView>(R.id.mNoDataView).visibility = View.GONE
        if (books.isNullOrEmpty()) return
        resultList.clear()
        resultBookList.clear()
        findViewById<SmartRefreshLayout>(R.id.mRefresh).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvFindTip).visibility = View.VISIBLE
        books.apply {
            val count = this.size
            if (count > 0) {
                var i = 0
                while (i < count) {
                    val item = SearchResultEntity(0)
                    item.wordBean = get(i)
                    resultList.add(item)
                    i++
                }
            }
        }
        searchResultAdp.replaceData(resultList)
    }

    /**
     * Detaching beforeSearchWatcher around setText stops the new text from sending an autocomplete
     * request that could replace the results. The first watcher still runs, so the button label
     * and adapter keyword follow the new text.
     */
    override fun onSearch(content: String, fromWhere: Int) {
        findViewById<EditText>(R.id.mSearchContentEt).removeTextChangedListener(beforeSearchWatcher)
        findViewById<EditText>(R.id.mSearchContentEt).setText(content)
        findViewById<EditText>(R.id.mSearchContentEt).setSelection(content.length)
        searchBooks(1)
        findViewById<EditText>(R.id.mSearchContentEt).addTextChangedListener(beforeSearchWatcher)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            // With an empty field this tap hides the keyboard and closes the screen. Otherwise it
            // tracks the text and searches page 1, matching the "取消"/"搜索" label.
            R.id.tv_cancelTv -> {
                val input = findViewById<EditText>(R.id.mSearchContentEt)?.text?.toString()
                if (TextUtils.isEmpty(input)) {
                    KeyboardUtils.hideSoftInput(this)
                    clearSearchInput(false, true)
                    finish()
                } else {
                    XsApp.getInstance().trackEventWithLabel(AppConstants.SEARCH_CLICK, input)
                    searchBooks(1)
                }
            }
            // Emptying the text runs both watchers, so the button returns to cancel. The result
            // area and the tip are then hidden explicitly, because the empty-text path keeps the
            // old rows.
            R.id.mClearInputView -> {
                clearSearchInput(true, false)
                findViewById<SmartRefreshLayout>(R.id.mRefresh).visibility = View.GONE
                findViewById<TextView>(R.id.tvFindTip).visibility = View.GONE
            }
        }
    }

    /**
     * clearInput empties the field, which fires the text watchers. hideKeyboard drops focus and
     * hides the keyboard, but only if the window's decor view already exists.
     */
    private fun clearSearchInput(clearInput: Boolean, hideKeyboard: Boolean) {
        if (clearInput) {
            findViewById<EditText>(R.id.mSearchContentEt).setText("")
        }
        if (hideKeyboard) {
            findViewById<EditText>(R.id.mSearchContentEt).clearFocus()
            val view = window.peekDecorView()
            if (view != null) {
                val inputmanger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputmanger.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Turns refresh and load-more back on and cancels any pending autocomplete by clearing its
     * keyword. The keyword is always read from the field, so page N uses the current text. Blank
     * input stops both loading indicators and shows a toast, while input equal to the literal
     * string below is rejected with only a toast. A valid query is then tracked, the keyboard
     * hidden, the query added to history and a loading indicator shown.
     */
    private fun searchBooks(page: Int) {
        findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(true)
        autoCompleteKeyword = null
        val keyword = findViewById<EditText>(R.id.mSearchContentEt).text.toString()
        if (keyword.isBlank()) {
            findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
            ToastUtils.showToast("请输入内容")
            return
        } else if (keyword == "搜索书名或作者") {
            ToastUtils.showToast("请输入有效关键词")
            return
        }
        XsApp.getInstance().trackEventWithLabel(AppConstants.SEARCH_KEYWORD, findViewById<EditText>(R.id.mSearchContentEt).text.toString())
        clearSearchInput(false, true)
        joinHistory(keyword)
        showLoading()
        // The author mode is captured only for page 1, so later pages reuse the first page's mode.
        if (page == 1) {
            isAuthorCheck = if (findViewById<CheckBox>(R.id.cbAuthor).isChecked) 1 else 0
        }

        BookApi.getInstance().search(keyword, page, isAuthorCheck).subscribe(object : SimpleEasySubscriber<SearchResultResp>() {
            // onFinish runs for both success and failure, so the loading indicator is always
            // dismissed.
            override fun onFinish(requestSucceed: Boolean, t: SearchResultResp?, throwable: Throwable?) {
                super.onFinish(requestSucceed, t, throwable)
                dismissLoading()
            }

            override fun onSuccess(result: SearchResultResp) {
                result.let { entry ->
                    if (FunUtils.isSuccess(entry.code) && entry.result != null && entry.result!!.size > 0) {
                        if (TextUtils.isEmpty(findViewById<EditText>(R.id.mSearchContentEt).text.toString())) {
                            showSearchResultPage(null, keyword)
                            findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
                            findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
                            return
                        } else {
                            indexPage = page
                            // On page 1, after 200 ms the list scrolls to the top, the refresh
                            // ends, the no-more-data flag is reset so load-more works again, and
                            // the page replaces the rows. A zero is_hit is tracked as a no-hit
                            // search.
                            if (page == 1) {
                                LogUpUtils.userAction("搜索", "搜索关键词", keyword + "(搜索文字)", "搜索按钮")
                                findViewById<SmartRefreshLayout>(R.id.mRefresh).postDelayed({
                                    findViewById<RecyclerView>(R.id.mRstRv).scrollToPosition(0)
                                    findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
                                    findViewById<SmartRefreshLayout>(R.id.mRefresh).setNoMoreData(false)
                                    showSearchResultPage(result, keyword)
                                    if (entry.is_hit != null && entry.is_hit!!.toInt() == 0) {
                                        XsApp.getInstance().trackEventWithLabel(AppConstants.SEARCH_NO_HIT, keyword)
                                    }
                                }, 200)

                            } else {
                                // Later pages are appended after the same 200 ms delay, and then
                                // the load-more indicator ends.
                                findViewById<SmartRefreshLayout>(R.id.mRefresh).postDelayed({
                                    result.result?.let {
                                        appendBooks(it)
                                    }
                                    findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
                                }, 200)
                            }
                            return
                        }
                    }
                }
                // Reached when the response failed or was empty. On page 1 the no-data view is
                // shown over the list. On a later page a toast appears and load-more is marked
                // finished until the next successful page-1 search resets it.
                if (page == 1) {
                    findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
                    findViewById<NoDataView>(R.id.mNoDataView).visibility = View.VISIBLE
                    XsApp.getInstance().trackEventWithLabel(AppConstants.SEARCH_NO_RESULT, keyword)
                } else {
                    ToastUtils.showSingleToast("已经到底部了")
                    findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMoreWithNoMoreData()
                }
            }

            // A network failure stops both indicators and leaves indexPage unchanged, so a retry
            // requests the same page again.
            override fun onFail(errorMsg: String) {
                findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
                ToastUtils.showToast("网络异常")
            }

            override fun getClassType(): Class<SearchResultResp> = SearchResultResp::class.java
        })
    }

    /**
     * The tracking label is "name-id"; a null book turns each part into the text "null". Whatever
     * code the shelf callback receives, the whole list is redrawn and the "added" toast is shown.
     */
    fun joinSj(mBook: Books.Book?) {
        XsApp.getInstance().trackEventWithLabel(AppConstants.SEARCH_JOIN_SHELF, "${mBook?.book_name}-${mBook?.book_id}")
        FunUtils.joinShuJia(this@SearchAt, mBook, "", object : FunUtils.SJCallBack {
            override fun callBack(code: Int) {
                findViewById<RecyclerView>(R.id.mRstRv).adapter?.notifyDataSetChanged()
                ToastUtils.showToast("已加入书架")
            }
        })
    }


    lateinit var searchHistoryAdp: SearchHistoryAdp

    companion object {
        /**
         * The extra key written by invoke and read in initDatas.
         */
        private val SEARCH_WORD = "search_word"

        /**
         * Lets callers start the screen as SearchAt(context, ...). The word is stored only when
         * non-empty, so initDatas treats an empty word the same as a missing one. fromWhere and
         * isHint are always stored.
         */
        operator fun invoke(context: Context, searchWord: String? = "", fromWhere: Int = -1, isHint: Boolean = false) {
            val intent = Intent(context, SearchAt::class.java)
            if (!TextUtils.isEmpty(searchWord)) {
                intent.putExtra(SEARCH_WORD, searchWord)
            }
            intent.putExtra("fromWhere", fromWhere)
            intent.putExtra("isHint", isHint)
            context.startActivity(intent)
            LogUpUtils.userAction("搜索", "搜索框", "", "搜索框/进入搜索页面")
        }

        // A word is searched at once only with autoSearch; otherwise (e.g. a hot word) it becomes the hint.
        fun start(context: Context, searchWord: String? = "", autoSearch: Boolean = false, isHotWord: Boolean = false) =
                invoke(context, searchWord, isHint = isHotWord || !autoSearch)

        // Callers also reach start as SearchAt.launcher.start
        val launcher: Companion get() = this
    }

    override fun finish() {
        super.finish()
    }

    override fun getPageName(): String = AppConstants.SEARCH

    /**
     * Loaded from PrefsManager in initDatas and reloaded by joinHistory. showSearchHistory reads
     * this lateinit, so it must not run before initDatas sets it.
     */
    lateinit var historySearchWords: MutableList<String>

    /**
     * The dark theme resets ImmersionBar to light status-bar text on the dark bar colour; every
     * other theme uses the base activity's status bar.
     */
    override fun initStatusBar() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color._2A313A)
                    .init();
        } else {
            super.initStatusBar()
        }
    }

}
