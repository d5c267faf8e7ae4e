/*
 * Drives the launch screen's startup: prepareInit loads the cached ad settings and starts
 * background requests, then startInit fetches the init data and, once that request ends, the ad
 * config through apiAdPosInfo. The splash choice is made in fetchSplashAD, which posts a merchant
 * string, or "-1" on first launch, on loadAdEvent for the screen to observe. Whether the splash
 * waits for the fresh ad list depends on PrefsManager.isAdTimeInterval and FunUtils.first_launch.
 * adBean holds the ad picked for the splash and is what apiBack reports, while skipCommand only
 * sets skipFlag.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.app.Application
import android.view.Gravity
import android.view.View

import androidx.databinding.ObservableInt

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.GsonUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.AdInfoResp
import com.zalratec.vmnovel.data.entity.SdkConfigResp
import com.zalratec.vmnovel.data.entity.SysInitBean
import com.zalratec.vmnovel.data.entity.WordsResp
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.bus.event.SingleLiveEvent
import com.zalratec.vmnovel.support.cache.clean.CacheCleaner
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.AdManager
import com.zalratec.vmnovel.utils.manager.PrefsManager

class LaunchVM(application: Application) : BaseViewModel<BaseRepository>(application) {

    /**
     * Skip-label visibility starts hidden, and fetchSplashAD writes it before each splash post.
     */
    var tvSkipVisibility = ObservableInt(View.GONE)
    var vmSkipVisibility = ObservableInt(View.GONE)
    var adBean: AdBean? = null
    var skipFlag: Boolean = false
    /**
     * Carries the splash decision to the observer: "-1" on first launch, otherwise whatever
     * FunUtils.getAdMerchant returns for the splash ad's sdk_id.
     */
    internal var loadAdEvent: SingleLiveEvent<String?> = SingleLiveEvent()

    var skipCommand: BindingCommand<Any> = BindingCommand<Any>({ -> skipFlag = true })

    /**
     * By case: if the interval has not passed (adTimeInterval false), the splash shows at once
     * from the cached config and the list is then refreshed in the background. If the interval has
     * passed on first launch, the splash also shows at once. If it has passed otherwise, the
     * splash waits for onFinish. adTimeInterval is read once and captured by the callbacks, so a
     * change during the request does not alter the choice.
     */
    fun apiAdPosInfo(reloadData: Boolean = false) {
        val adTimeInterval = PrefsManager.isAdTimeInterval()
        if (!adTimeInterval && !reloadData) {
            fetchSplashAD()
            // The recursive call takes the else branch because reloadData is true, so it neither
            // recurses again nor shows the splash twice. Its onFinish also returns early because
            // adTimeInterval is false.
            apiAdPosInfo(true)
        } else {
            if (FunUtils.first_launch && !reloadData)
                fetchSplashAD()
            BookApi.getInstance().getAdInfo().subscribe(object : SimpleEasySubscriber<AdInfoResp>() {

                override fun getClassType(): Class<AdInfoResp> {
                    return AdInfoResp::class.java
                }

                override fun onSuccess(t: AdInfoResp) {
                    super.onSuccess(t)

                    if (FunUtils.isSuccess(t.code)) {
                        // The md5 comparison runs only when an in-memory list already exists to
                        // compare the new result with.
                        if (XsApp.getInstance().adConfigs.size > 0 && t.result != null) {
                            FunUtils.adConfigMd5Compare(XsApp.getInstance().adConfigs, t.result!!)
                        }

                        // This replaces the in-memory list only when result is not null.
                        t.result?.let { XsApp.getInstance().adConfigs = it }

                        // FunUtils.saveAdConfig gets the list only when the interval had passed.
                        // setAdConfig below stores the whole response in either case, and initData
                        // reads it back on the next start.
                        if (adTimeInterval && t.result != null) {
                            FunUtils.saveAdConfig(t.result!!)
                        }

                        //保存就得广告位数据
                        PrefsManager.setAdConfig(t)
                    }

                    // Logged whatever the response code, failed codes included.
                    MLog.e("==========>>>> 广告接口 ${GsonUtils.toJson(t)}")

                }

                override fun onFinish(suc: Boolean, result: AdInfoResp?, throwable: Throwable?) {
                    super.onFinish(suc, result, throwable)
                    // When the interval has passed and this is not the first launch, the splash
                    // waits for this response, failed or not, so it can use the new ad list.
                    if (!adTimeInterval || FunUtils.first_launch) return

                    fetchSplashAD()
                }

            })
        }
    }

    private fun apiSdkConfig() {
        BookApi.getInstance().apiSdkConfig().subscribe(object : SimpleEasySubscriber<SdkConfigResp>() {

            override fun getClassType(): Class<SdkConfigResp> {
                return SdkConfigResp::class.java
            }

            override fun onSuccess(t: SdkConfigResp) {
                super.onSuccess(t)
                // A null result leaves both the stored and the in-memory sdk config unchanged.
                t.result?.let {
                    MLog.e("==========>>> 广告sdk 数据:" + GsonUtils.toJson(t))
                    PrefsManager.setSdkConfig(it)
                    FunUtils.sdkConfigResultBean = it
                }
            }

        })
    }

    private fun hotInfo() {
        BookApi.getInstance().hotInfo().subscribe(object : SimpleEasySubscriber<WordsResp>() {

            override fun getClassType(): Class<WordsResp> {
                return WordsResp::class.java
            }

            override fun onSuccess(t: WordsResp) {
                super.onSuccess(t)
                if (FunUtils.isSuccess(t.code)) {
                    // Only responses with a success code replace the stored hot words.
                    PrefsManager.setSearchHots(t)
                }
            }

        })
    }

    /**
     * If adBean is null, as it is when only the first-launch branch of fetchSplashAD has run,
     * nothing is reported.
     */
    fun apiBack(click: Int = 0) {
        SPUtils.getInstance()

        adBean?.let { bean ->
            AdManager.apiBack(bean, click)
        }
    }

    fun cleanURLcache() {
        // Runs once: the final put sets the flag, so later starts skip overwriting the stored host
        // and channel keys.
        if (!SPUtils.getInstance().getBoolean("cleanURLcache", false)) {
            SPUtils.getInstance().put("host_main_api", "")
            SPUtils.getInstance().put("host_ads", "")
            SPUtils.getInstance().put("host_static", "")
            SPUtils.getInstance().put("host_statistic", "")
            SPUtils.getInstance().put("is_channel", "")
            SPUtils.getInstance().put("cleanURLcache", true)
        }
    }

    fun fetchSplashAD() {
        // First launch posts "-1" without picking an ad, so adBean keeps whatever it held before.
        if (FunUtils.first_launch) {
            tvSkipVisibility.set(View.GONE)
            loadAdEvent.post("-1")
        } else {
            adBean = FunUtils.getAdBean("1")
            // A null adBean or sdk_id passes -1 to getAdMerchant, and the returned string is
            // posted as is.
            val data = FunUtils.getAdMerchant(adBean?.sdk_id ?: -1)
            if (data == "3") {
                tvSkipVisibility.set(View.GONE)
            } else {
                tvSkipVisibility.set(View.GONE)
            }
            loadAdEvent.post(data)
        }

    }

    fun initData() {
        //缓存启动页广告数据
        val adConfig = PrefsManager.getAdConfig()
        // Without a cached response the in-memory list is left as it is until apiAdPosInfo
        // replaces it from the server.
        adConfig?.let {
            XsApp.getInstance().adConfigs = adConfig.result
        }

        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)

        SPUtils.getInstance().put("cacheTask", false)

        cleanURLcache()
        CacheCleaner.clean()
        // Both requests run in the background and nothing here waits for them. Their results are
        // stored only when they arrive, possibly after the splash has already been decided.
        apiSdkConfig()
        hotInfo()
    }

    /**
     * What needs no init data: the cached ad config, the host and cache clean-up, the sdk config
     * and the hot search words (initData).
     */
    fun prepareInit() {
        initData()
    }

    /**
     * Fetches the init data (user, ad-free time, switches) into XsApp and PrefsManager, where the
     * next start reads it before the server answers; then, with or without it, the ad config and
     * the splash (apiAdPosInfo), which LaunchAt's loadAdEvent observer takes on.
     */
    fun startInit() {
        BookApi.getInstance().getSysInit().subscribe(object : SimpleEasySubscriber<SysInitBean>() {

            override fun getClassType(): Class<SysInitBean> {
                return SysInitBean::class.java
            }

            override fun onSuccess(t: SysInitBean) {
                super.onSuccess(t)
                if (FunUtils.isSuccess(t.code)) {
                    XsApp.getInstance().sysInitBean = t
                    PrefsManager.setSysInitBean(t)
                }
            }

            override fun onFinish(suc: Boolean, result: SysInitBean?, throwable: Throwable?) {
                super.onFinish(suc, result, throwable)
                apiAdPosInfo()
            }

        })
    }

    /**
     * Reports that the splash ad showed (apiBack with 0).
     */
    fun reportShow() {
        apiBack(0)
    }

    override fun onCreate() {
        super.onCreate()
        // Tracks the event once for each onCreate of this view model.
        XsApp.getInstance().trackEvent("启动页")
    }

}
