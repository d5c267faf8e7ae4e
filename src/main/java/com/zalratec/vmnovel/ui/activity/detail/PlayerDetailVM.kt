/*
 * Loads an audiobook by id and keeps the page's list in step with the book and with the shared
 * player. loadBook asks the static host for the book and falls back to the main API only on HTTP
 * 404. onBook then fetches the chapters the same way, and onCatalogs hands the book to
 * PlayerManager, adds the header and title rows once, and asks for recommended books. The dialog
 * that loadBook shows is closed either by onCatalogs or by failed(), which also shows the
 * no-network view. Player progress and pause state reach the header through two observeForever
 * observers, which onDestroy removes.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingConsumer
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity
import com.zalratec.vmnovel.ui.commonViews.PlayerDragView
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.player.PlayerManager
import com.zalratec.vmnovel.utils.player.dto.PlayingBook
import me.tatarka.bindingcollectionadapter2.ItemBinding
import retrofit2.adapter.rxjava.HttpException

/**
 * The audiobook page (PlayerDetailAt): the book with its chapters from the static host (main API
 * on 404) handed to the player, a header with the play controls, chapters, stop timer and speed,
 * and "猜你喜欢" books (换一换, or the block's list when opened from one). The stop timer pauses
 * playback when it runs out; the speed is passed to the player. Opened books are kept in the
 * listening history.
 */
class PlayerDetailVM(application: Application) : BaseViewModel<BaseRepository>(application) {
    /**
     * Zero until loadBook runs; RewardVideoActivity gets it through getBookId.
     */
    private var bookId = 0
    /**
     * 0 means the page was not opened from a block, which ListenMoreVM checks.
     */
    private var blockId = 0
    var book: Books.Book? = null
    /**
     * Row indexes that the timer and speed dialogs open on; they change through setTimerChoice and
     * setSpeed.
     */
    private var timerChoice = 0
    private var speedChoice = 2
    /**
     * Bound to the main looper, so stopPlaying runs on the main thread whichever thread startTimer
     * is called from.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val stopPlaying = Runnable { PlayerManager.getInstance().pauseAudio() }
    private var recyclerView: RecyclerView? = null

    private val bgColor = UiValue<Int>()
    private val noNet = UiValue<Boolean>()

    val header = HeaderViewModel(this)
    private val listenMore = ListenMoreVM(this)
    val items = ObservableArrayList<MultiItemViewModel<*>>()
    /**
     * Held as fields so onDestroy can remove exactly these observer instances.
     */
    private val onProgress = Observer<PlayingBook> { header.progress.set(it) }
    /**
     * false means the book is playing, so the button offers 暂停; true or null offers 播放.
     */
    private val onPause = Observer<Boolean> { header.playText.set(if (it == false) "暂停" else "播放") }
    /**
     * Picks a layout per row type: HeaderViewModel and ListenMoreVM have their own, and every
     * other row (the recommended books) uses the guess-like layout.
     */
    val itemBinding = ItemBinding.of<MultiItemViewModel<*>> { itemBinding, _, item ->
        when (item) {
            is HeaderViewModel -> itemBinding.set(BR.viewModel, R.layout.header_player_detail)
            is ListenMoreVM -> itemBinding.set(BR.viewModel, R.layout.it_player_listen_more)
            else -> itemBinding.set(BR.viewModel, R.layout.it_player_guess_like_2)
        }
    }

    /**
     * observeForever keeps delivering regardless of any lifecycle, so these observers stay until
     * onDestroy removes them.
     */
    init {
        PlayerManager.getInstance().playingMusicLiveData.observeForever(onProgress)
        PlayerManager.getInstance().pauseLiveData.observeForever(onPause)
    }

    fun getBookId(): Int = bookId

    fun setBlockId(blockId: Int) {
        this.blockId = blockId
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Replaces any manager the view already had, giving a vertical list.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /** The page's background colour, from the theme. */
    fun bgColor(): UiValue<Int> = bgColor

    /** Whether the no-network view shows. */
    fun visibility(): UiValue<Boolean> = noNet

    fun loadBook(bookId: Int) = loadBook(bookId, false)

    /**
     * reset: another book replaces the one shown (the player is cleared by the page).
     */
    fun loadBook(bookId: Int, reset: Boolean) {
        // Stored before the request, so getBookId already returns the new id while it loads.
        this.bookId = bookId
        if (reset) {
            book = null
            // Clearing items makes onCatalogs add the header and title rows again for the new
            // book.
            items.clear()
        }
        bgColor.set(if (FunUtils.isDarkTheme()) Color.parseColor("#21272E") else Color.WHITE)
        noNet.set(false)
        showDialog()
        BookApi.getInstanceStatic().getNovelDetail(bookId).subscribe(object : SimpleEasySubscriber<BookResp>() {
            override fun getClassType(): Class<BookResp> = BookResp::class.java

            override fun onSuccess(t: BookResp) {
                // A response without a result counts as a failure, like a network error.
                t.result?.let { onBook(it) } ?: failed()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Only a 404 moves on to the main API; any other error ends loading with the
                // no-network view.
                if (e is HttpException && e.code() == 404) loadDetail(bookId) else failed()
            }
        })
    }

    private fun loadDetail(bookId: Int) {
        BookApi.getInstance().getDetail(bookId).subscribe(object : SimpleEasySubscriber<BookResp>() {
            override fun getClassType(): Class<BookResp> = BookResp::class.java

            override fun onSuccess(t: BookResp) {
                t.result?.let { onBook(it) } ?: failed()
            }

            override fun onFail(reason: String) {
                failed()
            }
        })
    }

    private fun failed() {
        dismissDialog()
        // Also used when the chapters fail, after header.show has already filled the header.
        noNet.set(true)
    }

    private fun onBook(b: Books.Book) {
        book = b
        header.show(b)
        // Recorded as soon as the book arrives, before its chapters load.
        PrefsManager.addAudioHistory(b)
        BookApi.getInstanceStatic().getCatalog(b.book_id).subscribe(object : SimpleEasySubscriber<BookCatalogs>() {
            override fun getClassType(): Class<BookCatalogs> = BookCatalogs::class.java

            override fun onSuccess(t: BookCatalogs) {
                onCatalogs(b, t)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e is HttpException && e.code() == 404) {
                    BookApi.getInstance().getCatalogApi(b.book_id).subscribe(object : SimpleEasySubscriber<BookCatalogs>() {
                        override fun getClassType(): Class<BookCatalogs> = BookCatalogs::class.java

                        override fun onSuccess(t: BookCatalogs) {
                            onCatalogs(b, t)
                        }

                        override fun onFail(reason: String) {
                            failed()
                        }
                    })
                } else failed()
            }
        })
    }

    private fun onCatalogs(b: Books.Book, t: BookCatalogs) {
        dismissDialog()
        // A missing chapter list becomes empty, so the header reads 共0章 instead of failing.
        b.chapters = t.result ?: emptyList()
        header.chapterCount.set("共${b.chapters.size}章")
        // Only a different book is loaded into the player, so reopening the playing book keeps its
        // position and state.
        if (PlayerManager.getInstance().album?.book_id != b.book_id) {
            PlayerManager.getInstance().loadAlbum(b)
        }
        // Prevents adding the header and title rows twice when the same book loads again without
        // reset.
        if (items.isEmpty()) {
            items.add(header)
            items.add(listenMore)
        }
        loadGuessLike()
    }

    /**
     * "猜你喜欢": books like this one; each call brings another batch from the server.
     */
    fun loadGuessLike() {
        // Does nothing before a book has loaded, or after reset has cleared it.
        val b = book ?: return
        BookApi.getInstance().getMultiBooks(b.book_id, b.category_id).subscribe(object : SimpleEasySubscriber<MultiBooksResp>() {
            override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java

            override fun onSuccess(t: MultiBooksResp) {
                // A failed code leaves the current recommendations in place.
                if (!FunUtils.isSuccess(t.code)) return
                // Only recommendation rows are removed, so the header and title rows stay on top
                // and the new batch follows them.
                items.removeAll { it is CommonViewModel }
                t.result?.forEach { items.add(CommonViewModel(this@PlayerDetailVM, it, "听书详情页")) }
            }
        })
    }

    /**
     * Which stop-timer row is chosen (PlayerTimerOrSpeedDg opens on it).
     */
    fun setTimerChoice(pos: Int) {
        timerChoice = pos
        // pos must be 0 to 5: for example, 2 shows 30分钟 and 0 shows 定时. Values outside that range
        // throw IndexOutOfBoundsException.
        header.timerText.set(if (pos == 0) "定时" else listOf("", "15分钟", "30分钟", "45分钟", "60分钟", "90分钟")[pos])
    }

    /**
     * Pauses playback after seconds; a negative value cancels the timer.
     */
    fun startTimer(seconds: Int) {
        // Any earlier timer is cancelled first, so at most one pause is pending. Zero or a
        // negative value only cancels.
        handler.removeCallbacks(stopPlaying)
        // Seconds become milliseconds as a Long, so 900 gives 900,000 ms. Multiplying by 1000L
        // avoids Int overflow for long delays.
        if (seconds > 0) handler.postDelayed(stopPlaying, seconds * 1000L)
    }

    fun setSpeed(speed: Float, pos: Int) {
        speedChoice = pos
        PlayerManager.getInstance().setSpeed(speed)
        // For example, 1.5f shows 1.5x, while normal speed shows the plain label.
        header.speedText.set(if (speed == 1f) "语速" else "${speed}x")
    }

    /**
     * The video watched before listening (position 21) has ended: play.
     */
    fun onVideoAdComplete() {
        PlayerManager.getInstance().playAudio()
    }

    /**
     * Cancels a pending stop timer and detaches the forever observers, which would otherwise keep
     * this view model reachable from PlayerManager.
     */
    override fun onDestroy() {
        handler.removeCallbacks(stopPlaying)
        PlayerManager.getInstance().playingMusicLiveData.removeObserver(onProgress)
        PlayerManager.getInstance().pauseLiveData.removeObserver(onPause)
        super.onDestroy()
    }

    /**
     * A value the page watches without a lifecycle (observe { }).
     */
    class UiValue<T> {
        private var value: T? = null
        private val observers = mutableListOf<(T?) -> Unit>()

        fun observe(observer: (T?) -> Unit) {
            observers.add(observer)
            // A new observer gets the current value at once, which is null before the first set.
            observer(value)
        }

        fun set(value: T?) {
            this.value = value
            // Every observer is called synchronously on the caller's thread, in the order added.
            observers.forEach { it(value) }
        }
    }

    /**
     * The top of the page: the book, and its controls (play/pause, chapters, stop timer, speed,
     * the progress bar with 15 s back and on, previous and next chapter).
     */
    class HeaderViewModel(vm: PlayerDetailVM) : MultiItemViewModel<PlayerDetailVM>(vm) {
        val cover = ObservableField<String>()
        val name = ObservableField<String>()
        val author = ObservableField<String>()
        val brief = ObservableField<String>()
        val chapterCount = ObservableField<String>()
        val timerText = ObservableField("定时")
        val speedText = ObservableField("语速")
        /** 播放 while stopped or paused, 暂停 while playing. */
        val playText = ObservableField("播放")
        /** The playing chapter's progress, shown and dragged on the PlayerDragView. */
        val progress = ObservableField<PlayingBook>()

        /** Plays slot 21's video first when the server sets it; the player starts when it ends (ListenBookEvent). */
        val playCommand = BindingCommand<View>(BindingConsumer {
            // The order of the cases matters: a playing or paused book is toggled, and the video
            // path is taken only when nothing has started yet.
            val player = PlayerManager.getInstance()
            when {
                player.isPlaying -> player.pauseAudio()
                player.isPaused -> player.resumeAudio()
                FunUtils.listenVideoPos("21") != null -> RewardVideoActivity(it.context as Activity, "21", viewModel.getBookId())
                else -> player.playAudio()
            }
        })
        /**
         * Needs the chapters that onCatalogs sets; before that, the tap does nothing.
         */
        val chaptersCommand = BindingCommand<View>(BindingConsumer { view ->
            viewModel.book?.let { if (it.chapters != null) PlayerChaptersDg(view.context, it).show() }
        })
        /**
         * The dialog opens on the last chosen row.
         */
        val timerCommand = BindingCommand<View>(BindingConsumer {
            PlayerTimerOrSpeedDg(it.context, PlayerTimerOrSpeedDg.Timer, viewModel.timerChoice).show()
        })
        val speedCommand = BindingCommand<View>(BindingConsumer {
            PlayerTimerOrSpeedDg(it.context, PlayerTimerOrSpeedDg.Speed, viewModel.speedChoice).show()
        })

        val previousCommand = BindingCommand<View>(BindingConsumer { PlayerManager.getInstance().playPrevious() })
        val nextCommand = BindingCommand<View>(BindingConsumer { PlayerManager.getInstance().playNext() })
        /**
         * Looks the drag view up from the root of the tapped view; if there is none, the tap does
         * nothing.
         */
        val backCommand = BindingCommand<View>(BindingConsumer {
            it.rootView.findViewById<PlayerDragView>(R.id.playerDragView)?.backTime()
        })
        val frontCommand = BindingCommand<View>(BindingConsumer {
            it.rootView.findViewById<PlayerDragView>(R.id.playerDragView)?.frontTime()
        })

        /**
         * Fills only the text fields; chapterCount is set later in onCatalogs.
         */
        fun show(b: Books.Book) {
            cover.set(b.book_cover)
            name.set(b.book_name)
            author.set(b.author_name)
            brief.set(b.book_brief)
        }
    }

    /**
     * The "猜你喜欢" title row: a tap opens the block's list when the page came from one, else
     * brings other books.
     */
    class ListenMoreVM(vm: PlayerDetailVM) : MultiItemViewModel<PlayerDetailVM>(vm) {
        val title = ObservableField("猜你喜欢")
        val itemClickCommand = BindingCommand<View>(BindingConsumer {
            // blockId is read at tap time, so a setBlockId call made after this row was built
            // still takes effect.
            if (viewModel.blockId != 0) ColumnAt.invoke(it.context, viewModel.blockId) else viewModel.loadGuessLike()
        })
    }
}
