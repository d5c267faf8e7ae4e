/*
 * Hosts one classify or rank fragment in a single activity. The fragment is chosen from the typeId
 * extra and from the FunUtils.tmp_classify or tmp_rank setting. initParam styles the status bar
 * for the current theme. initData then picks the fragment, gives it fresh arguments and adds it
 * into the binding's root layout.
 */
package com.zalratec.vmnovel.ui.activity.classify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.AtClassifyRankBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.main.classify.Classify3Fg
import com.zalratec.vmnovel.ui.activity.main.classify.Classify4Fg
import com.zalratec.vmnovel.ui.activity.main.classify.Classify5Fg
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyDefaultFg
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyGenderFragment
import com.zalratec.vmnovel.ui.activity.main.rank.Rank2Fg
import com.zalratec.vmnovel.ui.activity.main.rank.Rank4Fg
import com.zalratec.vmnovel.ui.activity.main.rank.RankBoyGirlFragment
import com.zalratec.vmnovel.ui.activity.main.rank.RankDefaultFg
import com.zalratec.vmnovel.ui.activity.main.rank.RankGenderFragment2
import com.zalratec.vmnovel.ui.activity.main.rank.RankGenderTabFragment
import com.zalratec.vmnovel.utils.FunUtils

class ClassifyRankAt : BaseAt<AtClassifyRankBinding, ClassifyRankVM>() {

    /**
     * Both entry points start the activity the same way, and typeName defaults to an empty string
     * when omitted.
     */
    companion object Factory {
        fun invoke(context: Context, type: Int, typeName: String = "") =
            context.startActivity(
                Intent(context, ClassifyRankAt::class.java)
                    .putExtra("typeId", type)
                    .putExtra("typeName", typeName)
            )

        fun start(context: Context, type: Int, typeName: String = "") = invoke(context, type, typeName)
    }

    override fun initParam() {
        // In the dark theme the status bar gets light text over the dark color resource; otherwise
        // only the text is set to dark.
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color._2A313A)
                .init()
        } else {
            ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_classify_rank
    }

    override fun initVariableId(): Int {
        // Ties ClassifyRankVM to the layout's viewModel data-binding variable.
        return BR.viewModel
    }

    override fun getPageName(): String = "分类排行页面"

    override fun initData() {
        // A missing extra falls back to 1, which lands in the rank branch.
        val typeID = intent.getIntExtra("typeId", 1)
        val fm = when (typeID) {
            // Type 5 picks a classify fragment by tmp_classify, and type 8 always uses
            // Classify5Fg. Every other type picks a rank fragment by tmp_rank, where "1" and
            // unknown values both give RankDefaultFg.
            5 -> {
                when (FunUtils.tmp_classify) {
                    "2" -> ClassifyGenderFragment()
                    "3" -> Classify3Fg()
                    "4" -> Classify4Fg()
                    "5" -> Classify5Fg.newInstance(6)
                    else -> ClassifyDefaultFg()
                }
            }
            8 -> {
                Classify5Fg()
            }
            else ->{
                when (FunUtils.tmp_rank) {
                    "1" -> RankDefaultFg()
                    "2" -> Rank2Fg()
                    "3" -> RankBoyGirlFragment()
                    "4" -> Rank4Fg()
                    "5" -> RankGenderTabFragment()
                    "6" -> RankGenderFragment2()
                    else -> RankDefaultFg()
                }
            }
        }

        FragmentUtils.add(supportFragmentManager, fm.also {
            // This bundle is assigned after the fragment is built, so it replaces any arguments
            // the fragment set for itself; isAct is always true here.
            it.arguments = Bundle().apply {
                putBoolean("isAct", true)
                // 这两个应用的分类页使用 typeId 6
                putInt("typeId", if (typeID == 5) {
                    if(FunUtils.getAppID()=="bqgmfxs"||FunUtils.getAppID()=="bishugexs")
                        6
                    else
                        typeID
                }else typeID)
                // A launch without typeName stores null here.
                putString("typeName", intent.getStringExtra("typeName"))
            }

        }, binding.rootLayout.id)

    }
}
