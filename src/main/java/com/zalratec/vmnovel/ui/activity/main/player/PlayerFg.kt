package com.zalratec.vmnovel.ui.activity.main.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.f_2
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgPlayerBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.utils.FunUtils
import com.scwang.smartrefresh.layout.b.j
import com.scwang.smartrefresh.layout.c.e_2

class PlayerFg: BaseFg<FgPlayerBinding, PlayerFgViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_player
    }
    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initViewObservable() {
        super.initViewObservable()
        binding.container.setPadding(0, f_2.j(), 0, 0)
        if (FunUtils.isDarkTheme()) binding.container.background = getResDrawable(R.color._21272E)
        binding.titleView.visibility = View.GONE
        binding.refreshLayout.g0(object : e_2 {
            override fun q(refreshlayout: j) {
                // The argument-less call resets pn to 1 and replaces the list.
                viewModel.apiPlayerData()
                binding.refreshLayout.W(500)
            }
            override fun n(refreshlayout: j) {
                // Passing false keeps pn and appends the next page.
                viewModel.apiPlayerData(false)
                binding.refreshLayout.z(500)
            }
        })
        val recyclerView = binding.mRecyclerView
        viewModel.setRankLayoutManager(recyclerView)
        // An empty list shows the toolbar loading view, whose retry reloads from page 1.
        viewModel.noData.j {
            it?.let {
                binding.toolbar.loading.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        viewModel.noMoreData.j {
            it?.let {
                // Receives the negation of noMoreData.
                binding.refreshLayout.L(!it)
            }
        }
        binding.toolbar.retry.setOnClickListener {
            viewModel.apiPlayerData()
        }
        // This is the first load when the view is set up. onHiddenChanged retries while it has not
        // succeeded.
        viewModel.apiPlayerData()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible before any successful load, it requests page 1
        // again.
        if(!hidden && viewModel.isFirstLoad) {
            viewModel.apiPlayerData()
        }

    }
    companion object {
        fun newInstance(typeName:String = "有声书"): PlayerFg {
            val args = Bundle()
            args.putString("typeName", typeName)
            val fragment = PlayerFg()
            fragment.arguments = args
            return fragment
        }
    }
}
