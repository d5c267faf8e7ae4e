/*
 * Hands BookRackBaseFg the views of fg_book_rack; the base class wires them to BookRackVM and
 * finds the history links there by id.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.BookRackBinding5

/**
 * Shelf tab whose header links the reading and listening history (fg_book_rack).
 */
class BookRackRecentFg : BookRackBaseFg<BookRackBinding5>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_book_rack

    override fun recyclerView() = binding.recyclerView

    override fun refreshLayout() = binding.refreshLayout

    /**
     * llTips shows while the shelf is empty and hides otherwise.
     */
    override fun emptyView() = binding.llTips

    override fun marquee() = binding.marquee
}
