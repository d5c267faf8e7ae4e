/*
 * Shows one page per sub-block of a BlockBean, with a tab strip above a swipeable pager.
 * Factory.invoke or start passes the bean as the "blockBean" extra. initDatas reads it, splits
 * sub_block_names and sub_block_ids on "|", and builds the pager and navigator only when both
 * strings are non-empty. Tab titles come from the names list and pages from the ids list, matched
 * by index. In dark theme, initDatas and initStatusBar swap in the _2A313A color and the title bar
 * moves down by the status bar height.
 */
package com.zalratec.vmnovel.ui.activity.column

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.ui.commonViews.ColorFlipPagerTitleView
import com.zalratec.vmnovel.ui.commonfg.BlockBookFragment
import com.zalratec.vmnovel.utils.FunUtils
import kotlinx.android.synthetic.main.at_coumn_2.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class Column2At : BaseActivity() {
    /**
     * Assigned in initDatas from the intent; reading it before then throws because it is lateinit.
     */
    lateinit var blockBean: BlockBean
    /**
     * Left unassigned when sub_block_names is empty, so only initMagicIndicator may read it.
     */
    lateinit var subBlockNames: List<String>
    /**
     * Assigned only when both strings are non-empty, which is the only case in which
     * initMagicIndicator runs.
     */
    lateinit var subBlockIds: List<String>

    override fun getLayoutId(): Int = R.layout.at_coumn_2

    override fun getPageName(): String {
        return "书城各栏目查看更多页面"
    }

    override fun configViews() {

    }

    override fun initDatas() {
        if (FunUtils.isDarkTheme()) {
            layout.setBackgroundResource(R.color._2A313A)
            mTitleBar.setLeftSrc(R.drawable.ic_login_back)
            (mTitleBar.layoutParams as RelativeLayout.LayoutParams).topMargin =
                BarUtils.getStatusBarHeight()
        }
        mTitleBar.setOnClickLeftListener { finish() }

        // Leave room for the status bar above the content
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)


        // The cast throws if the extra is missing; the key matches the one Factory.invoke writes.
        blockBean = intent.getSerializableExtra("blockBean") as BlockBean
        mTitleBar.setTitle(blockBean.block_name)

        // Sub-block names and ids are "|"-separated lists
        if (!TextUtils.isEmpty(blockBean.sub_block_names)) {
            // Split on the literal "|": "A|B|C" gives three tabs, while "A||B" gives an empty
            // middle title.
            subBlockNames = blockBean.sub_block_names!!.split("|")
            if (!TextUtils.isEmpty(blockBean.sub_block_ids)) {
                subBlockIds = blockBean.sub_block_ids!!.split("|")
                initMagicIndicator()
            }
        }
    }


    private fun initMagicIndicator() {
        viewPager.adapter = PagerAdp(supportFragmentManager)
        // Keeps every created page alive, so switching tabs never rebuilds a fragment.
        viewPager.offscreenPageLimit = subBlockNames.size
        val commonNavigator = CommonNavigator(this)
        // Scrolls the strip so the selected title sits near 65% of its width.
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return subBlockNames.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ColorFlipPagerTitleView(context)
                pagerTitleView.text = subBlockNames[index]
                pagerTitleView.textSize = 15f
                pagerTitleView.normalColor = getResColor(R.color.common_h3)
                pagerTitleView.selectedColor = getResColor(R.color.colorPrimary)
                // Taps move the pager, and the bind in the last line of this method makes pager
                // moves move the indicator.
                pagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY uses lineWidth as a fixed width, so the line is a 10dp by 6dp pill
                // with 3dp corners.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 6.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                // The front edge accelerates and the back edge decelerates, so the line stretches
                // and then catches up.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(getResColor(R.color.colorPrimary))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    /**
     * Declared inner so it can read the activity's subBlockIds.
     */
    inner class PagerAdp(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            val fragment = BlockBookFragment()
            val bundle = Bundle()
            // toInt throws NumberFormatException on a non-numeric or empty id segment.
            bundle.putInt("block_id", subBlockIds[position].toInt())
            bundle.putInt("position", position)
            bundle.putString("resource_from", "ClassifyFg5Child")
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int {
            // The page count follows the ids, while the tab count follows the names.
            return subBlockIds.size
        }
    }

    override fun initStatusBar() {
        // Uses light status bar text on the _2A313A color; otherwise the base activity's setup
        // applies.
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color._2A313A)
                .init()
        } else {
            super.initStatusBar()
        }
    }

    companion object Factory {
        /**
         * This is a plain method, not an operator, so callers must call it by name.
         */
        fun invoke(context: Context, blockBean: BlockBean) {
            val intent = Intent(context, Column2At::class.java)
            intent.putExtra("blockBean", blockBean)
            context.startActivity(intent)
        }

        /**
         * Alias of invoke.
         */
        fun start(context: Context, blockBean: BlockBean) = invoke(context, blockBean)
    }
}
