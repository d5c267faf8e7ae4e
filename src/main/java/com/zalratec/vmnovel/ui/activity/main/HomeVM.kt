/*
 * Drives the home screen: init, given the HomeAt activity, requests permissions by channel,
 * handles push extras, shows the bookshelf dialog, resumes the last read book, schedules upgrade
 * and pass-code checks and seeds the chapter ad counter. Network calls go through BookApi with
 * SimpleEasySubscriber callbacks; readRecommend fills recommendbooks, which showHomeReadComment
 * reads to pick between the recommendation and praise dialogs.
 */
package com.zalratec.vmnovel.ui.activity.main

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.PrefKey
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.FreeTimeResp
import com.zalratec.vmnovel.data.entity.OpenStatus
import com.zalratec.vmnovel.data.entity.RewardVideoEvent
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.feature.common.push.PushHelper
import com.zalratec.vmnovel.upgrade.UpgradeDg
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.NetworkUtils
import com.zalratec.vmnovel.utils.PermissionUtil
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.player.PlayerManager
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class HomeVM(application: Application) : BaseViewModel<BaseRepository>(application) {
    var backTime: Long = -1
    /**
     * Filled only by the readRecommend callback and read by showHomeReadComment, so it stays empty
     * until that request succeeds.
     */
    public var recommendbooks: MutableList<Books.Book> = ArrayList()

    fun apiFindBook(context: Context, bookId: Int) {
        BookApi.getInstanceStatic().getNovelDetail(bookId)
                .subscribe(FindBookSubscriber(context))
    }

    /**
     * flag is sent with the request and echoed in the posted RewardVideoEvent, so listeners can
     * tell which request finished.
     */
    fun apiFreeAdTime(flag: Int = 0) {
        BookApi.getInstance().postVideoFreeTime(flag).subscribe(object : SimpleEasySubscriber<FreeTimeResp>() {

            override fun getClassType(): Class<FreeTimeResp> {
                return FreeTimeResp::class.java
            }

            override fun onSuccess(resp: FreeTimeResp) {
                super.onSuccess(resp)
                if (FunUtils.isSuccess(resp.code)) {
                    // A success code with a null result throws here, before the ad configs reload
                    // or the event is posted.
                    XsApp.getInstance().freeAdvertTime = resp.result!!.free_expire
                    getAd()
                    EventBus.getDefault().post(RewardVideoEvent(true, flag))
                }
            }
        })
    }

    fun getAd() {
        BookApi.getInstance().adInfo.subscribe(AdInfoSubscriber())
    }

    /**
     * Reads MTA_CHANNEL from this app's own meta-data; a missing key becomes the string "null"
     * through the concatenation, while a missing package falls back to the default channel.
     */
    fun getChannel(): String? {
        try {
            val appInfo = XsApp.getInstance().packageManager
                    .getApplicationInfo(XsApp.getInstance().packageName, PackageManager.GET_META_DATA)
            return "" + appInfo.metaData.get("MTA_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
           //取不到渠道时使用默认渠道
            return "guan"
        }

    }


    fun init(activity: HomeAt) {
        // Runtime permissions are requested only from API 23 on. An empty is_channel value means
        // always request. Otherwise the request happens only when NetworkUtils.isChannel matches
        // the current channel.
        if (Build.VERSION.SDK_INT >= 23) {
            val channels = SPUtils.getInstance().getString("is_channel")

            if (!TextUtils.isEmpty(channels)) {
                if (NetworkUtils.isChannel(channels, getChannel(), XsApp.getInstance())) {
                    PermissionUtil.requestRuntimePermissions(activity) {}
                }
            } else {
                PermissionUtil.requestRuntimePermissions(activity) {}
            }
        }

        initBackListener(activity)
        handlePush(activity)

        //书架推荐弹窗
        DialogUtils.showShuJiaCommendDialog(activity)

        initData(activity)

        PlayerManager.getInstance().init(activity)

        // The flag defaults to true, so on the first run the read chapter count is seeded to one
        // below adChapterCount, e.g. 5 gives 4, and the flag is then set false so this happens
        // once.
        if(SPUtils.getInstance().getBoolean(PrefKey.getResetChapterAdCount(),true)) {
            SPUtils.getInstance().put(PrefKey.getResetChapterAdCount(),false)
            SPUtils.getInstance().put(PrefKey.getReadChapterCount(), XsApp.getInstance().adChapterCount - 1)
        }
    }

    fun initData(activity: HomeAt) {
        // If ReadAt was the last recorded activity and a cached book exists, reading resumes in
        // that book at once.
        if (SPUtils.getInstance().getString("lastAct") == "ReadAt") {
            val book = PrefsManager.getCacheLastBook()
            if (book != null) {
                ReadAt.start(activity, book, LogUpUtils.LOG_HISTORY)
            }
        }
        // The upgrade and pass-code step runs 1000 ms later from the decor view's queue, while the
        // device info and app list uploads start right away.
        activity.window.decorView.postDelayed({ openPassCodeAfterDelay(activity) }, 1000)
        LogUpUtils.upLoadDeviceInfo()
        LogUpUtils.getAppListInfo()
    }

    public fun readRecommend(bookId: Int) {
        // 71 is used when the system config or its sys_conf is absent; otherwise exit_recommend
        // chooses the list.
        var cid = 71;
        val sysConf = XsApp.getInstance().sysInitBean?.sys_conf
        if (sysConf != null) {
            cid = sysConf.exit_recommend
        }
        BookApi.getInstanceStatic().getBookTypeList(cid, 1).subscribe(object : SimpleEasySubscriber<BookTypeResp>() {

            override fun getClassType(): Class<BookTypeResp> {
                return BookTypeResp::class.java
            }

            override fun onSuccess(resp: BookTypeResp) {
                super.onSuccess(resp)
                resp.result?.book_list?.let {
                    recommendbooks = it.toMutableList()
                }
            }
        })
    }

    /**
     * The recommendation dialog wins when books are loaded, EXIT_RECOMMEND is open and the flag
     * under getReadCommendShowCount is false; otherwise the praise dialog may show.
     */
    public fun showHomeReadComment(context: Context) {
        // 弹阅读推荐
        if (recommendbooks.size > 0 && FunUtils.checkOpenStatus(OpenStatus.EXIT_RECOMMEND) && !SPUtils.getInstance().getBoolean(PrefKey.getReadCommendShowCount())) {
            // At most three books are passed: with 5 books, subList(0,3) gives the first three as
            // a view of the list.
            if(recommendbooks.size > 3) {
                DialogUtils.showHomeReadCommendDialog(context, recommendbooks.subList(0,3))
            }else {
                DialogUtils.showHomeReadCommendDialog(context, recommendbooks)
            }
        }
        else {//检查是否弹评论
            if (FunUtils.isStoreChannelExist()) {
                // Elapsed ms since the last store praise; one week is 1000*60*60*24*7 =
                // 604,800,000 ms, computed as Long through the 7L factor.
                val interval: Long = System.currentTimeMillis() - SPUtils.getInstance().getLong(PraiseDg.KEY_STORE_LAST_PRAISED)
                if (interval > 1000 * 60 * 60 * 24 * 7L) {//默认7天才能弹一次
                    // A missing config reads as 0, which never passes the 120 threshold, so no
                    // praise dialog appears.
                    val week_read_time = XsApp.getInstance().sysInitBean?.week_read_time?.week_read_time
                            ?: 0
                    if (week_read_time > 120 ) {//阅读时长大于阈值才弹
                        DialogUtils.showPraiseDialog(context,false)
                    }
                }
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().trackEvent("首页")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initBackListener(activity: HomeAt) {


    }

    private fun handlePush(activity: HomeAt) {
        if (!TextUtils.isEmpty(activity.intent.getStringExtra("push_extras"))) {
            PushHelper.handleExtras(activity, activity.intent.getStringExtra("push_extras") ?: "", PushHelper.firstExtraKey, PushHelper.secondExtraKey, PushHelper.thirdExtraKey)
        }
    }

    private fun openPassCodeAfterDelay(activity: HomeAt) {
        UpgradeDg.check(activity, false)

        FunUtils.openPassCode(activity)
    }


}
