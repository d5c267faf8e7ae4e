/*
 * Loads the paged feedback list for a FeedbackAt screen and writes the results into that screen's
 * adapter and SmartRefreshLayout. apiFeedBackList picks the page to request, shows a loading
 * dialog and subscribes to BookApi; onFinish dismisses the dialog, and onSuccess hands responses
 * with a success code to updateInfoData. The page counter lives on the activity as pageIndex. It
 * is shared state here: it is read to build each request and advanced after each page is accepted.
 */
package com.zalratec.vmnovel.ui.activity.feedback

import android.app.Application

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FeedBackListResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class FeedbackViewModel constructor(application: Application) : BaseViewModel<BaseModel>(application){

    private fun updateInfoData(at:FeedbackAt,
                               data: FeedBackListResp?,
                               isRefresh:Boolean, isFirst: Boolean){
        // The first page replaces the list and scrolls to its end; later pages are prepended
        if (at.pageIndex == 1) {
            data?.result?.list?.let {
                at.feedBackAdapter.replaceData(it)
                at.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager?.scrollToPosition(it.size-1)
            }
            // Page 1 always moves the counter to 2, even when the response has no list, so the
            // next pull asks for page 2.
            at.pageIndex++
        } else {
            // A missing total_page counts as 1. Any page index of 2 or more is then treated as
            // past the end.
            val totalPage: Int = data?.result?.total_page?:1
            // Example: with total_page 3, pageIndex 4 shows the no-more-data toast and stays at 4.
            // With pageIndex 3, the page is prepended and the counter becomes 4.
            if(totalPage < at.pageIndex){
                at.findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
                ToastUtils.showShort("没有更多数据")
            }else{
                // The refresh indicator is ended and the rows are inserted together, 200 ms later,
                // on the refresh layout's handler.
                at.findViewById<SmartRefreshLayout>(R.id.mRefresh).postDelayed({ finishRefreshAndPrepend(at,data) }, 200)
                at.pageIndex ++
            }
        }
    }

    /**
     * Inserting at position 0 puts the fetched rows above the existing ones, in the order the
     * server returned them.
     */
    private fun finishRefreshAndPrepend(context: FeedbackAt,data: FeedBackListResp?) {
        context.findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
        data?.result?.list?.let {
            context.feedBackAdapter.addData(0,it)
        }
    }

    fun apiFeedBackList(context: FeedbackAt, isRefresh: Boolean, isFirst: Boolean = false) {
        if(isRefresh){
            // A refresh restarts at page 1, so updateInfoData replaces the list instead of
            // prepending to it.
            context.pageIndex = 1
        }
        showDialog()
        BookApi.getInstance().getFeedBackList(context.pageIndex)
            .subscribe(object : SimpleEasySubscriber<FeedBackListResp>(){
                override fun getClassType(): Class<FeedBackListResp> {
                    return FeedBackListResp::class.java
                }

                override fun onFinish(success: Boolean, resp: FeedBackListResp?, error: Throwable?) {
                    super.onFinish(success, resp, error)
                    dismissDialog()
                    // This ends the refresh on a transport error, a null body or a non-success
                    // code. An accepted response is left to updateInfoData.
                    if (!success || resp == null || !FunUtils.isSuccess(resp.code)) {
                        context.findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
                    }
                }

                override fun onSuccess(data: FeedBackListResp) {
                    super.onSuccess(data)
                    if(FunUtils.isSuccess(data.code)){
                        updateInfoData(context,data, isRefresh, isFirst)
                    }
                    // The whole response is logged as JSON, whatever its code.
                    MLog.e("============>>> 反馈列表 ${GsonUtils.toJson(data)}")
                }
            })
    }
}
