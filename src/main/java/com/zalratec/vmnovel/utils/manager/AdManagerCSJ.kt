/*
 * Wraps the ad SDK for one ad source: it starts the SDK, keeps queues of ready feed ads, loads
 * banners into containers, and preloads reward and full-screen video ads. Feed views move from
 * preLoadAdView, through the SDK render callback, into ttReadFeedViews, ttReadFeedEndViews or
 * ttSCFeedViews. getFeedAdView then takes them from the front and starts the next preload. All
 * load state lives in this object's fields and is shared by every caller. Counters in the
 * "adConfig" preferences decide whether a feed request is made.
 */
package com.zalratec.vmnovel.utils.manager

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.CSJFeedEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import java.util.ArrayList
import java.util.WeakHashMap

object AdManagerCSJ {

    /**
     * True from the moment init is requested until a failure callback resets it. doInit reads it
     * so that init is requested only once.
     */
    private var sInit: Boolean = false

    /**
     * Set while a feed request for position "9" is in flight. Either listener callback clears it,
     * so preLoadAdView never starts a second request for that position.
     */
    var isLoadingChapterEnd: Boolean = false
    /**
     * Same as isLoadingChapterEnd, but for position "3".
     */
    var isLoadingChapterCenter: Boolean = false

    /**
     * The last reward video ad loaded by preloadRewardVideo. Each successful load replaces it.
     */
    var mttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Set on every full-screen load callback, including to null when the SDK returns no ad.
     */
    var fullVideoAd: TTFullScreenVideoAd? = null

    /**
     * Queue of shelf feed ads. preShuJiaListFeed appends to it and popShuJiaListFeed takes from
     * the front.
     */
    var mShuJiaList: MutableList<TTFeedAd> = ArrayList()

    /**
     * One flag for the whole object, shared by every full-screen ad's download listener. The
     * reward video path uses its own per-listener hasShow flag instead.
     */
    private var mHasShowDownloadActive = false

    /**
     * Keys are held weakly, so an entry is dropped once its container is garbage collected.
     * loadBanner destroys the old ad for a container before it stores the new one.
     */
    private val bannerAds: MutableMap<ViewGroup, TTNativeExpressAd> = WeakHashMap()


    /**
     * Rendered express views waiting to be shown, with one list for each of positions "3", "9" and
     * "15". A view is added only after it renders successfully, and views are removed from index
     * 0.
     */
    val ttReadFeedViews: MutableList<View> = ArrayList()
    val ttReadFeedEndViews: MutableList<View> = ArrayList()
    val ttSCFeedViews: MutableList<View> = ArrayList()


    /**
     * The app id is looked up through FunUtils under the key "app_id". Direct downloads are
     * allowed only on the two network states listed.
     */
    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(FunUtils.getAdMerchantCodeId("app_id"))
            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //是否支持多进程，true支持
            .needClearTaskReset()
            .build()
    }

    /**
     * Requests SDK init only while sInit is false. The success callback only logs.
     */
    private fun doInit(context: Context) {
        if (!sInit) {
            buildConfig(context)
            // This is set before init is requested and cleared again in fail(), so a later
            // init() call requests init again after a failure.
            sInit = true
            TTAdSdk.init(context, buildConfig(context), object : TTAdSdk.InitCallback {
                override fun fail(code: Int, msg: String) {
                    sInit = false
                    Log.i("init", "fail:  code = $code msg = $msg")
                }

                override fun success() {
                    Log.i("'init", "success: " + TTAdSdk.isInitSuccess())
                }
            })
        }
    }

    /**
     * Uses the application instance from XsApp, so callers do not need to pass a context.
     */
    fun init() {
        doInit(XsApp.getInstance())
    }


    /**
     * 预加载feed
     */
    fun preLoadAdView(context: Context, adPosition: String) {
        if (!FunUtils.isAdMerchantExist(adPosition, "2")) return


        // This is the remaining request budget for the position, stored under "<position>-2-num",
        // and a value of 0 stops here. SPUtils returns -1 for a missing key. That value passes
        // this check and is not decremented below, so requests then go on without a limit.
        val adCount = SPUtils.getInstance("adConfig").getInt(adPosition + "-2-num")
        if (adCount == 0) {
            return
        }

        // Skips the request when the cache already holds enough views, or when a request for the
        // same position is still in flight. Position "15" has no in-flight flag and returns only
        // once more than two views are cached.
        when (adPosition) {
            "3" -> {
                if (ttReadFeedViews.size >= 2) return
                if (isLoadingChapterCenter) return
            }
            "9" -> {
                if (ttReadFeedEndViews.size >= 2) return
                if (isLoadingChapterEnd) return
            }
            "15" -> if (ttSCFeedViews.size > 2) return
        }


        // For example, a stored 5 becomes 4 here, before the request is sent, so a failed request
        // still uses up one unit.
        if (adCount > 0) {
            var aa = adCount
            aa -= 1
            SPUtils.getInstance("adConfig").put(adPosition + "-2-num", aa)
            MLog.e("==========>>> csj 章节中剩余数  $aa")
        }



        // Marked as in flight before the request is sent. Both onError and onNativeExpressAdLoad
        // clear the flag.
        when (adPosition) {
            "3" -> isLoadingChapterCenter = true
            "9" -> isLoadingChapterEnd = true
        }

        // Position "9" asks for one ad, and every other position asks for two.
        var num = when (adPosition) {
            "9" -> {
                1
            }
            else -> 2
        }

        // Screen width in dp, found by dividing the pixel width by the density. For example, 1080
        // / 3.0 gives 360. It is used as the express view width.
        val dpi = (ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity()).toFloat()
        MLog.e("=========>>>> dpi = $dpi ")
        // Reports the request to AdManager before the SDK load starts.
        AdManager.apiAdBack(adPosition, 2, num, "2")
        val adSlot = AdSlot.Builder()
                .setCodeId(FunUtils.getAdMerchantCodeId(adPosition))
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(dpi, 0F)
                .setAdCount(num) //请求广告数量为1到3条
                .build()
        val feedListener = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                when (adPosition) {
                    "3" -> isLoadingChapterCenter = false
                    "9" -> isLoadingChapterEnd = false
                }
                MLog.e("CSJ => feed出错 $code $message")
            }

            // The in-flight flag is cleared first, so a null list still allows the next preload.
            // Each ad is rendered here, and only views that render successfully are queued.
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                when (adPosition) {
                    "3" -> isLoadingChapterCenter = false
                    "9" -> isLoadingChapterEnd = false
                }
                if (ads == null) return
                for (ad in ads) {
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                        }

                        override fun onAdShow(view: View, type: Int) {
                        }

                        // A failed render queues nothing, and the budget unit spent above is not
                        // given back.
                        override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        }

                        //渲染成功后按广告位缓存View
                        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                            if (view == null) return
                            when (adPosition) {
                                "3" -> ttReadFeedViews.add(view)
                                "9" -> ttReadFeedEndViews.add(view)
                                "15" -> ttSCFeedViews.add(view)
                            }
                        }
                    })
                    ad.render()
                }
            }
        }
        // The caches fill inside the render callback, not by the time this method returns.
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(adSlot, feedListener)
    }

    /**
     * 预加载书架的feed
     */
    fun preShuJiaListFeed() {
        // The "12-2-num" budget is only checked here, never decremented. A missing key reads as -1
        // and still allows the request.
        if (SPUtils.getInstance("adConfig").getInt("12-2-num") == 0) {
            return
        }

        // Requests three image feed ads sized 228 x 150.
        val adSlot = AdSlot.Builder()
                .setCodeId(FunUtils.getAdMerchantCodeId("12")) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(228, 150)
                .setAdCount(3)
                .build()
        AdManager.apiAdBack("12", 2, 3, "2")
        if (adSlot != null) {
            val listener = object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String) {
                    MLog.e("CSJ => 书架feed出错 $code $message")
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    if (ads == null) return
                    // Appends all returned ads. Nothing here puts an upper bound on mShuJiaList,
                    // so repeated preloads keep adding to it.
                    mShuJiaList.addAll(ads)
                }
            }
            TTAdSdk.getAdManager().createAdNative(XsApp.getInstance()).loadFeedAd(adSlot, listener)
        }
    }

    /**
     * 取出预加载的书架feed
     */
    fun popShuJiaListFeed(): TTFeedAd? {

        // Returns null without touching the queue when position "12" is not configured.
        if (!FunUtils.isAdPosExist("12")) return null

        //数量不足时补充预加载
        if (mShuJiaList.size <= 2) {
            preShuJiaListFeed()

        }

        // The refill above has only been requested, so this check still sees the current size. For
        // example, with 2 ads queued, a refill is requested and the first of those 2 is returned.
        if (mShuJiaList.size == 0) {
            return null
        }
        // Removes from the front, so ads are handed out in the order they were loaded.
        return mShuJiaList.removeAt(0)
    }

    /**
     * 是否有缓存的feed，没有时发送事件
     */
    fun hasFeedAdView(adPosition: String): Boolean {
        // When the cache for "3" or "9" is empty, posts a CSJFeedEvent for that position on RxBus
        // and returns false. Any other position returns false without posting, including "15",
        // which has its own cache.
        return when (adPosition) {
            "3" -> {
                if (ttReadFeedViews.isEmpty()) {
                    RxBus.getDefault().post(CSJFeedEvent(adPosition))
                }
                ttReadFeedViews.isNotEmpty()
            }
            "9" -> {
                if (ttReadFeedEndViews.isEmpty()) {
                    RxBus.getDefault().post(CSJFeedEvent(adPosition))
                }
                ttReadFeedEndViews.isNotEmpty()
            }
            else -> false
        }
    }

    fun getFeedAdView(context: Context, adPostion: String): View? {
        // The next preload starts before a view is taken, so the guards in preLoadAdView see the
        // view about to be returned as still cached. For example, with two views cached for "3",
        // no request is made, and the caller gets one view while one stays behind.
        preLoadAdView(context, adPostion)
        return when (adPostion) {
            "3" -> {
                if (ttReadFeedViews.size > 0) {
                    MLog.e("=======>>> CSJ 章节中 消耗剩余 " + (ttReadFeedViews.size - 1))
                    ttReadFeedViews.removeAt(0)

                } else {
                    null
                }
            }
            "9" -> {
                if (ttReadFeedEndViews.size > 0) {
                    MLog.e("=======>>> CSJ 章节末尾 消耗剩余 " + (ttReadFeedEndViews.size - 1))
                    ttReadFeedEndViews.removeAt(0)
                } else {
                    null
                }
            }
            "15" -> {
                if (ttSCFeedViews.size > 0) {
                    ttSCFeedViews.removeAt(0)
                } else {
                    null
                }
            }
            else -> null
        }
    }


    /**
     * The reward ad is passed to this callback only when the ad's close event fires.
     */
    interface VideoCallBackCsj {
        fun callBack(ad: TTRewardVideoAd)
    }

    /**
     * The full-screen ad is passed to this callback as soon as it loads, before its listeners are
     * attached.
     */
    interface VideoCallBackCSJFull {
        fun callBack(ad: TTFullScreenVideoAd)
    }

    /**
     * 加载banner
     */
    fun loadBanner(container: ViewGroup, adPosition: String, refreshUnit: Int = 60, callback: (suc: Boolean) -> Unit) {

        // Reports the banner request to AdManager and leaves the count argument at its default.
        AdManager.apiAdBack(adPosition, 2, merchant = "2")
        // Holds the code id for this position. The error logs reuse it.
        val RIGHT_USER = FunUtils.getAdMerchantCodeId(adPosition)
        val dpi = (ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity()).toFloat()
        // Position "2" gets a taller slot: 105 dp high with 640 x 320 images. Every other position
        // gets 60 dp with 640 x 100 images. The width is the screen width in dp.
        val adSlot = if (adPosition == "2") {

            AdSlot.Builder()
                    .setCodeId(RIGHT_USER)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(dpi, 105F)
                    .setImageAcceptedSize(640, 320)
                    .build()

        } else {
            AdSlot.Builder()
                    .setCodeId(RIGHT_USER)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(dpi, 60F)
                    .setImageAcceptedSize(640, 100)
                    .build()
        }
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(container.context)
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // Reports failure through callback(false) and leaves the container as it was.
            override fun onError(code: Int, message: String) {
                callback(false)
                MLog.e("CSJ => banner出错 $RIGHT_USER $code $message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // A null or empty list counts as a failure.
                if (ads == null || ads.size == 0) {
                    callback(false)
                    return
                }
                // Clears the container and destroys the ad stored for it before, so each container
                // holds at most one live banner ad.
                container.removeAllViews()
                bannerAds.remove(container)?.destroy()
                val mTTAd = ads[0]
                bannerAds[container] = mTTAd
                // refreshUnit is in seconds, so the default of 60 becomes a 60000 ms slide
                // interval.
                mTTAd.setSlideIntervalTime(refreshUnit * 1000)
                bindAdListener(mTTAd)
                mTTAd.render()
                container.visibility = View.VISIBLE
                // The express view is added right away. onRenderSuccess later replaces the
                // container's children with the rendered view.
                container.addView(mTTAd.expressAdView)
            }

            /**
             * 绑定ExpressView监听器
             */
            private fun bindAdListener(ad: TTNativeExpressAd) {
                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    // A click hides the container and reports false through the same callback used
                    // for load failures. The Boolean alone does not tell a click from a failure.
                    override fun onAdClicked(view: View, type: Int) {
                        container.visibility = View.GONE
                        callback(false)
                    }

                    override fun onAdShow(view: View, type: Int) {
                        // true is reported only when the ad is shown, not when it loads.
                        callback(true)
                    }


                    override fun onRenderSuccess(view: View?, p1: Float, p2: Float) {
                        // The container's children, including the view added at load, are cleared
                        // before the rendered view is added. Detaching the view from any earlier
                        // parent avoids the IllegalStateException that addView throws for a child
                        // that already has a parent.
                        if (view == null) return

                        //展示广告，并传入广告展示的父容器
                        (view.parent as? ViewGroup)?.removeView(view)
                        container.removeAllViews()
                        container.addView(view)
                    }

                    // A failed render hides the container and reports false. The message may be
                    // null, so the log falls back to fixed text.
                    override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                        container.visibility = View.GONE
                        callback(false)

                        MLog.e("CSJ => banner渲染出错 $RIGHT_USER $p2 " + (p1 ?: "unknown error"))
                    }
                })
            }
        })
    }

    /**
     * 预加载激励视频广告
     */
    fun preloadRewardVideo(context: Context, adBean: AdBean, adPosition: String, back: VideoCallBackCsj) {

        // Reports the request for adBean to AdManager. The slot below always takes its code id
        // from position "16".
        AdManager.apiBack(adBean, 2)

        val adSlot = AdSlot.Builder()
                .setCodeId(FunUtils.getAdMerchantCodeId("16"))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build()
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // Load errors are only logged, and back is not called.
            override fun onError(i: Int, s: String) {
                MLog.e("CSJ => 激励视频出错")
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                if (ttRewardVideoAd == null) return

                ttRewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                    }

                    override fun onAdVideoBarClick() {
                    }

                    override fun onAdClose() {
                        // back receives the ad only when the ad is closed, not when it loads.
                        back.callBack(ttRewardVideoAd)
                    }

                    override fun onVideoComplete() {

                    }

                    override fun onVideoError() {

                    }

                    override fun onRewardVerify(b: Boolean, i: Int, s: String) {
                    }

                    override fun onSkippedVideo() {

                    }
                })
                ttRewardVideoAd.setDownloadListener(object : TTAppDownloadListener {
                    // Local to this listener. It is set on the first active-download event and
                    // cleared when the download goes idle or fails.
                    internal var hasShow = false
                    override fun onIdle() {
                        hasShow = false
                    }

                    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                        if (!hasShow) {
                            hasShow = true
                        }
                    }

                    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

                    }

                    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                        hasShow = false
                    }

                    override fun onInstalled(fileName: String, appName: String) {

                    }

                    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {

                    }
                })
                // Stored after both listeners are attached, replacing any earlier reward ad.
                mttRewardVideoAd = ttRewardVideoAd
            }

            override fun onRewardVideoCached() {

            }
        })

    }

    /**
     * Unlike the reward path, the caller supplies the code id here. adPosition appears only in the
     * error log.
     */
    fun preloadMainisAdFull(context: Context, adBean: AdBean, adPosition: String, back: VideoCallBackCSJFull, codeId: String) {
        AdManager.apiBack(adBean, 2)

        val adSlot: AdSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build()
        val listener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                MLog.e("CSJ => 全屏视频出错 $adPosition $code $message")
            }

            override fun onFullScreenVideoCached() {

            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {

                // Assigned before the null check, so a null load clears the full-screen ad stored
                // before.
                fullVideoAd = ad
                if (ad == null) return
                // back runs before the interaction and download listeners below are attached.
                back.callBack(ad)

                ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onSkippedVideo() {

                    }

                    override fun onVideoError() {

                    }

                    override fun onAdClose() {
                    }

                    override fun onAdShow() {
                    }

                    override fun onAdVideoBarClick() {
                    }


                    override fun onVideoComplete() {

                    }
                })
                ad.setDownloadListener(object : TTAppDownloadListener {

                    override fun onIdle() {
                        // This is the object-wide flag, so every full-screen ad loaded through
                        // this method shares it.
                        mHasShowDownloadActive = false
                    }

                    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String,
                                                  appName: String) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true
                        }
                    }

                    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String,
                                                  appName: String) {
                    }

                    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String,
                                                  appName: String) {
                    }

                    override fun onInstalled(fileName: String, appName: String) {
                    }

                    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                    }
                })
            }
        }
        // Each call creates a new TTAdNative from the given context, and the SDK reports back
        // through the listener.
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(adSlot, listener)

    }

}
