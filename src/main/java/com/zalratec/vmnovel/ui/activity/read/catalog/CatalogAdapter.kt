package com.zalratec.vmnovel.ui.activity.read.catalog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.utils.FunUtils

/**
 * The reader's catalog: one row a chapter with its price tag, the chapter being read marked. A
 * row's tap hands the dialog and the 1-based chapter to the chapter click listener.
 */
class CatalogAdapter(context: Context, private val dialog: Dialog) : RecyclerView.Adapter<CatalogAdapter.VH>() {
    private val inflater = LayoutInflater.from(context)
    private val selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val normalColor = ContextCompat.getColor(context, R.color.chapter_content_day)
    private var catalogs: List<BookCatalogs.BookCatalog> = emptyList()
    private var bookId = 0
    private var wordCoin = 0
    /** 1-based */
    private var currentChapter = 0
    private var onChapterClick: ((Dialog, Int) -> Unit)? = null

    fun setBookId(bookId: Int) {
        this.bookId = bookId
    }

    /** The book's price per 1000 words, for the rows' price tags. */
    fun setWordCoin(wordCoin: Int) {
        this.wordCoin = wordCoin
    }

    /** currentChapter is 1-based, 0 marks none. */
    fun setCatalogs(bookId: Int, currentChapter: Int, list: List<BookCatalogs.BookCatalog>) {
        this.bookId = bookId
        this.currentChapter = currentChapter
        catalogs = list
        notifyDataSetChanged()
    }

    fun setOnChapterClickListener(l: (Dialog, Int) -> Unit) {
        onChapterClick = l
    }

    fun setCurrentChapter(chapter: Int) {
        currentChapter = chapter
        notifyDataSetChanged()
    }

    /** Marks the chapter the reader turned to. */
    fun setSelect(chapter: Int) {
        setCurrentChapter(chapter)
    }

    /** The 0-based row of the chapter being read. */
    fun getCurrentChapterIndex(): Int = currentChapter - 1

    override fun getItemCount(): Int = catalogs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(inflater.inflate(R.layout.read_it_catalog, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val catalog = catalogs[position]
        holder.name.text = catalog.chapter_name
        holder.name.setTextColor(if (position == currentChapter - 1) selectedColor else normalColor)
        holder.tip.text = FunUtils.catalogTipStatus(bookId, wordCoin, catalog)
        holder.itemView.setOnClickListener { onChapterClick?.invoke(dialog, holder.adapterPosition + 1) }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tvReadChapterName)
        val tip: TextView = itemView.findViewById(R.id.tvReadChapterTip)
    }
}
