package com.zalratec.vmnovel.ui.activity.read.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ReadEvent
import com.zalratec.vmnovel.data.entity.support.BookMarkBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.BDSpeakUtil
import com.zalratec.vmnovel.utils.ChapterContentUtil
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.OkHttpUtil
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.CacheManager
import com.zalratec.vmnovel.utils.manager.FontManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.SettingManager
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The reader's page view: loads a chapter (disk cache, then the static host's chapter file, then
 * getChapterAsync), lays it out into pages for its size and the reading settings, turns pages by
 * tap and swipe across chapter ends, keeps the reading position and speaks the pages through
 * BDSpeakUtil. Locked chapters (VIP or unbought coin chapters) get a page with their buttons.
 */
class PageWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    companion object {
        const val FONT_SIZE = "readFontSize"
        const val LINE_SPACING = "readLineSpacing"
        /** sp, and tenths of the text size between two lines' baselines */
        const val DEFAULT_FONT_SIZE = 18
        const val DEFAULT_LINE_SPACING = 16
        private const val CHAPTER_KEY = "ZKYm5vSUhvcG9IbXNZTG1pb2"
        private const val TEXT = 0
        private const val LOCK = 1
        private const val FAIL = 2
        private const val LOADING = 3
        /** a page the reader covers with the ad of slot adPos: "3" mid-chapter, "9" at the chapter end */
        private const val AD = 4
    }

    class Line(val text: String, val start: Int, val end: Int, val para: Int, val y: Float, val title: Boolean)

    class Page(val kind: Int, val title: String, val lines: List<Line>, val start: Int, val end: Int, val adPos: String? = null)

    /**
     * The page now shown, as a bookmark.
     */
    inner class PageRenderer {
        fun currentBookmark(): BookMarkBean? {
            val b = book ?: return null
            val page = pages.getOrNull(pageIndex) ?: return null
            if (page.kind != TEXT) return null
            val desc = page.lines.filter { !it.title }.joinToString("") { it.text.trim() }.take(30)
            return BookMarkBean(b.book_id, chapter, page.title, page.start, page.end, desc)
        }
    }

    val renderer = PageRenderer()
    private var listener: ReadStateListener? = null
    var isAdFree: Boolean? = null
    /** Set by the reader while pages turn by themselves: a tap then goes to the listener. */
    var isAutoTurning = false
    /** What closeBook hands the tap to (the reader shows its menu). */
    var onCloseBook: (() -> Unit)? = null

    var book: Books.Book? = null
        private set
    private var catalogs: List<BookCatalogs.BookCatalog> = emptyList()
    /** 1-based chapter shown, 0 before the first load. */
    var chapter = 0
        private set
    private var text: String? = null
    private var kind = LOADING
    private var paraStarts = IntArray(0)
    private var pages: List<Page> = emptyList()
    private var pageIndex = 0
    private var loadSub: Subscription? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true }
    private val smallPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = SizeUtils.sp2px(12f).toFloat() }
    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgPaint = Paint()
    private var lineHeight = 0f
    private val padding = SizeUtils.dp2px(16f).toFloat()
    private val barHeight = SizeUtils.dp2px(32f).toFloat()
    private val buyOneRect = RectF()
    private val buySomeRect = RectF()
    private val autoBuyRect = RectF()

    private var animFrom: Page? = null
    private var animDir = 0
    private var animProgress = 1f
    private var animator: ValueAnimator? = null
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** Speak the next chapter loaded from its start (listening goes on, or jumps there). */
    var speakAfterLoad = false
    private var speakEndTime = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val speakTimeout = Runnable { stopSpeak() }

    init {
        applySettings()
    }

    fun setReadStateListener(l: ReadStateListener?) {
        listener = l
    }

    /**
     * Opens the book at a 1-based chapter, at the paragraph and offset saved for it.
     */
    fun openBook(book: Books.Book, catalogs: List<BookCatalogs.BookCatalog>, chapter: Int, paragraph: Int = 0, offset: Int = 0) {
        this.book = book
        this.catalogs = catalogs
        openChapter(chapter.coerceIn(1, catalogs.size.coerceAtLeast(1)), paragraph, offset, false, 0)
    }

    /** Loads a chapter again from its start (a jump, a purchase, a retry). */
    fun loadChapter(chapter: Int) {
        if (book == null || catalogs.isEmpty()) return
        openChapter(chapter.coerceIn(1, catalogs.size), 0, 0, false, 0)
    }

    /** Loads the shown chapter again at the page shown. */
    fun reloadChapter() {
        val p = positionOf(pages.getOrNull(pageIndex)?.start ?: 0)
        if (book != null && chapter > 0) openChapter(chapter, p[0], p[1], false, 0)
    }

    /**
     * Reads font size, line spacing, font and night mode again and lays the chapter out anew at
     * the page shown.
     */
    fun applySettings() {
        val size = SizeUtils.sp2px(SPUtils.getInstance().getInt(FONT_SIZE, DEFAULT_FONT_SIZE).toFloat()).toFloat()
        textPaint.textSize = size
        titlePaint.textSize = size * 1.3f
        lineHeight = size * SPUtils.getInstance().getInt(LINE_SPACING, DEFAULT_LINE_SPACING) / 10f
        val night = PrefsManager.isNightModel()
        val color = ContextCompat.getColor(context, if (night) R.color.chapter_content_night else R.color.chapter_content_day)
        textPaint.color = color
        titlePaint.color = color
        smallPaint.color = color
        bgPaint.color = if (night) Color.parseColor("#FF1C1F22") else Color.parseColor("#FFF5F0E6")
        textPaint.typeface = Typeface.DEFAULT
        FontManager.loadFont(FontManager.getCurrentFont()) { textPaint.typeface = it; titlePaint.typeface = it }
        relayout(pages.getOrNull(pageIndex)?.start ?: 0)
    }

    private fun catalog(chapter: Int) = catalogs.getOrNull(chapter - 1)

    private fun isLocked(c: BookCatalogs.BookCatalog): Boolean {
        if (c.is_free == 0 || XsApp.isVip) return false
        return when (FunUtils.getAppPayType()) {
            2 -> true
            4 -> !FunUtils.isBuyThisChapter(book!!.book_id, c._id)
            else -> false
        }
    }

    /**
     * dir 1 and -1 slide the new page in from the end or the start; toLast opens the chapter at its
     * last page (coming back from the next chapter).
     */
    private fun openChapter(n: Int, paragraph: Int, offset: Int, toLast: Boolean, dir: Int) {
        val b = book ?: return
        val c = catalog(n) ?: return
        val from = pages.getOrNull(pageIndex)
        loadSub?.unsubscribe()
        chapter = n
        kind = LOADING
        text = null
        relayout(0)
        listener?.onLoading()
        if (isLocked(c)) {
            onChapterText(LOCK, null, paragraph, offset, toLast, from, dir)
            return
        }
        val cached = CacheManager.getInstance().getChapterFile(b.book_id, c._id)?.readText()
        if (!cached.isNullOrEmpty()) {
            onChapterText(TEXT, cached, paragraph, offset, toLast, from, dir)
            return
        }
        loadSub = fetchChapter(b.book_id, c)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onChapterText(TEXT, it, paragraph, offset, toLast, from, dir) },
                        { onChapterText(FAIL, null, paragraph, offset, toLast, from, dir) })
    }

    /**
     * The static host's chapter file, or the main host's chapter answer when that file can't be
     * had; the text is kept in the disk cache.
     */
    private fun fetchChapter(bookId: Int, c: BookCatalogs.BookCatalog): Observable<String> {
        val url = BookApi.BASE_URL_STATIC + "/api/book/chapter/" + bookId / 1000 + "/" + bookId + "/" + c._id + ".json"
        val params = hashMapOf("book_id" to bookId, "chapter_id" to c._id, "is_free" to c.is_free)
        return Observable.fromCallable {
            val src = JsonUtils.getString(OkHttpUtil.get(url), "data")
            JsonUtils.getString(ChapterContentUtil.decode(src, CHAPTER_KEY), "content")
        }.map { if (it.isNullOrEmpty()) throw IllegalStateException("no chapter file") else it }
                .onErrorResumeNext { BookApi.getInstance().getChapterAsync(params).map { it.rows.content } }
                .map { content ->
                    if (content.isNullOrEmpty()) throw IllegalStateException("empty chapter")
                    CacheManager.getInstance().saveChapterFile(bookId, c._id, content)
                    content
                }
    }

    private fun onChapterText(k: Int, t: String?, paragraph: Int, offset: Int, toLast: Boolean, from: Page?, dir: Int) {
        kind = k
        text = t?.let { normalize(it) }
        paraStarts = text?.let { s ->
            val starts = mutableListOf(0)
            s.forEachIndexed { i, ch -> if (ch == '\n') starts.add(i + 1) }
            starts.toIntArray()
        } ?: IntArray(0)
        relayout(if (toLast) Int.MAX_VALUE else charPos(paragraph, offset))
        startTurn(from, dir)
        listener?.onChapterChanged(chapter)
        pageShown()
        listener?.onLoadingFinish()
        if (k == FAIL) listener?.onLoadChapterFail(1)
        if (speakAfterLoad) {
            speakAfterLoad = false
            if (k == TEXT) speakPage() else stopSpeak()
        }
    }

    /** One paragraph a line, trimmed, without empty lines. */
    private fun normalize(s: String): String =
            s.replace("\r", "").replace("<br>", "\n").replace("<p>", "\n").replace("</p>", "")
                    .split('\n').map { it.trim { c -> c.isWhitespace() || c == '\u3000' } }
                    .filter { it.isNotEmpty() }.joinToString("\n")

    private fun charPos(paragraph: Int, offset: Int): Int =
            (paraStarts.getOrNull(paragraph) ?: 0) + offset

    /** [paragraph, offset] of a character position of the chapter text. */
    private fun positionOf(pos: Int): IntArray {
        var para = 0
        for (i in paraStarts.indices) if (paraStarts[i] <= pos) para = i
        return intArrayOf(para, pos - (paraStarts.getOrNull(para) ?: 0))
    }

    /**
     * Breaks the chapter into pages and shows the one holding the character position pos.
     */
    private fun relayout(pos: Int) {
        val title = catalog(chapter)?.chapter_name ?: ""
        val w = width - 2 * padding
        val top = barHeight
        val bottom = height - barHeight
        val t = text
        if (kind != TEXT || t == null || w <= 0 || bottom - top < lineHeight * 2) {
            // Before the view has its size the position is kept in the page, for onSizeChanged.
            pages = listOf(Page(kind, title, emptyList(), pos, pos))
            pageIndex = 0
            invalidate()
            return
        }
        val result = mutableListOf<Page>()
        var lines = mutableListOf<Line>()
        var y = top
        val indent = "\u3000\u3000"
        fun endPage() {
            if (lines.isNotEmpty()) {
                val body = lines.filter { !it.title }
                result.add(Page(TEXT, title, lines, body.firstOrNull()?.start ?: 0, body.lastOrNull()?.end ?: 0))
            }
            lines = mutableListOf()
            y = top
        }
        var i = 0
        while (i < title.length) {
            val n = titlePaint.breakText(title, i, title.length, true, w, null).coerceAtLeast(1)
            y += titlePaint.textSize * 1.5f
            lines.add(Line(title.substring(i, i + n), 0, 0, -1, y, true))
            i += n
        }
        y += lineHeight * 0.5f
        t.split('\n').forEachIndexed { para, p ->
            val s = indent + p
            var j = 0
            while (j < s.length) {
                val n = textPaint.breakText(s, j, s.length, true, w, null).coerceAtLeast(1)
                if (y + lineHeight > bottom) endPage()
                y += lineHeight
                val start = paraStarts[para] + (j - indent.length).coerceAtLeast(0)
                val end = paraStarts[para] + (j + n - indent.length)
                lines.add(Line(s.substring(j, j + n), start, end, para, y, false))
                j += n
            }
            y += lineHeight * 0.3f
        }
        endPage()
        // Ad pages after the middle page and after the last one, while their slots hold an ad.
        if (result.size > 1 && FunUtils.isAdPosExist("3")) result.add(result.size / 2, Page(AD, title, emptyList(), result[result.size / 2 - 1].end, 0, "3"))
        if (FunUtils.isAdPosExist("9")) result.add(Page(AD, title, emptyList(), result.last().end, 0, "9"))
        pages = result
        pageIndex = result.indexOfLast { it.start <= pos && it.kind == TEXT }.coerceAtLeast(0)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        relayout(pages.getOrNull(pageIndex)?.start ?: 0)
    }

    /**
     * Turns to the next page, or into the next chapter; false at the end of the book (or with no
     * book). While a chapter loads nothing turns.
     */
    fun nextPage(): Boolean {
        if (kind == LOADING || book == null) return book != null
        dropStaleAds()
        if (pageIndex < pages.size - 1) {
            val from = pages[pageIndex]
            pageIndex++
            startTurn(from, 1)
            pageShown()
            return true
        }
        if (chapter < catalogs.size) {
            openChapter(chapter + 1, 0, 0, false, 1)
            return true
        }
        listener?.onLoadChapterFail(3)
        return false
    }

    fun prevPage(): Boolean {
        if (kind == LOADING || book == null) return book != null
        dropStaleAds()
        if (pageIndex > 0) {
            val from = pages[pageIndex]
            pageIndex--
            startTurn(from, -1)
            pageShown()
            return true
        }
        if (chapter > 1) {
            openChapter(chapter - 1, 0, 0, true, -1)
            return true
        }
        listener?.onLoadChapterFail(2)
        return false
    }

    /** Leaves out the ad pages whose slot holds no ad any more (the ad-free time began). */
    private fun dropStaleAds() {
        val shown = pages.getOrNull(pageIndex) ?: return
        pages = pages.filter { it === shown || it.adPos == null || FunUtils.isAdPosExist(it.adPos) }
        pageIndex = pages.indexOf(shown)
    }

    /**
     * Keeps the position, and tells the reader which page is up: an ad page by the mode of the
     * slot's next merchant (3 CSJ or GDT, 7 TaoDou, 10 AdMob), 0 a text page.
     */
    private fun pageShown() {
        val b = book ?: return
        val page = pages.getOrNull(pageIndex) ?: return
        val p = positionOf(page.start)
        // A chapter without text (a lock or failure page) keeps the paragraph saved for it.
        if (paraStarts.isNotEmpty() || SettingManager.getInstance().getReadProgress(b.book_id)[0] != chapter) {
            SettingManager.getInstance().saveReadProgress(b.book_id, chapter, p[0], p[1])
        }
        val ad = page.adPos?.let { FunUtils.getAdBean(it, isPreLoad = true) }
        val mode = when (ad?.let { FunUtils.getAdMerchant(it.sdk_id) }) { null -> 0; "10" -> 7; "8" -> 10; else -> 3 }
        listener?.onCurrentPageType(mode, pageIndex, page.adPos == "9")
        if (page.kind == TEXT) listener?.onFlip()
    }

    /**
     * Every flip mode slides the pages, left-right for 1 and 2, up-down for 3 and 4; mode 5 turns
     * without animation.
     */
    private fun startTurn(from: Page?, dir: Int) {
        animator?.cancel()
        if (from == null || dir == 0 || PrefsManager.getFlipStyle() == 5) {
            animFrom = null
            animProgress = 1f
            invalidate()
            return
        }
        animFrom = from
        animDir = dir
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            addUpdateListener {
                animProgress = it.animatedValue as Float
                if (animProgress >= 1f) animFrom = null
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)
        val current = pages.getOrNull(pageIndex) ?: return
        val from = animFrom
        if (from == null || animProgress >= 1f) {
            drawPage(canvas, current, pageIndex)
            return
        }
        val vertical = PrefsManager.getFlipStyle().let { it == 3 || it == 4 }
        val size = if (vertical) height.toFloat() else width.toFloat()
        val shift = animDir * animProgress * size
        canvas.save()
        if (vertical) canvas.translate(0f, -shift) else canvas.translate(-shift, 0f)
        drawPage(canvas, from, -1)
        canvas.restore()
        canvas.save()
        if (vertical) canvas.translate(0f, animDir * size - shift) else canvas.translate(animDir * size - shift, 0f)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)
        drawPage(canvas, current, pageIndex)
        canvas.restore()
    }

    private fun drawPage(canvas: Canvas, page: Page, index: Int) {
        canvas.drawText(page.title, padding, barHeight * 0.7f, smallPaint)
        if (index >= 0 && page.kind == TEXT) {
            val label = "${index + 1}/${pages.size}"
            canvas.drawText(label, width - padding - smallPaint.measureText(label), height - barHeight * 0.3f, smallPaint)
        }
        when (page.kind) {
            TEXT -> page.lines.forEach { canvas.drawText(it.text, padding, it.y, if (it.title) titlePaint else textPaint) }
            LOADING -> drawCentered(canvas, "正在加载…", height / 2f, textPaint)
            FAIL -> {
                drawCentered(canvas, page.title, height / 3f, titlePaint)
                drawCentered(canvas, "读取内容失败", height / 2f, textPaint)
            }
            LOCK -> drawLockPage(canvas, page)
        }
    }

    private fun drawCentered(canvas: Canvas, s: String, y: Float, paint: Paint) {
        canvas.drawText(s, (width - paint.measureText(s)) / 2, y, paint)
    }

    private fun drawLockPage(canvas: Canvas, page: Page) {
        val c = catalog(chapter) ?: return
        val b = book ?: return
        drawCentered(canvas, page.title, height / 4f, titlePaint)
        val bw = width - 4 * padding
        val bh = lineHeight * 1.6f
        val left = 2 * padding
        buttonPaint.color = ContextCompat.getColor(context, R.color.chapter_content_day)
        buttonPaint.style = Paint.Style.STROKE
        if (FunUtils.getAppPayType() == 2) {
            drawCentered(canvas, "本章为VIP章节", height / 2.5f, textPaint)
            buyOneRect.set(left, height / 2f, left + bw, height / 2f + bh)
            buySomeRect.setEmpty()
            autoBuyRect.setEmpty()
            drawButton(canvas, buyOneRect, "开通VIP阅读")
            return
        }
        drawCentered(canvas, "本章为付费章节", height / 2.5f, textPaint)
        drawCentered(canvas, "价格：${FunUtils.calcCoin(c.words_count, b.word_coin)}书币  余额：${XsApp.getInstance().coin2}书币", height / 2.5f + lineHeight, smallPaint)
        buyOneRect.set(left, height / 2f, left + bw, height / 2f + bh)
        buySomeRect.set(left, buyOneRect.bottom + padding, left + bw, buyOneRect.bottom + padding + bh)
        autoBuyRect.set(left, buySomeRect.bottom + padding, left + bw, buySomeRect.bottom + padding + bh)
        drawButton(canvas, buyOneRect, "订阅本章")
        drawButton(canvas, buySomeRect, "批量订阅")
        drawButton(canvas, autoBuyRect, if (PrefsManager.isAutoBuy()) "自动订阅下一章：开" else "自动订阅下一章：关")
    }

    private fun drawButton(canvas: Canvas, r: RectF, label: String) {
        canvas.drawRoundRect(r, r.height() / 2, r.height() / 2, buttonPaint)
        drawCentered(canvas, label, r.centerY() + textPaint.textSize / 3, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                listener?.onTouchDown()
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                val dy = event.y - downY
                // flip styles 3 and 4 turn on up and down swipes, the others on left and right ones
                val d = if (PrefsManager.getFlipStyle().let { it == 3 || it == 4 }) dy else dx
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    if (isSpeaking()) {
                        listener?.onClickWhileSpeaking()
                    } else if (Math.abs(d) > touchSlop) {
                        if (d < 0) nextPage() else prevPage()
                    }
                } else {
                    onTap(event.x, event.y)
                }
            }
        }
        return true
    }

    private fun onTap(x: Float, y: Float) {
        if (isSpeaking()) {
            listener?.onClickWhileSpeaking()
            return
        }
        if (isAutoTurning) {
            listener?.onClickWhileAutoTurnPage()
            return
        }
        if (pages.getOrNull(pageIndex)?.kind == LOCK) {
            when {
                buyOneRect.contains(x, y) -> {
                    if (FunUtils.getAppPayType() == 2) listener?.onVipClick() else listener?.onClickBuyOneChapter()
                    return
                }
                buySomeRect.contains(x, y) -> {
                    listener?.onClickBuySomeChapter()
                    return
                }
                autoBuyRect.contains(x, y) -> {
                    listener?.onClickAutoBuy()
                    return
                }
            }
        }
        val third = width / 3f
        if (x > third && x < 2 * third && y > height / 3f && y < height * 2 / 3f) {
            listener?.onCenterClick()
        } else if (SettingManager.isFullScreenEnable()) {
            listener?.onClickWhileFullScreen()
            nextPage()
        } else if (x < third) {
            prevPage()
        } else {
            nextPage()
        }
    }

    /** Redraws the auto-buy switch of a locked page after it changed. */
    fun setAutoBuy() {
        invalidate()
    }

    /** The page gives up the tap: the reader shows its menu. */
    fun closeBook() {
        onCloseBook?.invoke()
    }

    // 听书

    fun isSpeaking(): Boolean = BDSpeakUtil.isSpeaking

    /** Speaks from the page shown on, page after page and into the next chapters. */
    fun startSpeak() {
        if (pages.getOrNull(pageIndex)?.kind == TEXT) speakPage() else ToastUtils.showToast("本页没有可朗读的内容")
    }

    private fun speakPage() {
        val page = pages.getOrNull(pageIndex) ?: return
        val sb = StringBuilder()
        var para = -2
        for (line in page.lines) {
            if (line.para != para && sb.isNotEmpty()) sb.append('\n')
            sb.append(line.text.trim())
            para = line.para
        }
        BDSpeakUtil.speak(sb.toString(), object : BDSpeakUtil.SpeakListener {
            override fun onSentenceStart(index: Int, sentence: String) {}

            override fun onSpeakFinish() {
                if (pageIndex < pages.size - 1) {
                    nextPage()
                    speakPage()
                } else if (chapter < catalogs.size) {
                    speakAfterLoad = true
                    nextPage()
                } else {
                    stopSpeak()
                }
            }

            override fun onSpeakError(message: String) {
                stopSpeak()
                ToastUtils.showToast("朗读失败")
            }
        })
        EventBus.getDefault().post(ReadEvent(3, chapter))
    }

    fun pauseSpeaking() {
        BDSpeakUtil.pause()
        EventBus.getDefault().post(ReadEvent(4, chapter))
    }

    fun resumeSpeak() {
        if (BDSpeakUtil.isPaused) {
            BDSpeakUtil.resume()
            EventBus.getDefault().post(ReadEvent(3, chapter))
        }
    }

    /** Speaks the sentence again with the speed and voice now set. */
    fun restartSpeak() {
        BDSpeakUtil.restart()
    }

    /** Stops speaking; clearTimer false keeps the timer, as for a move to another chapter. */
    fun stopSpeak(clearTimer: Boolean = true) {
        speakAfterLoad = false
        BDSpeakUtil.stop()
        if (clearTimer) setSpeakTimer(0)
        EventBus.getDefault().post(ReadEvent(4, chapter))
    }

    /** Stops speaking after minutes; 0 clears the timer. */
    fun setSpeakTimer(minutes: Int) {
        handler.removeCallbacks(speakTimeout)
        speakEndTime = if (minutes > 0) System.currentTimeMillis() + minutes * 60_000L else 0L
        if (minutes > 0) handler.postDelayed(speakTimeout, minutes * 60_000L)
    }

    /** Minutes left on the speaking timer, -1 without one. */
    val leftSpeakingTime: Int
        get() = if (speakEndTime == 0L) -1 else ((speakEndTime - System.currentTimeMillis()) / 60_000L).toInt().coerceAtLeast(0)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadSub?.unsubscribe()
        animator?.cancel()
        handler.removeCallbacks(speakTimeout)
    }
}
