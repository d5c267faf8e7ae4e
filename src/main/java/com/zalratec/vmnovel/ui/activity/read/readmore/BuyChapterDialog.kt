/*
 * Covers the reader with a full-screen end-of-book list whose header either closes it, loads
 * another batch of similar books, or leaves the reader for a home tab. onCreate builds the adapter
 * and its listener before the first load starts, so the first answer always has an adapter to
 * fill. loadSimilarBooks asks BookApi for books like bookId in categoryId and hands them to the
 * adapter in a new random order each time. toHomeTab closes the dialog, finishes the reader,
 * unwinds to HomeAt and then posts the tab to select.
 */
package com.zalratec.vmnovel.ui.activity.read.readmore

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt

/**
 * The end-of-book page over the reader: "全书完" for a finished book (isAction), else "已读最新章节",
 * back / shelf / book city / another batch, and up to four similar books (ReadMoreAdapter).
 */
class BuyChapterDialog(
    private val readAt: ReadAt,
    private val bookId: Int,
    private val categoryId: Int,
    private val isAction: Boolean
) : Dialog(readAt) {
    private var adapter: ReadMoreAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView, so this call has to come first;
        // without it a title bar would take room from the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.read_dg_more)
        // Called after setContentView so the dialog window fills the screen instead of wrapping
        // its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val rv = findViewById<RecyclerView>(R.id.rvReadMore)
        adapter = ReadMoreAdapter(readAt, rv, this, isAction).also { rv.adapter = it }
        // The adapter hands the header's taps on crosswise: ivRefresh calls clickShujia, tvShelf
        // clickBookCity and tvBookCity clickRefresh; each is handled for the view tapped.
        adapter?.setEventListener(object : ReadMoreAdapter.EventListener {
            override fun clickBack() {
                dismiss()
            }

            override fun clickShujia() {
                loadSimilarBooks()
            }

            override fun clickBookCity() {
                toHomeTab(HomeTabEvent.TAB_SHUJIA)
            }

            override fun clickRefresh() {
                toHomeTab(HomeTabEvent.TAB_SHUCHENG)
            }
        })
        loadSimilarBooks()
    }

    private fun toHomeTab(tab: Int) {
        dismiss()
        readAt.finishActivity()
        // With false HomeAt itself stays open while the activities above it finish; the
        // HomeTabEvent posted next then selects the tab on that HomeAt.
        ActivityUtils.finishToActivity(HomeAt::class.java, false)
        RxBus.getDefault().post(HomeTabEvent(tab))
    }

    private fun loadSimilarBooks() {
        BookApi.getInstance().getMultiBooks(bookId, categoryId).subscribe(object : SimpleEasySubscriber<MultiBooksResp>() {
            override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java

            override fun onSuccess(t: MultiBooksResp) {
                adapter?.setSimilarBook(t.result?.shuffled())
            }
        })
    }
}
