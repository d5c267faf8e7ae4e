/*
 * Hosts two RankListFg instances, created with gender 1 and gender 2, in one frame and switches
 * between them with two tabs. initData creates both, adds them with the first one visible, and
 * wires each tab to update the checked state and text size of both tabs and show its own list. It
 * then preselects the second tab when the saved sex preference is 2. An "isAct" argument decides
 * which fragment manager holds the lists and whether the layout gets status-bar padding.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgClassifyrank2Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankVM
import com.zalratec.vmnovel.utils.manager.PrefsManager

class Rank2Fg : BaseFg<FgClassifyrank2Binding, ClassifyRankVM>(){
    private val fragments = mutableListOf<Fragment>()

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fg_classifyrank_2

    override fun initVariableId()  = 2
    override fun initData() {
        // The rank icon is shown only when hosted by ClassifyRankAt. activity!! throws if the
        // fragment is detached.
        if (activity!! is ClassifyRankAt){
            binding.rankIcon.visibility = View.VISIBLE
        }
        binding.rankList.setPadding(0, BarUtils.getStatusBarHeight(),0,0)
        // arguments!! requires the fragment to be created with a bundle. A missing "isAct" key
        // reads as false.
        val isAct = arguments!!.getBoolean("isAct")
        if (!isAct){
            requireView().findViewById<LinearLayout>(R.id.view_layout).setPadding(0, BarUtils.getStatusBarHeight(),0,0)
        }
        var fragment1 = RankListFg().apply {
            arguments = Bundle().apply { putInt("gender", 1) }
        }
        var fragment2 = RankListFg().apply {
            arguments = Bundle().apply { putInt("gender", 2)}

        }
        fragments.add(fragment1)
        fragments.add(fragment2)
        // With isAct set, the lists go into the manager this fragment itself belongs to rather
        // than its child manager.
        val fragmentManager = if(isAct){
            getFragmentManager()!!
        }else{
            childFragmentManager
        }
        // The last argument is the index to show. Index 0 (gender 1) is visible and the other list
        // is added hidden.
        FragmentUtils.add(fragmentManager,fragments,binding.frameLayout.id,0)
        binding.maleTab.setOnClickListener {
            binding.maleTab.isChecked = true
            binding.maleTab.textSize = 20f
            binding.femaleTab.isChecked = false
            binding.femaleTab.textSize = 16f
            // Indices follow the add order: 0 is the gender 1 list and 1 is the gender 2 list.
            FragmentUtils.showHide(0,fragments)

        }
        binding.femaleTab.setOnClickListener {
            binding.maleTab.isChecked = false
            binding.maleTab.textSize = 16f
            binding.femaleTab.isChecked = true
            binding.femaleTab.textSize = 20f
            FragmentUtils.showHide(1,fragments)
        }
        // performClick runs the female tab's listener, so tab styling and the visible list change
        // together. Any other stored value keeps the gender 1 list shown.
        if(PrefsManager.getCateSex()==2){
          binding.femaleTab .performClick()

        }
    }

}
