/*
 * Shows a book's bookmarks as title-and-description rows. refresh reads them from BookMarkManager
 * and redraws every row, so the list stays empty until it is first called, and an added or removed
 * bookmark shows only after another call. The dialog given at construction is passed, with the
 * tapped row's bookmark, to onBookmarkClick.
 */
package com.zalratec.vmnovel.ui.activity.read.catalog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.support.BookMarkBean
import com.zalratec.vmnovel.utils.manager.BookMarkManager

/**
 * The book's bookmarks (书签) in the order stored; a tap hands the dialog and the bookmark to
 * onBookmarkClick.
 */
class ShuqianAdapter(context: Context, private val dialog: Dialog) : RecyclerView.Adapter<ShuqianAdapter.VH>() {
    private val inflater = LayoutInflater.from(context)
    private var marks: List<BookMarkBean> = emptyList()
    var onBookmarkClick: ((Dialog, BookMarkBean) -> Unit)? = null

    /** Reads the book's bookmarks again. */
    fun refresh(bookId: Int) {
        marks = BookMarkManager.getBookMarks(bookId)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = marks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(inflater.inflate(R.layout.read_it_shuqian, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val mark = marks[position]
        holder.title.text = mark.title
        holder.desc.text = mark.desc
        // onBookmarkClick is read when the row is tapped, not when it is bound, so a listener set
        // after binding still gets the tap; with none set the tap does nothing.
        holder.itemView.setOnClickListener { onBookmarkClick?.invoke(dialog, mark) }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvShuqianTitle)
        val desc: TextView = itemView.findViewById(R.id.tvShuqianDesc)
    }
}
