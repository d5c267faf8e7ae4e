/*
 * Shows a paged list of chapter-purchase records from BookApi.costChapters, with pull-to-refresh
 * and load-more. Both the first load and a refresh request page 1, while load-more requests
 * pageIndex + 1. Each response goes from loadRecord's subscriber into setColumnData, which
 * replaces the list for page 1 and appends for any later page. pageIndex only moves forward after
 * a later page arrives with records, so a failed or empty load-more asks for the same page again
 * next time. Tapping a record opens that book's detail screen.
 */
package com.zalratec.vmnovel.ui.activity.costrecord

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.CostRecordResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import kotlinx.android.synthetic.main.at_cost_chapters.*

class CostChaptersAt : BaseActivity() {
    // Number of the last page loaded into the list; it is set back to 1 whenever page 1 is loaded.
    private var pageIndex = 1
    private lateinit var adapter: CostChaptersAdp

    override fun getLayoutId(): Int = R.layout.at_cost_chapters

    override fun configViews() {
        // In dark theme the title bar is moved down by the status bar height, so it sits below the
        // status bar.
        if (FunUtils.isDarkTheme()) {
            val layoutParams = mTitleBar.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = BarUtils.getStatusBarHeight()
        }
        mTitleBar.setOnClickLeftListener { finish() }
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CostChaptersAdp()
        adapter.bindToRecyclerView(mRecyclerView)
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val costRecordBean = baseQuickAdapter.getItem(i) as CostRecordResp.CostRecordResult.CostRecordBean
            DetailAt.start(this, costRecordBean.book_id, LogUpUtils.LOG_COST_CHAPTER)
        }
        mRefresh.setOnRefreshListener {
            // Refresh restarts from page 1; the counter is reset once that page has loaded.
            loadRecord(1)
        }
        // Example: after pages 1 and 2 have loaded, pageIndex is 2, so this asks for page 3; if
        // page 3 fails, pageIndex stays 2 and the next pull asks for page 3 again.
        mRefresh.setOnLoadMoreListener { loadRecord(pageIndex + 1) }
    }

    override fun initDatas() {
        loadRecord(1)
    }

    private fun loadRecord(index: Int) {
        // Paired with dismissLoading in onFinish.
        showLoading()
        BookApi.getInstance().costChapters(index).subscribe(object : SimpleEasySubscriber<CostRecordResp>() {
            override fun onSuccess(t: CostRecordResp) {
                super.onSuccess(t)
                setColumnData(index, t)
            }

            override fun onFinish(isSuccess: Boolean, t: CostRecordResp?, error: Throwable?) {
                super.onFinish(isSuccess, t, error)
                dismissLoading()
            }

            // On error only the refresh and load-more indicators are stopped; the list and
            // pageIndex keep their values.
            override fun onError(e: Throwable?) {
                super.onError(e)
                mRefresh.finishLoadMore()
                mRefresh.finishRefresh()
            }

            override fun getClassType(): Class<CostRecordResp> = CostRecordResp::class.java
        })
    }

    private fun setColumnData(index: Int, resp: CostRecordResp?) {
        // A response without a success code only stops the refresh and load-more indicators; the
        // loading indicator is still dismissed in onFinish.
        if (FunUtils.isSuccess(resp?.code)) {
            if (index == 1) {
                tvTotalNum.text = "全部(${resp?.result?.total_number})"
                resp?.result?.list?.run {
                    adapter.replaceData(this)
                }
                pageIndex = 1
                // A fresh first page may be followed by more pages, so the end-of-list footer from
                // an earlier empty page is removed.
                adapter.removeAllFooterView()
                mRefresh.finishRefresh()
                mRefresh.setNoMoreData(false) //第一页如果不够一页就不执行上拉加载
            } else {
                // A later page with no records marks the end of the list: load-more is stopped
                // with no more data, and the bottom-line footer is shown.
                if ((resp?.result?.list?.size ?: 0) > 0) {
                    resp?.result?.list?.run {
                        adapter.addData(this)
                    }
                    pageIndex = index
                    mRefresh.finishLoadMore()
                } else {
                    mRefresh.finishLoadMoreWithNoMoreData()
                    // The check keeps repeated empty pages from stacking more than one footer.
                    if (adapter.footerLayoutCount == 0) {
                        val inflate: View? = LayoutInflater.from(this).inflate(R.layout.vw_footer_bottomline, null)
                        adapter.addFooterView(inflate)
                    }
                }
            }
        } else {
            mRefresh.finishLoadMore()
            mRefresh.finishRefresh()
        }
    }

    override fun getPageName(): String = "消费记录"

    override fun initStatusBar() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        } else {
            ImmersionBar.with(this).reset().navigationBarEnable(false).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init()
        }
    }

    /**
     * Adapter
     */
    class CostChaptersAdp : BaseQuickAdapter<CostRecordResp.CostRecordResult.CostRecordBean, BaseViewHolder>(R.layout.it_cost_chapter) {
        /**
         * The item may be null, so each text is built with safe calls.
         */
        override fun convert(helper: BaseViewHolder, item: CostRecordResp.CostRecordResult.CostRecordBean?) {
            helper.setText(com.biquge.mianfei.reds.R.id.tvCoin, "-${item?.coin}书币")
                    .setText(com.biquge.mianfei.reds.R.id.tvBookName, item?.book_name)
                    .setText(R.id.tvChaptersCount, "已订阅${item?.count}章")
        }
    }

    companion object Factory {
        /**
         * Lets callers write CostChaptersAt(context) to open this screen; start does the same
         * thing.
         */
        operator fun invoke(context: Context) {
            context.startActivity(Intent(context, CostChaptersAt::class.java))
        }

        fun start(context: Context) = invoke(context)
    }
}
