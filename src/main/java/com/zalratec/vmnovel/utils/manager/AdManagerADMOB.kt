/*
 * Loads Google Mobile Ads banner, rewarded and native ads for the reader, keeping all state in
 * fields of this singleton object. loadReadBanner replaces any earlier banner, gives it an
 * adaptive size and puts it into the caller's container, then reports the load result through a
 * callback. preloadRewardVideo keeps the newest RewardedAd and hands it back when it loads, or
 * posts a RewardVideoCacheEvent on failure. Native ads for positions "3" and "9" are filled into
 * two queues of ready views by preloadFeed. getReadFeedAdView and hasFeedViewAd read those queues,
 * and a per-position in-flight flag plus a remaining count kept in SharedPreferences limit how
 * often preloadFeed loads.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.AdmobFeedEvent
import com.zalratec.vmnovel.data.entity.RewardVideoCacheEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

object AdManagerADMOB {

    fun init() {
        // Initializes the SDK with the application instance from XsApp, not with an activity.
        MobileAds.initialize(XsApp.getInstance())
    }

    /**
     * Only one banner is held at a time: each loadReadBanner call destroys this view and replaces
     * it.
     */
    var bannerReadView: AdView? = null
    private fun getUnifiedBannerLayoutParams(activity: Activity): FrameLayout.LayoutParams {
        val point = Point()
        activity.windowManager.defaultDisplay.getSize(point)
        // Full display width, with height width / 6.4. For example, a 1080 px wide display gives
        // round(168.75) = 169 px. These params, not the adaptive AdSize, decide the banner's space
        // in the container.
        return FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f))
    }

    /**
     * The callback gets true when the ad loads and false when it fails. container.context must be
     * an Activity, or the casts throw ClassCastException.
     */
    fun loadReadBanner(container: ViewGroup, adPosition: String, i: Int = 60, callback: ((Boolean) -> Unit)) {
        if (bannerReadView != null) {
            bannerReadView?.destroy()
        }

        bannerReadView = AdView(container.context as Activity)

        val windowManager = container.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = container.width.toFloat()
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp for the adaptive size. For example, 1080 px at density 3.0 gives
        // 360 dp.
        val adWidth = (adWidthPixels / density).toInt()
        AdSize.getCurrentOrientationBannerAdSizeWithWidth(container.context,adWidth)

        bannerReadView?.adSize = AdSize.getCurrentOrientationBannerAdSizeWithWidth(container.context,adWidth)
        bannerReadView?.adUnitId = FunUtils.getAdMerchantCodeId(adPosition, "8")

        bannerReadView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                callback.invoke(false)
                // The failed view stays in the container and in bannerReadView until the next
                // loadReadBanner call replaces it.
                bannerReadView?.destroy()
            }

            override fun onAdLoaded() {
                callback.invoke(true)
            }

            override fun onAdClicked() {
            }
            override fun onAdOpened() {
            }
            override fun onAdClosed() {
                // Closing an opened ad clears the whole container, banner included.
                container.removeAllViews()
            }
        }

        bannerReadView?.let {
            // Clears the container first so the banner is its only child.
            container.removeAllViews()
            container.addView(it, getUnifiedBannerLayoutParams(container.context as Activity))
        }

        val adRequest = AdRequest.Builder().build()
        bannerReadView?.loadAd(adRequest)
    }

    var mTestDeviceId = "02E92C7C063F7266C8573073FE537EE5"

    interface VideoCallBackGG {
        fun callBack(rewardedAd: RewardedAd)
    }

    var rewardedAd: RewardedAd? = null
    /**
     * The load callback reads the rewardedAd field, not a local, so it hands back whichever
     * RewardedAd the field holds when loading finishes.
     */
    fun preloadRewardVideo(context: Context, adBean: AdBean, adPosition: String, back: VideoCallBackGG) {
        val adRequest = AdRequest.Builder().build()

        rewardedAd = RewardedAd(context, FunUtils.getAdMerchantCodeId(adPosition, "8"))
        rewardedAd?.loadAd(adRequest, object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                rewardedAd?.let { back.callBack(it) }
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                // The event carries AdManager.adPosFlag rather than adPosition.
                RxBus.getDefault().post(RewardVideoCacheEvent(AdManager.adPosFlag))
            }
        })
    }

    /**
     * FIFO queues of populated native views: preloadFeed appends to them, and getReadFeedAdView
     * removes from index 0.
     */
    var admobReadFeed = mutableListOf<UnifiedNativeAdView>()
    var admobReadFeedEnd = mutableListOf<UnifiedNativeAdView>()

    /**
     * Stops a second preload for the same position while one is running. Both the ad callback and
     * the failure listener clear it.
     */
    var isLoadingChapterCenter = false
    var isLoadingChapterEnd = false
    fun preloadFeed(context: Activity, adPosition: String) {
        if (!FunUtils.isAdMerchantExist(adPosition, "8")) return
        // The count is kept under "<position>-8-num" in "adConfig". Zero stops loading. A count of
        // 3 is stored as 2 before loading. A negative count passes both checks without being
        // written, so loading goes on with no limit.
        var adNum = SPUtils.getInstance("adConfig").getInt("${adPosition}-8-num") // admob 剩余次数
        if (adNum == 0) return
        if (adPosition == "3") {
            // Stops when a queue already holds 2 views. Positions other than "3" and "9" have no
            // cap and no flag.
            if (admobReadFeed.size >= 2) return
            if (isLoadingChapterCenter) return
            isLoadingChapterCenter = true
        } else if (adPosition == "9") {
            if (admobReadFeedEnd.size >= 2) return
            if (isLoadingChapterEnd) return
            isLoadingChapterEnd = true
        }

        if (adNum > 0) {
            SPUtils.getInstance("adConfig").put("${adPosition}-8-num", adNum - 1)
            MLog.e("==========>>> admob 章节中剩余数  ${--adNum}")
        }

        // The number of requests is 1 for "9" and 2 for every other position. The stored count
        // drops by only one per call, however many requests are made.
        var count = 2
        if (adPosition == "9") {
            count = 1
        } else if (adPosition == "2") {
            count = 2
        }
        var flag = 0

        if (count > 0) {
            // The do-while sends exactly count requests, each through its own AdLoader.
            do {
                flag++

                val adRequest = AdRequest.Builder().build()

                FunUtils.getAdMerchantCodeId(adPosition, "8")
                val builder = AdLoader.Builder(
                        context, FunUtils.getAdMerchantCodeId(adPosition, "8"))
                // Runs once for each ad that loads. It inflates admob_native_ad, fills it, and
                // appends it to the queue for "9" or, for any other position, to the queue for
                // "3".
                builder.forUnifiedNativeAd { unifiedNativeAd ->
                    if (unifiedNativeAd != null) {
                        if (adPosition == "9") {
                            val unifiedNativeAdView = View.inflate(context, R.layout.admob_native_ad, null) as UnifiedNativeAdView
                            populateUnifiedNativeAdView(unifiedNativeAd, unifiedNativeAdView)?.let {
                                admobReadFeedEnd.add(it)
                            }
                            MLog.e("=======>>> GG 章节末尾 预存数量 ${admobReadFeedEnd.size}")
                        } else {

                            val unifiedNativeAdView = View.inflate(context, R.layout.admob_native_ad, null) as UnifiedNativeAdView
                            populateUnifiedNativeAdView(unifiedNativeAd, unifiedNativeAdView)?.let {
                                admobReadFeed.add(it)
                            }
                            MLog.e("=======>>> GG 章节中 预存数量 ${admobReadFeed.size}")
                        }
                    }

                    // The flag clears on the first arrival, even while a second request for "3"
                    // may still be pending, so a new preload can start before then.
                    if (adPosition == "3") {
                        isLoadingChapterCenter = false
                    } else if (adPosition == "9") {
                        isLoadingChapterEnd = false
                    }
                }
                builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        onAdLoaded()
                        // Clearing the flag on failure lets a later call try again.
                        if (adPosition == "3") isLoadingChapterCenter = false else if (adPosition == "9") isLoadingChapterEnd = false
                        Log.w("AdmobManager", " NativeAd load failed, errorCode = $errorCode")
                    }
                })
                val adLoader = builder.build()

                adLoader.loadAd(adRequest)
            } while (flag < count)
        }
    }


    /**
     * 阅读器信息流
     */
    fun getReadFeedAdView(context: Context, adPosition: String): View? {
        // Starts a refill before taking a view. Ads from that refill arrive asynchronously, so
        // this call cannot return them. It returns null when the queue is empty or the position is
        // not "3" or "9".
        preloadFeed(context as Activity, adPosition)
        if (adPosition == "3") {
            if (admobReadFeed.isNotEmpty()) {
                MLog.e("=======>>> GDT 章节中 消耗剩余 ${admobReadFeed.size - 1}")
                return admobReadFeed.removeAt(0)
            }
        } else if (adPosition == "9") {
            if (admobReadFeedEnd.isNotEmpty()) {
                MLog.e("=======>>> GDT 章节末尾 消耗剩余 ${admobReadFeedEnd.size - 1}")
                return admobReadFeedEnd.removeAt(0)
            }
        }
        return null
    }

    fun hasFeedViewAd(adPosition: String): Boolean {
        // Returns whether the queue for the position has a view, and posts an AdmobFeedEvent when
        // it is empty. Other positions always return false.
        var hasT = false
        if (adPosition == "3") {
            if (admobReadFeed.size == 0) {
                RxBus.getDefault().post(AdmobFeedEvent(adPosition))
            }
            hasT = admobReadFeed.size != 0
        } else if (adPosition == "9") {
            if (admobReadFeedEnd.size == 0) {
                RxBus.getDefault().post(AdmobFeedEvent(adPosition))
            }
            hasT = admobReadFeedEnd.size != 0
        }

        return hasT
    }

    /**
     * Populates a [UnifiedNativeAdView] object with data from a given
     * [UnifiedNativeAd].
     *
     * @param nativeAd the object containing the ad's assets
     * *
     * @param adView   the view to be populated
     */
    fun populateUnifiedNativeAdView(nativeAd: UnifiedNativeAd,
                                    adView: UnifiedNativeAdView): UnifiedNativeAdView? {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        // The layout must contain each of these ids. Otherwise the view is null and the visibility
        // access below throws.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // Missing text assets use INVISIBLE so they keep their space in the layout, while a
            // missing icon below uses GONE and collapses.
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        val vc = nativeAd.videoController

        vc.hasVideoContent()

        // Returns the same non-null adView it was given, so the callers' let blocks always run.
        return adView
    }

}
