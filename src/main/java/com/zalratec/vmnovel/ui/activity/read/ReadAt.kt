/*
 * Reader screen. configViews reads the book from the intent and wires the menu, then initDatas
 * records history and loads the catalog. Catalog loading tries the saved copy, then the static
 * host, then the main host. onCatalog picks the chapter and opens it in PageWidget. Every
 * companion entry point goes through open(). A weak reference to the live reader lets exit() close
 * it from another screen. currentChapter (1-based) and catalogs2 are shared by navigation, buying,
 * ads, statistics and listening. isHideReadBar drives both the menu bars and the ImmersionBar
 * state. EventBus events drive auto page-turn, listening, reloads and ad-free changes, and auto
 * page-turn runs as a 100 ms Handler loop.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.SPKey
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.AdPostion
import com.zalratec.vmnovel.data.entity.AutoBuyChapterEvent
import com.zalratec.vmnovel.data.entity.AutoTurnPageEvent
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.BuyChaptersResp
import com.zalratec.vmnovel.data.entity.CacheEvent
import com.zalratec.vmnovel.data.entity.ChangeSourceEvent
import com.zalratec.vmnovel.data.entity.ExitRecommendEvent
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.data.entity.ListenBookEvent
import com.zalratec.vmnovel.data.entity.OpenStatus
import com.zalratec.vmnovel.data.entity.ReLoadChapterEvent
import com.zalratec.vmnovel.data.entity.ReadEvent
import com.zalratec.vmnovel.data.entity.RecreateReadEvent
import com.zalratec.vmnovel.data.entity.RewardVideoEvent
import com.zalratec.vmnovel.data.entity.RewardVideoVIPEvent
import com.zalratec.vmnovel.data.entity.ShowReadLoadingDialogEvent
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.data.entity.support.NightModelEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.fontsettings.FontSettingsAt
import com.zalratec.vmnovel.ui.activity.read.catalog.CatalogDialog
import com.zalratec.vmnovel.ui.activity.read.moremenu.MoreMenuWindow
import com.zalratec.vmnovel.ui.activity.read.readmore.BuyChapterDialog
import com.zalratec.vmnovel.ui.activity.read.view.PageWidget
import com.zalratec.vmnovel.ui.activity.readsettings.ReadSettingsAt
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.AdManager
import com.zalratec.vmnovel.utils.manager.AdManagerADMOB
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerTD
import com.zalratec.vmnovel.utils.manager.CacheManager
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.FontManager
import com.zalratec.vmnovel.utils.manager.HistoryManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.SettingManager
import com.zalratec.vmnovel.utils.manager.ShujiaManager
import kotlinx.android.synthetic.main.at_read.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * 阅读页: the page view (PageWidget) with a menu over it (chapters, font size, line spacing,
 * font, night mode, settings, catalog, cache, listening, auto page-turn), the bottom banner and
 * the exit join-shelf / recommend prompts. The page view reports through ReadAtStateListener.
 */
class ReadAt : BaseActivity() {

    companion object {
        private const val BOOK = "book"
        private const val FROM = "from"
        /** 1-based chapter to open; 0 the saved position, -1 the last chapter */
        private const val CHAPTER = "chapter"
        private const val CHAPTER_ID = "chapterId"
        /**
         * Ad position of the bottom banner; loadBottomBanner also passes it as the Int 4 to
         * getApiAd.
         */
        private const val BANNER_POS = "4"

        /** Where the book was opened from, for the statistics and DetailAt. */
        var sourceFrom = ""
        /** The auto page-turn interval the reader chose, in ms (AutoTurnPageDg). */
        var lastEnterTime = SPUtils.getInstance().getInt("autoTurnPageTime", 20) * 1000
        /**
         * The interval the running tick uses. startAutoTurn resets it to lastEnterTime, so a value
         * from setAutoTurnPageTime lasts only until the next start. The stored default of 20
         * seconds gives 20000 ms.
         */
        private var autoTurnPageTime = lastEnterTime
        /**
         * Weak, so this static field does not keep a finished reader alive. configViews sets it,
         * and onDestroy clears it only if it still points at that reader.
         */
        private var running: WeakReference<ReadAt>? = null

        /**
         * Chapter 0 and chapterId 0 mean the saved reading position.
         */
        operator fun invoke(context: Activity, book: Books.Book, from: String) {
            open(context, book, from, 0, 0)
        }

        /** Brings the open reader back to the front (from the listening screen). */
        fun start(context: Activity) {
            // Without BOOK extras a new instance finishes in configViews, so this is useful only
            // while a reader is already in the task.
            context.startActivity(Intent(context, ReadAt::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }

        fun start(context: Activity, book: Books.Book, from: String) {
            open(context, book, from, 0, 0)
        }

        fun startReadFromSource(context: Activity, book: Books.Book, from: String) {
            open(context, book, from, 0, 0)
        }

        /**
         * position: a 1-based chapter, -1 the last chapter, -100 (or 0) where the reader left off.
         */
        fun startRead(context: Activity, book: Books.Book, position: Int, from: String?) {
            // -100 becomes 0, so it and 0 both open the saved position.
            open(context, book, from ?: "", if (position == -100) 0 else position, 0)
        }

        fun openBook(context: Activity, book: Books.Book, position: Int, from: String) {
            open(context, book, from, position, 0)
        }

        fun openAtChapter(context: Context, book: Books.Book, from: String, chapterId: String) {
            // A chapterId that is not a number becomes 0, and onCatalog then falls back to the
            // saved progress.
            open(context, book, from, 0, chapterId.toIntOrNull() ?: 0)
        }

        fun openFromStart(context: Context, book: Books.Book, from: String) {
            open(context, book, from, 1, 0)
        }

        private fun open(context: Context, book: Books.Book, from: String, chapter: Int, chapterId: Int) {
            val intent = Intent(context, ReadAt::class.java)
                    .putExtra(BOOK, book).putExtra(FROM, from).putExtra(CHAPTER, chapter).putExtra(CHAPTER_ID, chapterId)
            // startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Closes the open reader (leaving the listening screen by "退出"). */
        fun exit(activity: Activity) {
            // takeIf skips the caller, so a reader passing itself is not finished through this
            // path.
            running?.get()?.takeIf { it !== activity }?.finishActivity()
        }

        /** Reports a button of the chapter-interval video dialog: 10 close, 3 watch. */
        fun reportAdClick(type: Int) {
            // Statistics: page name, dialog name, button type and ad position 19.
            LogUpUtils.userAction("阅读页", "章节视频弹窗", type.toString(), "19")
        }

        /** Chapters between two chapter-interval videos (position 19's num, 3 without one). */
        fun getReadVideoInterval(): Int = FunUtils.getAdBean(AdPostion.VIDEO_READ_CYCLE)?.num?.takeIf { it > 0 } ?: 3

        fun setAutoTurnPageTime(time: Int) {
            autoTurnPageTime = time
        }
    }

    /**
     * Stays uninitialized when configViews finishes for a missing book, which is why initDatas,
     * onBackPressed and onPause check it.
     */
    lateinit var book: Books.Book
    /** 1-based chapter shown */
    var currentChapter = 1
    /**
     * Empty until onCatalog; index i holds chapter i + 1.
     */
    var catalogs2: List<BookCatalogs.BookCatalog> = emptyList()
    var catalogDg: CatalogDialog? = null
    /**
     * Set once a chapter has been asked for; onResume re-applies settings only after that.
     */
    var chapterLoaded = false
    /** Chapters since the last chapter-interval video, see ReadAtStateListener. */
    var tmpTime = -1
    var isFlipping = false
    /** The menu bars are hidden. */
    var isHideReadBar = true
    var isChapterEndFreeAd = false
    /**
     * Built on first need and then reused, see showLastPageDialog.
     */
    var readMoreDialog: BuyChapterDialog? = null
    /**
     * onBackPressed offers these books on exit when the list is not empty.
     */
    var recommendbooks: MutableList<Books.Book> = mutableListOf()
    /** 听书 here started the listening video: the reader speaks once it ends. */
    private var listenAfterVideo = false
    var widgeReader: PageWidget? = null
    /**
     * widgeReader and pageWidget both point at the same readWidget.
     */
    var pageWidget: PageWidget? = null
    /** What SpeakDg's buttons do to the speaking page view. */
    internal val speakEventListener = SpeakDialogListener(this)
    /**
     * The ad SDK id a banner reload keeps to; 0 means none, so the configured sdk_id is used.
     */
    private var cycleSdkId = 0
    /**
     * When the reader last came to the front; onPause turns the gap into seconds read.
     */
    private var resumedAt = 0L
    /**
     * Start of reading time not yet taken off the read-start counter; countReadTime and onResume
     * move it forward.
     */
    private var countedAt = SystemClock.elapsedRealtime()
    private var autoTurning = false
    private var autoTurnElapsed = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Every 100 ms the tick adds 100 to the elapsed time and shows elapsed / interval as progress.
     * With a 20000 ms interval that is 200 ticks, and progress is 0.5 at 10000. When the interval
     * is reached the page turns, and the count restarts from 0.
     */
    private val autoTurnTick = object : Runnable {
        override fun run() {
            // A tick still queued after a stop does nothing.
            if (!autoTurning) return
            autoTurnElapsed += 100
            readProfitView.setProgress(autoTurnElapsed.toFloat() / autoTurnPageTime)
            if (autoTurnElapsed >= autoTurnPageTime) {
                autoTurnElapsed = 0
                // If the page view cannot turn, or is null, auto-turn stops.
                if (pageWidget?.nextPage() != true) stopAutoTurn()
            }
            // Posts again only while still running, so stopAutoTurn inside this tick ends the
            // loop.
            if (autoTurning) handler.postDelayed(this, 100)
        }
    }

    override fun getLayoutId(): Int = R.layout.at_read

    override fun getPageName(): String = "阅读页"

    override fun initStatusBar() {
        initImmersionBar()
    }

    fun initImmersionBar() {
        // Hidden menu: full screen with the system bars hidden; shown menu: bars visible. Every
        // change of isHideReadBar calls this again.
        ImmersionBar.with(this).fullScreen(isHideReadBar)
                .hideBar(if (isHideReadBar) BarHide.FLAG_HIDE_BAR else BarHide.FLAG_SHOW_BAR).init()
    }

    override fun configViews() {
        val b = intent.getSerializableExtra(BOOK) as? Books.Book
        if (b == null) {
            // Leaves book uninitialized; initDatas returns early for this reason.
            finish()
            return
        }
        book = b
        sourceFrom = intent.getStringExtra(FROM) ?: ""
        running = WeakReference(this)
        // Marks the reader as the last screen; finishActivity clears the mark.
        SPUtils.getInstance().put("lastAct", "ReadAt")
        PrefsManager.setCacheLastBook(book)
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        widgeReader = readWidget
        pageWidget = readWidget
        readWidget.setReadStateListener(ReadAtStateListener(this))
        readWidget.onCloseBook = { showReadBar() }
        catalogDg = CatalogDialog(this).apply {
            adapter.setOnChapterClickListener(ChapterJumpCallback(this@ReadAt))
            // A bookmark saves progress at its chapter with both in-chapter values at 0, then
            // opens at the mark's startPos.
            shuqianAdapter.onBookmarkClick = { dialog, mark ->
                dialog.dismiss()
                SettingManager.getInstance().saveReadProgress(book.book_id, mark.chapter, 0, 0)
                currentChapter = mark.chapter
                chapterLoaded = true
                this@ReadAt.readWidget.openBook(book, catalogs2, mark.chapter, 0, mark.startPos)
                hideReadBars()
            }
        }
        tvReadTitle.text = book.book_name
        tvReadBack.setOnClickListener {
            // Hidden first, because onBackPressed only closes an open menu and would not leave the
            // screen.
            hideReadBar()
            onBackPressed()
        }
        iv_full_screen_menu.setOnClickListener { showReadBar() }
        ivReadMore.setOnClickListener { MoreMenuWindow(this, ivReadMore).addListener(MoreMenuListener(this)).show() }
        tvReadSource.setOnClickListener { DialogUtils.showChangeSourceDialog(this, book.book_name ?: "") }
        // With no catalog yet this retries the catalog load; otherwise it reloads the chapter.
        tvRefresh.setOnClickListener { if (catalogs2.isEmpty()) loadCatalog() else reloadChapter(ReLoadChapterEvent()) }
        // Chapters run from 1 to catalogs2.size, so with an empty catalog both buttons only show a
        // toast.
        tvPrevChapter.setOnClickListener { if (currentChapter > 1) jumpTo(currentChapter - 1) else ToastUtils.showToast("没有上一章") }
        tvNextChapter.setOnClickListener { if (currentChapter < catalogs2.size) jumpTo(currentChapter + 1) else ToastUtils.showToast("没有下一章") }
        tvFontMinus.setOnClickListener { changeFontSize(-1) }
        tvFontPlus.setOnClickListener { changeFontSize(1) }
        tvLineSpacing.setOnClickListener {
            val spacing = SPUtils.getInstance().getInt(PageWidget.LINE_SPACING, PageWidget.DEFAULT_LINE_SPACING)
            // Spacing rises by 2 up to 20 and then wraps to 12, for example 18 → 20 → 12 → 14.
            SPUtils.getInstance().put(PageWidget.LINE_SPACING, if (spacing >= 20) 12 else spacing + 2)
            readWidget.applySettings()
        }
        tvFontSet.setOnClickListener { FontSettingsAt(this) }
        // The label names the mode a tap switches to.
        tvNight.text = if (PrefsManager.isNightModel()) "日间" else "夜间"
        tvNight.setOnClickListener { XsApp.setNightModel(!PrefsManager.isNightModel()) }
        tvSetting.setOnClickListener { ReadSettingsAt.start(this) }
        tvCatalog.setOnClickListener {
            // The current chapter and bookmarks are refreshed right before showing, since both
            // change while reading.
            catalogDg?.adapter?.setCurrentChapter(currentChapter)
            updateBookmarkState()
            catalogDg?.showWithTitle(book.book_name)
        }
        tvCache.setOnClickListener {
            hideReadBar()
            CacheChaptersDg(this, book, catalogs2, currentChapter).show()
        }
        tvListen.visibility = if (FunUtils.checkOpenStatus(OpenStatus.LISTEN)) View.VISIBLE else View.GONE
        tvListen.setOnClickListener {
            hideReadBar()
            val video = FunUtils.listenVideoPos(AdPostion.LISTEN_DOUBLE_AD, AdPostion.VIDEO_PLAYER)
            // Set only when a video will play, so speakAfterVideo starts speaking after it;
            // without a video, speaking starts at once.
            listenAfterVideo = video != null
            if (video != null) RewardVideoActivity(this, video, book.book_id) else readWidget.startSpeak()
        }
        tvAutoTurn.setOnClickListener {
            hideReadBar()
            // Non-VIP readers see ad position 104 first, and startAutoTurn is not called here;
            // onAutoTurnPage type 1 starts the turning.
            if (!XsApp.isVip && FunUtils.isAdPosExist("104")) {
                ToastUtils.showToast("即将进入自动阅读模式")
                RewardVideoActivity(this, "104", book.book_id)
            } else {
                startAutoTurn()
            }
        }
        llFreeAd.setOnClickListener { RewardVideoActivity(this, "10", book.book_id) }
        // onRewardVideo runs this same listener to remove the ad overlay.
        tvContinueRead.setOnClickListener {
            flViewContainer.visibility = View.GONE
            tvContinueRead.visibility = View.GONE
            llFreeAd.visibility = View.GONE
        }
        showFontName()
        loadBottomBanner(false)
    }

    override fun initDatas() {
        // configViews finished the activity without a book.
        if (!::book.isInitialized) return
        ShujiaManager.setRecentReadingTime(book.book_id)
        HistoryManager.saveOrUpdate(History().apply {
            book_id = book.book_id
            book_name = book.book_name
            author = book.author_name
            cover = book.book_cover
            cate_name = book.category_name
            cate_id = book.category_id
            intro = book.book_brief
            state = book.book_is_action
            pay_type = book.pay_type
            // read_time is in seconds.
            read_time = System.currentTimeMillis() / 1000
        })
        // The subscriber is given this activity for the recommended books.
        BookApi.getInstance().getMultiBooks(book.book_id, book.category_id).subscribe(RecommendBooksSubscriber(this))
        // HomeAt has its view model fetch the exit_recommend books, which home offers on return.
        RxBus.getDefault().post(ExitRecommendEvent(book.book_id))
        loadCatalog()
    }

    /** The saved catalog at once, else the static host's, else the main host's. */
    private fun loadCatalog() {
        val cached = CacheManager.getInstance().getCatalogs(book.book_id)
        // A saved catalog opens the chapter at once, with no loading dialog and no request.
        if (cached.isNotEmpty()) {
            onCatalog(cached)
            return
        }
        showLoading()
        BookApi.getInstanceStatic().getCatalog(book.book_id).subscribe(object : SimpleEasySubscriber<BookCatalogs>() {
            override fun getClassType(): Class<BookCatalogs> = BookCatalogs::class.java

            override fun onFinish(suc: Boolean, result: BookCatalogs?, throwable: Throwable?) {
                val list = result?.result
                // A failed or empty answer from the static host falls through to the main host.
                if (suc && !list.isNullOrEmpty()) onCatalog(list) else loadCatalogApi()
            }
        })
    }

    private fun loadCatalogApi() {
        BookApi.getInstance().getCatalogApi(book.book_id).subscribe(object : SimpleEasySubscriber<BookCatalogs>() {
            override fun getClassType(): Class<BookCatalogs> = BookCatalogs::class.java

            override fun onFinish(suc: Boolean, result: BookCatalogs?, throwable: Throwable?) {
                val list = result?.result
                // Last source; on failure llLoadFail shows, and tvRefresh, seeing no catalog,
                // starts loadCatalog again.
                if (suc && !list.isNullOrEmpty()) {
                    onCatalog(list)
                } else {
                    dismissLoading()
                    llLoadFail.visibility = View.VISIBLE
                    ToastUtils.showSingleLongToast("读取内容失败，请检查网络")
                }
            }
        })
    }

    private fun onCatalog(list: List<BookCatalogs.BookCatalog>) {
        // Network answers can come after the reader is closed.
        if (isDestroyed) return
        // Saved so the next open of this book takes the cached path.
        CacheManager.getInstance().saveCatalogs(book.book_id, list)
        catalogs2 = list
        llLoadFail.visibility = View.GONE
        val progress = SettingManager.getInstance().getReadProgress(book.book_id)
        val chapterId = intent.getIntExtra(CHAPTER_ID, 0)
        // Chapter choice, for example: CHAPTER -1 on 300 chapters gives 300. CHAPTER 0 with
        // chapterId 0 gives the saved chapter progress[0]. A chapterId not in the list gives
        // indexOfFirst -1 + 1 = 0, and the clamp below turns that into 1.
        var chapter = when (val asked = intent.getIntExtra(CHAPTER, 0)) {
            -1 -> list.size
            0 -> if (chapterId != 0) list.indexOfFirst { it._id == chapterId } + 1 else progress[0]
            else -> asked
        }
        // Any chapter outside 1..size, such as 500 of 300, opens chapter 1.
        if (chapter < 1 || chapter > list.size) chapter = 1
        currentChapter = chapter
        catalogDg?.adapter?.setWordCoin(book.word_coin)
        catalogDg?.adapter?.setCatalogs(book.book_id, chapter, list)
        chapterLoaded = true
        showLoading()
        // The saved in-chapter values progress[1] and progress[2] are used only when the saved
        // chapter is the one opened.
        if (chapter == progress[0]) readWidget.openBook(book, list, chapter, progress[1], progress[2])
        else readWidget.openBook(book, list, chapter)
    }

    private fun jumpTo(chapter: Int) {
        // Progress is saved at the start of the chapter before loading, so the book reopens there.
        SettingManager.getInstance().saveReadProgress(book.book_id, chapter, 0, 0)
        currentChapter = chapter
        loadChapter(chapter)
    }

    fun loadChapter(chapter: Int) {
        chapterLoaded = true
        showLoading()
        pageWidget?.loadChapter(chapter)
    }

    fun reloadChapter(event: ReLoadChapterEvent) {
        llLoadFail.visibility = View.GONE
        showLoading()
        pageWidget?.reloadChapter()
    }

    fun hideLoading() {
        dismissLoading()
    }

    private fun changeFontSize(step: Int) {
        // Clamped to 12..30; at 30, + 1 stays 30.
        val size = (SPUtils.getInstance().getInt(PageWidget.FONT_SIZE, PageWidget.DEFAULT_FONT_SIZE) + step).coerceIn(12, 30)
        SPUtils.getInstance().put(PageWidget.FONT_SIZE, size)
        tvFontSize.text = size.toString()
        readWidget.applySettings()
    }

    private fun showFontName() {
        tvFontSize.text = SPUtils.getInstance().getInt(PageWidget.FONT_SIZE, PageWidget.DEFAULT_FONT_SIZE).toString()
        val font = FontManager.getCurrentFont()
        // The font loads through a callback, so its name can appear after this returns.
        FontManager.loadFont(font, FontTypefaceCallback(this, font))
    }

    private fun showReadBar() {
        isHideReadBar = false
        llReadTop.visibility = View.VISIBLE
        llReadBottom.visibility = View.VISIBLE
        iv_full_screen_menu.visibility = View.GONE
        initImmersionBar()
    }

    fun hideReadBar() {
        isHideReadBar = true
        llReadTop.visibility = View.GONE
        llReadBottom.visibility = View.GONE
        iv_full_screen_menu.visibility = View.VISIBLE
        initImmersionBar()
    }

    /** Hides the menu and the system bars again (after a dialog showed them). */
    fun hideReadBars() {
        // With the menu already hidden, only the system bars a dialog brought back are hidden
        // again.
        if (!isHideReadBar) hideReadBar() else initImmersionBar()
    }

    fun hideReadBarsDelayed() {
        // Waits 300 ms; the isDestroyed check covers the reader closing during the delay.
        rlBookReadRoot.postDelayed({ if (!isDestroyed) hideReadBars() }, 300)
    }

    /**
     * Buys the chapter shown (current) or the next one with coins; too few coins lead to VipAt.
     * type 1 a tap on "订阅本章", 2 the automatic subscription.
     */
    fun checkCoinAndBuy(current: Boolean, type: Int) {
        // The catalog is 0-based, so with currentChapter 5, index 4 is the chapter shown and index
        // 5 the next one. Past the end, nothing happens.
        val catalog = catalogs2.getOrNull(if (current) currentChapter - 1 else currentChapter) ?: return
        // Already bought: the chapter shown is reloaded, and the next one is left alone.
        if (FunUtils.isBuyThisChapter(book.book_id, catalog._id)) {
            if (current) reloadChapter(ReLoadChapterEvent())
            return
        }
        // The price comes from the chapter's word count and the book's word_coin.
        if (XsApp.getInstance().coin2 < FunUtils.calcCoin(catalog.words_count, book.word_coin)) {
            ToastUtils.showToast("书币不足，请尽快充值")
            VipAt.invoke(this, book.book_id)
            return
        }
        showLoading()
        BookApi.getInstance().buyChapters(book.book_id, catalog._id.toString()).subscribe(object : SimpleEasySubscriber<BuyChaptersResp>() {
            override fun getClassType(): Class<BuyChaptersResp> = BuyChaptersResp::class.java

            override fun onSuccess(t: BuyChaptersResp) {
                // On success the coin balance is updated, the purchase is recorded locally and the
                // chapter shown reloads; a bought next chapter is read when it is reached.
                if (FunUtils.isSuccess(t.code)) {
                    t.result?.let { XsApp.getInstance().setCoin(it.coin) }
                    FunUtils.saveBuyChapters(book.book_id, mutableListOf(catalog._id.toString()))
                    ToastUtils.showToast(if (type == 2) "已自动订阅：${catalog.chapter_name}" else "订阅成功")
                    if (current) reloadChapter(ReLoadChapterEvent())
                } else {
                    ToastUtils.showToast(t.message ?: "订阅失败")
                }
            }

            override fun onFinish(suc: Boolean, result: BuyChaptersResp?, throwable: Throwable?) {
                // Runs whatever the result, so the loading dialog always closes.
                dismissLoading()
            }
        })
    }

    /** Counts the chapter for the chapter-interval ads, and the time read. */
    fun showAd() {
        // Each call closes the current span of read time before the chapter is counted.
        countReadTime()
        catalogs2.getOrNull(currentChapter - 1)?.let { FunUtils.showChapterAd(book.book_id, it._id) }
    }

    fun showBuySomeChapterDialog() {
        BuyChaptersDg(this, book, catalogs2, currentChapter).show()
    }

    /** The end-of-book dialog. */
    fun showLastPageDialog() {
        if (readMoreDialog == null) {
            readMoreDialog = BuyChapterDialog(this, book.book_id, book.category_id, book.book_is_action == 1)
        }
        // Not shown again while it is already showing.
        if (readMoreDialog?.isShowing != true) readMoreDialog?.show()
    }

    fun recordEvent(event: String, label: String) {
        XsApp.getInstance().trackEventWithLabel(event, label)
    }

    fun updateBookmarkState() {
        catalogDg?.shuqianAdapter?.refresh(book.book_id)
    }

    /** After joining the shelf (FunUtils.joinShuJia showed the loading dialog). */
    fun refreshAfterJoin() {
        dismissLoading()
        EventManager.refreshCollectionList()
    }

    fun finishActivity() {
        // Clears the "lastAct" mark that configViews set.
        SPUtils.getInstance().put("lastAct", "")
        finish()
    }

    fun setBottomBannerVisible(visible: Boolean) {
        llBottomBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCycleSdkId(sdkId: Int) {
        cycleSdkId = sdkId
    }

    /**
     * Position 4 under the page: an API image, or a CSJ, AdMob or TaoDou banner. A reload keeps to
     * the network that last filled it.
     */
    private fun loadBottomBanner(reload: Boolean) {
        // With no ad config for position 4 the banner hides, and the function returns.
        val adBean: AdBean = FunUtils.getAdBean(BANNER_POS) ?: return setBottomBannerVisible(false)
        setBottomBannerVisible(true)
        // Only a reload uses the SDK id set by setCycleSdkId.
        val sdkId = if (reload && cycleSdkId != 0) cycleSdkId else adBean.sdk_id
        // Each ad network gets its own callback, and only CSJ has separate first-load and retry
        // callbacks.
        when (FunUtils.getAdMerchant(sdkId)) {
            "2" -> AdManagerCSJ.loadBanner(flAdSdk, BANNER_POS, callback = if (reload) BottomBannerSdkRetryCallback(this, adBean) else BottomBannerSdkCallback(this, adBean))
            "8" -> AdManagerADMOB.loadReadBanner(flAdSdk, BANNER_POS, callback = BottomBannerSdkFallbackCallback(this, adBean))
            "10" -> AdManagerTD.loadReadBanner(flAdSdk, BANNER_POS, callback = BottomBannerSdkSwitchCallback(this, adBean))
            else -> AdManager.getApiAd(BANNER_POS.toInt(), sdkId, adBean.tag_id ?: "", BottomBannerAdHandler(this, adBean))
        }
    }

    /**
     * While module 14 (REAL_READTIME) is on, the time read since the last count comes off
     * readStartAdRealReadTime (ms), the reading the read-start prompt (103) waits for.
     */
    private fun countReadTime() {
        val now = SystemClock.elapsedRealtime()
        if (FunUtils.checkOpenStatus(OpenStatus.REAL_READTIME)) {
            // For example, if 30 s passed since countedAt and 60000 is stored, 30000 remains.
            SPUtils.getInstance().put(SPKey.readStartAdRealReadTime, SPUtils.getInstance().getInt(SPKey.readStartAdRealReadTime) - (now - countedAt).toInt())
        }
        // Moves forward even while the module is off, so that time is never subtracted later.
        countedAt = now
    }

    private fun startAutoTurn() {
        autoTurning = true
        autoTurnElapsed = 0
        // Each start goes back to the reader's chosen interval and a zero elapsed count.
        autoTurnPageTime = lastEnterTime
        pageWidget?.isAutoTurning = true
        readProfitView.visibility = View.VISIBLE
        // Removing callbacks before posting keeps two tick loops from running at once.
        handler.removeCallbacks(autoTurnTick)
        handler.postDelayed(autoTurnTick, 100)
    }

    private fun stopAutoTurn() {
        autoTurning = false
        pageWidget?.isAutoTurning = false
        readProfitView.visibility = View.GONE
        handler.removeCallbacks(autoTurnTick)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoTurnPage(event: AutoTurnPageEvent) {
        when (event.type) {
            // 1 the interval dialog closed or the video was watched, 2 the dialog opened, 3 stop
            1 -> startAutoTurn()
            // Pauses the loop but keeps autoTurning true; type 1 restarts it from zero elapsed.
            2 -> handler.removeCallbacks(autoTurnTick)
            3 -> stopAutoTurn()
        }
    }

    /** The listening video ended (slot 21, or a preloaded one by HomeAt): speak, if 听书 here started it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListenBook(event: ListenBookEvent) {
        speakAfterVideo()
    }

    /** Slot 101's listening video gave its reward: speak, if 听书 here started it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListenReward(event: RewardVideoVIPEvent) {
        speakAfterVideo()
    }

    private fun speakAfterVideo() {
        if (!listenAfterVideo) return
        // Cleared before speaking, so a second event does not start speaking again.
        listenAfterVideo = false
        pageWidget?.startSpeak()
    }

    /**
     * The ad-free time began or ended: the ad page's overlay goes as 继续阅读 makes it go, and the
     * banner and ad pages are as a reader opened now has them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardVideo(event: RewardVideoEvent) {
        // callOnClick runs tvContinueRead's listener, hiding the ad overlay.
        tvContinueRead.callOnClick()
        loadBottomBanner(false)
        pageWidget?.applySettings()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadChapter(event: ReLoadChapterEvent) {
        reloadChapter(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowLoading(event: ShowReadLoadingDialogEvent) {
        if (event.show) showLoading() else dismissLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCache(event: CacheEvent) {
        ToastUtils.showToast(event.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSource(event: ChangeSourceEvent) {
        reloadChapter(ReLoadChapterEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoBuy(event: AutoBuyChapterEvent) {
        pageWidget?.setAutoBuy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNightModel(event: NightModelEvent) {
        tvNight.text = if (event.isNight) "日间" else "夜间"
        pageWidget?.applySettings()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecreate(event: RecreateReadEvent) {
        pageWidget?.applySettings()
    }

    /**
     * The listening screen's buttons: 0 pause, 5 go on, 1 stop, 2 speed and 3 voice changed, 4 a
     * timer of num minutes, 100 asks for the state, 101 speaks chapter num.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeak(event: SpeakEvent) {
        // Without a page view every command is ignored.
        val w = pageWidget ?: return
        when (event.type) {
            0 -> w.pauseSpeaking()
            // A speaking page view resumes; otherwise speaking starts from the beginning.
            5 -> if (w.isSpeaking()) w.resumeSpeak() else w.startSpeak()
            1 -> w.stopSpeak()
            2, 3 -> w.restartSpeak()
            4 -> w.setSpeakTimer(event.num)
            100 -> {
                // Replies with the current chapter, and then with 3 while speaking or 4 otherwise.
                EventBus.getDefault().post(ReadEvent(1, currentChapter))
                EventBus.getDefault().post(ReadEvent(if (w.isSpeaking()) 3 else 4, currentChapter))
            }
            // Only chapters within the catalog are taken; speakAfterLoad makes the page view speak
            // once the chapter loads.
            101 -> if (event.num in 1..catalogs2.size) {
                w.stopSpeak(false)
                w.speakAfterLoad = true
                // After this post returns: the listening page shows its loading dialog after
                // posting, and a stored chapter loads at once, so the ReadEvent(2) that closes the
                // dialog would come before it.
                handler.post { jumpTo(event.num) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both clocks restart, so paused time counts neither as time read nor against the
        // read-start counter.
        resumedAt = SystemClock.elapsedRealtime()
        countedAt = resumedAt
        // Read again on each resume, so settings changed in ReadSettingsAt apply on return.
        requestedOrientation = if (PrefsManager.isScreenRotationLock()) ActivityInfo.SCREEN_ORIENTATION_LOCKED else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        if (PrefsManager.isKeepScreenOn()) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Before a chapter opens there is no page to re-apply settings or font to.
        if (chapterLoaded) {
            pageWidget?.applySettings()
            showFontName()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys turn pages only while enabled and with the menu hidden. Returning true
        // consumes the key, so the volume stays the same.
        if (SettingManager.isVolumeFlipEnable() && isHideReadBar) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> return true.also { pageWidget?.nextPage() }
                KeyEvent.KEYCODE_VOLUME_UP -> return true.also { pageWidget?.prevPage() }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Leaving: the recommended books, when the server turns its exit-recommend module on and they
     * came (rows to join the shelf while the book is not on it); else a book not on the shelf asks
     * to be joined.
     */
    override fun onBackPressed() {
        // First back press closes an open menu.
        if (!isHideReadBar) {
            hideReadBar()
            return
        }
        // With no book the default back behaviour applies.
        if (!::book.isInitialized) return super.onBackPressed()
        val joined = ShujiaManager.isCollected(book.book_id)
        // The recommend dialog wins only when the module is on and books came; joined tells it
        // whether to offer joining the shelf.
        if (FunUtils.checkOpenStatus(OpenStatus.EXIT_RECOMMEND) && recommendbooks.isNotEmpty()) {
            DialogUtils.showReadReCommendDialog(this, recommendbooks, joined)
        } else if (!joined) {
            AlertDialog.Builder(this).setTitle("加入书架").setMessage("喜欢这本书就加入书架吧")
                    .setPositiveButton("加入书架") { dialog, _ ->
                        dialog.dismiss()
                        // The joining path shows a loading dialog that refreshAfterJoin dismisses.
                        FunUtils.joinShuJia(this, book, sourceFrom, SjJoinCallback(this, true))
                    }
                    .setNegativeButton("退出阅读") { _, _ -> finishActivity() }
                    .show()
        } else {
            finishActivity()
        }
    }

    /** The time read since the reader came to the front goes to the server (week_read_time). */
    override fun onPause() {
        super.onPause()
        countReadTime()
        // For example, 95 s since onResume logs 95; under a second nothing is sent.
        val seconds = ((SystemClock.elapsedRealtime() - resumedAt) / 1000).toInt()
        if (::book.isInitialized && seconds > 0) {
            // Chapter id 0 is sent when no catalog entry matches currentChapter.
            LogUpUtils.getChapterInfoLog(sourceFrom, book.book_id, catalogs2.getOrNull(currentChapter - 1)?._id ?: 0, 0, seconds)
        }
    }

    override fun onDestroy() {
        // Drops the auto-turn ticks and any queued chapter jump.
        handler.removeCallbacksAndMessages(null)
        // A newer reader may have replaced running; only the registered reader stops its speaking
        // and clears the field.
        if (running?.get() === this) {
            running = null
            pageWidget?.stopSpeak()
        }
        EventBus.getDefault().unregister(this)
        // Dialogs still showing are dismissed before the window goes.
        readMoreDialog?.dismiss()
        catalogDg?.dismiss()
        super.onDestroy()
    }
}
