/*
 * Shows one gender's rank boards as tabs over a ViewPager, with one BlockBookFragment page per
 * board. The "gender" argument picks which view-model list to watch: 1, or a missing argument,
 * means boyRankData, and any other value means girlRankData. Each posted list is stored in boards,
 * and then a new pager adapter and a new tab navigator are built. Both read boards for their
 * counts and contents, so tab i always matches page i. ViewPagerHelper keeps the tab indicator in
 * step with the pager.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.databinding.RankBinding3
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.commonViews.ColorFlipPagerTitleView
import com.zalratec.vmnovel.ui.commonfg.BlockBookFragment
import com.zalratec.vmnovel.utils.LogUpUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The boards of one gender (argument "gender") inside RankGenderTabFragment: a tab per board and,
 * under it, the board's books page by page (BlockBookFragment).
 */
class RankGenderFragment : BaseFg<RankBinding3, RankViewModel>() {
    /**
     * Both adapters read this field when they are called, not when they are built, so it has to
     * hold the new list before they are installed.
     */
    private var boards: List<BlockBean> = listOf()

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_rank_5

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        // A gender of 2 watches girlRankData; a missing Bundle or key falls back to 1.
        val gender = arguments?.getInt("gender", 1) ?: 1
        val data = if (gender == 1) viewModel.boyRankData else viewModel.girlRankData
        // A null post is ignored, so the tabs already shown stay in place.
        data.observe(viewLifecycleOwner) { if (it != null) showBoards(it) }
        viewModel.noData.observe(viewLifecycleOwner) { empty ->
            binding.toolbar.root.visibility = if (empty == true) View.VISIBLE else View.GONE
        }
        // The retry asks again for the same gender this page was opened with.
        binding.toolbar.retryText.setOnClickListener { viewModel.apiRankData(gender) }
        viewModel.apiRankData(gender)
    }

    private fun showBoards(list: List<BlockBean>) {
        // Set before the adapters below, because their getCount and getItem read it.
        boards = list
        // Child fragment manager, because the pages are nested inside this fragment. Only the
        // current page is resumed and the others stay started. Each new list installs a fresh
        // adapter, so the pages are created again.
        binding.pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Each page gets its board's block_id, a source tag naming this screen, its index and
            // the rank exposure tag.
            override fun getItem(position: Int): Fragment = BlockBookFragment().apply {
                arguments = Bundle().apply {
                    putInt("block_id", boards[position].block_id)
                    putString("resource_from", "RankGenderFragment")
                    putInt("position", position)
                    putString("exposureTag", LogUpUtils.Factory.LOG_RANK)
                }
            }

            // Returns the same count as the navigator's getCount, so every tab has a page.
            override fun getCount() = boards.size
        }
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = boards.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorFlipPagerTitleView(context)
                titleView.text = boards[index].block_name
                titleView.textSize = 15f
                titleView.normalColor = ContextCompat.getColor(context, R.color.common_h3)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.common_h0)
                // A tap selects the page, and ViewPagerHelper then moves the indicator to match.
                titleView.setOnClickListener { binding.pager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // With MODE_EXACTLY the line uses lineWidth, a fixed 12dp by 3dp bar, whatever the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary))
                return indicator
            }
        }
        binding.tabIndicator.navigator = navigator
        // Sends the pager's scroll and selection callbacks to the indicator.
        ViewPagerHelper.bind(binding.tabIndicator, binding.pager)
    }
}
