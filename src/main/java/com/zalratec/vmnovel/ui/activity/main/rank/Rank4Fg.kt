/*
 * Shows the reader's rank boards as a vertical list of it_rank rows, each row a RankItemViewModel
 * built from one BlockBean. The rows live in a list owned by this fragment, and the adapter
 * watches that list. Whichever of the view model's boy or girl rank lists is posted replaces the
 * rows. The title bar, which holds the retry text, shows only while noData is true. Retrying
 * repeats the same sex-based request as the first load.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.databinding.FgRank4Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Rank boards of the reader's sex (template_rank 4): one it_rank row per board with its first
 * three covers; a row opens the board in ColumnAt.
 */
class Rank4Fg : BaseFg<FgRank4Binding, RankViewModel>() {
    /**
     * The adapter watches this list, so each clear and add in show() updates the RecyclerView with
     * no manual notify call.
     */
    private val rows = ObservableArrayList<RankViewModel.RankItemViewModel>()

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_rank_4

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        binding.layoutRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.recyclerRank.layoutManager = LinearLayoutManager(context)
        // ItemBinding binds each row to BR.viewModel inside it_rank.
        binding.recyclerRank.adapter = BindingRecyclerViewAdapter<RankViewModel.RankItemViewModel>().apply {
            setItemBinding(ItemBinding.of(BR.viewModel, R.layout.it_rank))
            setItems(rows)
        }
        // Both lists feed the same show(), so the one posted last decides the rows.
        viewModel.boyRankData.observe(viewLifecycleOwner) { show(it) }
        viewModel.girlRankData.observe(viewLifecycleOwner) { show(it) }
        viewModel.noData.observe(viewLifecycleOwner) { empty ->
            binding.includeTitleBar.root.visibility = if (empty == true) View.VISIBLE else View.GONE
        }
        binding.includeTitleBar.retryText.setOnClickListener { load() }
        load()
    }

    private fun show(blocks: List<BlockBean>?) {
        // The list is cleared first, so a new answer replaces the rows instead of being added to
        // them; a null list leaves the screen empty.
        rows.clear()
        blocks?.forEach { rows.add(viewModel.RankItemViewModel(viewModel, it)) }
    }

    /**
     * Sex 2 asks for 2, and any other stored value asks for 1; for example an unset 0 gives 1.
     */
    private fun load() = viewModel.apiRankData(if (PrefsManager.getCateSex() == 2) 2 else 1)
}
