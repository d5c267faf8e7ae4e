/*
 * Shows the reading history with a theme-aware look and lets the user clear it. initParam styles
 * the status bar for the current theme. initData recolours views for dark mode and asks the home
 * screen to close its drawer. It also wires the title buttons, creates the list adapter and asks
 * HistoryViewModel to load local data, passing this activity. Clearing runs from the right title
 * button to a confirmation dialog, then to viewModel.deleteAllBooks, and then dismisses the
 * dialog. noHistoryData switches the page to its empty state.
 */
package com.zalratec.vmnovel.ui.activity.history

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.OpenHomeDrawerEvent
import com.zalratec.vmnovel.databinding.AtHistoryBinding
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import kotlinx.android.synthetic.main.at_history.*

/**
 * 浏览历史
 */
class HistoryAt : BaseAt<AtHistoryBinding, HistoryViewModel>() {

    companion object Starter {
        operator fun invoke(context: Context?) {
            context?.apply {
                startActivity(Intent(context, HistoryAt::class.java))
            }
        }
    }

    override fun initParam() {
        if (FunUtils.isDarkTheme()) {
            // In dark mode the status bar gets light icons on the dark title colour. Otherwise it
            // is white with dark icons and fits system windows.
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        } else {
            ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false).statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true).init()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_history
    }

    override fun finish() {
        super.finish()
    }
    override fun initData() {
        super.initData()
        // Only the dark branch adds the status-bar height as a top margin on the title. The light
        // branch relies on fitsSystemWindows from initParam instead.
        if(FunUtils.isDarkTheme()){
            container.setBackgroundResource(R.color._21272E)
            mNoNetContainer.setBackgroundResource(R.color._21272E)
            vw_title.setLeftSrc(R.drawable.ic_login_back)
            vw_title.setRightTextColor(getResColor(R.color.common_h4))
            vw_title.setBackgroundColor(getResColor(R.color._2A313A))
            (vw_title.layoutParams as ConstraintLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()
        }
        // This is posted every time initData runs, telling listeners to keep the home drawer
        // closed.
        RxBus.getDefault().post(OpenHomeDrawerEvent(false))
        vw_title.setOnClickLeftListener { goBack(this) }
        vw_title.setOnClickRightListener { confirmClearHistory(this) }

        historyAdapter = HistoryAdapter(this)
        // An orientation of 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        rv_history.layoutManager = LinearLayoutManager(this, 1, false)
        rv_history.adapter = historyAdapter

        // The activity is passed so the view model can update this screen once local data is read.
        viewModel.loadLocalData(this)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    // This stays null until initData runs, which is why noHistoryData reaches it with a safe call.
    var historyAdapter: HistoryAdapter? = null
    override fun onStop() {
        super.onStop()
    }

    // With nothing to delete, the rows go and the clear button is hidden. The empty-state button
    // posts HomeTabEvent.TAB_SHUCHENG and closes this page.
    fun noHistoryData() {
        historyAdapter?.setData(emptyList())
        vw_title.setRightVisible(false)
        mNoNetContainer.visibility = View.VISIBLE
        tvbutton.setOnClickListener { view -> openShelf(this,view) }
    }

    override fun getPageName(): String {
        // Each call to getPageName also sends a tracking event, not just returns the title.
        XsApp.getInstance().trackEvent("阅读记录页")
        return "阅读历史页"
    }

    lateinit var dialog: CustomDg

    private fun goBack(activity: HistoryAt) {
        activity.finish()
    }

    private fun confirmClearHistory(activity: HistoryAt) {
        // The dialog callback receives the dialog and the button index and forwards them to
        // clearHistory.
        DialogUtils.showCommonDialog(
            activity,
            "删除提示", "确认删除全部历史？",
            { di, which ->
                clearHistory(activity,di, which)
            }
        )
    }

    private fun clearHistory(activity: HistoryAt,di: DialogInterface, which: Int) {
        // Deletion is requested through the activity's view model before the dialog is dismissed.
        activity.viewModel.deleteAllBooks(activity)
        di.dismiss()
    }

    private fun openShelf(activity: HistoryAt,view: View) {
        RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
        activity.finish()
    }
}
