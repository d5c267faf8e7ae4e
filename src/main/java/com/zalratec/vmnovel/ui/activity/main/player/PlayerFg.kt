/*
 * Fragment that shows a pull-to-refresh, pageable list of player books backed by
 * PlayerFgViewModel. Refresh gestures reload from page 1 and load-more gestures fetch the next
 * page through apiPlayerData. The view model's noData and noMoreData events toggle the toolbar's
 * empty view and the load-more gesture. A load starts once the views are set up, and again
 * whenever the fragment is shown while no request has yet succeeded.
 */
package com.zalratec.vmnovel.ui.activity.main.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgPlayerBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.utils.FunUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PlayerFg: BaseFg<FgPlayerBinding, PlayerFgViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_player
    }
    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initViewObservable() {
        super.initViewObservable()
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.container.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        if (FunUtils.isDarkTheme()) binding.container.background = getResDrawable(R.color._21272E)
        binding.titleView.visibility = View.GONE
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                viewModel.apiPlayerData()
                // The spinner stops after a fixed 500 ms delay, not when the request completes;
                // the list updates later when the response arrives.
                binding.refreshLayout.finishRefresh(500)
            }
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                viewModel.apiPlayerData(false)
                binding.refreshLayout.finishLoadMore(500)
            }
        })
        val recyclerView = binding.recyclerView
        // The layout manager's span lookup reads the view model's observableList, so it must be
        // set before items arrive.
        viewModel.setRankLayoutManager(recyclerView)
        // An empty list shows the toolbar's no-net view, whose retry text reloads from page 1.
        viewModel.noData.observe(viewLifecycleOwner) {
            it?.let {
                binding.toolbar.noNetLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        // A page with fewer than 10 items turns load-more off; the next successful page of 10 or
        // more turns it back on.
        viewModel.noMoreData.observe(viewLifecycleOwner) {
            it?.let {
                binding.refreshLayout.setEnableLoadMore(!it)
            }
        }
        binding.toolbar.retryText.setOnClickListener {
            viewModel.apiPlayerData()
        }
        viewModel.apiPlayerData()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isFirstLoad is cleared only in onSuccess, so revealing the fragment retries until one
        // request has succeeded.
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
