/*
 * Shared helpers for the reader app, held in one singleton. Values read from string resources when
 * the object is first used fix per-build behaviour. Feature switches, pay type, bookshelf and ad
 * slots come from the live XsApp instance. Ad serving works in two stages: saveAdConfig or
 * adConfigMd5Compare seed per-slot remaining counts and a rotation index in the "adConfig"
 * preference file, and getAdBean later reads and decrements them in turn. Purchased chapters live
 * in costChaptersMap, which is persisted as JSON under "costChapters". The navigation helpers turn
 * integer jump codes into activity starts, external intents or HomeTabEvent posts on RxBus.
 */
package com.zalratec.vmnovel.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.reflect.TypeToken
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.AdInfoResp
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.CostChaptersResp
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.OpenStatus
import com.zalratec.vmnovel.data.entity.OpenStatusBean
import com.zalratec.vmnovel.data.entity.SdkConfigResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.EasySubscriber
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.PrefKey
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.ui.activity.chargeat.InnerChargeAt
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.column.Column2At
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt
import com.zalratec.vmnovel.ui.activity.invitecode.InviteCodeAt
import com.zalratec.vmnovel.ui.activity.main.FindBookSubscriber
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.userinfo.UserInfoAt
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt
import com.zalratec.vmnovel.ui.service.UpgradeService
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.ShujiaManager


import java.text.DecimalFormat
import java.util.HashMap
import java.util.Random

/**
 * The properties below are set when the object is first touched, so XsApp must already be able to
 * serve resources and preferences by then; resource-backed values then stay fixed for the process.
 */
object FunUtils {

    var appInitInfo: String =""
    /**
     * Set to true by openPassCode once a five-part "hotbook" code has been handled.
     */
    var passwordValid: Boolean = false
    /**
     * Build identifier that isBpackage, getDefaultFlipStyle and isDarkTheme switch on.
     */
    private val AppID: String = getResourceString(R.string.mine_app_id)
    fun getAppID(): String = AppID
    val PushAlias: String = getResourceString(R.string.push_alias)
    val tmp_book_rack: String = getResourceString(R.string.template_book_rack)
    val tmp_book_city: String = getResourceString(R.string.template_book_city)
    val tmp_classify: String = getResourceString(R.string.template_classify)
    val tmp_rank: String = getResourceString(R.string.template_rank)
    val tmp_mine: String = getResourceString(R.string.template_mine_view)
    val tmp_detail: String = getResourceString(R.string.template_detail)
    val tmp_vip: String = getResourceString(R.string.template_vip)
    val tmp_search: String = getResourceString(R.string.template_search)
    val tmp_login: String = getResourceString(R.string.template_login)
    /**
     * gotoSet sets this to true after opening the settings screen; nothing in this object clears
     * it.
     */
    var OPEN_PUSH_SET: Boolean = false
    /**
     * The response code that isSuccess treats as success.
     */
    val SUCCESS_CODE = 10000
    /**
     * Read once from the default preferences, defaulting to true. While it is true, adValid and
     * getAdBean refuse every slot for the rest of the process, even if the stored flag changes
     * later.
     */
    val first_launch = SPUtils.getInstance().getBoolean("firstlaunch", true)
    /**
     * Maps a book id string to the chapter id strings bought for that book; read by
     * isBuyThisChapter and written by apiGetCostChapters and saveBuyChapters.
     */
    var costChaptersMap = hashMapOf<String, MutableList<String>>()

    var initGame = false

    /**
     * One-decimal pattern used by numberToString.
     */
    internal var df = DecimalFormat("0.0")
    internal var readPercent = DecimalFormat("0.00")
    /**
     * SDK key configuration restored from preferences; when it is null, getAdMerchantCodeId
     * returns "1" for every lookup.
     */
    var sdkConfigResultBean:SdkConfigResp.ResultBean? = PrefsManager.getSdkConfig() //广告配置获取

    /**
     * bannerIntent reads this for jump codes 6, 7 and 12 to choose between switching a home tab
     * and opening ClassifyRankAt.
     */
    val tmp_home_tab:String = getResourceString(R.string.template_home_tab) //首页导航栏样式
    val tmp_book_city_banner:String = getResourceString(R.string.template_book_banner)  //书城banner样式

    /**
     * 是否为B包
     */
    fun isBpackage():Boolean{
        // True only for the AppID values listed here; every other build gets false.
        return when (AppID) {
            "dadaxs","qbmfxs", "paibixs", "wuyexs","dingdianxs","qwxs","dianzishuxs",
            "qukanxs","mitaoxs","limengxs","feiliaoxs"->
                true
            else -> false
        }
    }

    /**
     * 检测开关状态
     */
    fun checkOpenStatus(openstatus: OpenStatus): Boolean {
        // With no init bean or no open_status list, every switch counts as closed.
        if (XsApp.getInstance().sysInitBean?.open_status==null) return false
        val open_status = XsApp.getInstance().sysInitBean?.open_status ?: return false
        val openStatusList = open_status
        // Turns the enum into the server's module_id; for example OpenStatus.CACHE looks for
        // module 4.
        var modelId = 0
        when (openstatus) {
            OpenStatus.VIP -> modelId = 1
            OpenStatus.ORDER -> modelId = 2
            OpenStatus.LISTEN -> modelId = 3
            OpenStatus.CACHE -> modelId = 4
            OpenStatus.SUSPEND -> modelId = 5
            OpenStatus.SHARE -> modelId = 6
            OpenStatus.INVITE -> modelId = 7
            OpenStatus.SHARE_BOOK -> modelId = 8
            OpenStatus.MINE_COIN -> modelId = 9
            OpenStatus.BOOK_COMMENT -> modelId = 10
            OpenStatus.EXIT_RECOMMEND -> modelId = 11
            OpenStatus.STORE_PRAISE -> modelId = 12
            OpenStatus.XIANWAN_GAME -> modelId = 13
            OpenStatus.REAL_READTIME -> modelId = 14
        }
        var statusBean: OpenStatusBean? = null
        // The first bean with a matching module_id wins, and later duplicates are ignored.
        for (bean in openStatusList) {
            if (bean.module_id == modelId) {
                statusBean = bean
                break
            }
        }
        // A module missing from the list counts as closed, and only is_open == 1 counts as open.
        return if (statusBean==null) false else statusBean.is_open==1
    }

    /**
     * 检测渠道商店是否安装
     */
    fun isStoreChannelExist(): Boolean {
        // True only when the STORE_PRAISE switch is on, the channel maps to a store package, and
        // that package is installed.
        val pkgName = getDestMarget()
        return checkOpenStatus(OpenStatus.STORE_PRAISE) && !TextUtils.isEmpty(pkgName) && AppUtils.isAppInstalled(pkgName)
    }

    fun getDestMarget(): String {
        // Returned when the channel is null; an unknown channel also reaches this empty value
        // through the else branch.
        var pkgName = ""
        // The when expression returns straight out of the function, so a non-null channel never
        // reaches the final return. Every "sg" variant, such as "sg3_", maps to the same package
        // as "sg".
        XsApp.getInstance().channel?.apply {
            return when (XsApp.getInstance().channel) {
            //vivo 应用商店
            "vivo" -> "com.bbk.appstore"
            //小米应用商店
            "xiaomi" -> "com.xiaomi.market"
        //联想应用商店
            "lenovo" -> "com.lenovo.leos.appstore"
            //魅族商店
            "meizu" -> "com.meizu.mstore"
            //360手机助手
            "s360" -> "com.qihoo.appstore"
            // 应用宝
            "yyb" -> "com.yingyonghui.market"
            //百度手机助手
            "bd" -> "com.baidu.appsearch"
            //搜狗手机助手
            "sg","sg1_", "sg2_", "sg3_", "sg4_", "sg5_", "sg6_", "sg7_", "sg8_", "sg9_", "sg10_" -> "com.sogou.androidtool"

            //三星
            "sx" -> "com.sec.android.app.samsungapps"

        //华为应用商店
            "huawei" -> "com.huawei.appmarket"

        //oppo 应用商店
            "oppo" -> "com.oppo.market"
            //安智应用商店
            "anzhi" -> "com.hiapk.marketpho"
            else -> pkgName
            }
        }
        return pkgName
    }

    /**
     * 设置开关跳转
     */
    fun gotoSet(context: Context) {
        // Opens the system page where the user can turn this app's notifications on; each platform
        // level needs a different action or extras.
        val intent = Intent()
        when {
            // API 26 and later read the package from "android.provider.extra.APP_PACKAGE".
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            }
            // API 21 to 25 expect "app_package" plus "app_uid" on the same action.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            else -> {
                // Older versions have no notification page, so the app details screen is opened
                // for this package instead.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", context.packageName, null)
            }
        }
        // NEW_TASK lets a non-Activity context start the settings screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)

        OPEN_PUSH_SET = true
    }

    /**
     * Resolves through the application's resources, so the result follows the app locale rather
     * than any activity's.
     */
    fun getResourceString(resourceId: Int): String {
        return XsApp.getInstance().resources.getString(resourceId)
    }

    /**
     * 返回默认的阅读翻页动画类型
     */
    fun getDefaultFlipStyle(): Int {

        // Builds listed here default to style 1 and all others to style 4;
        // PrefsManager.getFlipStyle() later returns the active style, and getAdBean checks it.
        val defaultStyle = when (AppID) {
            "lymfxs","qymfxs","paibixs", "fqmfydq","lxmfxs" ->
                1
            else -> 4
        }

        return defaultStyle
    }

    /**
     * 模版是否为深色主题
     */
    fun isDarkTheme(): Boolean {
        // Only the "qymfxs" build uses the dark template.
        return  when (AppID) {
            "qymfxs" ->
                true
            else -> false
        }
    }

    /**
     * 获取计费方式
     */
    fun getAppPayType(): Int {
        // Falls back to 1 when the init bean or its sys_conf is missing. catalogTipStatus treats 1
        // as all chapters free, 2 as VIP-only, and any other value as per-chapter purchase.
        return XsApp.getInstance().sysInitBean?.sys_conf?.app_pay_type?:1
    }

    fun timeStampToString(originTime: Int?): String {
        // originTime is in epoch seconds; null, zero or negative gives an empty string.
        if (originTime?:0  <= 0) return ""
        try {
            // Seconds elapsed since originTime. A time in the future gives a negative diff, which
            // matches no branch and ends with "".
            val diff = System.currentTimeMillis() / 1000 - (originTime?:0)
            when {
                // Anything older than seven days collapses to one fixed "1 week ago" label.
                diff > 3600 * 24 * 7 -> return "1周前"
                // Integer division drops the remainder; for example, a diff of 90000 s gives 90000
                // / 86400 = 1 day.
                diff > 3600 * 24 -> return (diff / (3600 * 24)).toString() + "天前"
                diff > 3600 -> return (diff / 3600).toString() + "小时前"
                // 61 to 3600 seconds give whole minutes, and 1 to 60 seconds give "just now".
                diff > 60 -> return (diff / 60).toString() + "分钟前"
                diff > 0 -> return "刚刚"
            }
        } catch (e: Exception) {
            return ""
        }

        return ""
    }

    /**
     * Shortens a count by scale without adding a unit; callers supply it. A non-numeric string
     * makes toFloat throw NumberFormatException.
     */
    fun numberToString(num: String?): String {
        when {
            num==null-> return ""
            // 100 million or more is shown in hundred-millions: "250000000" gives "2.5".
            num.toFloat() / 100000000 >= 1 -> return df!!.format((num.toFloat() / 100000000).toDouble())
            // 100000 and above use whole ten-thousands with truncation: "123456" gives "12".
            num.toFloat() / 10000f >= 10 -> return (num.toLong() / 10000).toString()
            // 10000 to 99999 keep one decimal: "23456" gives "2.3".
            num.toFloat() / 10000f >= 1 -> return df!!.format((num.toFloat() / 10000f).toDouble())
            // Below 10000 the value is scaled by 1000 instead, so "1500" gives "1.5" and "800"
            // gives "0.8"; anything under 100 falls to the fixed "0.1".
            num.toFloat() / 1000f >= 0.1 -> return df!!.format((num.toFloat() / 1000f).toDouble())
            else -> return "0.1"
        }
    }

    fun isSuccess(code: Int?): Boolean {
        // Null-safe, so a missing code counts as failure.
        return code != null && code == SUCCESS_CODE
    }

    /**
     * 按每千字价格计算金币
     */
    fun calcCoin(words_count: Int, word_coin: Int): Int {
        // word_coin is the price per 1000 words; the product is truncated, so 2500 words at 5
        // gives 12.5, which becomes 12.
        return (words_count / 1000f * word_coin).toInt()
    }

    /**
     * 加入书架
     */
    interface SJCallBack{
        /**
         * On the offline path joinShuJia passes 0; the other codes come from JoinShuJiaSubscriber.
         */
        fun callBack(code: Int)
    }

    fun joinShuJia(act: Activity?,mBook: Books.Book?, from_source: String,callBack: SJCallBack?=null) {
        // When offline, the user sees a toast, the callback gets 0, and no event is tracked.
        if(!NetworkUtils.isConnected()){
            ToastUtils.showToast("请检查你的网络")
            callBack?.callBack(0)
            return
        }

        // The event is tracked before the null check, so a null book is logged with "null" in its
        // label.
        XsApp.getInstance().trackEventWithLabel(AppConstants.EVENT_JOIN_SHUJIA, "${mBook?.book_name}-${mBook?.book_id}")

        // A null book does nothing further, and callBack is never invoked.
        if (mBook!=null) {
            // The loading view is shown only when act is a BaseActivity; the activity is passed on
            // to the subscriber along with the callback.
            if(act is BaseActivity){ act.showLoading()}
            BookApi.getInstance().joinShuJia(mBook.book_id).subscribe(JoinShuJiaSubscriber(mBook, from_source, callBack, act))
        }
    }

    /**
     * 根据跳转类型打开页面
     */
    fun jsJumpTo(where: Int, context: Context) {
        // Jump codes 4 and 6 to 9 cast context to Activity and throw ClassCastException for any
        // other context; codes outside 1 to 10 do nothing.
        MLog.e("========>>> jumpTo = " + where)
        when (where) {
            1 -> {
                // Closes every activity above HomeAt while keeping HomeAt, then asks it through
                // RxBus to switch to the bookshelf tab.
                ActivityUtils.finishToActivity(HomeAt::class.java, false)
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUJIA))
            }
            2 -> {
                ActivityUtils.finishToActivity(HomeAt::class.java, false)
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
            }
            3 -> {
                ActivityUtils.finishToActivity(HomeAt::class.java, false)
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_MINE))
            }
            4 -> UserInfoAt.start(context as Activity)
            5 -> {
                // Opens this app's market page, limited through setPackage to the store resolved
                // by getDestMarget for the channel.
                val uri = Uri.parse("market://details?id=" + context.packageName)
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.setPackage(getDestMarget())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            6 -> {
                // Starts another app's launcher activity by explicit component, in a new task.
                val intent = Intent("android.intent.action.MAIN")
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.addCategory("android.intent.category.LAUNCHER")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                (context as Activity).startActivity(intent)
            }
            // Codes 7 to 9 open WebsiteAt with a URL from string resources and a fixed page title.
            7 -> WebsiteAt.start(context as Activity, getResourceString(R.string.USER_SIGN_URL), "签到")
            8 -> WebsiteAt.start(context as Activity, getResourceString(R.string.SHOP_URL), "积分商城")
            9 -> WebsiteAt.start(context as Activity, getResourceString(R.string.WANT_WITHDRAW), "我要提现")
            // Behaves the same as code 2.
            10 -> {
                ActivityUtils.finishToActivity(HomeAt::class.java, false)
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
            }
        }
    }

    /**
     * book_is_action 1 gives the red "completed" label; any other value gives the orange
     * "serialising" label.
     */
    fun setBookType(textView: TextView, book_is_action: Int) {
        if (book_is_action == 1) {
            textView.text = "完结"
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color._FE5D5D))
            textView.setBackgroundResource(R.drawable.sp_red_line3)
        } else {
            textView.text = "连载"
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color._FC9647))
            textView.setBackgroundResource(R.drawable.sp_orange_line3)
        }
    }

    /**
     * 同步书架数据
     */
    fun syncShuJia(subscriber: EasySubscriber<BaseBean>?) {
        // The local bookshelf is written to preferences and to ShujiaManager before the upload, so
        // local state is saved even if the request fails.
        PrefsManager.setShuJiaList(XsApp.getInstance().bookshelf)
        ShujiaManager.saveSynced(XsApp.getInstance().bookshelf)

        if (XsApp.getInstance().bookshelf.size > 0) {
            val sb = StringBuilder()
            sb.append("[")
            // Builds a bracketed id list; ids 12 and 34 first give "[12,34,".
            for (i in 0 until XsApp.getInstance().bookshelf.size) {
                sb.append(XsApp.getInstance().bookshelf[i].book_id).append(",")
            }
            // The trailing comma becomes the closing bracket, so "[12,34," turns into "[12,34]".
            val bookIds = sb.replace(sb.lastIndexOf(","), sb.length, "]").toString()
            //同步至服务器
            if (subscriber != null) {
                BookApi.getInstance().syncShuJia(bookIds).subscribe(subscriber)
            } else {
                // Without a caller-supplied subscriber, the sync result and any error are ignored.
                BookApi.getInstance().syncShuJia(bookIds).subscribe(object : SimpleEasySubscriber<BaseBean>() {
                    override fun onError(e: Throwable?) {}
                    override fun onSuccess(obj: BaseBean) {}
                    override fun getClassType() = BaseBean::class.java
                })
            }
        } else {
            if (subscriber != null) {
                // An empty shelf still sends "[]", so the server-side list is synced to empty too.
                BookApi.getInstance().syncShuJia("[]").subscribe(subscriber)
            } else {
                BookApi.getInstance().syncShuJia("[]").subscribe(object : SimpleEasySubscriber<BaseBean>() {
                    override fun onError(e: Throwable?) {}
                    override fun onSuccess(obj: BaseBean) {}
                    override fun getClassType() = BaseBean::class.java
                })
            }
        }
    }

    /**
     * 随机下标
     */
    fun randomIndex(size: Int): Int {
        // size must be positive; Random.nextInt throws IllegalArgumentException for 0 or less.
        val random = Random()
        return random.nextInt(size)
    }

    fun isNotificationEnabled(context: Context): Boolean {
        // This checks the app-level switch only, not individual channels.
        val manager = NotificationManagerCompat.from(context)
        return manager.areNotificationsEnabled()
    }

    /**
     * Rotates the list left in place, one step per pass. [A,B,C,D] with the default 3 becomes
     * [D,A,B,C], and sizes smaller than loopSize simply wrap around.
     */
    fun loopList(loopList: MutableList<Books.Book>?, loopSize: Int = 3) {
        // A null or empty list, or a non-positive loopSize, leaves the list untouched.
        if (loopList==null || loopList.size==0) return
        if(loopSize<=0) return
        for (i in 0 until loopSize) {
            loopList.add(loopList.removeAt(0))
        }
    }




    /**
     * One full 0 to 360 degree spin over 800 ms; a null view is ignored.
     */
    fun changeDataAnim(img: View?) {
        img?.apply {
            val animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
            animator.duration = 800
            animator.start()
        }

    }

    /**
     * Fades the view in from fully transparent over 500 ms; a null view is ignored.
     */
    fun alphaViewAnim(view: View?) {
        view?.apply {
            val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
            animator.duration = 500
            animator.start()
        }
    }

    /**
     * 判断广告配置那些广告需要初始化
     */
    fun adConfigMd5Compare(oldDict: HashMap<String, AdInfoResp.InfoBean>, newDict: HashMap<String, AdInfoResp.InfoBean>) {

        // Re-seeds only slots that are new or whose md5 changed; unchanged slots keep their
        // remaining counts and rotation index. Slots found only in oldDict keep their stored
        // entries.
        for (key in newDict.keys) {
            if (oldDict.containsKey(key) && newDict[key]?.md5 == oldDict[key]?.md5) {
                continue
            }
            // A slot with a null sdk_list is skipped entirely, including its index reset.
            val arr = newDict[key]?.sdk_list ?: continue
            for (t in arr) {
                // Entries with sdk_id 6 are counted by tag_id, all others by sdk_id. For example,
                // slot "3" with sdk_id 2 and num 5 stores "3-2-num" = 5, and two entries sharing a
                // key leave the later num.
                if(t.sdk_id.toString()=="6") {
                    SPUtils.getInstance("adConfig").put(key + "-" + t.tag_id + "-num", t.num)
                }else{
                    SPUtils.getInstance("adConfig").put(key + "-" + t.sdk_id + "-num", t.num)
                }
            }
            // Restarting the rotation makes getAdBean begin at the first entry of the new list.
            SPUtils.getInstance("adConfig").put(key + "-index", 0)
        }

    }

    /**
     * 保存广告配置，做数量统计
     */
    fun saveAdConfig( newDict: HashMap<String, AdInfoResp.InfoBean>) {
        // Unlike adConfigMd5Compare, this re-seeds every slot with a list, whether or not it
        // changed, and resets each index to 0.
        for (key in newDict.keys) {
            val arr = newDict[key]?.sdk_list ?: continue
            for (t in arr) {
                if(t.sdk_id.toString()=="6") {
                    SPUtils.getInstance("adConfig").put(key + "-" + t.tag_id + "-num", t.num)
                }else{
                    SPUtils.getInstance("adConfig").put(key + "-" + t.sdk_id + "-num", t.num)
                }
            }
            SPUtils.getInstance("adConfig").put(key + "-index", 0)
        }
    }

    private fun adValid(pos_id: String): Boolean {
        // No ad slot is served while first_launch is true.
        if(first_launch) return false
        // Slots in this list get the extra ad-free-time and daily-flag checks; any other slot
        // passes as long as first_launch is false.
        val VIP_AD_LIST = arrayListOf("3", "4", "9", "10","16","20", "103", "18", "19")



        if (pos_id in VIP_AD_LIST) {
            // A freeAdvertTime of -1, or a current epoch second still before freeAdvertTime,
            // blocks these slots.
            if (XsApp.getInstance().freeAdvertTime == -1L) return false
            if (System.currentTimeMillis() / 1000 < XsApp.getInstance().freeAdvertTime) return false
            // A per-day flag under "readDailyRestDialog" plus today's key also blocks these slots
            // for the rest of that day.
            val readDailyRestDialogKey = "readDailyRestDialog" + PrefKey.today
            val has = SPUtils.getInstance().getBoolean(readDailyRestDialogKey, false)
            if (has) return false
        }

        return true
    }

    /**
     * Merchants are compared as the decimal text of sdk_id, so adName values look like "2" or "6".
     */
    fun getAdMerchant(sdk_id:Int): String {
            return sdk_id.toString()
    }

    /**
     * 获取广告商对应的配置值
     */
    fun getAdMerchantCodeId(pos_id: String, adMerchant: String = "2"): String {
        // Every missing piece falls back to "1". For merchants "2", "3" and "8", pos_id "app_id"
        // returns the key field and any other pos_id is looked up in the value map. Merchant "10"
        // gives "app_id" and "key" separate fields. Unknown merchants get "1".
        val configBean = sdkConfigResultBean ?: return "1"
        return when (adMerchant) {
            "2" -> {
                if (pos_id == "app_id") configBean.chuanshanjia?.key ?: "1"
                else configBean.chuanshanjia?.value?.get(pos_id) ?: "1"
            }
            "3" -> {
                if (pos_id == "app_id") configBean.youlianghui?.key ?: "1"
                else configBean.youlianghui?.value?.get(pos_id) ?: "1"
            }
            "8" -> {
                if (pos_id == "app_id") configBean.juhe?.key ?: "1"
                else configBean.juhe?.value?.get(pos_id) ?: "1"
            }
            "10" -> {
                when (pos_id) {
                    "app_id" -> configBean.taodou2?.app_id ?: "1"
                    "key" -> configBean.taodou2?.key ?: "1"
                    else -> configBean.taodou2?.value?.get(pos_id) ?: "1"
                }
            }
            else -> "1"
        }
    }

    /**
     * True only when adValid allows the slot and adConfigs contains it; a null adConfigs gives
     * false.
     */
    fun isAdPosExist(pos_id: String): Boolean {
        if (adValid(pos_id)) {
            return XsApp.getInstance().adConfigs?.containsKey(pos_id)?:false
        } else {
            return false
        }
    }

    /**
     * The slot whose video plays before listening: the first of pos that the server sets, for a
     * user neither VIP nor in ad-free time; null when listening starts at once.
     */
    fun listenVideoPos(vararg pos: String): String? =
            if (XsApp.isVip || System.currentTimeMillis() / 1000 < XsApp.getInstance().freeAdvertTime) null
            else pos.firstOrNull { isAdPosExist(it) }

    /**
     * True only when the slot passes adValid and its sdk_list has an entry whose sdk_id text
     * equals adName.
     */
    fun isAdMerchantExist(pos_id: String, adName: String): Boolean {
        if (!adValid(pos_id)) return false

        if(XsApp.getInstance().adConfigs==null || XsApp.getInstance().adConfigs?.containsKey(pos_id)==false ) return false
        val adInfo = XsApp.getInstance().adConfigs?.get(pos_id)
        var adT:AdBean? = null
        val adList = adInfo?.sdk_list
        adList?.apply {
            for (ad in adList) {
                if (getAdMerchant(ad.sdk_id) == adName){
                    adT = ad
                    break
                }
            }
        }
        return adT!=null
    }

    /**
     * 获取广告配置
     */
    fun getAdBean(pos_id: String, merchant:String="",isPreLoad:Boolean=false): AdBean? {

        // Returns null before any rotation when the configs are missing, on first launch, or when
        // the slot is absent; the !! is reached only after adConfigs was found non-null.
        if (XsApp.getInstance().adConfigs == null || first_launch) {
            return null
        } else if (!XsApp.getInstance().adConfigs?.containsKey(pos_id)!!) {
            return null
        }

        if (!adValid(pos_id)) return null

        val adInfo = XsApp.getInstance().adConfigs?.get(pos_id)
        val adList = adInfo?.sdk_list

        //广告列表不存在
        if(adList==null) {
            return XsApp.getInstance().adConfigs!![pos_id]?.sdk_list?.get(0)
        }

        // An empty list yields no ad.
        if (adList.isNullOrEmpty()) return null

        // Rotation start stored by the previous pick; a negative value is clamped to 0.
        var index = SPUtils.getInstance("adConfig").getInt(pos_id + "-index", 0)
        if (index < 0) index = 0

        // Visits each entry once, starting at the saved index and wrapping; with 3 entries and
        // index 4 the order is 1, 2, 0.
        for (i in 0..adList.size - 1) {
            val adBean = adList[(i + index) % adList.size]
            // When a merchant is given, entries from other merchants are skipped.
            if (!TextUtils.isEmpty(merchant) && getAdMerchant(adBean.sdk_id) != merchant) {
                continue
            }
            val isDownload = adBean.sdk_id.toString() == "6"

            // Remaining count for the entry. SPUtils.getInt without a default returns -1 for a
            // missing key, so an unseeded entry reads as unlimited.
            var number = if(isDownload) SPUtils.getInstance("adConfig").getInt(pos_id + "-" + adBean.tag_id + "-num")
            else SPUtils.getInstance("adConfig").getInt(pos_id + "-" + adBean.sdk_id + "-num")

            if(isDownload) MLog.e("==========>>> 剩余数 "+pos_id+" -- "+adBean.tag_id +"--->>> "+ number)

            // -1 means unlimited and a positive number is the remaining quota; 0 or any other
            // negative value skips the entry.
            if (number == -1 || number > 0) {
                //保存索引，下次从下一个位置开始
                SPUtils.getInstance("adConfig").put(pos_id + "-index", (index + i + 1));

                // Unlimited entries and preloads return without spending quota, though the
                // rotation index has already moved on.
                if (number == -1) return adBean
                if(isPreLoad) return adBean

                //下载类广告按 tag_id 计数
                if(isDownload) {
                    //减少剩余数量
                    SPUtils.getInstance("adConfig").put(pos_id + "-" + adBean.tag_id + "-num", --number)
                    return adBean
                }
                // A counted non-download entry is spent and returned only when the flip style is
                // not 3; under style 3 the loop passes over it and tries the next entry.
                if(PrefsManager.getFlipStyle()!=3) {
                    SPUtils.getInstance("adConfig").put(pos_id + "-" + adBean.sdk_id + "-num", --number)
                    return adBean
                }
            }
        }

        // Reached when no entry matches the merchant or has quota left.
        return null
    }

    private fun getCostChaptersCache() {
        // Restores the purchase map from its JSON copy. Empty data, a parse failure or a null
        // result leaves the current map unchanged.
        var cacheData = SPUtils.getInstance().getString("costChapters")
        if(!TextUtils.isEmpty(cacheData)) try {
            val costChapters: HashMap<String, MutableList<String>>? = GsonUtils.fromJson<HashMap<String,MutableList<String>>>(cacheData,object : TypeToken<HashMap<String,MutableList<String>>>(){}.type)
            costChapters?.let { costChaptersMap = it }
        }catch (e:Exception){
            MLog.e("")
        }
    }


    fun apiGetCostChapters() {
        // The cached map is loaded first, so purchase checks work before or without the server
        // reply.
        getCostChaptersCache()
        BookApi.getInstance().costChapters().subscribe(object  : SimpleEasySubscriber<CostChaptersResp>(){
            override fun getClassType() = CostChaptersResp::class.java
            override fun onSuccess(obj: CostChaptersResp) {
                val content = obj?.result?.data
                // An empty or missing server list keeps the cached map rather than clearing it.
                if(content ==null || content.size <=0) return

                // A non-empty server list replaces the whole map; a repeated book_id keeps its
                // last chapter list.
                costChaptersMap.clear()
                for (i in 0.. content.size-1){
                    costChaptersMap.put(content[i].book_id.toString(),content[i].chapter_ids)
                }
                // The refreshed map is written back so the next getCostChaptersCache sees it.
                SPUtils.getInstance().put("costChapters", GsonUtils.toJson(costChaptersMap))
            }
        })
    }

    /**
     * Returns the label shown beside a chapter in the catalogue, based on the chapter's is_free
     * flag and the app pay type.
     */
    fun catalogTipStatus(bookId: Int, word_coin:Int,catalog:BookCatalogs.BookCatalog): String {
        var coinTip = "免费"

        // A chapter with is_free 0, or any chapter under pay type 1, keeps the "free" label.
        if(catalog.is_free==0 || getAppPayType()==1) {//0 免费

        } else if (getAppPayType()==2) {
            // Under pay type 2, every non-free chapter is labelled VIP.
            coinTip = "VIP"
        } else {
            // Under any other pay type, a bought chapter or a VIP user shows "subscribed", and
            // otherwise the label is "paid".
            if (isBuyThisChapter(bookId, catalog._id) || XsApp.isVip) {
                coinTip = "已订阅"
            } else {
                coinTip = "付费"
            }
        }

        return coinTip
    }

    fun isBuyThisChapter(bookId: Int, chapterId: Int): Boolean {
        // A coin2 balance above 1000000 counts as owning every chapter.
        if(XsApp.getInstance().coin2 >1000000) return true
        if (costChaptersMap.containsKey(bookId.toString())) {
            val chapterList = costChaptersMap.get(bookId.toString())
            // Ids are compared as strings, matching how the server list and saveBuyChapters store
            // them.
            return chapterList?.contains(chapterId.toString())?:false
        }
        return false
    }

    fun saveBuyChapters(bookId: Int, chapters:MutableList<String>) {
        // New ids are appended to the book's existing list without removing duplicates; an unseen
        // book gets the given list.
        if (costChaptersMap.containsKey(bookId.toString())) {
            costChaptersMap.get(bookId.toString())?.apply {
                addAll(chapters)
            }
        } else {
            costChaptersMap.put(bookId.toString(), chapters)
        }
        // Persisted at once so the purchase survives a restart through getCostChaptersCache.
        SPUtils.getInstance().put("costChapters", GsonUtils.toJson(costChaptersMap))
    }

    fun showChapterAd(book_id: Int, mCurChapterId: Int) {
        // Per-book, per-chapter key, so each chapter adds to the counter only once, however often
        // it is reopened.
        val chapterRecord = PrefKey.readChapterRecord + "_" + book_id + "_" + mCurChapterId
        // Counting happens only while slot "16" or "20" is available; otherwise chapters are
        // neither marked nor counted.
        if ((isAdPosExist("16")||isAdPosExist("20")) && !SPUtils.getInstance().getBoolean(chapterRecord)) {
            SPUtils.getInstance().put(chapterRecord, true)
            // A global counter shared across all books.
            val chapterCount = SPUtils.getInstance().getInt(PrefKey.readChapterCount, 0) + 1

            // adChapterCount must be nonzero or the modulo throws ArithmeticException. With a
            // value of 5, counts 5, 10 and 15 post the show event, while 4, 8 and 12 post the
            // preload event.
            if (chapterCount%(XsApp.getInstance().adChapterCount)==0) {
                //达到配置值的倍数 显示广告
                EventManager.postShowChapterAdEvent("chapter_ad_msg")
            } else if (XsApp.getInstance().adChapterCount > 1 && chapterCount%(XsApp.getInstance().adChapterCount -1)==0) {
                //预加载
                EventManager.postShowChapterAdEvent("chapter_ad_preload_msg")
            }
            //保存阅读章节数
            SPUtils.getInstance().put(PrefKey.readChapterCount, chapterCount)
        }
    }

    fun openPassCode(context: Context) {
        // Share codes are read from the clipboard; an empty clipboard ends here.
        var code = ClipboardUtils.getText()
        MLog.e("==========>>> 口令弹窗 "+ code)
        if (TextUtils.isEmpty(code)) return
        // A "hotbook" code must split on "#" into exactly five parts; any other count leaves the
        // clipboard as it is.
        if(code.contains("hotbook")) {
            //口令以 # 分隔，共 5 段
            var keyWord = code.split("#")

            keyWord?.apply {
                if (keyWord.size==5) {
                    // A second part other than "0" is sent to the server as a code.
                    if (keyWord[1]!="0") {
                        BookApi.getInstance().postCode(keyWord[1]).subscribe(OpenPassCodeSubscriber())
                    }
                    // The third and fourth parts are numeric ids, and non-numeric text becomes 0.
                    // For "hotbook#0#12#34#end" both are nonzero, so book 12's detail is fetched;
                    // "hotbook#0#12#0#end" opens DetailAt for book 12 directly.
                    val id2 = keyWord[2].toIntOrNull() ?: 0
                    val id3 = keyWord[3].toIntOrNull() ?: 0
                    if (id2!=0 && id3!=0) {
                        var bookId = id2
                        BookApi.getInstanceStatic().getNovelDetail(bookId).subscribe(NovelDetailSubscriber(context,keyWord))
                    } else if (id2!=0 && id3 == 0) {
                        DetailAt.start(context, id2,   LogUpUtils.LOG_DOWNLOAD_PAGE)
                    }
                    // The flag is set and the clipboard is cleared so the same code is not handled
                    // again.
                    passwordValid=true
                    ClipboardUtils.copyText("")
                }
            }
        } else if(code.contains("wapbook")) {
            // A "wapbook" code splits on "_" and needs at least three parts; a third part equal to
            // "wapbook" is sent as an empty string.
            val keyWord = code.split("_")
            keyWord?.apply {
                if(keyWord.size>2) {
                    var c = if (keyWord[2] == "wapbook") "" else keyWord[2]
                    BookApi.getInstance().getWapBook(keyWord[0], keyWord[1], c).subscribe(FindBookSubscriber(context))
                }
                // The clipboard is cleared even when there were too few parts to make the request.
                ClipboardUtils.copyText("")
            }
        }
    }

    /**
     * Dispatches a banner or menu tap by jump_id. Depending on the code, from_source serves as
     * source tag, block name, URL or download address.
     */
    fun bannerIntent(activity: Context, jump_id: Int, data_id: Int=0, from_source: String="", sub_block_ids:String="", sub_block_names:String="") {
        when (jump_id) {
            1 //书籍详情页
            -> DetailAt.start(activity, data_id, from_source)
            2 //栏目id
            -> {
                // When both sub-block fields are set, a multi-column page is built with
                // from_source as its name; otherwise a single column opens by data_id.
                if ((!TextUtils.isEmpty(sub_block_ids)) && (!TextUtils.isEmpty(sub_block_names))) {
                    val blockBean = BlockBean()
                    blockBean.block_name = from_source
                    blockBean.sub_block_ids = sub_block_ids
                    blockBean.sub_block_names = sub_block_names
                    Column2At.start(activity, blockBean)
                } else ColumnAt.start(activity, data_id)
            }
            // from_source is used both as the URL and as the page title; an empty value does
            // nothing.
            3 // web 类型
            -> from_source?.apply {
                if(!TextUtils.isEmpty(this)) WebsiteAt.start(activity,this,this)
             }
            // An empty address returns from bannerIntent; otherwise a toast is shown and
            // UpgradeService downloads from from_source.
            4 //下载
            -> from_source?.apply {
                if(TextUtils.isEmpty(this)) return
                com.blankj.utilcode.util.ToastUtils.showShort("正在下载...")
                UpgradeService.start(activity, this)
            }
            5 //商店地址
            -> if(!TextUtils.isEmpty(from_source)) activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(from_source)))
            6 //发现跳转 -- 根据书城模版跳转
            -> {
                // Template "1" switches the home tab; all other templates open ClassifyRankAt in
                // mode 5.
                when(tmp_home_tab){
                    "1"->{
                        RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_FENLEI))
                    }
                    else->{
                        ClassifyRankAt.start(activity, 5,"分类")
                    }
                } }
            7 //排行跳转 -- 根据书城模版跳转
            -> {
                // Templates "1", "5" and "6" switch to the rank tab; others open ClassifyRankAt in
                // mode 4.
                when(tmp_home_tab){
                    "1","5","6"->{
                        RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_RANK))
                    }
                    else->ClassifyRankAt.start(activity, 4)

                }

                }
            8 //书城
            -> RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
            9 //反馈
            -> FeedbackAt.start(activity)
            10 //书架
            -> RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUJIA))
            11 //邀请码
            -> InviteCodeAt.start(activity)
            12 //书荒 -- 根据书城模版跳转
            -> when(tmp_home_tab){
                "4"->{
                    RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_RANK))
                }
                else->{
                    ClassifyRankAt.start(activity,8,"书荒")
                }
            }
            13 //内部充值页面
            -> InnerChargeAt.start(activity, from_source, sub_block_ids)

            15 //H5 游戏页面
            -> {
                var encodeStr = EncryptUtils.encryptMD5ToString("p_id=YOUR_P_ID&account=${PrefsManager.getUserUid()}&avatar=&phone=&nickname=YOUR_SIGN_KEY")
                var sign = encodeStr.toLowerCase()
                var str = "http://h5.iwanbox.com/auth?p_id=YOUR_P_ID&account=${PrefsManager.getUserUid()}&avatar=&phone=&nickname=&sign=$sign"
                MLog.e("----->>> H5游戏跳转 url = $str")
                MLog.e("----->>> H5游戏跳转 url = $str")
            }

            16 // 游戏配置检测
            -> {
                if (SPUtils.getInstance().contains("xw_appid")) SPUtils.getInstance().contains("xw_appsecret")
            }
            else -> {
                // Any unmatched code, including 14, only shows a "not yet available" toast.
                ToastUtils.showToast("功能暂未开放")
            }
        }
    }

}
