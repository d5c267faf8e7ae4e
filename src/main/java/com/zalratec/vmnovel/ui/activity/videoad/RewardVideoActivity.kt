/*
 * Shows a full-screen video ad for an ad position code passed in the launch intent, picking the ad
 * SDK from the AdBean's sdk_id and showing the ad as soon as it loads. initDatas reads the
 * position and book id, shows a toast for some positions, starts a 5-second timeout, then calls
 * loadVideoAd. loadVideoAd sends the request down the AppLovin MAX, Google AdMob, ByteDance
 * rewarded or full-screen, or AdManagerTD path. The activity closes from SDK callbacks, from
 * handleError or from the timeout. onDestroy then sends the follow-up for that position, such as
 * free-ad time requests, EventBus events or a preference flag, and the companion invoke decides
 * whether the activity is launched at all.
 */
package com.zalratec.vmnovel.ui.activity.videoad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.PrefKey
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.AutoTurnPageEvent
import com.zalratec.vmnovel.data.entity.FreeTimeResp
import com.zalratec.vmnovel.data.entity.ListenBookEvent
import com.zalratec.vmnovel.data.entity.ReLoadChapterEvent
import com.zalratec.vmnovel.data.entity.RewardVideoCacheEvent
import com.zalratec.vmnovel.data.entity.RewardVideoEvent
import com.zalratec.vmnovel.data.entity.RewardVideoVIPEvent
import com.zalratec.vmnovel.data.entity.SysInitBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.AdManager
import com.zalratec.vmnovel.utils.manager.AdManagerADMOB
import com.zalratec.vmnovel.utils.manager.AdManagerTD

import org.greenrobot.eventbus.EventBus

import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

class RewardVideoActivity : BaseActivity() {
    /**
     * Holds the ByteDance rewarded ad from its load callback until it is shown, then is cleared to
     * null.
     */
    private var mttRewardVideoAd: TTRewardVideoAd? = null // 字节激励视频
    private var bookId: Int = 0
    /**
     * Set by each loadVideoAd call from FunUtils.getAdBean; the ByteDance loaders dereference it
     * with !!, which relies on loadVideoAd returning early when it is null.
     */
    var adBean: AdBean? = null
    /**
     * Set by the timeout runnable; once true, a ByteDance rewarded ad that loads late is kept but
     * never shown.
     */
    var isLoadingAd = false
    private var adPosition = ""
    var runable: VideoRunnable? = null
    var mHasShowDownloadActive = false
    /**
     * Counts loadVideoAd calls and lets handleError limit reloads.
     */
    var loadCount = 0

    /**
     * Assigned only in loaMax before the listener is attached, so the listener callbacks can use
     * it without an initialization check.
     */
    lateinit var rewardedAds: MaxRewardedAd
    /**
     * Failed MAX load attempts since the last successful load, used for the retry backoff.
     */
    var retryAttempt: Double = 0.0
    var rewardedAd: RewardedAd? = null

    /**
     * Checked by the timeout runnable and by the back-key handlers; nothing in this class changes
     * it from true.
     */
    var loadTimeOut = true

    /**
     * For position 101 this can post several RewardVideoVIPEvent per Max ad, since it runs on
     * load, on reward and on hide. The AdMob path calls it before the load even starts; the CSJ
     * callbacks call it on a verified reward (RewardInteractionCallback) or a finished full-screen
     * video (FullScreenCallback).
     */
    fun addTimes() {
        if (adPosition == "101") {
            EventBus.getDefault().post(RewardVideoVIPEvent())
        }
    }

    /**
     * Loads a MAX rewarded ad for this position and shows it from the load callback rather than
     * caching it.
     */
    private fun loaMax() {
        showLoading()
        val positionCodeId = FunUtils.getAdMerchantCodeId(adPosition, "3")
        rewardedAds = MaxRewardedAd.getInstance(positionCodeId, this)
        rewardedAds.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'

                // Reset retry attempt
                retryAttempt = 0.0
                dismissLoading()
                // The ad is shown as soon as it is ready, and addTimes runs here as well as in the
                // reward and hide callbacks.
                rewardedAds.showAd()
                addTimes()
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                // The retry delay doubles with each failure up to 2^6 seconds: the first failure
                // waits 2 s, the third 8 s, and the sixth and later 64 s.
                retryAttempt++
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())

                Handler().postDelayed({ rewardedAds.loadAd() }, delayMillis)
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                // A failed display triggers a fresh load, and onAdLoaded shows that new ad again.
                rewardedAds.loadAd()
            }

            override fun onAdDisplayed(ad: MaxAd?) {}
            // Closing the ad finishes the activity, so onDestroy sends the position follow-up.
            override fun onAdHidden(ad: MaxAd?) {
                addTimes()
                finish()
            }

            override fun onAdClicked(ad: MaxAd?) {}
            override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
                // Rewarded ad was displayed and user should receive the reward
                addTimes()
                finish()
            }

            override fun onRewardedVideoStarted(ad: MaxAd?) {}
            override fun onRewardedVideoCompleted(ad: MaxAd?) {}
        })
        rewardedAds.loadAd()
    }

    /**
     * Loads an AdMob rewarded ad into the shared AdManagerADMOB.rewardedAd and shows it with
     * AdmobShowCallback as soon as it loads.
     */
    private fun loadAdmob() {
        showLoading()

        val adRequest: AdRequest =
            AdRequest.Builder().build()

        val positionCodeId = FunUtils.getAdMerchantCodeId(adPosition, "8")

        addTimes()

        AdManagerADMOB.rewardedAd = RewardedAd(this, positionCodeId)

        AdManagerADMOB.rewardedAd?.loadAd(adRequest, object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                // Showing happens inside the load callback, so no ready check is needed.
                AdManagerADMOB.rewardedAd?.show(this@RewardVideoActivity, AdmobShowCallback(this@RewardVideoActivity))
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                MLog.e("==========>>> onRewardedAdFailedToLoad")
                // On a failed load, posts RewardVideoCacheEvent with AdManager.adPosFlag and
                // closes without retrying.
                RxBus.get().post(RewardVideoCacheEvent(AdManager.adPosFlag))
                dismissLoading()
                finish()
            }
        })

    }

    /**
     * Requests a ByteDance rewarded video for codeId and shows it on load unless the timeout has
     * already run.
     */
    private fun loadMainisAd(codeId: String) {
        // Called only from loadVideoAd after its null check, so adBean is set here.
        AdManager.apiBack(adBean!!, 2)
        // 创建TTAdNative对象
        val TTAdManager = TTAdSdk.getAdManager()
        val mTTAdNative = TTAdManager.createAdNative(this)
        // 创建广告请求参数
        val mAdSlot = AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //设置期望视频播放的方向，为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                .build()

        //调用loadRewardVideoAd加载视频
        mTTAdNative.loadRewardVideoAd(mAdSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                MLog.e("onError =====>>> $code + $message")
                // Logs a GET event with the same arguments as the load-success log except the last
                // one, then closes; this path does not go through handleError.
                LogUpUtils.postAdInfoLog(LogType.GET, adPosition, LogAdSource.CSJ, LogAdType.VIDEO, bookId, 1, 0)
                finish()
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) { // 视频广告返回
                MLog.e("rewardVideoAd loaded")
                LogUpUtils.postAdInfoLog(LogType.GET, adPosition, LogAdSource.CSJ, LogAdType.VIDEO, bookId, 1, 1)
                mttRewardVideoAd = ad
                mttRewardVideoAd!!
                        .setRewardAdInteractionListener(RewardInteractionCallback(this@RewardVideoActivity))
                mttRewardVideoAd!!.setDownloadListener(RewardDownloadCallback(this@RewardVideoActivity))
                // If the timeout has not run, the ad is shown, the reference is dropped, and the
                // pending timeout is removed from the container view so it cannot finish the
                // activity during playback.
                if (!isLoadingAd) {
                    mttRewardVideoAd!!.showRewardVideoAd(this@RewardVideoActivity)
                    mttRewardVideoAd = null
                    findViewById<FrameLayout>(R.id.flAdContainer).removeCallbacks(runable)
                }
            }

            override fun onRewardVideoCached() { // 视频缓存成功
                MLog.e("rewardVideoAd video cached")
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) { // 视频缓存成功

                MLog.e("rewardVideoAd video cached")
            }

        })
    }

    /**
     * Requests a ByteDance full-screen video for codeId and shows it with FullScreenCallback as
     * soon as it loads.
     */
    private fun loadMainisAdFull(codeId: String) {
        AdManager.apiBack(adBean!!, 2)
        // 创建TTAdNative对象
        val TTAdManager = TTAdSdk.getAdManager()
        val mTTAdNative = TTAdManager.createAdNative(this)
        // 创建广告请求参数
        val mAdSlot = AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL) //设置期望视频播放的方向，为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                .build()

        //请求广告
        mTTAdNative.loadFullScreenVideoAd(mAdSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                MLog.e("========>>> $code-->$message---> ${FunUtils.getAdMerchantCodeId(adPosition, "2")}")
                // Unlike the rewarded loader, a failure here goes through handleError, so the
                // whole selection may run a second time.
                handleError()
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                MLog.e("FullVideoAd loaded")
                ad.setFullScreenVideoAdInteractionListener(FullScreenCallback(this@RewardVideoActivity))
                ad.showFullScreenVideoAd(this@RewardVideoActivity)
            }

            override fun onFullScreenVideoCached() {
                MLog.e("=========>>> FullVideoAd video cached")
            }

            override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                MLog.e("=========>>> FullVideoAd video cached")
            }
        })
    }

    private fun loadGdt(codeId: String) {
    }

    private fun loadGdtFull(codeId: String) {
    }

    /**
     * Calls handleError only when AdManagerTD.isValidFaid returns true; otherwise this method does
     * nothing more, and the 5-second timeout is left to close the activity.
     */
    private fun loadTaodou() {
        if (AdManagerTD.isValidFaid(adPosition)) {
            handleError()
        }
    }

    /**
     * Picks the ad path from adBean.sdk_id; values other than "3", "8" and "10" go to the
     * ByteDance loaders.
     */
    private fun loadVideoAd() {
        // Incremented before the null check, so a missing AdBean still counts as an attempt.
        loadCount++
        adBean = FunUtils.getAdBean(adPosition)

        if (adBean == null) {
            finish()
            return
        }
        if (adBean != null) {
            MLog.e("=============>>>> 加载" + adPosition + "-->" + adBean!!.sdk_id + " 视频广告")
            when (adBean!!.sdk_id.toString()) {
                "3" -> loaMax()

                "8" -> loadAdmob()

                "10" -> loadTaodou()
                else -> {
                    val mCodeId = FunUtils.getAdMerchantCodeId(adPosition)
                    when (adPosition) {
                        "101", "102", "103", "104" -> {
                            // For positions 101 to 104 a merchant code of "a|b" with b other than
                            // "0" loads the full-screen ad with b. "a|0", or a code without "|",
                            // falls through and loads the rewarded ad with the whole string, pipe
                            // included.
                            if (mCodeId.contains("|")) {
                                val codes = mCodeId.split("|")
                                if (codes.size > 1 && codes[1] != "0") {
                                    MLog.e("=============>>>> 加载全屏视频")
                                    loadMainisAdFull(codes[1])
                                    return
                                }
                            }
                            loadMainisAd(mCodeId)
                        }
                        else ->
                            loadMainisAd(mCodeId)
                    }
                }
            }
        }
    }

    /**
     * The launch intent supplies "adpos" and "bookId"; a missing position becomes the empty string
     * and matches no branch below.
     */
    override fun initDatas() {

        val intent = intent
        adPosition = intent.getStringExtra("adpos") ?: ""
        bookId = intent.getIntExtra("bookId", 0)

        if (adPosition == "101" || adPosition == "21") {
        } else if (adPosition == "10") {
            ToastUtils.showShort("即将进入免广告模式")
        } else if (adPosition == "103") {
        } else if (adPosition == "104") {
            ToastUtils.showShort("即将进入自动阅读模式")
        } else if (adPosition == "16" || adPosition == "20") {
            // A null config or sys_conf makes this comparison false, so positions 16 and 20 then
            // show the free-ad toast.
            val show = XsApp.instance.sysInitBean?.sys_conf?.skip_ad_time_chapter==0
            if (!show) {
                ToastUtils.showShort("即将进入免广告模式")
            } else {
                var text: String? = XsApp.instance.sysInitBean?.sys_conf?.chapter_show_tiptext?: ""
                if (!TextUtils.isEmpty(text)) {
                    // chapter_show_tiptext is a comma-separated list; one entry is picked at
                    // random and a literal backslash-n in it becomes a real line break.
                    val list = text!!.split(",")
                    val index = FunUtils.randomIndex(list.size)
                    ToastUtils.showShort(list[index].replace("\\n", "\n"))
                }
            }
        }
        runable = VideoRunnable()
        // The timeout is posted on the ad container view before loading starts, so it also covers
        // a load that never calls back.
        findViewById<FrameLayout>(R.id.flAdContainer).postDelayed(runable, 5000)
        loadVideoAd()
    }

    /**
     * Timeout task that hides the loading indicator and closes the activity after 5 seconds while
     * loadTimeOut is true.
     */
    inner class VideoRunnable : Runnable {
        override fun run() {
            if (loadTimeOut) {
                dismissLoading()
                isLoadingAd = true
                finish()
            }
        }
    }

    override fun configViews() {

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_ad_container
    }

    override fun getPageName(): String {
        return "激励视频页"
    }

    /**
     * On a successful config response, stores the date stamp and replaces the app-wide
     * SysInitBean.
     */
    inner class AdInfoSubscriber : SimpleEasySubscriber<SysInitBean>() {
        override fun getClassType(): Class<SysInitBean> {
            return SysInitBean::class.java
        }

        override fun onSuccess(t: SysInitBean) {
            super.onSuccess(t)
            // Stores today's date (PrefKey.today) under PrefKey.adInfoStamp along with the new config.
            SPUtils.getInstance().put(PrefKey.adInfoStamp, PrefKey.today)
            XsApp.instance.sysInitBean = t
        }
    }

    fun handleError() {
        // 首次加载失败且配置允许时重新加载视频广告，否则关闭页面
        if (loadCount <= 1 && XsApp.instance.sysInitBean?.sys_conf?.videoad_recycle_switch != 0) {
            // loadCount is 1 after the first load, so the first failure reloads and the reload
            // raises it to 2, after which the next failure finishes. A null config or switch also
            // allows the reload, since null != 0 holds.
            loadVideoAd()
        } else finish()
    }

    override fun onBackPressed() {
        // The system back behaviour runs only when loadTimeOut is false.
        if (!loadTimeOut) {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed while loadTimeOut is true, so the user cannot leave before the
        // ad or the timeout closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && loadTimeOut) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reports free-ad time to the server with flag (0 unless given). On a success code it stores
     * result.free_expire, refreshes the ad config, and posts RewardVideoEvent(true, flag). Nothing
     * happens when the code is not a success.
     */
    private fun postVideoFreeAd(flag: Int = 0) {
        BookApi.getInstance().postVideoFreeTime(flag)
                .subscribe(object : SimpleEasySubscriber<FreeTimeResp>() {
                    override fun getClassType(): Class<FreeTimeResp> {
                        return FreeTimeResp::class.java
                    }

                    override fun onSuccess(t: FreeTimeResp) {
                        super.onSuccess(t)
                        if (FunUtils.isSuccess(t.code)) {
                            // result is dereferenced with !!, so a success response is expected to
                            // carry a result.
                            XsApp.instance.freeAdvertTime = t.result!!.free_expire
                            getAd()
                            EventBus.getDefault().post(RewardVideoEvent(true, flag))
                        }
                    }
                })
    }

    fun getAd() {
        // Subscribes with the AdInfoSubscriber from the main activity package, not the inner class
        // of the same name.
        BookApi.getInstance().adInfo.subscribe(com.zalratec.vmnovel.ui.activity.main.AdInfoSubscriber())
    }

    override fun onCreate(savedInstanceState: Bundle?) { // 设置全屏
        // requestWindowFeature has to run before the window's content is set, so both window calls
        // come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        XsApp.instance.trackEventWithLabel(AppConstants.EVENT_REWARD_VIDEO, AppConstants.LABEL_REWARD_VIDEO_END)
        // This block runs on every destroy, including closes from the timeout or a failed load,
        // and sends the follow-up for the position: position 16 reports with flag 1, and 10 and 19
        // report with the default flag.
        when (adPosition) {
            "16" -> postVideoFreeAd(1)
            "10", "19" -> postVideoFreeAd()
            "18" -> {
                // The flag key includes today's value, so the daily marker set here is separate
                // for each day.
                val widgetFlag = "readDailyRestDialog${PrefKey.today}"
                SPUtils.getInstance().put(widgetFlag, true)
                EventBus.getDefault().post(ReLoadChapterEvent())
            }
            "103" -> {
                addTimes()
            }
            "104" -> {
                EventBus.getDefault().post(AutoTurnPageEvent(1))
            }
            "21" -> EventBus.getDefault().post(ListenBookEvent())
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Operator invoke lets callers write RewardVideoActivity(activity, adpos, bookId). It
         * returns early when AdManager.hasPreloadVidoe reports true for the position, so no
         * activity is started then.
         */
        operator fun invoke(context: Activity, adpos: String, bookId: Int) {
            if (AdManager.hasPreloadVidoe(adpos, context)) return

            // 2G/3G网络下不弹广告
            if (adpos == "16") {
                val networkStatus = NetworkUtils.getNetworkType()
                // For position 16 on 2G or 3G no ad is shown; the stored readChapterCount is
                // lowered by one instead, for example from 5 to 4, and the method returns.
                if (networkStatus == NetworkUtils.NetworkType.NETWORK_2G || networkStatus == NetworkUtils.NetworkType.NETWORK_3G) {
                    var readChapterCount = SPUtils.getInstance().getInt(PrefKey.readChapterCount, 0)
                    readChapterCount--
                    SPUtils.getInstance().put(PrefKey.readChapterCount, readChapterCount)
                    return
                }
            }
            val intent = Intent(context, RewardVideoActivity::class.java)
            intent.putExtra("adpos", adpos)
            intent.putExtra("bookId", bookId)
            context.startActivity(intent)
        }

        /**
         * Named alias for invoke with the same arguments and early returns.
         */
        fun start(context: Activity, adpos: String, bookId: Int) = invoke(context, adpos, bookId)
    }

}
