/*
 * Shows the audio listening history kept by PrefsManager as a list of books with name, brief,
 * author and cover, and lets the user open, delete or clear entries. configViews builds the
 * adapter and wires every listener, and mAdapter is lateinit and assigned only there, so it must
 * run before onResume or checkData. onResume reloads the whole list from PrefsManager each time.
 * Every delete or clear updates PrefsManager and the adapter together, then calls checkData to
 * toggle the empty-state layout.
 */
package com.zalratec.vmnovel.audioHistory

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager

class AudioHistoryAt : BaseActivity() {


    private lateinit var mAdapter: Adapter
    private val layoutManager = LinearLayoutManager(this)

    /**
     * Row adapter for it_audio_history; only tvDel is registered as a child view, so taps on it go
     * to the item-child listener while taps elsewhere on the row go to the item listener.
     */
    class Adapter : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_audio_history) {

        override fun convert(helper: BaseViewHolder, book: Books.Book?) {
            helper.setText(R.id.tv_bookName, book?.book_name)
                    .setText(com.biquge.mianfei.reds.R.id.tv_book_info, book?.book_brief)
                    .setText(com.biquge.mianfei.reds.R.id.tv_book_author, book?.author_name)

            // The play tag is only shown for books with is_player == 0
            helper.setGone(R.id.ivPlayTag, book?.is_player != 0)
            // Routes tvDel taps to setOnItemChildClickListener in configViews.
            helper.addOnClickListener(R.id.tvDel)

            ImgLoader.loadBookCover(helper.getView<ImageView>(com.biquge.mianfei.reds.R.id.iv_book_icon), book?.book_cover)
        }

    }

    /**
     * Lets callers write AudioHistoryAt(context) to launch the screen; the call returns Unit, not
     * an instance.
     */
    companion object Factory {
        operator fun invoke(context: Context) {
            context.startActivity(Intent(context, AudioHistoryAt::class.java))
        }
    }

    /**
     * Shows layoutNoData when the adapter list is empty and hides it otherwise; it is called after
     * every change to the list.
     */
    private fun checkData() {
        findViewById<View>(R.id.layoutNoData).visibility = if (mAdapter.data.isNullOrEmpty()) View.VISIBLE else View.GONE
    }


    override fun configViews() {
        if (FunUtils.isDarkTheme()) {
            findViewById<TitleView>(R.id.tvTitle).run {
                setBackgroundColor(getResColor(R.color._2A313A))
                setLeftSrc(R.drawable.ic_login_back)
            }
            findViewById<LinearLayout>(R.id.layout).setBackgroundColor(ContextCompat.getColor(this@AudioHistoryAt, R.color._21272E))

        }
        // Pads the root by the status bar height so the content sits below the status bar.
        findViewById<LinearLayout>(R.id.layout).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        findViewById<TitleView>(R.id.tvTitle).run {
            setShowLine(true)
            setOnClickLeftListener {
                this@AudioHistoryAt.finish()
            }
            // Clears the stored history and the shown list together, so the empty layout appears
            // at once.
            setOnClickRightListener {
                PrefsManager.clearAudioHistory()
                mAdapter.replaceData(ArrayList())
                checkData()
            }
        }


        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = this@AudioHistoryAt.layoutManager
            // bindToRecyclerView attaches the adapter to this RecyclerView.
            mAdapter = Adapter().apply { bindToRecyclerView(this@run) }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val mData = adapter.getItem(position) as Books.Book
            // Opens the book's detail page with its book_id and is_player value.
            DetailAt.start(this@AudioHistoryAt, mData.book_id, "", mData.is_player)
        }

        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val mData = adapter.data[position] as Books.Book
            // Removes the entry from storage before the row, so a later onResume reload does not
            // bring it back.
            PrefsManager.deleteAudioHistory(mData)
            mAdapter.remove(position)
            checkData()
        }

        findViewById<TextView>(R.id.tvbutton).setOnClickListener {
            // Posts a tab-switch event on RxBus for subscribers to act on, then closes this
            // screen.
            RxBus.getInstance().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
            this@AudioHistoryAt.finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes the list reflect history changes made while another
        // screen was on top.
        mAdapter.replaceData(PrefsManager.getAudioHistory())
        checkData()
    }


    override fun initDatas() {
    }

    override fun getPageName(): String = "音频历史记录"

    override fun initStatusBar() {
        // In dark theme the status bar gets light text on the same colour as the dark title bar.
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        } else {
            super.initStatusBar()
        }
    }


    override fun getLayoutId(): Int = R.layout.at_audio_history
}
