package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.BookRackBinding6

/**
 * Shelf tab of the home-first layouts, with the count and the manage link in its title bar
 * (fg_book_rack_2).
 */
class BookRackEditFg : BookRackBaseFg<BookRackBinding6>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_book_rack_2

    override fun recyclerView() = binding.recyclerView

    override fun refreshLayout() = binding.refreshLayout

    override fun emptyView() = binding.emptyContainer
}
