/*
 * Shows a tabbed pager of book blocks for the gender passed in the fragment arguments. initData
 * attaches the adapter to the pager and tabs, then asks the view model for blocks; the blockList
 * observer set up in initParam feeds each result to updateData. updateData replaces the list,
 * rebuilds the pages and gives every tab a checkable title view. A no-network layout is shown or
 * hidden from showNoNet, and its retry text repeats the load for the same gender.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.databinding.ClassifyBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.commonfg.BlockBookFragment
import com.zalratec.vmnovel.utils.MLog

@SuppressLint("ValidFragment")
class ClassifyChildFragment : BaseFg<ClassifyBinding, ClassifyViewModel>() {

    override fun initVariableId(): Int = BR.viewModel

    lateinit var pagerAdp: ClassifyPagerAdapter

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fg_classify_2
    var gender = 1

    override fun initParam() {
        // arguments!! throws if the fragment was created without arguments.
        gender = arguments!!.getInt("gender")
        // Show or hide the no-network layout
        viewModel.showNoNet().observe(viewLifecycleOwner) { b ->
            if (b != null) {
                binding.includedToolbar?.noNetLayout?.visibility = if (b) View.VISIBLE else View.GONE
            }
        }

        binding.includedToolbar?.retryText?.setOnClickListener { viewModel.loadBlocks(gender) }
        // pagerAdp is lateinit, so it must be assigned in initData before any block list is
        // delivered here.
        viewModel.blockList().observe(viewLifecycleOwner) { pagerAdp.updateData(it!!) }

    }

    override fun initData() {
        pagerAdp = ClassifyPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdp
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The title view keeps its checked state in step with the selected tab.
                tab?.customView?.findViewById<CheckedTextView>(R.id.tab_title)?.run {
                    this.setChecked(true)
                }
                // The !! throws if the listener is handed a null tab.
                binding.viewPager.currentItem = tab?.position!!
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<CheckedTextView>(R.id.tab_title)?.run {
                    this.setChecked(false)
                }
            }
        })
        MLog.e("============>>>> gender = $gender")
        // This is the first load; a retry from the no-network layout reloads with the same gender.
        viewModel.loadBlocks(gender)
    }

    inner class ClassifyPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        var channelList: List<BlockBean> = mutableListOf()
        override fun getItem(position: Int): Fragment {
            // Each page gets a new BlockBookFragment whose arguments carry the block id of its
            // position.
            val fg: Fragment = BlockBookFragment()
            val bundle = Bundle()
            bundle.putInt("block_id", channelList[position].block_id)
            bundle.putInt("position", position)
            bundle.putString("resource_from", "ClassifyFg2Child")
            fg.arguments = bundle
            return fg
        }

        override fun getCount(): Int = channelList.size

        fun updateData(tags: List<BlockBean>) {
            channelList = tags
            // setupWithViewPager rebuilds the tabs when the adapter changes, so custom views are
            // set only after this call.
            notifyDataSetChanged()
            val size = tags.size
            // Give every tab its custom title view
            (0 until size).forEach {
                val tab = binding.tabLayout.getTabAt(it)
                val view = getTabView(it)
                tab!!.setCustomView(view)
            }
            // With the limit equal to the tab count, every page stays loaded once created.
            binding.viewPager.offscreenPageLimit = tags.size
        }

        private fun getTabView(position: Int): View {
            val view = (activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.fg_classify2_tab_view, null)
            val title = view.findViewById<CheckedTextView>(R.id.tab_title)
            title.text = channelList[position].block_name
            // Tab 0 starts selected without firing onTabSelected, so its title is checked here.
            // With three blocks, only the first title starts checked.
            if(position == 0) title.setChecked(true)
            return view
        }
    }

    fun releaseResources() {

    }
}
