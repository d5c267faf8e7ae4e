package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.BookRackBinding

/**
 * Shelf tab of the layouts with the search bar and marquee in the header (fg_book_rack_3).
 */
class BookRackGridFg : BookRackBaseFg<BookRackBinding>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_book_rack_3

    override fun recyclerView() = binding.bookList

    override fun refreshLayout() = binding.refreshLayout

    override fun emptyView() = binding.emptyLayout

    override fun marquee() = binding.marqueeView
}
