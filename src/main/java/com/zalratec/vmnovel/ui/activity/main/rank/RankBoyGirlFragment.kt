/*
 * Shows two rank lists, a boys' list and a girls' list, as two BlockBookFragment children in one
 * container, with the boys' and girls' tabs switching between them. initData asks the view model
 * for both rank types and observes the two LiveData results. Each result stores its block id, and
 * setupTabs builds the children only after both ids are known. A shared no-data flag toggles the
 * no-network layout, and its retry button requests only the lists that have not loaded. The title
 * bar is shown only when the host activity is ClassifyRankAt.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.databinding.RankFragmentBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.ui.commonfg.BlockBookFragment
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

class RankBoyGirlFragment : BaseFg<RankFragmentBinding, RankViewModel>() {

    /**
     * Read from the "isAct" argument in initData, and used in setupTabs to pick fragmentManager
     * instead of childFragmentManager as the owner of the child fragments.
     */
    var isAct = false
    var fragments: MutableList<Fragment> = mutableListOf()

    /**
     * The value -1 means this list's block id has not arrived yet; setupTabs and the retry handler
     * both rely on that meaning.
     */
    var boyTypeId = -1
    var girlTypeId = -1
    var boyBooks: MutableList<Books.Book> = mutableListOf()
    var girlBooks: MutableList<Books.Book> = mutableListOf()

    override fun initData() {
        if (activity!! is ClassifyRankAt) {
            binding.titleView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.GONE
        }
        isAct = arguments!!.getBoolean("isAct")
        binding.tabContainer.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        view!!.findViewById<TitleView>(R.id.titleView).setOnClickLeftListener { activity?.finish() }
        view!!.findViewById<TitleView>(R.id.titleView).setOnClickRightListener {
            SearchAt.launcher.start(context!!)
        }
        // Both requests start together, and either may finish first, because setupTabs does
        // nothing until both ids are set.
        viewModel.apiRankData(1)
        viewModel.apiRankData(2)

        // Only the first entry of the result is used: its block_id becomes the boys' list id, and
        // its book_list must not be null.
        viewModel.boyRankData.observe(viewLifecycleOwner) {
            if (null != it) {
                boyTypeId = it[0].block_id
                boyBooks.addAll(it[0].book_list!!)
                setupTabs()
            }
        }

        viewModel.girlRankData.observe(viewLifecycleOwner) {
            if (null != it) {
                girlTypeId = it[0].block_id
                girlBooks.addAll(it[0].book_list!!)
                setupTabs()
            }
        }

        viewModel.noData.observe(viewLifecycleOwner) {
            if (null != it) {
                binding.includedContent.noNetLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // Requests again only the lists whose id is still -1, so a list that already loaded is not
        // fetched twice.
        binding.includedContent.retryText.setOnClickListener {
            if (boyTypeId == -1) {
                viewModel.apiRankData(1)
            }
            if (girlTypeId == -1) {
                viewModel.apiRankData(2)
            }
        }

    }

    fun setupTabs() {
        // Runs only once both observers have delivered, for example boyTypeId 5 and girlTypeId 7;
        // with either still at -1 the call has no effect.
        if (boyTypeId != -1 && girlTypeId != -1) {
            val first = BlockBookFragment().apply {
                val b = Bundle()
                b.putInt("block_id", boyTypeId)
                b.putString("resource_from", "Rank3Fg")
                b.putString("user_action", "排行榜男生榜")
                b.putInt("position", 0)
                b.putString("exposureTag", LogUpUtils.LOG_RANK)
                arguments = b
            }
            val second = BlockBookFragment().apply {
                val b = Bundle()
                b.putInt("block_id", girlTypeId)
                b.putString("resource_from", "Rank3Fg")
                b.putString("user_action", "排行榜女生榜")
                b.putInt("position", 1)
                b.putString("exposureTag", LogUpUtils.LOG_RANK)
                arguments = b
            }

            // setupTabs runs on every emission of either LiveData, so this guard keeps the
            // children from being added twice; on later calls the new first and second instances
            // are simply dropped.
            if (fragments.isEmpty()) {
                fragments.add(first)
                fragments.add(second)
                val fgm = if (isAct) {
                    fragmentManager!!
                } else {
                    childFragmentManager
                }
                // FragmentUtils.add shows index 0 (the boys' list) and hides the other child.
                FragmentUtils.add(fgm, fragments, binding.rootLayout.id, 0)
            }

            // 绑定 男生榜、女生榜 的点击事件处理程序
            view!!.findViewById<CheckedTextView>(R.id.tvBoy).setOnClickListener {
                view!!.findViewById<CheckedTextView>(R.id.tvBoy).isChecked = true
                view!!.findViewById<CheckedTextView>(R.id.tvGirl).isChecked = false
                // Index 0 in fragments is the boys' child, so this shows it and hides the girls'
                // one, matching the checked state set above.
                FragmentUtils.showHide(0, fragments)
            }
            view!!.findViewById<CheckedTextView>(R.id.tvGirl).setOnClickListener {
                view!!.findViewById<CheckedTextView>(R.id.tvBoy).isChecked = false
                view!!.findViewById<CheckedTextView>(R.id.tvGirl).isChecked = true
                FragmentUtils.showHide(1, fragments)
            }

            // A stored preference of 2 clicks secondTab in code, so the screen opens on that tab;
            // any other value leaves the boys' list showing.
            if (PrefsManager.getCateSex() == 2) {
                binding.secondTab.performClick()
            }
        }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_rank_3

    // data binding variable id of the view model
    override fun initVariableId() = BR.viewModel
}
