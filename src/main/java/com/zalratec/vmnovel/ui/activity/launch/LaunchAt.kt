/*
 * Runs the launch screen. Once privacy consent is stored, it subscribes to book events, starts
 * view-model initialisation, and reacts to each loadAdEvent value: it preloads feed ads, then
 * picks a splash source by the type string. Every splash path ends in countDown or an SDK
 * callback, and each of these leads to jump2Main. Depending on pushExtras, jump2Main opens the
 * home screen or the preferences screen, or simply finishes. clickAd is shared state: once an ad
 * is tapped, the countdown stops and onResume sends the user onward on return.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.MainThread
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.PrefKey
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.FindBookEvent
import com.zalratec.vmnovel.data.entity.PrivateEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.AtLaunchBinding
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.AdManager
import com.zalratec.vmnovel.utils.manager.AdManagerADMOB
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.AdManagerTD
import com.zalratec.vmnovel.utils.manager.PrefsManager
import io.reactivex.android.schedulers.AndroidSchedulers

class LaunchAt : BaseAt<AtLaunchBinding, LaunchVM>() {

    /**
     * Set when the user taps an ad. It ends countDown's loop without navigating and makes onResume
     * call jump2Main.
     */
    internal var clickAd = false

    /**
     * Value of the PUSH_EXTRAS extra. "backtime" makes jump2Main only finish. "backToForeground"
     * skips preloading and initialisation and starts no next screen.
     */
    private var pushExtras: String? = null
    /**
     * Mark for calcConsume. Each resetTime moves it, so each log measures time since the previous
     * mark.
     */
    private var timeConsume = 0L
    /**
     * Incremented once for each splash request made in loadManis.
     */
    var loadSplashAdCount = 0

    /**
     * Book id from the latest FindBookEvent. A nonzero value makes jump2Main open the home screen
     * on that book.
     */
    var pushbookId: Int = 0

    override fun getPageName(): String {
        return AppConstants.ACT_SPLASH
    }

    /**
     * 计算耗时
     */
    private fun calcConsume(des: String) {
        // Logs the milliseconds since the mark, then moves the mark. For example, a mark at 1000
        // and a call at 1350 logs 350.
        MLog.e("耗时--" + des + " = " + (System.currentTimeMillis() - timeConsume))
        resetTime()
    }

    /**
     * 开屏倒计时，结束后跳转
     */
    private fun countDown(total: Int, current: Int) {
        viewModel.vmSkipVisibility.set(View.VISIBLE)
        // Each tick re-posts itself after 16 ms with current raised by 16, so total acts as a
        // duration in milliseconds. With total 1500, progress is about 0.5 at current 752, and the
        // jump happens on the call where current is 1504.
        binding.skipView.postDelayed({
            // After a tap on an ad the loop stops here for good, and onResume takes over
            // navigation.
            if (clickAd) return@postDelayed //点击之后不走流程
            // skipFlag on the view model ends the loop early. In that case the progress bar is
            // left where it stopped rather than filled.
            if (current < total && !viewModel.skipFlag) {
                binding.skipView.setProgress(current.toFloat() / total)
                countDown(total, current + 16)
            } else {
                if (!viewModel.skipFlag)
                    binding.skipView.setProgress(1f)
                jump2Main()
            }
        }, 16)
    }

    private fun jump2Main() {
        // With "backtime" the screen closes without starting any activity.
        if (pushExtras == "backtime") {
            finish()
            return
        }
        if (pushExtras != "backToForeground") {
            // Users without a stored category preference are sent to the preferences screen first.
            if (PrefsManager.hasSetCateSex()) { //直接跳转
                if (pushbookId != 0) {
                    HomeAt.startFindBook(this, pushbookId)
                } else {
                    startActivity(HomeAt::class.java)
                }
            } else {
                UserPrefsAt.invoke(this)
            }
        }
        // Finishing here keeps the launch screen out of the back stack after navigation.
        finish()
    }

    //加载api广告
    private fun loadAdApi() {
        // Requests an ad with the adBean's sdk_id and tag_id. A returned ad is shown in logoImage
        // with a 4000 countdown. When no ad comes back, the tag is tracked and a 1500 countdown
        // runs.
        viewModel.adBean?.let {
            AdManager.getApiAd("1".toInt(), it.sdk_id, it.tag_id) { bean ->
                if (bean != null) { //加载到广告
                    binding.logoImage.visibility = View.VISIBLE
                    ImgLoader.loadImg(binding.logoImage, bean.img_url)
                    // Reported once when the ad is displayed. The click path below passes an extra
                    // 1.
                    AdManager.apiBack(bean)
                    binding.logoImage.setOnClickListener {
                        // Only taps on an ad whose jump_url contains "http" count. Setting clickAd
                        // halts the countdown, so navigation waits for onResume.
                        if (!TextUtils.isEmpty(bean.jump_url) && bean.jump_url.contains("http")) {
                            clickAd = true
                            AdManager.apiBack(bean, 1)
                        }
                    }

                    countDown(4000, 0)
                } else {
                    XsApp.getInstance().trackEventWithLabel("Api开屏", viewModel.adBean?.tag_id.toString())
                    countDown(1500, 0)
                }

            }
        }
    }

    //代表无开屏广告
    private fun loadTaoDou() {
        val id = FunUtils.getAdMerchantCodeId("1", "10")
        if (id == "1") {
            countDown(1500, 0)
            return
        }

    }

    private fun loadGdt() {}


    private fun loadManis() {
        // This loading dialog is dismissed in onSplashAdLoad, in handleLoadError, or in onDestroy.
        showDialog()
        val id = FunUtils.getAdMerchantCodeId("1")
        if (id == "1") {//代表无开屏广告
            countDown(1500, 0)
            return
        } else {
            val adNativeLoader = TTAdSdk.getAdManager().createAdNative(this) // 需要显示广告的页面
            loadSplashAdCount++
            viewModel.apiBack(2)
            // The code id from the lookup is used directly as the slot id, with a 1080x1920 image
            // size.
            val adSlot = AdSlot.Builder().setCodeId(id)
                    .setImageAcceptedSize(1080, 1920).build()

            // The trailing 3000 is the load timeout in milliseconds. When it expires, onTimeout
            // navigates at once.
            adNativeLoader.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
                @MainThread
                override fun onError(code: Int, message: String) {
                    XsApp.getInstance().trackEventWithLabel("开屏数据c", "${viewModel.adBean?.tag_id}--3 未获取  原因：${message}")
                    MLog.e("======>>> 加载失败：" + code + "-->" + message)
                    // A load error falls back to the 1500 countdown, whereas a timeout or a null
                    // ad navigates immediately.
                    handleLoadError()
                }

                @MainThread
                override fun onSplashAdLoad(ad: TTSplashAd?) {
                    dismissDialog()
                    if (ad == null) {
                        jump2Main()
                        return
                    }
                    this@LaunchAt.calcConsume("csj loadTime")
                    val view = ad.splashView
                    // The SDK's splash view replaces every child of rootLayout. From then on, the
                    // SDK's skip and time-over callbacks drive navigation.
                    binding.rootLayout.removeAllViews()
                    binding.rootLayout.addView(view)
                    ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                            // The view tags act as once-only guards, so repeated click or show
                            // callbacks on the same view report only once.
                            if (view.getTag(R.id.tag_click) == null) {
                                view.setTag(R.id.tag_click, LogAdType.SPLASH)
                                this@LaunchAt.clickAd = true
                                viewModel.apiBack(1)
                            }
                        }

                        override fun onAdShow(view: View, type: Int) {
                            if (view.getTag(R.id.tag_show) == null) {
                                view.setTag(R.id.tag_show, LogAdType.SPLASH)
                                viewModel.reportShow()
                            }
                        }

                        // Both a user skip and the ad's own timer lead to jump2Main.
                        override fun onAdSkip() {
                            jump2Main()
                        }

                        override fun onAdTimeOver() {
                            jump2Main()
                        }
                    })
                }

                @MainThread
                override fun onTimeout() {
                    jump2Main()
                }

            }, 3000)
        }
    }

    fun getChannel(): String? {
        var channelName: String? = ""
        try {
            // Reads MTA_CHANNEL from the app's manifest meta-data. If the package lookup fails,
            // the result is "guan".
            val appInfo = XsApp.getInstance().packageManager
                    .getApplicationInfo(XsApp.getInstance().packageName, PackageManager.GET_META_DATA)
            channelName = appInfo.metaData.getString("MTA_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            channelName = "guan"
        }

        return channelName
    }

    /**
     * 处理开屏加载错误
     */
    fun handleLoadError() {
        // Dismisses the loading dialog first so it does not stay over the countdown.
        dismissDialog()
        countDown(1500, 0)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Because super is not called, the back key does nothing on this screen.
     */
    override fun onBackPressed() {//不允许用户回到过渡/广告页
    }

    /**
     * True between onResume and onPause.
     */
    var isOnResumeState = true
    override fun onPause() {
        super.onPause()
        isOnResumeState = false
    }

    override fun onResume() {
        super.onResume()
        isOnResumeState = true
        // Returning from a tapped ad lands here, and the flow continues to the next screen.
        if (clickAd) {
            jump2Main()
        }
    }

    /**
     * 订阅事件
     */
    fun subscribeEvent() {
        // Only the most recent event's bookId is kept. The subscription is handed to the view
        // model alongside its other subscriptions.
        var subs = RxBus.getDefault().toObservable(FindBookEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    pushbookId = it.bookId
                }
        viewModel.addSubscribe(subs)
    }

    /**
     * 重置计时
     */
    private fun resetTime() {
        timeConsume = System.currentTimeMillis()
    }

    private fun preloadAd() {
        // Nothing is preloaded when resuming from the background, or while the firstlaunch flag is
        // still true (its default).
        if (pushExtras != "backToForeground") {
            if (!SPUtils.getInstance().getBoolean("firstlaunch", true)) {
                val init = XsApp.getInstance().sysInitBean
                val sysConf = init?.sys_conf
                // A switch value of 0 stops all preloading. A missing init bean or sys_conf leaves
                // preloading on.
                if (init != null && sysConf != null && sysConf.feedad_preload_switch == 0) {
                    // 不预缓存广告
                    return
                }

                // The "3" and "9" group runs only while this per-day key, built from
                // PrefKey.today, is false. Within it, each manager preloads only when its
                // FunUtils.isAdMerchantExist check passes.
                if (!SPUtils.getInstance().getBoolean("readDailyRestDialog" + PrefKey.today, false)) {
                    if (FunUtils.isAdMerchantExist("3", "3")) {
                        AdManagerGDT.preloadFeed(this, "3")
                    }
                    if (FunUtils.isAdMerchantExist("9", "3")) {
                        AdManagerGDT.preloadFeed(this, "9")
                    }

                    if (FunUtils.isAdMerchantExist("3", "2")) {
                        AdManagerCSJ.preLoadAdView(this, "3")
                    }
                    if (FunUtils.isAdMerchantExist("9", "2")) {
                        AdManagerCSJ.preLoadAdView(this, "9")
                    }

                    if (FunUtils.isAdMerchantExist("3", "10")) {
                        AdManagerTD.preloadFeed(this, "3")
                    }

                    if (FunUtils.isAdMerchantExist("9", "8")) {
                        AdManagerADMOB.preloadFeed(this, "9")
                    }

                    if (FunUtils.isAdMerchantExist("3", "8")) {
                        AdManagerADMOB.preloadFeed(this, "3")
                    }

                    if (FunUtils.isAdMerchantExist("9", "10")) {
                        AdManagerTD.preloadFeed(this, "9")
                    }

                    if (FunUtils.isAdMerchantExist("3", "6")) {
                        AdManager.preloadApiReadAd("3")
                    }

                    if (FunUtils.isAdMerchantExist("9", "6")) {
                        AdManager.preloadApiReadAd("9")
                    }

                }

                //书架广告
                if (FunUtils.isAdMerchantExist("15", "2")) {
                    AdManagerCSJ.preLoadAdView(this, "15")
                }
                if (FunUtils.isAdMerchantExist("15", "3")) {
                    AdManagerGDT.preloadFeed(this, "15")
                }

                if (FunUtils.isAdMerchantExist("12", "2")) {
                    AdManagerCSJ.preShuJiaListFeed()
                }
                // The "12" preload through AdManagerGDT runs when either the ("12","3") or the
                // ("2","3") check passes.
                if (FunUtils.isAdMerchantExist("12", "3") || FunUtils.isAdMerchantExist("2", "3")) {
                    AdManagerGDT.preloadFeed(this, "12")
                }
                if (FunUtils.isAdMerchantExist("2", "10")) {
                    AdManagerTD.preloadFeed(this, "2")
                }
            }

        }
    }

    override fun initData() {
        // Until AGREE_PRIVATE is stored, initData shows the privacy dialog and waits. Each
        // PrivateEvent re-runs initData, which gets past this check only once the flag is true.
        if (!SPUtils.getInstance().getBoolean("AGREE_PRIVATE", false)) {//未同意隐私政策
            val subs = RxBus.getDefault().toObservable(PrivateEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        initData()
                    }
            viewModel.addSubscribe(subs)
            DialogUtils.showPrivacyDialog(this)
            return
        }

        subscribeEvent()

        // Stores category preference 1 before any navigation decision reads it.
        PrefsManager.setCateSex(1)

        LogUpUtils.userAction("打开APP", "用户登录","无","任意")

        // Handles every non-null value the view model emits. The handler restarts the timing mark,
        // preloads feeds, logs how long that took, then dispatches on the type string. Unknown
        // types fall to the 1500 countdown.
        viewModel.loadAdEvent.observeForever {
            if (it != null) {
                resetTime()
                preloadAd()
                calcConsume("预加载广告~~~")
                MLog.e("========>>> 加载" + it + " 开屏")
                when (it) {
                    "2" -> {
                        loadManis()
                    }
                    "3" -> {
                        loadGdt()
                    }
                    "6" -> {
                        loadAdApi()
                    }
                    "10" -> {//淘豆
                        loadTaoDou()
                    }
                    else -> {
                        countDown(1500, 0)
                    }
                }
            }
        }

        // Stores the notification-enabled state for BookApi as 1 or 0.
        BookApi.is_push = if (FunUtils.isNotificationEnabled(this)) 1 else 0

        // A return from the background only fetches the splash ad. A normal launch runs
        // prepareInit and then startInit.
        if (pushExtras != null && pushExtras == "backToForeground") {
            viewModel.fetchSplashAD()
        } else {
            viewModel.prepareInit()
            if (Build.VERSION.SDK_INT > 23) {
                viewModel.startInit()
            } else {
                viewModel.startInit()
            }
        }
    }

    override fun initParam() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.colorStatusBar)
                .statusBarDarkFont(!FunUtils.isDarkTheme())
                .init()
        getChannel()

        // Read here, before initData consults it.
        pushExtras = intent.getStringExtra(PUSH_EXTRAS)
        // When the launcher's main intent opens a second instance over an existing task, that
        // instance closes itself at once.
        if (!isTaskRoot) { //防止桌面项目重开
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
            }
        }
    }


    override fun onDestroy() {
        // Closes any loading dialog still open from loadManis before the activity is torn down.
        dismissDialog()
        super.onDestroy()
    }

    companion object {
        const val PUSH_EXTRAS = "push_extras"
        /**
         * invoke lets callers write LaunchAt(context, extras). The extras string becomes
         * pushExtras in the new instance.
         */
        operator fun invoke(activity: Context, pushExtras: String) {
            val intent = Intent(activity, LaunchAt::class.java)
            intent.putExtra(PUSH_EXTRAS, pushExtras)
            activity.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_launch
    }

    override fun initViewObservable() {}
}
