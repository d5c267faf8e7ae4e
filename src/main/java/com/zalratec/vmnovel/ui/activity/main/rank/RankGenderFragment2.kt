/*
 * Builds a two-page rank screen: a ViewPager whose pages are child fragments, one per entry of
 * genders, with a MagicIndicator tab strip above it. initData wires the back and search taps, then
 * calls initMagicIndicator, which creates the pager adapter and a CommonNavigator that builds its
 * own title and indicator views. The navigator adapter and TabPagerAdapter both take their count
 * from genders, so tabs and pages stay in step. ViewPagerHelper then relays the pager's scroll and
 * selection events to the indicator.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.RankFragmentBinding2
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.commonViews.ColorFlipPagerTitleView
import com.zalratec.vmnovel.ui.commonvm.CommonVM
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class RankGenderFragment2 : BaseFg<RankFragmentBinding2, CommonVM>() {
    /**
     * Tab labels in display order; each label is also passed to the page fragment at the same
     * index, so adding an entry adds both a tab and a page.
     */
    val genders: List<String> = listOf("男生","女生")

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fg_rank_6

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        // The back button is shown only when the hosting activity is ClassifyRankAt; in any other
        // host it keeps the visibility set by the layout.
        if (activity is ClassifyRankAt) {
            binding.backImage.visibility = View.VISIBLE
            binding.backImage.setOnClickListener {
                viewModel.onBackPressed()
            }
        }

        initMagicIndicator()

        binding.topLayout.setOnClickListener {
            // context!! throws if the tap arrives after the fragment has been detached.
            SearchAt.launcher.start(context!!)
        }
    }

    private fun initMagicIndicator() {
        // Pads the top by the status bar height so the content starts below the bar.
        binding.bottomLayout.setPadding(0, BarUtils.getStatusBarHeight(),0,0)
        val magicIndicator: MagicIndicator = binding.magicIndicator
        val pager: ViewPager = binding.viewPager
        val fragmentPagerAdapter = TabPagerAdapter(childFragmentManager)
        pager.adapter = fragmentPagerAdapter
        // With two labels this limit is 2, so both pages stay alive once created instead of being
        // rebuilt on swipes.
        pager.offscreenPageLimit = genders.size
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return genders.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ColorFlipPagerTitleView(context)
                pagerTitleView.text = genders[index]
                pagerTitleView.textSize = 18f
                pagerTitleView.normalColor = getColor(R.color.common_h0)
                // Normal and selected colors are the same, so the title color does not change with
                // selection and the line indicator marks the current tab.
                pagerTitleView.selectedColor = getColor(R.color.common_h0)
                // Tapping a title only moves the pager; the indicator follows through the binding
                // made at the end of this method.
                pagerTitleView.setOnClickListener { pager.currentItem = index }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 10dp lineWidth rather than the title's
                // width; the 3dp radius is half the 6dp height, so both ends are fully rounded.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 6.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(getColor(R.color.colorPrimary))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, pager)
    }

    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        var tabFragments: SparseArray<Fragment>
        override fun getItem(position: Int): Fragment {
            // The first request for a position creates Rank6ChildFg with that position's label and
            // caches it in tabFragments; later requests return the cached instance, so position 1
            // always yields the fragment built with genders[1].
            return if (tabFragments[position] == null) {
                var fg = Rank6ChildFg.newInstance(genders[position])
                tabFragments.put(position, fg)
                tabFragments[position]
            } else {
                tabFragments[position]
            }
        }

        /**
         * Must match the navigator's getCount so every tab has a page.
         */
        override fun getCount(): Int {
            return genders.size
        }

        init {
            tabFragments = SparseArray()
        }
    }
}
