/*
 * Shows a bottom-anchored dialog listing a book's chapters and remembers, per book, the last
 * chosen chapter index in SPUtils under a key built from the book id. The constructor and show()
 * load that index, initView builds the list and its handlers, and a tap stores the new index,
 * redraws the rows, closes the dialog and hands the book and index to PlayerManager. chapterAdp
 * and the views exist only after onCreate, so changeBook should be called only once the dialog has
 * been shown.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.player.PlayerManager

class PlayerChaptersDg(var mContext: Context, var book: Books.Book) : Dialog(mContext) {
    lateinit var chapterAdp: ChapterAdp
    /**
     * Adapter position of the chapter treated as current; 0 when nothing is stored for this book.
     */
    var currentIndex = 0
    var recordKey = ""
    val layoutManager: LinearLayoutManager

    init {
        initKey()
        layoutManager = LinearLayoutManager(mContext)
    }

    fun changeBook(book: Books.Book) {
        this.book = book
        // Reloads the key first so currentIndex and the scroll below refer to the new book, not
        // the old one.
        initKey()
        findViewById<TextView>(R.id.tvNum).text = "共" + book.chapters.size + "章"
        chapterAdp.replaceData(book.chapters)
        // Scrolls so the current chapter sits five rows below the top, e.g. index 12 scrolls to
        // position 7; indexes up to 5 leave the scroll position unchanged.
        if (currentIndex > 5) {
            layoutManager.scrollToPosition(currentIndex - 5)
        }
    }

    // Loads the last played chapter index stored for this book
    fun initKey() {
        recordKey = "record_current_index_" + book.book_id
        currentIndex = SPUtils.getInstance().getInt(recordKey, 0)
    }

    fun initView() {
        if (FunUtils.isDarkTheme()) {
            findViewById<LinearLayout>(R.id.llParent).setBackgroundColor(ContextCompat.getColor(mContext, R.color._21272E))
        }
        findViewById<TextView>(R.id.tvNum).text = "共" + book.chapters.size + "章"
        chapterAdp = ChapterAdp()
        chapterAdp.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvChapter))
        findViewById<RecyclerView>(R.id.rvChapter).layoutManager = layoutManager
        // i is the adapter position, which matches the index in book.chapters whether or not the
        // layout is reversed, since reversing changes only drawing order.
        chapterAdp.setOnItemClickListener { _, _, i ->
            currentIndex = i
            SPUtils.getInstance().put(recordKey, i)
            chapterAdp.notifyDataSetChanged()
            dismiss()
            PlayerManager.getInstance().loadAlbum(book, i)
        }
        chapterAdp.replaceData(book.chapters)
        if (currentIndex > 5) {
            layoutManager.scrollToPosition(currentIndex - 5)
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        // Toggles the chapter order by reversing the list layout
        findViewById<LinearLayout>(R.id.llSort).setOnClickListener {
            if (layoutManager.reverseLayout) {
                layoutManager.reverseLayout = false
                // The label names the order the next tap switches to, so it flips along with the
                // layout.
                findViewById<TextView>(R.id.tvSort).text = "倒序"
                findViewById<ImageView>(R.id.ivSort).rotation = 0f
                if (currentIndex > 5) {
                    layoutManager.scrollToPosition(currentIndex - 5)
                } else {
                    layoutManager.scrollToPosition(0)
                }
            } else {
                layoutManager.reverseLayout = true
                findViewById<TextView>(R.id.tvSort).text = "正序"
                findViewById<ImageView>(R.id.ivSort).rotation = 180f
                // With the layout reversed, the last chapter is drawn first, so scrolling to the
                // final position brings the start of the reversed list into view.
                layoutManager.scrollToPosition(book.chapters.size - 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (window != null) {
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_player_chapter)
        if (window != null) {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (window != null) {
            window!!.setGravity(Gravity.BOTTOM)
        }
        initView()
    }

    override fun show() {
        super.show()
        // super.show() runs onCreate on the first call, so chapterAdp is already created here; the
        // stored index is re-read and the rows redrawn to mark it.
        initKey()
        chapterAdp.notifyDataSetChanged()
    }

    inner class ChapterAdp : BaseQuickAdapter<BookCatalogs.BookCatalog, BaseViewHolder>(R.layout.it_audio_chapter) {
        override fun convert(helper: BaseViewHolder, item: BookCatalogs.BookCatalog?) {
            // Only the row whose position equals currentIndex gets the other visibility for ivImg,
            // marking it as the current chapter.
            if (helper.getAdapterPosition() == currentIndex) {
                helper.setGone(com.biquge.mianfei.reds.R.id.ivImg, true)
            } else {
                helper.setGone(com.biquge.mianfei.reds.R.id.ivImg, false)
            }
            helper.setText(R.id.tvName, item?.chapter_name)
        }
    }
}
