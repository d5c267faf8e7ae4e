/*
 * Shows hot search words as a two-column grid, each numbered by rank, and reports a tap to the
 * registered OnSearchEventListener as a search for that word with source 7. The adapter sets the
 * RecyclerView's GridLayoutManager itself in init, so the caller only attaches it. setHotWords
 * replaces the list and rebinds.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.WordsResp

/**
 * The ranked hot words of the search page, two to a row; a tap searches the word.
 */
class SearchHistoryAdp(
    private val context: SearchAt,
    rv: RecyclerView
) : RecyclerView.Adapter<SearchHistoryAdp.WordVH>() {

    private val words = mutableListOf<WordsResp.WordBean>()
    /**
     * Stays null until setOnSearchEventListener is called; taps before that do nothing.
     */
    private var listener: OnSearchEventListener? = null

    init {
        rv.layoutManager = GridLayoutManager(context, 2)
    }

    fun setOnSearchEventListener(listener: OnSearchEventListener) {
        this.listener = listener
    }

    fun setHotWords(list: List<WordsResp.WordBean>) {
        words.clear()
        words.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = words.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordVH =
            WordVH(LayoutInflater.from(context).inflate(R.layout.it_search_hot, parent, false))

    override fun onBindViewHolder(holder: WordVH, position: Int) {
        // A null book_name is shown and searched as an empty string; the rank is position + 1, so
        // the first word shows "1".
        val word = words[position].book_name ?: ""
        holder.tvIndex.text = (position + 1).toString()
        holder.tvWord.text = word
        holder.itemView.setOnClickListener { listener?.onSearch(word, 7) }
    }

    class WordVH(view: View) : RecyclerView.ViewHolder(view) {
        val tvIndex: TextView = view.findViewById(R.id.tvIndex)
        val tvWord: TextView = view.findViewById(R.id.tvWord)
    }
}
