package com.zalratec.vmnovel.ui.activity.main.classify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgClassifyBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * Category list of the default classify template: one row per category of the typeId in the
 * arguments (5 by the reader's sex, 8 the "书荒" list, others by that type), bound by
 * fg_classify from ClassifyViewModel.items.
 */
class ClassifyDefaultFg : BaseFg<FgClassifyBinding, ClassifyViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_classify

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        binding.layoutContent.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        viewModel.setTypeId(arguments?.getInt("typeId", 5) ?: 5)
        // The back arrow and title only make sense inside ClassifyRankAt.
        if (activity is ClassifyRankAt) {
            arguments?.getString("typeName")?.let { if (it.isNotEmpty()) binding.titleView.setTitle(it) }
            binding.titleView.setOnClickLeftListener { activity?.finish() }
        } else {
            binding.titleView.setLeftSrcVisiable(false)
        }
        viewModel.getNoNetEvent().observe(viewLifecycleOwner) { visible ->
            binding.includeTitleBar.root.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
        binding.includeTitleBar.retryText.setOnClickListener { load() }
        load()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && viewModel?.needRefresh() == true) load()
    }

    private fun load() {
        when (viewModel.getTypeId()) {
            5 -> viewModel.loadCategory(PrefsManager.getCateSex())
            8 -> viewModel.loadCategory(0)
            else -> viewModel.loadCategoryByTypeId(viewModel.getTypeId().toString())
        }
    }
}
