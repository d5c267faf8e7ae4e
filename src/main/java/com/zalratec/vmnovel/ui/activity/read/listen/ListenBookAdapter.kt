/*
 * Shows a book's chapter list and highlights the chapter being listened to, using a 1-based
 * chapter number that all rows share. setData replaces the list and that number, setCurrentChapter
 * moves the highlight, and each row compares its own position to the number when it binds. Tapping
 * a row posts a SpeakEvent with code 101 and that row's chapter number, then shows a loading
 * dialog.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import org.greenrobot.eventbus.EventBus

class ListenBookAdapter(private val context: Activity) : RecyclerView.Adapter<ListenBookAdapter.ChapterHolder>() {
    lateinit var dialog: CustomDg
    private val catalogs = ArrayList<BookCatalogs.BookCatalog>()//章节目录
    private val layoutInflater = LayoutInflater.from(context)
    private var bookId = 0
    /**
     * This is 1-based while adapter positions are 0-based, so chapter 3 is drawn at position 2,
     * and every comparison subtracts one.
     */
    private var currentChapter = 0   //正在阅读章节
    override fun getItemCount(): Int {
        return catalogs.size
    }

    fun showLoadingDialog(closeStatus: Boolean) {
        try {
            if (!::dialog.isInitialized) {
                dialog = CustomDg.instance(context)
            }

            dialog!!.setCanceledOnTouchOutside(closeStatus)
            if (!dialog!!.isShowing)
                dialog!!.show()
        } catch (ex: Exception) {
        }

    }


    override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
        holder.bindData(catalogs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder {
        val itemView = layoutInflater.inflate(R.layout.it_listen_book, parent, false)
        return ChapterHolder(itemView)
    }

    fun setCurrentChapter(chapter: Int) {
        // Both rows must be refreshed. Moving from chapter 3 to chapter 5 rebinds positions 2 and
        // 4, which clears the old highlight and draws the new one.
        notifyItemChanged(currentChapter - 1)
        currentChapter = chapter
        notifyItemChanged(currentChapter - 1)
    }


    fun setData(bookId: Int, chapter: Int, list: List<BookCatalogs.BookCatalog>) {
        catalogs.clear()
        catalogs.addAll(list)
        this.bookId = bookId
        currentChapter = chapter

        notifyDataSetChanged()
    }

    inner class ChapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var mItemData: BookCatalogs.BookCatalog? = null
        var mCatalogTv: TextView? = null
        var ivListen: ImageView? = null
        init {
            mCatalogTv = itemView.findViewById(R.id.tvTocItem)
            ivListen= itemView.findViewById(R.id.ivListen)
            itemView.setOnClickListener(this)
        }

        fun bindData(data: BookCatalogs.BookCatalog?) {
            if (null != data) {
                mItemData = data
                mCatalogTv?.text = data.chapter_name
                // Rows are recycled, so both branches set the icon visibility and the text colour;
                // otherwise a reused row could keep the previous highlight.
                if(currentChapter-1 == adapterPosition){
                    ivListen?.visibility=View.VISIBLE
                    mCatalogTv?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }else{
                    ivListen?.visibility=View.GONE
                    mCatalogTv?.setTextColor(ContextCompat.getColor(context, R.color._A9A9A9))
                }

            }
        }

        override fun onClick(v: View?) {
            mItemData?.let {
                // adapterPosition is read at click time and turned back into a 1-based chapter, so
                // a tap on position 0 posts chapter 1.
                EventBus.getDefault().post(SpeakEvent(101, adapterPosition+1))
                showLoadingDialog(false)
            }
        }
    }
}
