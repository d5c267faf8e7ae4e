package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgRankBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg

/**
 * The boards of one gender (argument "gender") inside Rank2Fg: each board's title, then its books
 * three to a row. fg_rank_2 binds them from RankViewModel.observableList.
 */
class RankListFg : BaseFg<FgRankBinding, RankViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_rank_2

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        val gender = arguments?.getInt("gender", 1) ?: 1
        viewModel.setRankLayoutManager(binding.recyclerView)
        viewModel.noData.observe(viewLifecycleOwner) { empty ->
            binding.titleBar.root.visibility = if (empty == true) View.VISIBLE else View.GONE
        }
        binding.titleBar.retryText.setOnClickListener { load(gender) }
        load(gender)
    }

    // The view model appends each answer's boards, so the list is emptied first.
    private fun load(gender: Int) {
        viewModel.observableList.clear()
        viewModel.apiRankData(gender)
    }
}
