/*
 * Gender-split category page. initData pads the list for the status bar and builds two
 * ClassifyChildFragment instances with gender 1 and gender 2. Both are added to frameLayout with
 * the first one visible. The two tabs each show one fragment and hide the other. At start, a
 * stored category sex of 2 selects the female tab, and the rank icon appears only when the host is
 * ClassifyRankAt.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgClassifyrank2Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankVM
import com.zalratec.vmnovel.utils.manager.PrefsManager

class ClassifyGenderFragment : BaseFg<FgClassifyrank2Binding, ClassifyRankVM>(){
    /**
     * Order matters: index 0 holds the gender 1 fragment and index 1 the gender 2 fragment, the
     * indexes the tab handlers pass to showHide.
     */
    var fragments: MutableList<Fragment> = mutableListOf()
    
    override fun initContentView (inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_classifyrank_2
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // activity!! throws if the fragment is not attached when initData runs.
        if(activity!! is ClassifyRankAt){
            binding.rankIcon.visibility = View.VISIBLE
        }
        binding.rankList.setPadding(0,BarUtils.getStatusBarHeight(),0,0)
        val  maleFragment = ClassifyChildFragment()
        val maleBundle = Bundle()
        maleBundle.putInt("gender",1)
        maleFragment.arguments = maleBundle

        val femaleFragment = ClassifyChildFragment()
        val femaleBundle = Bundle()
        femaleBundle.putInt("gender",2)
        femaleFragment.arguments = femaleBundle

        fragments.add(maleFragment)
        fragments.add(femaleFragment)
        // The last argument, 0, is the index left visible; the other fragment is added hidden.
        FragmentUtils.add(fragmentManager!!,fragments, binding.frameLayout.id, 0)

        // Each handler checks its own tab with 20sp text, unchecks the other at 16sp and shows the
        // fragment at the matching index.
        binding.maleTab.setOnClickListener {
            binding.maleTab.isChecked = true
            binding.maleTab.textSize = 20f
            binding.femaleTab.isChecked = false
            binding.femaleTab.textSize = 16f
            FragmentUtils.showHide(0,fragments)
        }
        binding.femaleTab.setOnClickListener {
            binding.maleTab.isChecked = false
            binding.maleTab.textSize = 16f
            binding.femaleTab.isChecked = true
            binding.femaleTab.textSize = 20f
            FragmentUtils.showHide(1,fragments)
        }
        // Any value other than 2 keeps the male tab; performClick runs the female handler, so tab
        // state and fragment visibility change together.
        val sex = PrefsManager.getCateSex()
        if(sex == 2){
            binding.femaleTab.performClick()
        }
    }

}
