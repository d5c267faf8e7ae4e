/*
 * Tracks ad impressions and clicks, and keeps queues of preloaded ads for the reader screens.
 * Exposure and click events go through apiAdBack to apiBack, which logs an analytics event, may
 * open the ad's link, and reports the event to the ad server. Image ads are fetched by
 * preloadApiReadAd through getApiAd, and their bitmaps are loaded on an IO thread by loadImgAd
 * before they are queued for popApiAd and hasApiFeed. Video ads are preloaded per position by
 * preloadRewardVidoe into three queues, which hasPreloadVidoe drains one ad at a time before
 * refilling.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils

import androidx.annotation.NonNull
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.zalratec.vmnovel.AnalyticsKeys
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdApiResp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

import rx.Observable
import rx.schedulers.Schedulers

object AdManager {

    /**
     * Queue of image ads, with bitmaps already loaded, for position "3"; all other positions share
     * cacheApiChapterEnd. Entries are added under the AdManager monitor, which is the same lock
     * popApiAd holds.
     */
    private val cacheApiChapterCenter = mutableListOf<ApiCachedAd>()
    private val cacheApiChapterEnd = mutableListOf<ApiCachedAd>()
    /**
     * Checked by preloadApiReadAd and cleared by loadImgAd when the request with the last loop
     * index finishes.
     */
    private var isPreloadChapterCenter = false
    private var isPreloadChapterEnd = false

    /**
     * preloadApiReadAd loops preAdCount + 1 times, so each preload round starts 3 requests.
     */
    const val preAdCount = 2 //预加载数量的广告数量
    /**
     * Number of getApiAd requests still waiting for a reply; preloadApiReadAd starts no new round
     * once this is above 6.
     */
    var loadCount = 0
    /**
     * Set by hasPreloadVidoe to the position whose video was just shown.
     */
    var adPosFlag = ""

    /**
     *api广告 曝光 点击 统计
     */
    fun apiAdBack(
        adPosition: String,
        is_click: Int = 0,
        count: Int = 1, //本次上报的数量
        merchant: String = ""
    ) {
        // With no merchant, the position's ad comes from FunUtils.getAdBean; with a merchant, from
        // that position's config list through getPosMerchantAd. Nothing is reported when no bean
        // is found.
        if (TextUtils.isEmpty(merchant)) {
            val adBean = FunUtils.getAdBean(adPosition)
            adBean?.let {
                apiBack(it, is_click, count)
            }
        } else {
            // Position "12" with merchant "3" is looked up under position "2" instead.
            if (adPosition == "12" && merchant == "3") {
                val adBean = getPosMerchantAd("2", merchant)
                adBean?.let {
                    apiBack(it, is_click, count)
                }
            } else {
                val adBean = getPosMerchantAd(adPosition, merchant)
                adBean?.let {
                    apiBack(it, is_click, count)
                }
            }
        }
    }

    /**
     *api广告 曝光 点击 统计
     */
    fun apiBack(adBean: AdBean, is_click: Int = 0, count: Int = 1) {

        // The first part of tag_id selects the ad source name. When tag_id has several "-" parts,
        // the third part selects the event key. Example: "2-x-16" gives event key from "16"
        // (EVENT_AD_VIDEO) and name from "2"; a plain "12" uses "12" for both, giving
        // EVENT_AD_POS_12 and the "unknown" name.
        val tagArr = adBean.tag_id.split("-")
        var idIndex = 0
        if (tagArr.size > 1) {
            idIndex = 2
        }
        val eventKey: String = when (tagArr[idIndex]) {
            "1" -> {
                AnalyticsKeys.EVENT_AD_POS_1
            }
            "2" -> {
                AnalyticsKeys.EVENT_AD_POS_2
            }
            "3" -> {
                AnalyticsKeys.EVENT_AD_POS_3
            }
            "4" -> {
                AnalyticsKeys.EVENT_AD_POS_4
            }
            "9" -> {
                AnalyticsKeys.EVENT_AD_POS_9
            }
            "10", "13", "14", "16", "17", "18", "19", "20", "21", "101", "102", "103", "104" -> { //含奖励视频
                AnalyticsKeys.EVENT_AD_VIDEO
            }
            "12" -> {
                AnalyticsKeys.EVENT_AD_POS_12
            }
            "15" -> {
                AnalyticsKeys.EVENT_AD_POS_15
            }
            else ->  AnalyticsKeys.EVENT_AD_OTHER //未定义
        }

        val adName: String = when (tagArr[0]) {
            "1" -> {
                "内部广告"
            }
            "2" -> {
                "穿山甲"
            }
            "3" -> {
                "优量汇"
            }
            "4" -> {
                "久乐"
            }
            "5" -> {
                "多米"
            }
            "6" -> {
                "API广告"
            }
            "10" -> {
                "淘豆2"
            }
            else -> {
                "未知"
            }
        }

        // is_click: 0 is exposure, 1 is click and 2 is fetch; any other value is labelled unknown
        // but is still tracked and reported.
        val adActionName = when (is_click) {
            0 -> {
                "曝光"
            }
            1 -> {
                "点击"
            }
            2 -> {
                "获取"
            }
            else -> {
                "未知"
            }
        }

        XsApp.getInstance()
            .trackEventWithLabel(eventKey, "$adName==>$adActionName==>数量$count==>" + adBean.tag_id)

        // A click opens the link only for a known event key, a non-empty jump_url that contains
        // "http", and jump_id other than 4.
        if (is_click == 1) {
            if (eventKey != AnalyticsKeys.EVENT_AD_OTHER && !TextUtils.isEmpty(adBean.jump_url)
                && adBean.jump_url.contains("http")
                && adBean.jump_id !=4){
                try{
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(adBean.jump_url)
                    )
                    // The activity is started from the application instance rather than an
                    // Activity, so it needs FLAG_ACTIVITY_NEW_TASK. A failure to start, such as no
                    // app to handle the URI, is ignored.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    XsApp.getInstance().startActivity(intent)
                }catch (e:Exception){}
            }
        }

        // Every call reports to the ad server, whether or not a link was opened. The subscriber
        // only supplies the reply type, and the reply is not used.
        BookApi.getInstanceAd().adApiBack(
            is_click,
            adBean.tag_id,
            adBean.x_args,
            count
        )
            .subscribe(object : SimpleEasySubscriber<BaseBean>() {
                override fun getClassType(): Class<BaseBean> {
                    return BaseBean::class.java
                }
            })

    }

    /**
     * 获取API的广告数据
     */
    fun getApiAd(pos_id: Int, sdk_id: Int, tag_id: String, callback: (adBean: AdBean?) -> Unit) {
        BookApi.getInstanceAd().getApiAd(pos_id, sdk_id, tag_id)
            .subscribe(object : SimpleEasySubscriber<AdApiResp>() {
                override fun getClassType(): Class<AdApiResp> {
                    return AdApiResp::class.java
                }

                // Logs the reply as JSON, then passes its result to the callback; the callback
                // receives null when resp is null. preloadApiReadAd relies on this callback to
                // lower loadCount.
                override fun onFinish(suc: Boolean, resp: AdApiResp?, throwable: Throwable?) {
                    super.onFinish(suc, resp, throwable)
                    MLog.e("==========>>> api广告数据 pos_id= $pos_id sdk_id = $sdk_id tag_id = $tag_id->  ${resp?.let { GsonUtils.toJson(it) }} ")
                    callback(resp?.result)
                }
            })
    }

    /**
     * pos_id 广告位id
     * adMerchant 广告商
     * 获取该广告位下第一个属于该广告商的广告
     */
    fun getPosMerchantAd(pos_id: String, adMerchant: String): AdBean? {
        // Returns the first entry in the position's sdk_list whose sdk_id maps to adMerchant. It
        // returns null if there are no configs, the position is absent, or no entry matches.
        val adConfig = XsApp.getInstance().adConfigs
        var adBean: AdBean? = null
        adConfig?.let {
            if (it.containsKey(pos_id)) {
                adBean = it[pos_id]?.sdk_list?.firstOrNull { ad ->
                    FunUtils.getAdMerchant(ad.sdk_id) == adMerchant
                }
            }
        }
        return adBean
    }

    /**
     * 是否有缓存的api广告
     */
    fun hasApiFeed(adpositon: String): Boolean {
        // An empty queue starts a preload, but the preload is asynchronous, so the result still
        // reflects the queue before any new ads arrive.
        if (adpositon == "3") {
            if (cacheApiChapterCenter.size == 0) {
                preloadApiReadAd(adpositon)
            }
            return cacheApiChapterCenter.size != 0
        } else {
            if (cacheApiChapterEnd.size == 0) {
                preloadApiReadAd(adpositon)
            }
            return cacheApiChapterEnd.size != 0
        }
    }


    /**
     * Video queues hold SDK objects of mixed types. Position "16" uses cacheChapterAd, "103" uses
     * cacheReadStartAd, and every other position uses cacheRewardVideo.
     */
    private var cacheRewardVideo = mutableListOf<Any>()
    private var cacheChapterAd = mutableListOf<Any>()
    private var cacheReadStartAd = mutableListOf<Any>()

    /**
     *视频广告展示
     */
    fun hasPreloadVidoe(adpositon: String, context: Activity): Boolean {
        // Takes the oldest video from the position's queue and shows it according to its runtime
        // type. Only TTFullScreenVideoAd, TTRewardVideoAd and RewardedAd are shown, though any
        // taken item makes the result true.
        var video: Any? = null
        if (adpositon == "16") {
            if (cacheChapterAd.isNotEmpty()) {
                video = cacheChapterAd.removeAt(0)
            }
        } else if (adpositon == "103") {
            if (cacheReadStartAd.isNotEmpty()) {
                video = cacheReadStartAd.removeAt(0)
            }
        } else {
            if (cacheRewardVideo.isNotEmpty()) {
                video = cacheRewardVideo.removeAt(0)
            }
        }
        if (video != null) {
            adPosFlag = adpositon
            when (video) {
                is TTFullScreenVideoAd -> {
                    MLog.e("======>>> 全屏视频展示：CSJ")
                    video.showFullScreenVideoAd(context)
                }
                is TTRewardVideoAd -> {
                    MLog.e("======>>> 激励视频展示：CSJ")
                    video.showRewardVideoAd(context)
                }
                is RewardedAd -> {
                    MLog.e("======>>> 激励视频展示：GG")
                    // The RewardedAdCallback methods are all empty, so showing this ad triggers no
                    // reward or close handling here.
                    video.show(context, object : RewardedAdCallback() {
                        override fun onRewardedAdOpened() {
                        }

                        override fun onRewardedAdClosed() {
                        }

                        override fun onUserEarnedReward(@NonNull rewardItem: RewardItem) {
                        }

                        override fun onRewardedAdFailedToShow(errorCode: Int) {
                        }

                    })
                }
            }
            // Only positions served by cacheRewardVideo are refilled right away; "16" and "103"
            // are refilled only when preloadRewardVidoe is called for them.
            if (adpositon != "16" && adpositon != "103") {
                preloadRewardVidoe(adpositon, context)
            }

            if (adpositon == "21" || adpositon == "101") {
                ToastUtils.showLong("即将开启听书模式")
            } else if (adpositon == "16") {
                var isSkip = true
                val skip_ad_time_chapter =
                    XsApp.getInstance()?.sysInitBean?.sys_conf?.skip_ad_time_chapter
                // A skip time of exactly 0 shows a configured tip instead. A missing config gives
                // null, so the skip message is shown.
                if (skip_ad_time_chapter == 0) {
                    isSkip = false
                }
                if (isSkip) {
                    ToastUtils.showLong("即将进入免广告模式")
                } else {
                    val tips = XsApp.getInstance()?.sysInitBean?.sys_conf?.chapter_show_tiptext
                    tips?.let {
                        if (!TextUtils.isEmpty(it)) {
                            // chapter_show_tiptext is a comma-separated list. One entry is picked
                            // at random, and each literal backslash-n in it becomes a real line
                            // break.
                            val tipArr = it.split(",")
                            val index = FunUtils.randomIndex(tipArr.size)
                            ToastUtils.showLong(tipArr[index].replace("\\n", "\n"))
                        }
                    }
                }
            } else if (adpositon == "10") {
                ToastUtils.showLong("即将进入免广告模式")
            }
            return true
        }
        // No queued video: start a refill for reward positions and return false so the caller can
        // load one directly.
        if (adpositon != "16" && adpositon != "103") {
            preloadRewardVidoe(adpositon, context)
        }
        return false
    }

    /**
     *取出一个缓存的api广告
     */
    @Synchronized
    fun popApiAd(adpositon: String): ApiCachedAd? {
        // Starts a preload before taking an ad, so the queue keeps refilling as it is used. Marked
        // synchronized so that removal does not race with loadImgAd adding entries under the same
        // monitor.
        preloadApiReadAd(adpositon)
        if (adpositon == "3") {
            return if (cacheApiChapterCenter.size > 0) cacheApiChapterCenter.removeAt(0) else null
        } else {
            return if (cacheApiChapterEnd.size > 0) cacheApiChapterEnd.removeAt(0) else null
        }
    }

    fun init(context: Application) {
        // Each SDK manager is initialised only when its merchant's app_id entry passes validAppId.
        if (validAppId("3")) {
            AdManagerGDT.init()
        }
        if (validAppId("2")) {
            AdManagerCSJ.init()
        }
        if (validAppId("10")) {
            AdManagerTD.init()
        }
        if (validAppId("8")) {
            AdManagerADMOB.init()
        }
    }



    fun loadImgAd(adpositon: String, adBean: AdBean, index: Int, looperCount: Int) {
        // The bitmap is fetched on the IO scheduler. With no observeOn after map, the subscribe
        // block also runs there, so shared state is changed off the main thread.
        Observable.just(adBean)
            .observeOn(Schedulers.io())
            .map { t ->
                //加载图片
                ImgLoader.getBitmap(t.img_url)
            }.subscribe { bitmap ->
                if (adpositon == "3") {
                    // Only the request with the last index clears the preload flag. Example: with
                    // looperCount 3, index 2 clears it, even if indexes 0 and 1 are still loading.
                    if (index == looperCount - 1) {
                        isPreloadChapterCenter = false
                    }
                    // An ad whose image failed to load is dropped and not queued.
                    if (bitmap != null) {
                        synchronized(AdManager) {
                            cacheApiChapterCenter.add(ApiCachedAd(adBean, bitmap))
                        }
                        MLog.e("=======>>> API 章节中 预存数量 ${cacheApiChapterCenter.size}")
                    }
                } else {
                    if (index == looperCount - 1) {
                        isPreloadChapterEnd = false
                    }
                    if (bitmap != null) {
                        synchronized(AdManager) {
                            cacheApiChapterEnd.add(ApiCachedAd(adBean, bitmap))
                        }
                        MLog.e("=======>>> API 章节末尾 预存数量 ${cacheApiChapterEnd.size}")
                    }
                }
            }
    }

    fun preloadApiReadAd(adpositon: String) {
        // A round is skipped when more than 6 requests are pending, or when the position's queue
        // already holds more than 5 ads. Example: three rounds can each add 3, giving 0, 3, 6, 9,
        // because 6 still passes the check; after that, callbacks must bring the count down.
        if (loadCount > 6) return //进行中的加载过多
        if (adpositon == "3") {
            if (isPreloadChapterCenter || cacheApiChapterCenter.size > 5) return
        } else {
            if (isPreloadChapterEnd || cacheApiChapterEnd.size > 5) return
        }
        var index = 0
        while (index < preAdCount + 1) { //预加载数量+1
            // Called once per iteration, so each of the 3 requests can get a different ad bean for
            // the position.
            val adBean = FunUtils.getAdBean(adpositon)
            adBean?.let {
                loadCount += 1

                // sdk_id 1 is served from the position's pos_info entry without a network request,
                // so the increment just made is undone at once.
                if (adBean.sdk_id.toString() == "1") {
                    loadCount -= 1
                    XsApp.getInstance().sysInitBean?.pos_info
                        ?.get(adpositon)
                        ?.let {
                            loadImgAd(
                                adpositon,
                                it,
                                index,
                                preAdCount + 1
                            )
                        }
                } else {
                    // index keeps changing after the loop moves on. The lambda runs after the
                    // reply arrives, so it captures this fixed copy; otherwise it would read the
                    // final value of 3.
                    val position = index
                    getApiAd(
                        adpositon.toInt(),
                        adBean.sdk_id,
                        adBean.tag_id
                    ) {
                        loadCount -= 1
                        it?.let {
                            loadImgAd(
                                adpositon,
                                it,
                                position,
                                preAdCount + 1
                            )
                        }
                    }
                }
            }
            index++;
        }
    }

    /**
     * 预加载视频广告
     */
    fun preloadRewardVidoe(adpositon: String, context: Activity) {
        if (!FunUtils.isAdPosExist(adpositon)) {
            return
        }
        var sysInitBean = XsApp.getInstance()?.sysInitBean
        // Preloading stops when videoad_prelaod_switch is 0. Positions other than "16" and "103"
        // must also have an empty queue and reward_video_tmp equal to 2.
        var isPreload = sysInitBean?.sys_conf?.videoad_prelaod_switch == 0
        if (isPreload) return
        if (adpositon == "16") {
            if (cacheChapterAd != null && cacheChapterAd.isNotEmpty()) return
        } else if (adpositon == "103") {
            if (cacheReadStartAd != null && cacheReadStartAd.isNotEmpty()) return
        } else {
            if (cacheRewardVideo != null && cacheRewardVideo.isNotEmpty()) {
                return
            }
            sysInitBean = XsApp.getInstance()?.sysInitBean
            isPreload = sysInitBean?.sys_conf?.reward_video_tmp == 2
            if (!isPreload) return
        }
        MLog.e("=================>>> preloadRewardVidoe 预加载 $adpositon")
        val adBean = FunUtils.getAdBean(adpositon)
        adBean?.let {
            // The preload path depends on the merchant: "3" and "10" preload nothing, "2" uses
            // AdManagerCSJ, and "8" uses AdManagerADMOB.
            if (FunUtils.getAdMerchant(adBean.sdk_id) == "3") {
                //广点通的暂不实现预加载
            } else if (FunUtils.getAdMerchant(adBean.sdk_id) == "2") {
                if (adpositon == "103"
                ) { //预加载全屏视频
                    // For "103" the code id may hold two parts separated by "|". Example: "A|B"
                    // gives id[1] "B", which is used as the full-screen slot unless it is "0".
                    val vedioIds = FunUtils.getAdMerchantCodeId(adpositon)
                    if (vedioIds.contains("|")) {
                        val id = vedioIds.split("|")
                        if (id != null && id.size > 1 && id[1] != "0") {
                            MLog.e("=============>>>> 加载CSJ全屏视频")
                            AdManagerCSJ.preloadMainisAdFull(
                                context,
                                adBean,
                                adpositon,
                                object : AdManagerCSJ.VideoCallBackCSJFull {
                                    override fun callBack(csjAd: TTFullScreenVideoAd) {
                                        if (adpositon == "16") {
                                            cacheChapterAd.add(csjAd)
                                        } else if (adpositon == "103") {
                                            cacheReadStartAd.add(csjAd)
                                        } else {
                                            cacheRewardVideo.add(csjAd)
                                        }
                                    }

                                },
                                id[1]
                            )
                            // Returning here means a full-screen preload replaces the reward-video
                            // preload. Without a usable second id, control falls through to
                            // preloadRewardVideo below.
                            return
                        }
                    }
                }
                // The callback puts the loaded ad into the queue that hasPreloadVidoe will read
                // for the same position.
                AdManagerCSJ.preloadRewardVideo(
                    context,
                    adBean,
                    adpositon,
                    object : AdManagerCSJ.VideoCallBackCsj {
                        override fun callBack(csjAd: TTRewardVideoAd) {
                            MLog.e("========>>> 预加载视频广告：CSJ")
                            if (adpositon == "16") {
                                cacheChapterAd.add(csjAd)
                            } else if (adpositon == "103") {
                                cacheReadStartAd.add(csjAd)
                            } else {
                                cacheRewardVideo.add(csjAd)
                            }
                        }

                    })
            } else if (FunUtils.getAdMerchant(adBean.sdk_id) == "10") {
            } else if (FunUtils.getAdMerchant(adBean.sdk_id) == "8") {
                AdManagerADMOB.preloadRewardVideo(context, adBean, adpositon,
                    object : AdManagerADMOB.VideoCallBackGG {
                        override fun callBack(mRewardedAd: RewardedAd) {
                            MLog.e("========>>> 预加载视频广告：TaoDou")
                            if (adpositon == "16") {
                                cacheChapterAd.add(mRewardedAd)
                            } else if (adpositon == "103") {
                                cacheReadStartAd.add(mRewardedAd)
                            } else {
                                cacheRewardVideo.add(mRewardedAd)
                            }
                        }

                    })
            }
        }
    }

    /**
     * Pairs an ad with its loaded bitmap, so a queued ad can be drawn without another image fetch.
     */
    class ApiCachedAd(var ad: AdBean, var bitmap: Bitmap)

    /**
     * 是否有这个id
     */
    fun validAppId(merchant: String): Boolean {
        /**
         * A merchant counts as configured unless its app_id code lookup returns "1".
         */
        return FunUtils.getAdMerchantCodeId("app_id", merchant) != "1"
    }
}
