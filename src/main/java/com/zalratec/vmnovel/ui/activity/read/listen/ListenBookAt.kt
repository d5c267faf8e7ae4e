/*
 * Runs a listening control screen for one book. It takes the book from the intent, lists its
 * cached catalog with the saved chapter marked, and sends playback commands as SpeakEvent posts on
 * EventBus. It reacts to ReadEvent posts by moving the marked chapter, closing the loading dialog
 * and syncing the play icon. currentChapter, chapterSize and isPlaying are shared between the
 * click listeners and the subscribers. A SpeakEvent of type 4 starts a sleep timer that ticks once
 * a second on the handler and posts SpeakEvent(0) when it reaches zero.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ReadEvent
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.databinding.AtListenBookBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.CacheManager
import com.zalratec.vmnovel.utils.manager.SettingManager
import kotlinx.android.synthetic.main.at_listen_book.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListenBookAt : BaseAt<AtListenBookBinding, ListenBookViewModel>() {
    /**
     * start stores the book under the "BOOK" key, which configViews reads back from the intent.
     */
    companion object factory {
        fun start(context: Activity, book: Books.Book) {
            val intent = Intent(context, ListenBookAt::class.java)
            intent.putExtra("BOOK", book)
            context.startActivity(intent)
        }
    }

    lateinit var book: Books.Book

    /**
     * One-based chapter number, so the previous and next buttons compare it with 1 and with
     * chapterSize.
     */
    var currentChapter: Int = 1

    var chapterSize: Int = 1

    val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

    lateinit var listenBookAdapter: ListenBookAdapter

    // Seconds left on the sleep timer
    var leftSec: Int = 0

    internal var handler = Handler()

    /**
     * A single runnable instance lets removeCallbacks in the type 4 handler and in onDestroy
     * cancel a pending tick.
     */
    val runnable = Runnable { setTimerText() }

    /**
     * Starts true and is flipped both by the play button and by ReadEvent types 3 and 4.
     */
    var isPlaying: Boolean = true

    fun configViews() {
        SPUtils.getInstance().put("listenBook", true)

        // If the extra is missing or of another type, the cast throws and the activity finishes.
        // The return keeps the rest of setup from touching the uninitialized book.
        try {
            book = intent.getSerializableExtra("BOOK") as Books.Book
        } catch (e: Exception) {
            finish()
            return
        }

        tv_title.text = book.book_name
        // The first element of the stored progress is taken as the chapter to show.
        currentChapter = SettingManager.getInstance().getReadProgress(book.book_id)[0]

        val cataLogs = CacheManager.getInstance().getCatalogs(book.book_id)
        chapterSize = cataLogs.size

        rv_catalog.run {
            listenBookAdapter = ListenBookAdapter(this@ListenBookAt)
            layoutManager = this@ListenBookAt.layoutManager
            adapter = listenBookAdapter
            listenBookAdapter.setData(book.book_id, currentChapter, cataLogs)
        }

        iv_playPrevious.setOnClickListener { _ ->
            if (currentChapter == 1) {
                ToastUtils.showToast("没有上一章")
            } else {
                // Type 101 carries the target chapter. The loading dialog stays up until a
                // ReadEvent of type 2 dismisses it.
                EventBus.getDefault().post(SpeakEvent(101, currentChapter - 1))
                viewModel.showLoadingDialog(this, false)
            }
        }
        // Pausing posts type 0 and resuming posts type 5, with the icon swapped to match.
        iv_play.setOnClickListener { _ ->
            if (isPlaying) {
                isPlaying = false
                iv_play.setImageResource(R.drawable.ic_play)
                EventBus.getDefault().post(SpeakEvent(0))
            } else {
                isPlaying = true
                iv_play.setImageResource(R.drawable.ic_play_pause)
                EventBus.getDefault().post(SpeakEvent(5))
            }
        }
        iv_play_next.setOnClickListener { _ ->
            if (currentChapter == chapterSize) {
                ToastUtils.showToast("没有下一章")
            } else {
                EventBus.getDefault().post(SpeakEvent(101, currentChapter + 1))
                viewModel.showLoadingDialog(this, false)
            }
        }
        tvLook.setOnClickListener { _ -> ReadAt.start(this) }
    }

    fun initDatas() {
        EventBus.getDefault().post(SpeakEvent(100))
        setChapter(currentChapter)
    }

    fun setChapter(chapter: Int) {
        currentChapter = chapter
        listenBookAdapter.setCurrentChapter(currentChapter)

        // Scrolling is skipped when the list is empty or when the chapter is beyond chapterSize.
        if (listenBookAdapter.itemCount > 0) {
            if (currentChapter <= chapterSize) {
                if (currentChapter == chapterSize) {
                    // The last chapter has no row after it, so the list jumps straight to its
                    // zero-based index, chapter - 1.
                    layoutManager.scrollToPosition(currentChapter - 1)
                } else {
                    // Center the current chapter in the catalog list
                    rv_catalog.postDelayed({
                        // Runs after 300 ms so rv_catalog has a height. The zero-based index
                        // currentChapter is the row after the current chapter. For chapter 5, row
                        // 5 is placed half the list height from the top.
                        layoutManager.scrollToPositionWithOffset(currentChapter, rv_catalog.height / 2)
                    }, 300)
                }
            }
        }
    }

    @RequiresApi(28)
    override fun initParam() {
        // Android requires this before the content view is set, or it throws; BaseAt sets the
        // content before initParam, so there the request throws and is skipped.
        runCatching { requestWindowFeature(Window.FEATURE_NO_TITLE) }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        ImmersionBar.with(this).reset().fullScreen(true).init()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doRecreate(event: ReadEvent) {

        // Type 1 moves the mark, type 2 ends loading and posts type 100 again, and types 3 and 4
        // sync the play icon with the playback state.
        when (event.type) {
            1 -> setChapter(event.num)

            2 -> {
                viewModel.dismissLoadingDialog()
                EventBus.getDefault().post(SpeakEvent(100))
            }

            3 -> {
                isPlaying = true
                iv_play.setImageResource(R.drawable.ic_play_pause)
            }

            4 -> {
                isPlaying = false
                iv_play.setImageResource(R.drawable.ic_play)
            }
        }

    }

    override fun getPageName(): String = "听书控制页"

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.at_listen_book

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()

        // The guard avoids registering twice. Registration comes before configViews and initDatas,
        // so ReadEvent posts sent after setup starts reach the subscribers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        configViews()
        initDatas()
    }

    // Counts the sleep timer down by one second and shows the time left
    fun setTimerText() {
        if (leftSec > 0) {
            leftSec--
            if (leftSec > 3600) {
                // For example, 3725 seconds shows 1 : 02 : 05. Exactly 3600 falls to the other
                // branch and shows 60 : 00.
                tv_clock.text = "1 : " + String.format("%02d", (leftSec - 3600) / 60) + " : " + String.format("%02d", (leftSec - 3600) % 60)
            } else {
                tv_clock.text = String.format("%02d", leftSec / 60) + " : " + String.format("%02d", leftSec % 60)
            }

            // The tick reschedules itself while time remains. At zero it posts the same type 0
            // command as the pause button.
            if (this.leftSec > 0) {
                handler.postDelayed(runnable, 1000)
            } else {
                EventBus.getDefault().post(SpeakEvent(0))
                tv_clock.text = "定时关闭"
            }
        } else {
            tv_clock.text = "定时关闭"
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Type 1 is posted after the default back handling.
        EventBus.getDefault().post(SpeakEvent(1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the pending tick keeps it from updating views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable)
        SPUtils.getInstance().put("speakTime", 0)
        EventBus.getDefault().unregister(this)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putSerializable("BOOK", book)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("BOOK", book)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doRecreate(event: SpeakEvent) {
        when (event.type) {
            4 -> {
                // The event's num is minutes, so 30 becomes 1800 seconds. Removing the old
                // callback stops two tick chains from running at once. The immediate post shows 29
                // : 59 right away.
                leftSec = event.num * 60
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }
        }
    }
}
