package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgRankBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * Rank boards of the reader's sex as a list (template_rank 1: one it_rank row per board, with its
 * first three covers; a row opens the board in ColumnAt). fg_rank_2 binds the rows from
 * RankViewModel.observableList.
 */
class RankDefaultFg : BaseFg<FgRankBinding, RankViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_rank_2

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        binding.recyclerView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewModel.noData.observe(viewLifecycleOwner) { empty ->
            binding.titleBar.root.visibility = if (empty == true) View.VISIBLE else View.GONE
        }
        binding.titleBar.retryText.setOnClickListener { load() }
        load()
    }

    private fun load() = viewModel.apiRankData(if (PrefsManager.getCateSex() == 2) 2 else 1)
}
