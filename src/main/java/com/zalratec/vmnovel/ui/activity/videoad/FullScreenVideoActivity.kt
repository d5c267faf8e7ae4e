/*
 * Shows a full-screen video ad for a position code passed in the launch intent, then closes
 * itself. The companion invoke starts the activity with "from" and "bookId" extras. onCreate reads
 * them, may show a toast for some positions, and looks up the ad configuration through FunUtils.
 * When sdk_id is "2", loadMainisAdFull requests the ad through TTAdSdk and shows it once loaded.
 * onDestroy records a tracking event and, for the "sign" and "listenBook" positions, posts a
 * matching event on the default EventBus.
 */
package com.zalratec.vmnovel.ui.activity.videoad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.ListenBookEvent
import com.zalratec.vmnovel.data.entity.RetroactiveEvent
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.AdManager

import org.greenrobot.eventbus.EventBus

class FullScreenVideoActivity : Activity() {

    private var flAdContainer: FrameLayout? = null
    /**
     * onCreate null-checks this before any load starts, so the `!!` uses in the ad callbacks
     * depend on that check having passed.
     */
    var adBean: AdBean? = null
    /**
     * This is assigned in onCreate before any finish call, so onDestroy can read it. A missing
     * "from" extra becomes the empty string, which matches none of the toast or event branches.
     */
    private lateinit var adPosition: String
    private var bookId: Int = 0


    companion object {
        /**
         * The operator form lets callers launch with FullScreenVideoActivity(activity, from,
         * bookId), where from is the ad position code.
         */
        operator fun invoke(context: Activity, from: String, bookId: Int) {
            val intent = Intent(context, FullScreenVideoActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("bookId", bookId)//书id
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.layout_ad_container)
        flAdContainer = findViewById(com.biquge.mianfei.reds.R.id.flAdContainer)
        var text = intent.getStringExtra("from")
        adPosition = text ?: ""
        bookId = intent.getIntExtra("bookId", 0)
        if ("101" == adPosition || "21" == adPosition) {
            ToastUtils.showLong("即将开启听书模式")
        } else if ("10" == adPosition) {
            ToastUtils.showLong("即将进入免广告模式")
        } else if ("20" == adPosition) {
            // chapter_show_tiptext is a comma-separated list, and one entry is picked at random.
            // For "a,b\\nc", index 1 gives "b\\nc", which the replace turns into "b", a line
            // break, then "c".
            val tipList = XsApp.getInstance().sysInitBean?.sys_conf?.chapter_show_tiptext ?: ""
            if (!TextUtils.isEmpty(tipList)) {
                val stringList = tipList!!.split(",")
                val randomSelectIndex = FunUtils.randomIndex(stringList.size)
                ToastUtils.showLong(tipList!!.split(",")[randomSelectIndex].replace("\\n", "\n"))
            }
        }

        // If there is no ad config for this position, the activity closes at once. onDestroy still
        // runs, so the tracking and sign/listenBook events are still sent.
        adBean = FunUtils.getAdBean(adPosition)
        if (adBean == null) {
            finish()
            return
        }
        // Only sdk_id "2" starts a load here; for any other id the activity finishes with
        // nothing loaded.
        if (adBean != null && adBean!!.sdk_id.toString() == "2") {
            MLog.e("=============>>>> 加载穿山甲广告")
            loadMainisAdFull(FunUtils.getAdMerchantCodeId(adPosition));
        } else {
            finish()
        }
    }

    /**
     * orientation defaults to 1, the only value used here. The apiBack call with 2 is reported
     * before the request is even made.
     */
    private fun loadMainisAdFull(codeId: String, orientation: Int = 1) {//穿山甲广告  横屏和竖屏
        AdManager.apiBack(adBean!!, 2)
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)//单位px
                .setOrientation(orientation)//广告期望视频的播放方向
                .build()
        // The load is asynchronous. A load error closes the activity, and a loaded ad is given its
        // interaction listener and then shown over this activity.
        TTAdSdk.getAdManager().createAdNative(this).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                MLog.e("========>>> $code-->$message---> " + FunUtils.getAdMerchantCodeId(adPosition, "2"))
                finish()
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                MLog.e("FullVideoAd loaded")
                ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        // Display is reported through apiBack's default form, and a bar click is
                        // reported with 1.
                        AdManager.apiBack(adBean!!)
                        MLog.e("=========>>> FullVideoAd show")
                    }

                    override fun onAdVideoBarClick() {
                        AdManager.apiBack(adBean!!, 1)
                        MLog.e("=========>>> FullVideoAd bar click")
                    }

                    override fun onAdClose() {
                        MLog.e("=========>>> FullVideoAd ic_close")
                        finish()
                    }

                    override fun onVideoComplete() {
                        MLog.e("=========>>> FullVideoAd complete")
                        finish()
                    }

                    // Skipping does not call finish, so the activity stays open until onAdClose or
                    // onVideoComplete.
                    override fun onSkippedVideo() {
                        MLog.e("=========>>> FullVideoAd skipped")
                    }

                    fun onFullScreenVideoCached() {
                        MLog.e("=========>>> FullVideoAd skipped")
                    }
                })
                //在获取到广告后展示
                ad.showFullScreenVideoAd(this@FullScreenVideoActivity)
            }

            // Both cached overloads only log, and showing happens from onFullScreenVideoAdLoad.
            override fun onFullScreenVideoCached() {
                MLog.e("=========>>> FullVideoAd video cached")
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                MLog.e("=========>>> FullVideoAd video cached")
            }
        })
    }


    /**
     * This runs after every finish call, including the early exits in onCreate. The event is
     * posted before super.onDestroy.
     */
    override fun onDestroy() {
        XsApp.getInstance().trackEventWithLabel(AppConstants.FULL_SCREEN_AD_EVENT, AppConstants.FULL_SCREEN_AD_LABEL)
        if (adPosition.equals("sign")) {
            EventBus.getDefault().post(RetroactiveEvent())
        } else if (adPosition.equals("listenBook")) {
            EventBus.getDefault().post(ListenBookEvent())
        }
        super.onDestroy()
    }
}
