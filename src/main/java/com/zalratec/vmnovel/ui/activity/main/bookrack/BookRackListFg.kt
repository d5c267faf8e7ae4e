package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.BookRackFragmentBinding

/**
 * Shelf tab with a plain title bar, the count and an add button (fg_book_rack_4).
 */
class BookRackListFg : BookRackBaseFg<BookRackFragmentBinding>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_book_rack_4

    override fun recyclerView() = binding.recyclerView

    override fun refreshLayout() = binding.refreshLayout

    override fun emptyView() = binding.emptyLayout.root
}
