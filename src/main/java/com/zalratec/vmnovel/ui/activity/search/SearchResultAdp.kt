/*
 * Renders a mixed search list where each row's itemType chooses the view: 0 inflates a word row,
 * any other value a book row. Both kinds highlight the current keyword in red through markKeyword.
 * A word tap goes back to SearchAt.onSearch with source 7, a book tap opens DetailAt, and the join
 * button goes to the OnBookClickListener. Shelf state is read from BooksDao at bind time, so a
 * rebind after joining shows the disabled "已加入书架" label. setKeyword does not rebind; the new
 * keyword shows on the next bind, such as after replaceData.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.data.db.BooksDao
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * The search list: suggested words (type 0, the keyword marked in them; a tap searches the word)
 * and found books (type 1; a tap opens the detail, "加入书架" joins the shelf unless the book is on
 * it already).
 */
class SearchResultAdp(
    private val context: SearchAt,
    private var data: MutableList<SearchResultEntity>,
    private val listener: OnBookClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty means no highlighting: markKeyword returns the text unchanged.
     */
    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * SearchAt passes the list it keeps, so a copy is taken before the items are replaced.
     */
    fun replaceData(list: List<SearchResultEntity>) {
        // Without the copy, clear() would also empty list when it is data itself, and addAll would
        // then add nothing.
        val items = ArrayList(list)
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = data[position].itemType

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 0) WordVH(inflater.inflate(R.layout.it_search_word, parent, false))
        else BookVH(inflater.inflate(R.layout.it_search_result, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is WordVH) {
            val word = item.wordBean?.book_name ?: ""
            holder.tvWord.text = markKeyword(word)
            holder.itemView.setOnClickListener { context.onSearch(word, 7) }
        } else if (holder is BookVH) {
            val book = item.book ?: return
            ImgLoader.loadBookCover(holder.ivCover, book.book_cover)
            holder.tvBookName.text = markKeyword(book.book_name ?: "")
            holder.tvAuthor.text = markKeyword(book.author_name ?: "")
            holder.tvBrief.text = book.book_brief
            holder.tvCate.text = book.category_name
            val inShelf = BooksDao.containsBook(book.book_id, false)
            holder.tvJoin.text = if (inShelf) "已加入书架" else "加入书架"
            // Disabling the button stops a second join for a book already on the shelf.
            holder.tvJoin.isEnabled = !inShelf
            holder.tvJoin.setOnClickListener { listener.onJoinShelf(book) }
            holder.itemView.setOnClickListener { DetailAt(context, book.book_id, "search", book.is_player) }
        }
    }

    private fun markKeyword(text: String): CharSequence {
        // Only the first, case-sensitive occurrence is marked; the span end is exclusive. For text
        // "三体三" and keyword "三", start is 0 and only index 0 to 1 turns red, not the last
        // character.
        val start = if (TextUtils.isEmpty(keyword)) -1 else text.indexOf(keyword)
        if (start < 0) return text
        val span = SpannableString(text)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#FF5B5B")), start, start + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    class WordVH(view: View) : RecyclerView.ViewHolder(view) {
        val tvWord: TextView = view.findViewById(R.id.tvWord)
    }

    class BookVH(view: View) : RecyclerView.ViewHolder(view) {
        val ivCover: ImageView = view.findViewById(R.id.ivCover)
        val tvBookName: TextView = view.findViewById(R.id.tvBookName)
        val tvAuthor: TextView = view.findViewById(R.id.tvAuthor)
        val tvBrief: TextView = view.findViewById(R.id.tvBrief)
        val tvCate: TextView = view.findViewById(R.id.tvCate)
        val tvJoin: TextView = view.findViewById(R.id.tvJoin)
    }
}
