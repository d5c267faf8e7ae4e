package com.zalratec.vmnovel.ui.activity.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.MineBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg

/**
 * Mine tab of layout 5, led by the VIP state and its tip (fg_mine_4). The user, VIP and coin values
 * and every row are bound from MineViewModel, which reloads the user on resume and each time the
 * tab is shown again.
 */
class MineVipFg : BaseFg<MineBinding, MineViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_mine_4

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    // A tab switch only hides and shows the fragment, so it does not resume.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) viewModel?.refresh()
    }
}
