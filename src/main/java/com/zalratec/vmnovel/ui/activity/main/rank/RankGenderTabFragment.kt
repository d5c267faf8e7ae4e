/*
 * Hosts two RankGenderFragment children, built with gender 1 and gender 2, in one container with
 * two tabs to switch between them. initData picks the background colours from the dark-theme check
 * and the "isAct" argument. It shows the back icon only inside ClassifyRankAt, then adds both
 * children with the first one visible. Each tab click updates both tabs' checked state and text
 * size, then shows the matching child. A stored preference of 2 selects the second tab at start.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.ClassifyRankBinding4
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.commonvm.CommonVM
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

//排行榜
class RankGenderTabFragment : BaseFg<ClassifyRankBinding4, CommonVM>() {

    private var fragments: MutableList<Fragment> = mutableListOf()

    override fun initData() {
        // When true, the children go on fragmentManager instead of childFragmentManager.
        val isAct = arguments!!.getBoolean("isAct")
        binding.llContent.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        // In dark theme, rlRoot gets _2A313A when isAct is set and _21272E otherwise; in light
        // theme only llContent changes, to white.
        if (FunUtils.isDarkTheme()) {
            if (isAct) {
                binding.rlRoot.background = ContextCompat.getDrawable(context!!, R.color._2A313A)
            } else {
                binding.rlRoot.background = ContextCompat.getDrawable(context!!, R.color._21272E)
            }
            binding.ivIcon.setImageResource(R.drawable.ic_login_back)
            binding.llContent.setBackgroundResource(R.color._21272E)
        } else {
            binding.llContent.setBackgroundResource(R.color.white)
        }

        if (activity!! is ClassifyRankAt) {
            binding.ivIcon.visibility = View.VISIBLE
        }

        // The list order sets the tab mapping: index 0 is gender 1 and index 1 is gender 2.
        val firstFg = RankGenderFragment().apply {
            val b = Bundle()
            b.putInt("gender", 1)
            arguments = b
        }
        val secondFg = RankGenderFragment().apply {
            val b = Bundle()
            b.putInt("gender", 2)
            arguments = b
        }

        fragments.add(firstFg)
        fragments.add(secondFg)
        val fgm = if (isAct) {
            fragmentManager!!
        } else {
            childFragmentManager
        }
        // Index 0 starts visible and the gender 2 child starts hidden.
        FragmentUtils.add(fgm, fragments, binding.flContainer.id, 0)

        // 绑定 男生、女生 标签的点击事件处理程序
        binding.ctvTabFirst.setOnClickListener {
            // The selected tab is drawn at 20f and the other at 16f, and each listener sets both
            // tabs so they stay opposite.
            binding.ctvTabFirst.isChecked = true
            binding.ctvTabFirst.textSize = 20f

            binding.ctvTabSecond.isChecked = false
            binding.ctvTabSecond.textSize = 16f

            FragmentUtils.showHide(0, fragments)
        }
        binding.ctvTabSecond.setOnClickListener {
            binding.ctvTabFirst.isChecked = false
            binding.ctvTabFirst.textSize = 16f

            binding.ctvTabSecond.isChecked = true
            binding.ctvTabSecond.textSize = 20f


            FragmentUtils.showHide(1, fragments)
        }

        // Clicking in code runs the same listener, so the checked state, the text sizes and the
        // visible child all switch to gender 2.
        if (PrefsManager.getCateSex() == 2) {
            binding.ctvTabSecond.performClick()
        }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_classifyrank_5

    // data binding variable id of the view model
    override fun initVariableId() = BR.viewModel
}
