/*
 * Backs the "mine" profile screen with data-binding state: observable fields that the layout
 * reads, binding commands that open other screens or set view visibility, and network calls that
 * refresh the user. Lifecycle drives the flow. onCreate fills the fields from locally stored user
 * data through initUserInfo, and onResume (or refresh) fetches the user and the invite count. When
 * no token is stored, or the user call returns code 3000, apiLogin logs in first, saves the result
 * and re-runs initUserInfo. initUserInfo reads from UserManager, PrefsManager and XsApp rather
 * than from a response, so saving must come before it. Visibility commands read feature switches
 * each time they are called.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import app.admob.AdmobManager
import app.admob.RewardAdListener
import app.admob.RewardAdLoadListener
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.audioHistory.AudioHistoryAt
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.InviteCodeResp
import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent
import com.zalratec.vmnovel.data.entity.OpenStatus
import com.zalratec.vmnovel.data.entity.RegisterResp
import com.zalratec.vmnovel.data.entity.UserInfoResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingConsumer
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.bookcache.BookCacheManageAt
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt
import com.zalratec.vmnovel.ui.activity.history.HistoryAt
import com.zalratec.vmnovel.ui.activity.invitecode.InviteCodeAt
import com.zalratec.vmnovel.ui.activity.login.Login2At
import com.zalratec.vmnovel.ui.activity.login.Login4At
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.ui.activity.order.MineOrderAt
import com.zalratec.vmnovel.ui.activity.settings.SettingAt
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsAt
import com.zalratec.vmnovel.ui.activity.userinfo.UserInfoAt
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.ui.activity.works.WorksAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.GlideCatchUtil
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.UserManager
import java.util.HashMap

class MineViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Starts false; initUserInfo sets it true only when the stored login type is 2.
     */
    var islogined = ObservableField<Boolean>(false)

    /**
     * Holds a View visibility constant, not a flag: VISIBLE only when the coin balance exceeds
     * 1000000, otherwise GONE.
     */
    var coinVip = ObservableField(View.GONE)

    /**
     * Stays null until initUserInfo runs, then becomes true exactly when the user's is_vip equals
     * 1.
     */
    var isVip = ObservableField<Boolean>()

    var userId = ObservableField("")

    /**
     * Set in initUserInfo from XsApp.freeAdvertTime, compared in seconds. For example,
     * freeAdvertTime 5000 with a current time of 4000 s gives the privileged text, while 0 or a
     * past time gives the other text.
     */
    var madstr = ObservableField("")

    /**
     * Filled by apiCode with the invite count text and keeps its previous value when the response
     * carries no result.
     */
    var codenumer = ObservableField("")

    var userAccount = ObservableField("")

    //vip到期时间
    var vip_expire = ObservableField("")

    /**
     * Filled by initUserInfo with either the permanent-VIP label or the coin count.
     */
    var mineCoin = ObservableField<String>()

    /**
     * Latest user snapshot copied from UserManager in initUserInfo, not straight from a network
     * response.
     */
    var userInfo = ObservableField<UserInfoResp.UserInfo>()

    /**
     * Fetches the invite count into codenumer; for example invite_num 5 gives "已推广5人". Only the
     * onSuccess path writes the field.
     */
    fun apiCode() {
        BookApi.getInstance().getInviteCode().subscribe(object : SimpleEasySubscriber<InviteCodeResp>() {
            override fun onFinish(success: Boolean, resp: InviteCodeResp?, throwable: Throwable?) {
                super.onFinish(success, resp, throwable)
            }

            override fun onSuccess(response: InviteCodeResp) {
                super.onSuccess(response)
                response.result?.let {
                    codenumer.set("已推广${it.invite_num}人")
                }
            }

            override fun getClassType(): Class<InviteCodeResp> {
                return InviteCodeResp::class.java
            }
        })
    }

    /**
     * Logs in with an empty parameter map. On a success code it stores the login info first, then
     * posts LoginInOrOutEvent(true), then saves the user and calls initUserInfo, which reads back
     * what was just saved. A non-success code stores nothing.
     */
    fun apiLogin() {
        BookApi.getInstance().login(HashMap()).subscribe(object : SimpleEasySubscriber<RegisterResp>() {
            override fun onSuccess(response: RegisterResp) {
                if (FunUtils.isSuccess(response.code)) {
                    UserManager.userLogin(response.result?.login_info)
                    RxBus.getDefault().post(LoginInOrOutEvent(true))
                    UserManager.saveUserInfo(response.result?.user_info)
                    initUserInfo()
                }
            }

            override fun getClassType(): Class<RegisterResp> {
                return RegisterResp::class.java
            }
        })
    }

    fun apiUserInfo() {
        // With no token there is no session, so this logs in instead and returns; no user request
        // is sent without a token.
        if (TextUtils.isEmpty(PrefsManager.getUserToken())) {
            apiLogin()
            return
        }
        BookApi.getInstance().getUserInfo().subscribe(object : SimpleEasySubscriber<UserInfoResp>() {
            override fun onSuccess(response: UserInfoResp) {
                if (FunUtils.isSuccess(response.code)) {
                    //存储User信息
                    response.result?.let {
                        // Saved before initUserInfo because that method reads the user from
                        // UserManager, not from this response.
                        UserManager.saveUserInfo(it)
                        initUserInfo()
                    }
                } else {
                    // Code 3000 is the only failure code that starts a fresh login; other codes
                    // leave every field as it was.
                    if (response.code == 3000) {
                        apiLogin()
                    }
                }
            }

            override fun getClassType(): Class<UserInfoResp> {
                return UserInfoResp::class.java
            }
        })
    }

    var commandXWGame = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            if (SPUtils.getInstance().contains("xw_appid") && SPUtils.getInstance().contains("xw_appsecret")) {
            }
        }
    })

    var commandInvite = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(InviteCodeAt::class.java)
        }
    })

    var commandHistory = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(HistoryAt::class.java)
        }
    })

    var commandWorks = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(WorksAt::class.java)
        }
    })

    var commandAudioHistory = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(AudioHistoryAt::class.java)
        }
    })

    var commandBookCache = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(BookCacheManageAt::class.java)
        }
    })

    var commandOrder = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(MineOrderAt::class.java)
        }
    })

    var commandSet = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(SettingAt::class.java)
        }
    })

    var commandLogin = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Login type 1 leads to a login screen; any other type opens the user info screen.
            if (PrefsManager.getLoginInfo().login_type == 1) {
                // When the pay type is 4, the tap does nothing. A missing sysInitBean yields null,
                // which is not 4, so a login screen still opens.
                if (XsApp.getInstance().sysInitBean?.sys_conf?.app_pay_type != 4) {
                    // tmp_login picks the screen: "1" gives LoginAt, "2" gives Login2At, and any
                    // other value gives Login4At.
                    when (FunUtils.tmp_login) {
                        "1" -> {
                            startActivity(LoginAt::class.java)
                        }

                        "2" -> {
                            startActivity(Login2At::class.java)
                        }

                        else -> {
                            startActivity(Login4At::class.java)
                        }
                    }
                }
            } else {
                startActivity(UserInfoAt::class.java)
            }
        }
    })

    var commandFeedback = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Records the tap before opening the feedback screen.
            LogUpUtils.userAction("反馈", "用户反馈-我的", "无", "点击我的")
            startActivity(FeedbackAt::class.java)
        }
    })

    var commandVip = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(VipAt::class.java)
        }
    })

    var commandPrefs = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(UserPrefsAt::class.java)
        }
    })

    var selfView = ObservableField("view")

    var commandShareDg = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            startActivity(InviteCodeAt::class.java)
        }
    })

    var commandCodeDg = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            // For this one app ID the tap posts a HomeTabEvent to switch the home tab instead of
            // opening the invite screen.
            if (FunUtils.getAppID() == "bqgmfxs") {
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_PUSH))
            } else {
                startActivity(InviteCodeAt::class.java)
            }
        }
    })

    var commandPraiseDg = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            DialogUtils.showPraiseDialog(view.context)
        }
    })

    var commandQQGroup = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
        }
    })

    var viewXWGame = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            // Like the other visibility commands below, this receives the bound view and reads the
            // switch at call time, so the state when the binding fires decides between VISIBLE and
            // GONE.
            view.visibility = if (FunUtils.checkOpenStatus(OpenStatus.XIANWAN_GAME)) View.VISIBLE else View.GONE
        }
    })

    var viewCoin = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            view.visibility = if (FunUtils.checkOpenStatus(OpenStatus.MINE_COIN)) View.VISIBLE else View.GONE
        }
    })

    var viewOrder = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            view.visibility = if (FunUtils.checkOpenStatus(OpenStatus.ORDER)) View.VISIBLE else View.GONE
        }
    })

    var viewVip = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            if (FunUtils.checkOpenStatus(OpenStatus.VIP)) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.GONE
            }
        }
    })

    var viewVip2 = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            view.visibility = if (FunUtils.checkOpenStatus(OpenStatus.VIP)) View.VISIBLE else View.GONE
        }
    })

    var viewCode = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            view.visibility = if (FunUtils.checkOpenStatus(OpenStatus.INVITE)) View.VISIBLE else View.GONE
        }
    })

    var viewShare = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            view.visibility = if (FunUtils.checkOpenStatus(OpenStatus.SHARE)) View.VISIBLE else View.GONE
        }
    })

    var viewPraise = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            // Shown only when a store channel exists on the device.
            view.visibility = if (FunUtils.isStoreChannelExist()) View.VISIBLE else View.GONE
        }
    })

    var viewCache = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            // Only a MineItemView gets the cache size text; any other view type is left unchanged.
            if (view is MineItemView) {
                view.setDesc(GlideCatchUtil.getInstance().cacheApkSize)
            }
        }
    })

    var onClearCatchClickCommand = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            val context = view.context
            // The reward ad is shown only when the view's context is an Activity; otherwise the
            // tap does nothing. Each ad callback shows a short toast.
            if (context is Activity) {
                AdmobManager.showRewardAd(context, "ca-app-pub-3940256099942544/5224354917", object : RewardAdListener {
                    override fun onAdClosed() {
                        Toast.makeText(context, "激励广告关闭", Toast.LENGTH_SHORT).show()
                    }

                    override fun onAdShowFailed(code: Int) {
                        Toast.makeText(context, "激励广告展示失败", Toast.LENGTH_SHORT).show()
                    }

                    override fun onAdShown() {
                        Toast.makeText(context, "激励广告展示", Toast.LENGTH_SHORT).show()
                    }

                    override fun onRewarded() {
                        Toast.makeText(context, "得到奖励", Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }
    })

    var initGame = false

    fun initUserInfo() {
        // Logged-in means login type 2, so type 1 counts as not logged in here, which matches
        // commandLogin sending type 1 to a login screen.
        islogined.set(PrefsManager.getLoginInfo().login_type == 2)

        var userInfo = UserManager.getUserInfo()

        this.userInfo.set(userInfo)

        // Posts the user's picture so listeners elsewhere can update the avatar.
        EventManager.postAccChangeEvent(userInfo.pic)

        userId.set("ID: ${userInfo.user_id}")

        userAccount.set("账号:${userInfo.account}")

        // Copies the coin balance into app-wide state, so other screens share the same value.
        XsApp.getInstance().setCoin(userInfo.coin)

        //免广告状态
        madstr.set(
                if (XsApp.getInstance().freeAdvertTime > System.currentTimeMillis() / 1000 && XsApp.getInstance().freeAdvertTime > 0) {
                    "已享受免广告特权"
                } else {
                    "暂未享受免广告特权"
                })

        // The comparison is strict. Coin 1000001 shows coinVip and the permanent label, while coin
        // 1000000 hides coinVip and shows "我的书币：1000000".
        if (userInfo.coin > 1000000) {
            coinVip.set(View.VISIBLE)
            mineCoin.set("永久VIP")
        } else {
            coinVip.set(View.GONE)
            mineCoin.set("我的书币：${userInfo.coin}")
        }
        var isVvIP = userInfo.is_vip == 1

        // Sets the app-wide VIP flag from the same is_vip value the fields use, so both agree.
        XsApp.isVip = isVvIP

        if (isVvIP) {
            isVip.set(true)
            // The expiry text comes from the app's init data, not from the fetched user, and is
            // null when sysInitBean or its user_info is missing.
            vip_expire.set(XsApp.getInstance().sysInitBean?.user_info?.vip_expire)
        } else {
            isVip.set(false)

            // For non-VIP users, tmp_mine "4" shows a fixed note; any other value clears the text.
            if (FunUtils.tmp_mine == "4") {
                vip_expire.set("会员全场免广告")
            } else {
                vip_expire.set("")
            }
        }

    }

    override fun onCreate() {
        super.onCreate()

        // Fills the fields from stored data without a network call, so the screen has content
        // before onResume fetches fresh data.
        initUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // Each resume refetches the user, which may log in first, and then requests the invite
        // count.
        apiUserInfo()

        apiCode()
    }

    /**
     * Reloads the user and the invite count, as on resume, for a page shown again without
     * resuming (a tab or the home drawer).
     */
    fun refresh() {
        apiUserInfo()
        apiCode()
    }

    private var rewardAdLoadListener = object : RewardAdLoadListener {
        override fun onLoaded() {
            refreshRewardAdStatus()
        }
    }

    fun refreshRewardAdStatus() {

    }
}
