package com.zalratec.vmnovel.ui.activity.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.MineFragmentBinding2
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg

/**
 * The mine page in HomeAt's left drawer (layouts 1 and 7, fg_mine_2). Its values and rows are
 * bound from MineViewModel; HomeAt refreshes it through viewModel each time it opens the drawer.
 */
class MineHomeFg : BaseFg<MineFragmentBinding2, MineViewModel>() {
    val viewModel: MineViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
                .get(MineViewModel::class.java)
    }

    override fun initViewModel() = viewModel

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_mine_2

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }
}
