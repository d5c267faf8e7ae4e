/*
 * Runs the home screen: initParam records launch bookkeeping, then initData subscribes to RxBus
 * events, registers for app foreground and background changes, and builds the bottom tab bar and
 * its fragment list from the layout code in FunUtils.tmp_home_tab. The fragments list, the tab
 * views in tabMap and currentTab are shared state. Position i in fragments belongs to the i-th tab
 * view, so onClick, and HomeTabEvent clicks routed through it, switch pages by index with
 * FragmentUtils.showHide. onForeground and onBackground share frontTime and backTime to report
 * online seconds and to decide whether to call LaunchAt on return. The back key closes the drawer
 * first, then needs a second press within EXIT_TIME to leave.
 */
package com.zalratec.vmnovel.ui.activity.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.SparseArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.PrefKey
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdmobFeedEvent
import com.zalratec.vmnovel.data.entity.CSJFeedEvent
import com.zalratec.vmnovel.data.entity.ExitRecommendEvent
import com.zalratec.vmnovel.data.entity.FindBookEvent
import com.zalratec.vmnovel.data.entity.GdtFeedEvent
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.ListenBookEvent
import com.zalratec.vmnovel.data.entity.OpenHomeDrawerEvent
import com.zalratec.vmnovel.data.entity.ReLoadChapterEvent
import com.zalratec.vmnovel.data.entity.RedDotFlagEvent
import com.zalratec.vmnovel.data.entity.RewardVideoCacheEvent
import com.zalratec.vmnovel.data.entity.TDFeedEvent
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.data.entity.WakeUpEvent
import com.zalratec.vmnovel.data.entity.addTimeEvent
import com.zalratec.vmnovel.databinding.AtHomeBinding
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCity3Fg
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityFg
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityFreeFg
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityMainFg
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityPlayerFragment
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityRankFg
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackEditFg
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackGridFg
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackListFg
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackRecentFg
import com.zalratec.vmnovel.ui.activity.main.classify.Classify5Fg
import com.zalratec.vmnovel.ui.activity.main.mine.MineFg
import com.zalratec.vmnovel.ui.activity.main.mine.MineHomeFg
import com.zalratec.vmnovel.ui.activity.main.mine.MineListFg
import com.zalratec.vmnovel.ui.activity.main.mine.MineVipFg
import com.zalratec.vmnovel.ui.activity.main.push.HomePushFg
import com.zalratec.vmnovel.ui.activity.main.rank.Rank2Fg
import com.zalratec.vmnovel.ui.activity.main.rank.Rank4Fg
import com.zalratec.vmnovel.ui.activity.main.rank.RankBoyGirlFragment
import com.zalratec.vmnovel.ui.activity.main.rank.RankDefaultFg
import com.zalratec.vmnovel.ui.activity.main.rank.RankGenderFragment2
import com.zalratec.vmnovel.ui.activity.main.rank.RankGenderTabFragment
import com.zalratec.vmnovel.ui.activity.main.view.TabView
import com.zalratec.vmnovel.ui.service.InitializeService
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.AdManagerADMOB
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.AdManagerTD
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * Home screen: builds the bottom tabs and their fragments from FunUtils.tmp_home_tab, listens
 * for app-wide RxBus events, and times foreground and background switches.
 */
class HomeAt : BaseAt<AtHomeBinding, HomeVM>(), View.OnClickListener,
    Utils.OnAppStatusChangedListener {


    /**
     * Page fragments in tab order: entry 0 is shown by tab1, entry 1 by tab2, and so on, so every
     * layout branch in initData must add them in the same order as it binds the tab views.
     */
    var fragments = mutableListOf<Fragment>()
    /**
     * Fragment placed in flContent instead of the tab container; it is only assigned in the "1"
     * and "7" layouts, where it is a MineHomeFg.
     */
    lateinit var mineFg: Fragment
    /**
     * Maps HomeTabEvent tab constants to the visible TabView for that section; a layout that lacks
     * a section has no key, so lookups return null and the `?.` calls below do nothing.
     */
    var tabMap = SparseArray<TabView>()
    /**
     * Set once in initData to the fragment shown first; onClick switches pages by index and does
     * not update it.
     */
    lateinit var currentFg: Fragment
    /**
     * The selected tab view; onClick compares against it to ignore repeat taps and clears its
     * selected state before switching.
     */
    lateinit var currentTab: TabView

    companion object {

        /**
         * Intent extra key shared by startWithPushExtras (writer) and onNewIntent (reader).
         */
        private val pushExtrasKey = "PUSH_EXTRAS"

        /**
         * Window, in milliseconds, in which a second back press exits; see onKeyDown.
         */
        private const val EXIT_TIME = 1000L

        /**
         * Opens the home screen with the book id under extra key "14"; initData reads that key
         * with default 0, so an id of 0 is treated as no request.
         */
        fun startFindBook(context: Context?, bookId: Int) {
            Intent(context, HomeAt::class.java)
                .putExtra("14", bookId)
                .run { context?.startActivity(this) }
        }

        /**
         * Opens the home screen with a push extra, "10" by default; when the activity already
         * exists, onNewIntent handles the value.
         */
        fun startWithPushExtras(context: Context?, pushExtras: String? = "10") {
            Intent(context, HomeAt::class.java)
                .putExtra(pushExtrasKey, pushExtras)
                .run { context?.startActivity(this) }
        }

        /**
         * Sends the user to a QQ chat with the configured number, or to FeedbackAt when no number
         * is configured or QQ is not installed.
         */
        fun joinQQGroup(context: Context?) {
            // A missing config, sys_conf or field all fall back to "0", which the next check
            // treats the same as an explicit "0".
            val qqstr = XsApp.getInstance().sysInitBean?.sys_conf?.qq_valid_number ?: "0"
            // Example: with qq_valid_number "0", or with the QQ package absent, the feedback
            // screen opens and no URI is built.
            if (qqstr == "0" || !AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                FeedbackAt.start(context!!)
            } else {
                // The number is appended as-is to the uin query parameter of an mqqwpa chat URI
                // handled by QQ through ACTION_VIEW.
                val url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqstr
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // startActivity throws if no activity resolves the URI; the catch turns that into
                // a short toast instead of a crash.
                try {
                    context?.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showShort("客服QQ异常")
                }
            }
        }

        /**
         * Base64-encodes a fixed string and decodes the result again, logging both values through
         * MLog.
         */
        fun testDecode() {

            val str =
                "5Yaw5a+S5Y2D5Y+kIOS4h+eJqeWwpOmdmQrlv4PlrpzmsJTpnZkg5pyb5oiR54us56WeCuW/g+elnuWQiOS4gCDmsJTlrpznm7jpmo8K5oOz6KeB6Iul5L2ZIOS4h+WPmOS4jeaDigrml6Dll5Tml6Dnl7Qg5peg5qyy5peg5rGCCuaXoOiIjeaXoOW8gyDml6DkuLrml6DmiJE="
            val encode = Base64.encode(str.toByteArray(charset("UTF-8")), Base64.DEFAULT)
            val content = String(encode, charset("UTF-8"))
            MLog.e("=========>>> 加密后：$content")

            // Decoding the encoded text restores the exact UTF-8 bytes of str, so the second log
            // line prints the original string.
            val decode = Base64.decode(content, Base64.DEFAULT)
            MLog.e("=========>>> 解密密后：${String(decode, charset("UTF-8"))}")


        }

    }

    fun doNothing() {
    }

    /**
     * Styles the system bars for the current theme: dark theme gets a transparent navigation bar
     * and light status-bar icons, the light theme gets the colorStatusBar navigation bar and dark
     * icons. reset() drops any earlier ImmersionBar settings first, which lets onClick call this
     * on every tab switch.
     */
    private fun initBar() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init()

        } else {
            ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.colorStatusBar)
                .statusBarDarkFont(true)
                .init()
        }
    }

    /**
     * Time of the latest return to the foreground; onBackground subtracts it to get seconds
     * online. It starts at construction time, so the first background report covers the time since
     * the activity was created.
     */
    var frontTime: Long = System.currentTimeMillis()
    /**
     * Time of the latest move to the background, or -1. While it is -1 the gap computed in
     * onForeground equals the whole current epoch time, so the show_ad_time check passes.
     */
    var backTime: Long = -1

    @SuppressLint("WrongConstant")
    private fun subscribeEvent() {
        // Every subscription below switches to the main thread before its handler runs, because
        // the handlers touch views, fragments or the activity.
        val wakeUp = RxBus.getDefault().toObservable(WakeUpEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                FunUtils.openPassCode(this)
            }

        // Recomputes the bookshelf tab badge from XsApp's bookshelf each time the event arrives,
        // instead of reading a flag from the event.
        val updateBookFlag = RxBus.getDefault().toObservable(UpdateBookFlagEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                XsApp.getInstance().run {
                    // True only if at least one shelf entry has has_new == 1. Example: entries
                    // with has_new 0, 1, 0 give true; an empty shelf gives false.
                    val flag = bookshelf.size > 0 && bookshelf.firstOrNull {
                        it.has_new == 1
                    } != null

                    // Layouts without a bookshelf tab have no TAB_SHUJIA key, so get returns null
                    // and no badge is set.
                    tabMap.get(HomeTabEvent.TAB_SHUJIA)?.setFlag(flag)
                }
            }

        // Only events of type "9" change a badge here. The badge value comes from PrefsManager for
        // that type, not from the event.
        val redDotFlag = RxBus.getDefault().toObservable(RedDotFlagEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if ("9" == it.type) {
                    tabMap.get(HomeTabEvent.TAB_MINE)?.setFlag(PrefsManager.getRedDotNotify("9"))
                }
            }

        // Lets other screens switch tabs: performClick goes through onClick, so selection, bar
        // styling, page switch and click tracking all run as if the user tapped.
        val homeTab = RxBus.getDefault().toObservable(HomeTabEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                tabMap.get(it.tab)?.performClick()
            }

        // The drawer is locked closed in initData, which stops opening by swipe; openDrawer and
        // closeDrawer here still work.
        val openHomeDrawer = RxBus.getDefault().toObservable(OpenHomeDrawerEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isOpen) {
                    binding.drawerLayout.openDrawer(Gravity.START)
                    // Only MineHomeFg has the view model refreshed here; the other fragment types
                    // get no refresh when the drawer opens.
                    if (mineFg is MineHomeFg) {
                        (mineFg as MineHomeFg).viewModel.refresh()
                    }
                } else {
                    binding.drawerLayout.closeDrawer(Gravity.START)
                }
            }
        // This handler and the AdMob, GDT and TD ones below forward the event's adPosition, with
        // this activity as context, to the matching preload call.
        val csjFeed = RxBus.getDefault().toObservable(CSJFeedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AdManagerCSJ.preLoadAdView(this, it.adPosition)
            }

        // Pushes the readStartAd deadline to now plus read_start_ad_time seconds. The same pair of
        // writes appears for reward position "103" and on the second launch in initParam.
        val addTime = RxBus.getDefault().toObservable(addTimeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The elvis result is in seconds and is multiplied by 1000. Example: with no
                // config, 45*60 = 2700 s gives now + 2,700,000 ms.
                SPUtils.getInstance().put(
                    "readStartAd",
                    System.currentTimeMillis() + (XsApp.getInstance().sysInitBean?.sys_conf?.read_start_ad_time
                        ?: 45 * 60)  * 1000
                )
                // Stores the same interval on its own, in milliseconds, next to the absolute
                // deadline above.
                SPUtils.getInstance().put("readStartAdRealReadTime", (XsApp.getInstance().sysInitBean?.sys_conf?.read_start_ad_time
                    ?: 45 * 60)  * 1000)

            }
        /**
         * ADmob
         */
        val admobFeed = RxBus.getDefault().toObservable(AdmobFeedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AdManagerADMOB.preloadFeed(this, it.adPosition)
            }


        // Same pattern as the CSJ and AdMob handlers, routed to AdManagerGDT.
        val gdtFeed = RxBus.getDefault().toObservable(GdtFeedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AdManagerGDT.preloadFeed(this, it.adPosition)
            }

        // Runs after a reward video event: it always records the reward-cache analytics event
        // first, then acts on adPosition.
        val rewardVideoCache = RxBus.getDefault().toObservable(RewardVideoCacheEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                XsApp.getInstance().trackEventWithLabel(
                    AppConstants.EVENT_REWARD_CACHE,
                    AppConstants.LABEL_REWARD_CACHE
                )


                // Positions "10" and "19" call apiFreeAdTime() without an argument, and "16"
                // passes 1. "21" and "101" both post ListenBookEvent on EventBus. Any other
                // position only gets the analytics event.
                when (it.adPosition) {
                    "10" -> {
                        viewModel.apiFreeAdTime()
                    }
                    "16" -> {
                        viewModel.apiFreeAdTime(1)
                    }
                    "21" -> {
                        EventBus.getDefault().post(ListenBookEvent())
                    }
                    "19" -> {
                        viewModel.apiFreeAdTime()
                    }
                    "101" -> {
                        EventBus.getDefault().post(ListenBookEvent())
                    }
                    "103" -> {
                        // Same deadline and interval writes as the addTimeEvent handler.
                        SPUtils.getInstance().put(
                            "readStartAd",
                            System.currentTimeMillis() + (XsApp.getInstance().sysInitBean?.sys_conf?.read_start_ad_time
                                ?: 45 * 60)  * 1000
                        )

                                                // Interval in milliseconds, matching the value added
                                                // to the deadline just above.
                                                SPUtils.getInstance().put("readStartAdRealReadTime", (XsApp.getInstance().sysInitBean?.sys_conf?.read_start_ad_time
                            ?: 45 * 60) * 1000)

                    }
                    "18" -> {
                        // The key includes PrefKey.TODAY, so the stored true flag is tied to that
                        // day's key.
                        val key = "readDailyRestDialog" + PrefKey.TODAY
                        SPUtils.getInstance().put(key, true)
                        //重新加载页面
                        EventBus.getDefault().post(ReLoadChapterEvent())
                    }
                }

            }

        // Same pattern as the other feed handlers, routed to AdManagerTD.
        val tdFeed = RxBus.getDefault().toObservable(TDFeedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AdManagerTD.preloadFeed(this, it.adPosition)
            }

        // Passes the book id carried by the event straight to the view model.
        val exitRecommend = RxBus.getDefault().toObservable(ExitRecommendEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.readRecommend(it.bookId)
            }

        // Same view-model call that initData makes for a book id sent through startFindBook.
        val findBook = RxBus.getDefault().toObservable(FindBookEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.apiFindBook(this, it.bookId)
            }


        // All 13 subscriptions created above are handed to viewModel.addSubscription, which keeps
        // hold of them; an event type added above also needs a line here.
        viewModel.addSubscription(findBook)
        viewModel.addSubscription(wakeUp)
        viewModel.addSubscription(updateBookFlag)
        viewModel.addSubscription(redDotFlag)
        viewModel.addSubscription(homeTab)
        viewModel.addSubscription(openHomeDrawer)
        viewModel.addSubscription(csjFeed)
        viewModel.addSubscription(addTime)
        viewModel.addSubscription(admobFeed)
        viewModel.addSubscription(gdtFeed)
        viewModel.addSubscription(rewardVideoCache)
        viewModel.addSubscription(tdFeed)
        viewModel.addSubscription(exitRecommend)


    }


    /**
     * Called by AppUtils once registered in initData. Reenables ad refresh, restarts the online
     * timer and may call LaunchAt after a long absence.
     */
    override fun onForeground(activity: Activity?) {
        XsApp.getInstance().isAdRefreshEnabled = true

        // Reset before anything else so onBackground measures only this foreground period.
        frontTime = System.currentTimeMillis()
        // A pass-code copied while away is read on return (subscribeEvent).
        RxBus.getDefault().post(WakeUpEvent())
        // Threshold in seconds, 300 when no config is loaded, compared below in milliseconds.
        val show_ad_time = (XsApp.getInstance().sysInitBean?.sys_conf?.show_ad_time ?: 300)
        //从后台回到前台之后，如果超过设定时长，则展示开屏
        if (System.currentTimeMillis() - backTime > show_ad_time * 1000) {
            // Cleared after use, so the next check depends on a fresh backTime written by
            // onBackground. Example: backgrounded 360,000 ms with the default 300 s threshold
            // gives 360,000 > 300,000, so LaunchAt is called.
            backTime = -1
            // Even after the time check passes, LaunchAt is only called when FunUtils reports ad
            // position "1".
            if (FunUtils.isAdPosExist("1")) {
                LaunchAt(this, "backToForeground")
            }
        }
    }

    /**
     * Called when the app leaves the foreground; turns off ad refresh, stamps backTime and reports
     * time online.
     */
    override fun onBackground(activity: Activity?) {
        XsApp.getInstance().isAdRefreshEnabled = false

        // onForeground compares against this stamp to see how long the app was away.
        backTime = System.currentTimeMillis()

        //统计在线时长
        val onlineTime = ((System.currentTimeMillis() - frontTime) / 1000).toInt()
        // Whole seconds, truncated. Example: frontTime 1,000,000 and now 1,150,999 give 150 s.
        LogUpUtils.onLineTime(onlineTime)

        // The bookshelf is synced only for logged-in users; syncShuJia gets null.
        if(UserManager.isLogin())
        {
            FunUtils.syncShuJia(null)
        }
    }

    /**
     * Runs launch bookkeeping in SPUtils before the content is built: first-launch flags, the
     * launch counter, and on one launch the readStartAd deadline.
     */
    override fun initParam() {
        initBar()

        // The key defaults to true, so only the very first run writes false and records
        // firstLaunchTime; later runs keep the original time.
        if (SPUtils.getInstance().getBoolean("firstlaunch", true)) {
            SPUtils.getInstance().put("firstlaunch", false)
            SPUtils.getInstance().put("firstLaunchTime", System.currentTimeMillis())
        }

        val n = SPUtils.getInstance().getInt("launchCount", 0)
        MLog.e("===============>>> 启动次数 $n")
        // Sets the readStartAd deadline only when the count read is 1. Example: with no config the
        // deadline is now + 2,700,000 ms.
        if (n == 1) {
            SPUtils.getInstance().put(
                "readStartAd",
                System.currentTimeMillis() + (XsApp.getInstance().sysInitBean?.sys_conf?.read_start_ad_time
                    ?: 45 * 60)  * 1000
            )

                        SPUtils.getInstance().put("readStartAdRealReadTime", (XsApp.getInstance().sysInitBean?.sys_conf?.read_start_ad_time
                ?: 45 * 60)  * 1000)
        }

        // Written after the check, so the n == 1 branch sees the value from before this launch.
        SPUtils.getInstance().put("launchCount", n + 1)


    }

    /**
     * Builds the screen. Order: subscriptions and status listener first, then the tab layout, the
     * first page, click listeners, viewModel.init, and finally any book id passed in the intent.
     */
    override fun initData() {
        super.initData()
        // Subscribing before the tabs exist is fine: handlers look up tabMap when an event arrives
        // and skip missing keys.
        subscribeEvent()
        // Paired with the unregister call in onDestroy; from here on onForeground and onBackground
        // are called.
        AppUtils.registerAppStatusChangedListener(this)

        // InitializeService starts only while the isAdRefreshEnabled flag on XsApp is true.
        if (XsApp.getInstance().isAdRefreshEnabled) {
            InitializeService.start(this)
        }


        // Stops users from swiping the drawer open; OpenHomeDrawerEvent opens and closes it in
        // code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Set to true by the "1", "5", "6" and "7" layouts; it makes tab2 and fragments[1] the
        // starting selection instead of tab1 and fragments[0].
        var initMine = false

        var tmpHomeTab = FunUtils.tmp_home_tab
        when (tmpHomeTab) {
            "1" -> {
                findViewById<TabView>(R.id.tab1)
                    .bindData("书架", R.drawable.ic_home_tab1_shujia, R.drawable.ic_home_tab1_shujia_checked)

                findViewById<TabView>(R.id.tab2)
                    .bindData("书城", R.drawable.ic_home_tab1_sc, R.drawable.ic_home_tab1_sc_checked)

                findViewById<TabView>(R.id.tab3)
                    .bindData("分类", R.drawable.ic_home_tab1_classify, R.drawable.ic_home_tab1_classify_checked)

                findViewById<TabView>(R.id.tab4)
                    .bindData("排行", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)

                // In this layout, tab1 to tab4 are the bookshelf, book city, category and ranking
                // sections; tab5 is hidden and has no key.
                tabMap.put(HomeTabEvent.TAB_SHUJIA, findViewById(R.id.tab1))
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, findViewById(R.id.tab2))
                tabMap.put(HomeTabEvent.TAB_FENLEI, findViewById(R.id.tab3))
                tabMap.put(HomeTabEvent.TAB_RANK, findViewById(R.id.tab4))

                // Hidden tabs get no fragment, so their index in onClick is never reached.
                findViewById<TabView>(R.id.tab5).visibility = View.GONE

                // tmp_book_rack "2" gives the list shelf, and any other value gives the grid
                // shelf.
                if (FunUtils.tmp_book_rack == "2")
                {
                    fragments.add(BookRackListFg())

                }else{
                    fragments.add(BookRackGridFg())

                }

                // tmp_book_city "1", "4" and "5" choose specific book-city pages, and any other
                // value falls back to BookCityFg.
                if (FunUtils.tmp_book_city == "1")
                {
                    fragments.add(BookCityMainFg())

                }else if (FunUtils.tmp_book_city == "4")
                {
                    fragments.add(BookCityFreeFg())

                }
                else if (FunUtils.tmp_book_city == "5")
                {
                    fragments.add(BookCityRankFg())

                }
                else{
                    fragments.add(BookCityFg())

                }




                // Category page: "1" uses the factory defaults, "5" passes 6 to the factory, and
                // any other value uses the plain constructor.
                if (FunUtils.tmp_classify == "1")
                {
                    fragments.add(Classify5Fg.FACTORY.newInstance())

                }
                else if (FunUtils.tmp_classify == "5")
                {
                    fragments.add(Classify5Fg.FACTORY.newInstance(6))

                }
                else{
                    fragments.add(Classify5Fg())

                
                }



                // Ranking page chosen by tmp_rank, with Rank2Fg for any value not listed.
                when (FunUtils.tmp_rank) {
                    "1" -> {
                        fragments.add(RankDefaultFg())
                    }
                    "3" -> {
                        fragments.add(RankBoyGirlFragment())
                    }
                    "5" -> {
                        fragments.add(RankGenderTabFragment())
                    }
                    "6" -> {
                        fragments.add(RankGenderFragment2())
                    }
                    else -> {
                        fragments.add(Rank2Fg())
                    }
                }
                // MineHomeFg goes into flContent, outside the tab list, so it is not shown or
                // hidden by tab switches.
                mineFg = MineHomeFg()
                FragmentUtils.add(getSupportFragmentManager(), mineFg, binding.flContent.id)

                // Dark theme gives the tab strip a fixed dark background and hides the divider;
                // the "4" and "7" layouts repeat this.
                if (FunUtils.isDarkTheme()) {
                    binding.llTabs.setBackgroundColor(getResColor(R.color._2A313A))
                    binding.divider.setVisibility(View.GONE)
                }

                // Starts this layout on tab2, the book city, instead of the bookshelf.
                initMine = true
            }

            "2" -> {
                // Titles only; these four tabs get no icon resources.
                findViewById<TabView>(R.id.tab1).bindData("书架")

                findViewById<TabView>(R.id.tab2).bindData("精选")

                findViewById<TabView>(R.id.tab3).bindData("有声书")

                findViewById<TabView>(R.id.tab4).bindData("我的")

                findViewById<TabView>(R.id.tab5).visibility = View.GONE

                tabMap.put(HomeTabEvent.TAB_SHUJIA, findViewById(R.id.tab1))
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, findViewById(R.id.tab2))
                tabMap.put(HomeTabEvent.TAB_PLAYER, findViewById(R.id.tab3))
                tabMap.put(HomeTabEvent.TAB_MINE, findViewById(R.id.tab4))
                // Four fragments for four visible tabs, in the same order as tab1 to tab4.
                fragments.add(BookRackListFg())
                fragments.add(BookCityFg())
                fragments.add(BookCityPlayerFragment())
                fragments.add(MineListFg())
            }

            "3" -> {

                findViewById<TabView>(R.id.tab1).bindData("首页", R.drawable.ic_home_tab3_sc, R.drawable.ic_home_tab3_sc_checked)

                findViewById<TabView>(R.id.tab2).bindData("书架", R.drawable.ic_home_tab3_shujia, R.drawable.ic_home_tab3_shujia_checked)

                findViewById<TabView>(R.id.tab3).bindData("我的", R.drawable.ic_home_tab3_mine, R.drawable.ic_home_tab3_mine_checked)

                // The keys are not in tab order here: tab1 is the home or book-city tab and tab2
                // the bookshelf, matching fragments[0] and fragments[1] below.
                tabMap.put(HomeTabEvent.TAB_SHUJIA, findViewById(R.id.tab2))
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, findViewById(R.id.tab1))
                tabMap.put(HomeTabEvent.TAB_MINE, findViewById(R.id.tab3))

                findViewById<TabView>(R.id.tab4).visibility = View.GONE
                findViewById<TabView>(R.id.tab5).visibility = View.GONE

                // tmp_book_city "3" gives BookCity3Fg, and any other value gives BookCityMainFg.
                // The "4", "5" and "8" layouts use the same choice.
                if (FunUtils.tmp_book_city == "3")
                {
                    fragments.add(BookCity3Fg())

                }else{
                    fragments.add(BookCityMainFg())

                }

                // Index 1, the bookshelf tab; index 2, MineFg, is the "mine" tab.
                fragments.add(BookRackEditFg())
                fragments.add(MineFg())
            }
            "4" -> {
                findViewById<TabView>(R.id.tab1)
                    .bindData("书城", R.drawable.ic_home_tab4_sc, R.drawable.ic_home_tab4_sc_checked)
                findViewById<TabView>(R.id.tab2)
                    .bindData("书架", R.drawable.ic_home_tab4_shujia, R.drawable.ic_home_tab4_shujia_checked)
                findViewById<TabView>(R.id.tab3)
                    .bindData("书荒", R.drawable.ic_home_tab4_rank, R.drawable.ic_home_tab4_rank_checked)
                findViewById<TabView>(R.id.tab4)
                    .bindData("我的", R.drawable.ic_home_tab4_mine, R.drawable.ic_home_tab4_mine_checked)
                findViewById<TabView>(R.id.tab5).visibility = View.GONE

                tabMap.put(HomeTabEvent.TAB_SHUJIA, findViewById(R.id.tab2))
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, findViewById(R.id.tab1))
                tabMap.put(HomeTabEvent.TAB_RANK, findViewById(R.id.tab3))
                tabMap.put(HomeTabEvent.TAB_MINE, findViewById(R.id.tab4))

                if (FunUtils.tmp_book_city == "3")
                {
                    fragments.add(BookCity3Fg())

                }else{
                    fragments.add(BookCityMainFg())

                }

                fragments.add(BookRackRecentFg())
                // The third tab is labelled 书荒. tmp_rank "5" fills it with a category page built
                // with 8 and that title, and any other value uses Rank4Fg.
                if (FunUtils.tmp_rank == "5") {
                    fragments.add(Classify5Fg.FACTORY.newInstance(8, "书荒"))
                } else {
                    fragments.add(Rank4Fg())
                }
                fragments.add(MineFg())

                if (FunUtils.isDarkTheme()) {
                    binding.llTabs.setBackgroundColor(getResColor(R.color._2A313A))
                    binding.divider.setVisibility(View.GONE)
                }
            }
            "5" -> {
                findViewById<TabView>(R.id.tab1).bindData("书架", R.drawable.ic_home_tab3_shujia, R.drawable.ic_home_tab3_shujia_checked)

                findViewById<TabView>(R.id.tab2).bindData("书城", R.drawable.ic_home_tab3_sc, R.drawable.ic_home_tab3_sc_checked)

                findViewById<TabView>(R.id.tab3).bindData("分类", R.drawable.ic_home_tab1_classify, R.drawable.ic_home_tab1_classify_checked)

                findViewById<TabView>(R.id.tab4).bindData("排行", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)

                findViewById<TabView>(R.id.tab5).bindData("我的", R.drawable.ic_home_tab3_mine, R.drawable.ic_home_tab3_mine_checked)


                tabMap.put(HomeTabEvent.TAB_SHUJIA, findViewById(R.id.tab1))
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, findViewById(R.id.tab2))
                tabMap.put(HomeTabEvent.TAB_FENLEI, findViewById(R.id.tab3))
                tabMap.put(HomeTabEvent.TAB_RANK, findViewById(R.id.tab4))
                tabMap.put(HomeTabEvent.TAB_MINE, findViewById(R.id.tab5))
                // Five visible tabs and five fragments: shelf, city, category, rank and MineVipFg,
                // in tab order.
                fragments.add(BookRackEditFg())

                if (FunUtils.tmp_book_city == "3")
                {
                    fragments.add(BookCity3Fg())

                }else{
                    fragments.add(BookCityMainFg())

                }

                fragments.add(Classify5Fg())

                // tmp_rank "3" gives RankBoyGirlFragment, and any other value gives
                // RankGenderTabFragment.
                if (FunUtils.tmp_rank == "3") {
                    fragments.add(RankBoyGirlFragment())
                } else {
                    fragments.add(RankGenderTabFragment())
                }


                fragments.add(MineVipFg())
                // Starts on tab2, the book city.
                initMine = true
            }
            "6" -> {
                // Five tabs: shelf, city, rank, HomePushFg and MineListFg, keyed with TAB_PUSH for
                // the fourth.
                findViewById<TabView>(R.id.tab1).bindData("书架", R.drawable.ic_home_tab1_shujia, R.drawable.ic_home_tab1_shujia_checked)

                findViewById<TabView>(R.id.tab2).bindData("书城", R.drawable.ic_home_tab1_sc, R.drawable.ic_home_tab1_sc_checked)

                findViewById<TabView>(R.id.tab3).bindData("排行", R.drawable.ic_home_tab4_rank, R.drawable.ic_home_tab4_rank_checked)

                findViewById<TabView>(R.id.tab4).bindData("推广", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)

                findViewById<TabView>(R.id.tab5).bindData("我的", R.drawable.ic_home_tab3_mine, R.drawable.ic_home_tab3_mine_checked)

                tabMap.put(HomeTabEvent.TAB_SHUJIA, findViewById(R.id.tab1))
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, findViewById(R.id.tab2))
                tabMap.put(HomeTabEvent.TAB_RANK, findViewById(R.id.tab3))
                tabMap.put(HomeTabEvent.TAB_PUSH, findViewById(R.id.tab4))
                tabMap.put(HomeTabEvent.TAB_MINE, findViewById(R.id.tab5))
                // Fragment order matches tab1 to tab5 bound above.
                fragments.add(BookRackGridFg())
                fragments.add(BookCityFg())
                fragments.add(RankGenderFragment2())
                fragments.add(HomePushFg())
                fragments.add(MineListFg())
                initMine = true
            }
            "7", "8" -> {

                // Re-reads FunUtils.tmp_home_tab to split "7" and "8". "7" is built like "1", with
                // MineHomeFg in flContent. "8" is built like "3", but with BookRackGridFg and
                // MineListFg.
                when (FunUtils.tmp_home_tab)
                {
                    "7" -> {
                        findViewById<TabView>(R.id.tab1).bindData("书架", R.drawable.ic_home_tab1_shujia, R.drawable.ic_home_tab1_shujia_checked)

                        findViewById<TabView>(R.id.tab2).bindData("书城", R.drawable.ic_home_tab1_sc, R.drawable.ic_home_tab1_sc_checked)

                        findViewById<TabView>(R.id.tab3).bindData("分类", R.drawable.ic_home_tab1_classify, R.drawable.ic_home_tab1_classify_checked)

                        findViewById<TabView>(R.id.tab4).bindData("排行", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)

                        tabMap.put(HomeTabEvent.TAB_SHUJIA, findViewById(R.id.tab1))
                        tabMap.put(HomeTabEvent.TAB_SHUCHENG, findViewById(R.id.tab2))
                        tabMap.put(HomeTabEvent.TAB_FENLEI, findViewById(R.id.tab3))
                        tabMap.put(HomeTabEvent.TAB_RANK, findViewById(R.id.tab4))

                        findViewById<TabView>(R.id.tab5).visibility = View.GONE

                        if (FunUtils.tmp_book_rack == "2")
                        {
                            fragments.add(BookRackListFg())

                        }else{
                            fragments.add(BookRackGridFg())

                        }

                        if (FunUtils.tmp_book_city == "1")
                        {
                            fragments.add(BookCityMainFg())

                        }else if (FunUtils.tmp_book_city == "4")
                        {
                            fragments.add(BookCityFreeFg())

                        }
                        else if (FunUtils.tmp_book_city == "5")
                        {
                            fragments.add(BookCityRankFg())

                        }
                        else{
                            fragments.add(BookCityFg())

                        }

                        if (FunUtils.tmp_classify == "1")
                        {
                            fragments.add(Classify5Fg.FACTORY.newInstance())

                        }
                        else if (FunUtils.tmp_classify == "5")
                        {
                            fragments.add(Classify5Fg.FACTORY.newInstance(6))

                        }
                        else{
                            fragments.add(Classify5Fg())
                        }

                        when (FunUtils.tmp_rank) {
                            "1" -> {
                                fragments.add(RankDefaultFg())
                            }
                            "3" -> {
                                fragments.add(RankBoyGirlFragment())
                            }
                            "5" -> {
                                fragments.add(RankGenderTabFragment())
                            }
                            "6" -> {
                                fragments.add(RankGenderFragment2())
                            }
                            else -> {
                                fragments.add(Rank2Fg())
                            }
                        }
                        mineFg = MineHomeFg()
                        FragmentUtils.add(getSupportFragmentManager(), mineFg, binding.flContent.id)

                        if (FunUtils.isDarkTheme()) {
                            binding.llTabs.setBackgroundColor(getResColor(R.color._2A313A))
                            binding.divider.setVisibility(View.GONE)
                        }

                        initMine = true
                    }
                    "8" -> {
                        findViewById<TabView>(R.id.tab1).bindData("首页", R.drawable.ic_home_tab3_sc, R.drawable.ic_home_tab3_sc_checked)

                        findViewById<TabView>(R.id.tab2).bindData("书架", R.drawable.ic_home_tab3_shujia, R.drawable.ic_home_tab3_shujia_checked)

                        findViewById<TabView>(R.id.tab3).bindData("我的", R.drawable.ic_home_tab3_mine, R.drawable.ic_home_tab3_mine_checked)

                        tabMap.put(HomeTabEvent.TAB_SHUJIA, findViewById(R.id.tab2))
                        tabMap.put(HomeTabEvent.TAB_SHUCHENG, findViewById(R.id.tab1))
                        tabMap.put(HomeTabEvent.TAB_MINE, findViewById(R.id.tab3))

                        findViewById<TabView>(R.id.tab4).visibility = View.GONE
                        findViewById<TabView>(R.id.tab5).visibility = View.GONE

                        if (FunUtils.tmp_book_city == "3")
                        {
                            fragments.add(BookCity3Fg())

                        }else{
                            fragments.add(BookCityMainFg())

                        }

                        fragments.add(BookRackGridFg())
                        fragments.add(MineListFg())
                    }
                }
            }
        }

        // Picks the starting tab to match the page index passed to FragmentUtils.add below.
        if (initMine)
            currentTab = findViewById(R.id.tab2)
        else
            currentTab = findViewById(R.id.tab1)

        currentTab.setonSelected(true)
        // Must use the same index as the last argument of FragmentUtils.add, or currentFg would
        // name a page that is not shown.
        currentFg = fragments[if (initMine) 1 else 0]
        // Adds every fragment to flTabContainer and shows only the one at the given index.
        // Example: in the "5" layout the index is 1, so the book city shows and the other four
        // stay hidden.
        FragmentUtils.add(
            supportFragmentManager,
            fragments,
            binding.flTabContainer.id,
            if (initMine) 1 else 0
        )

        // All five tabs get the listener, hidden ones too; a hidden view is not tapped, so its
        // index is never reached.
        findViewById<TabView>(R.id.tab1).setOnClickListener(this)
        findViewById<TabView>(R.id.tab2).setOnClickListener(this)
        findViewById<TabView>(R.id.tab3).setOnClickListener(this)
        findViewById<TabView>(R.id.tab4).setOnClickListener(this)
        findViewById<TabView>(R.id.tab5).setOnClickListener(this)

        // Called after the tabs and fragments exist.
        viewModel.init(this)

        // A non-zero id from startFindBook triggers the lookup immediately. onNewIntent does not
        // read this key, so only the intent the activity was created with is checked here.
        val bookId = intent.getIntExtra("14", 0)
        if (bookId != 0) {
            viewModel.apiFindBook(this, bookId)
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_home
    }

    override fun getPageName() = AppConstants.PAGE_HOME

    /**
     * Switches pages by the tapped view's position, tab1 to index 0 up to tab5 to index 4, and
     * records a click event labelled with that tab.
     */
    override fun onClick(v: View) {
        // A tap on the selected tab does nothing: no restyle, no page switch, no tracking.
        if (currentTab == v)
            return
        // Cleared before currentTab is reassigned, so exactly one tab stays selected.
        currentTab.setonSelected(false)
        currentTab = v as TabView
        initBar()
        // Views are matched by identity against the five tab ids; the index passed to showHide
        // relies on the fragments order set up in initData.
        if (v == findViewById<TabView>(R.id.tab1)) {
            FragmentUtils.showHide(0, fragments)
            XsApp.getInstance().trackEventWithLabel(
                AppConstants.EVENT_TAB_CLICK,
                "tab1"
            )
        } else if (v == findViewById<TabView>(R.id.tab2)) {
            FragmentUtils.showHide(1, fragments)
            XsApp.getInstance().trackEventWithLabel(
                AppConstants.EVENT_TAB_CLICK,
                "tab2"
            )
        } else if (v == findViewById<TabView>(R.id.tab3)) {
            FragmentUtils.showHide(2, fragments)
            XsApp.getInstance().trackEventWithLabel(
                AppConstants.EVENT_TAB_CLICK,
                "tab3"
            )
        } else if (v == findViewById<TabView>(R.id.tab4)) {
            FragmentUtils.showHide(3, fragments)
            XsApp.getInstance().trackEventWithLabel(
                AppConstants.EVENT_TAB_CLICK,
                "tab4"
            )
        } else if (v == findViewById<TabView>(R.id.tab5)) {
            FragmentUtils.showHide(4, fragments)
            XsApp.getInstance().trackEventWithLabel(
                AppConstants.EVENT_TAB_CLICK,
                "tab5"
            )
        }
        // currentTab now holds the tapped view, so this marks the new tab as selected.
        currentTab.setonSelected(true)
    }

    /**
     * Removes the status listener added in initData, so the finished activity no longer gets
     * foreground and background calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterAppStatusChangedListener(this)
    }

    /**
     * Back handling: an open left drawer is closed and the key consumed; otherwise the first press
     * only warns, and a second press within EXIT_TIME reaches the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //左边抽屉
            if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                // Returning true consumes the key, so closing the drawer never also starts the
                // exit check.
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
                return true
            }

            // viewModel.backTime keeps the last warning time, which is separate from this
            // activity's backTime field.
            val t = System.currentTimeMillis()
            // Example: presses at 5,000 and 5,600 ms give a gap of 600 ≤ 1000, so the second press
            // falls through to super; a second press at 6,200 ms only shows the toast again.
            if (t - viewModel.backTime > EXIT_TIME) {
                viewModel.backTime = t
                ToastUtils.showShort("再按一次退出")
                return true
            }
        }
        // Other keys, and a back press inside the window, go to the default Activity handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles intents delivered to the running activity, as sent by startWithPushExtras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Replaces the stored intent so later getIntent calls see the new extras.
            setIntent(intent)

            // Returns null when the intent came from startFindBook or carries no push extra, and
            // null never equals "10".
            val pushExtras = intent.getStringExtra(pushExtrasKey)
            // For "10", clicks whichever of the first two tabs is titled 书架 (bookshelf), since
            // layouts put the shelf on tab1 or tab2. When neither title matches, the selection is
            // unchanged.
            if (pushExtras == "10") {
                if (findViewById<TabView>(R.id.tab1).getTabTitle() == "书架") {
                    findViewById<TabView>(R.id.tab1).performClick()
                } else if (findViewById<TabView>(R.id.tab2).getTabTitle() == "书架") {
                    findViewById<TabView>(R.id.tab2).performClick()
                }
            }
        }
    }

    /**
     * Runs when the activity is restarted after being stopped, not on first creation.
     */
    override fun onRestart() {
        super.onRestart()
        // Hands the activity to the view model, which decides what to show.
        viewModel.showHomeReadComment(this)
    }
}
