/*
 * Fills two category grids from one ClassifyViewModel stream. load asks for gender 1, each
 * blockList value lands in lists[gender - 1], and the first answer sends the gender 2 request. The
 * gender field is the shared state that routes each value, and load resets it so a retry starts
 * again from the first list.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.ClassifyBinding3
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Categories of both genders on one page (fg_classify_4): the boys' categories in the first
 * list, the girls' in the second. The girls' are asked for once the boys' have arrived.
 */
class Classify4Fg : BaseFg<ClassifyBinding3, ClassifyViewModel>() {
    /**
     * Index 0 holds gender 1 and index 1 holds gender 2.
     */
    private val lists = listOf(ObservableArrayList<ClassifyViewModel.ClassifyItemViewModel>(),
            ObservableArrayList<ClassifyViewModel.ClassifyItemViewModel>())
    private var gender = 1

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_classify_4

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        binding.container.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.imageView.visibility = if (activity is ClassifyRankAt) View.VISIBLE else View.GONE
        listOf(binding.listOne, binding.listTwo).forEachIndexed { i, rv ->
            rv.layoutManager = GridLayoutManager(context, 2)
            rv.isNestedScrollingEnabled = false
            rv.adapter = BindingRecyclerViewAdapter<ClassifyViewModel.ClassifyItemViewModel>().apply {
                setItemBinding(ItemBinding.of(BR.viewModel, R.layout.it_classfy_5))
                setItems(lists[i])
            }
        }
        // LiveData hands a new observer its last value at once. A list already held when this view
        // was made is skipped once, so it is not filed under the first gender before load answers.
        var stale = viewModel.blockList().value
        viewModel.blockList().observe(viewLifecycleOwner) { blocks ->
            if (blocks != null && blocks === stale) {
                stale = null
                return@observe
            }
            stale = null
            // For example, on the first answer gender 1 fills lists[0], gender becomes 2 and the
            // blocks of 2 are asked for; the second answer fills lists[1] and asks for nothing
            // more.
            val list = lists[gender - 1]
            list.clear()
            blocks?.forEach { list.add(ClassifyViewModel.ClassifyItemViewModel(viewModel, it)) }
            if (gender == 1) {
                gender = 2
                viewModel.loadBlocks(2)
            }
        }
        viewModel.getNoNetEvent().observe(viewLifecycleOwner) { visible ->
            binding.includedBar.root.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
        binding.includedBar.retryText.setOnClickListener { load() }
        load()
    }

    private fun load() {
        gender = 1
        viewModel.loadBlocks(1)
    }
}
