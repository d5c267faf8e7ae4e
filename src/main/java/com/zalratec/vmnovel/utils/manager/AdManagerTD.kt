/*
 * Keeps pools of ready ad views for positions "2", "3" and "9", plus a gate that tells the loading
 * methods when to skip ad work. getReadFeedAdView hands out the oldest view in a position's pool,
 * or null. hasFeedViewAd reports whether a pool has views and posts a TDFeedEvent on RxBus when it
 * is empty, so a subscriber can refill it. The pools and the two loading flags are shared, mutable
 * object state.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.TDFeedEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

object AdManagerTD {
    interface VideoCallBackTD{}
    var isLoadingChapterCenter=false//章节中列表是否正在加载
    var isLoadingChapterEnd=false//章节末列表是否正在加载

    /**
     * There is one pool per position: "2" uses tdSJFeed, "3" uses tdReadFeed and "9" uses
     * tdReadFeedEnd. Views are taken from index 0, so the first one added is the first one handed
     * out.
     */
    var tdSJFeed :MutableList<View> = mutableListOf()
    var tdReadFeed :MutableList<View> = mutableListOf()
    var tdReadFeedEnd :MutableList<View> = mutableListOf()


    private fun getUnifiedBannerLayoutParams(activity: Activity): FrameLayout.LayoutParams {
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)
        // The height is the width divided by 6.4; for example, a 1080 px wide screen gives
        // round(168.75) = 169 px.
        return FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f))
    }


    fun init(){
        if (isValidFaid("app_id")){
            return
        }
    }

    //判断是否应该加载广告
    fun isValidFaid(adpos: String): Boolean {
        if (FunUtils.getAdMerchantCodeId("app_id", "10")=="1"){
            return true
        }
        if (FunUtils.getAdMerchantCodeId(adpos, "10")=="1"){
            return true
        }
        return false
    }



    fun preloadFeed(context: Activity, adPosition: String){
        if (isValidFaid(adPosition)){
            return
        }


    }

    fun loadReadBanner(container: ViewGroup,adPosition: String,refreshUnit:Int=60,callback:(str:Boolean)->Unit){
        if (isValidFaid(adPosition)){
            return
        }


    }



    fun preloadRewardVideo(context: Activity,
                           adBean: AdBean,
                           adPosition: String,
                           back: VideoCallBackTD){
        if (isValidFaid(adPosition)){
            return
        }


    }


    /**
     * 获取原生模板显示View
     */
    fun getReadFeedAdView( context: Activity, adPosition: String):View?{
        // preloadFeed runs before a view is taken and returns at once under the same gate.
        this.preloadFeed(context,adPosition)
        when(adPosition){
            "2"->{
                if (tdSJFeed.size>0){
                    return tdSJFeed.removeAt(0)
                }
            }
            "3"->{
                if (tdReadFeed.size >0){
                    // The log shows the count left after the removal; for example, a pool of 3
                    // logs 2.
                    MLog.e("=======>>> TD 章节中 消耗剩余 ${tdReadFeed.size-1}")
                    return tdReadFeed.removeAt(0)
                }
            }
            "9"->{
                if (tdReadFeedEnd.size >0){
                    MLog.e("=======>>> TD 章节末尾 消耗剩余 ${tdReadFeedEnd.size-1}")
                    return tdReadFeedEnd.removeAt(0)
                }
            }
        }
        // An unknown position and an empty pool both give null.
        return null
    }


    fun hasFeedViewAd(adPosition: String):Boolean{
        when(adPosition){
            "2"->{
                if (tdSJFeed.size == 0){
                    // An empty pool posts a TDFeedEvent carrying the position, and this call still
                    // returns false; the event only asks for a refill.
                    RxBus.getInstance().post(TDFeedEvent(adPosition))
                }
                return if (tdSJFeed.size!=0) true else  false
            }
            "3"->{
                if (tdReadFeed.size == 0){
                    RxBus.getInstance().post(TDFeedEvent(adPosition))
                }
                return if (tdReadFeed.size!=0) true else  false
            }
            "9"->{
                if (tdReadFeedEnd.size == 0){
                    RxBus.getInstance().post(TDFeedEvent(adPosition))
                }
                return if (tdReadFeedEnd.size!=0) true else  false
            }
        }
        // Other positions return false without posting an event.
        return false

    }



}
