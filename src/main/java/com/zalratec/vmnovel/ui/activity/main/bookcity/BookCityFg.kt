package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookCityResult
import com.zalratec.vmnovel.data.entity.ChannelBean
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.commonViews.ColorFlipPagerTitleView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.EventManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fg_book_city.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Book city with one tab per channel. The channels come from BookCityBaseFg.loadData (init data,
 * the channel API, or the cached titles), and each tab is a BookCityItemFg for the channel at its
 * position. Without channels the no-network layout shows, and its button loads them again.
 */
open class BookCityFg : BookCityBaseFg() {
    companion object {
        /**
         * The item pages read the channels and the cached sections here; they are BookCityBaseFg's
         * shared lists, so every city host fills the same ones.
         */
        val channelList: List<ChannelBean>
            get() = BookCityBaseFg.channelList
        val audioChannelList: List<ChannelBean>
            get() = BookCityBaseFg.audioChannelList
        val cacheMap: MutableMap<Int, List<BookCityResult>>
            get() = BookCityBaseFg.sMap
    }

    private var channels: List<ChannelBean> = listOf()
    private var changePage: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fg_book_city, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    /**
     * Whether the search bar above the tabs shows.
     */
    open fun showSearch() = true

    private fun initView() {
        llBookCity.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        if (FunUtils.isDarkTheme()) {
            llBookCity.setBackgroundColor(getResourceColor(R.color._21272E))
        }
        llSearch.visibility = if (showSearch()) View.VISIBLE else View.GONE
        llSearch.setOnClickListener { SearchAt.invoke(requireContext()) }

        channelBeanList.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                setChannels(it)
            }
            noNetLayout.visibility = if (it != null && it.isNotEmpty()) View.GONE else View.VISIBLE
        }
        tvbutton.setOnClickListener { loadData() }
        loadData()
        // 阅读偏好 chosen: the channel of that sex (男生 first, 女生 second)
        changePage = RxBus.getDefault().toObservable(EventManager.ChangeScPageEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewPager.currentItem = if (it.sex == 2) 1 else 0 }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        changePage?.dispose()
    }

    private fun setChannels(list: List<ChannelBean>) {
        channels = list
        viewPager.adapter = ChannelPagerAdapter(childFragmentManager)
        // Every channel's page is kept: one made again finds its sections in cacheMap and shows none.
        viewPager.offscreenPageLimit = list.size
        val navigator = CommonNavigator(context)
        navigator.isAdjustMode = list.size <= 4
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = channels.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorFlipPagerTitleView(context)
                titleView.text = channels[index].channel_name
                titleView.textSize = 17f
                titleView.normalColor = getResourceColor(R.color.common_h3)
                titleView.selectedColor = getResourceColor(R.color.common_h0)
                titleView.setOnClickListener { viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                indicator.setColors(getResourceColor(R.color.colorPrimary))
                return indicator
            }
        }
        magicIndicator.navigator = navigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    /**
     * Page i is the item page of channel i; the item page finds its channel by that position.
     */
    inner class ChannelPagerAdapter(fm: FragmentManager) :
            FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        override fun getItem(position: Int): Fragment {
            val fragment = BookCityItemFg()
            fragment.arguments = Bundle().apply { putInt("position", position) }
            return fragment
        }

        override fun getCount() = channels.size
    }
}
