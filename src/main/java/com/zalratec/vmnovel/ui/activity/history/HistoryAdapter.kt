package com.zalratec.vmnovel.ui.activity.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * The reading history in the order given (HistoryManager: newest first): cover, name, author and
 * category; a tap opens the book.
 */
class HistoryAdapter(private val context: HistoryAt) : RecyclerView.Adapter<HistoryAdapter.VH>() {
    private val data = mutableListOf<History>()

    fun setData(list: List<History>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(LayoutInflater.from(context).inflate(R.layout.it_history, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        ImgLoader.loadBookCover(holder.ivCover, item.cover)
        holder.tvBookName.text = item.book_name
        holder.tvAuthor.text = listOfNotNull(item.author, item.cate_name).joinToString(" · ")
        holder.itemView.setOnClickListener { item.book_id?.let { DetailAt(context, it, "history") } }
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val ivCover: ImageView = view.findViewById(R.id.ivCover)
        val tvBookName: TextView = view.findViewById(R.id.tvBookName)
        val tvAuthor: TextView = view.findViewById(R.id.tvAuthor)
    }
}
