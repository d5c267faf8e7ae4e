/*
 * Backs a settings screen through data-binding commands that are bound to views and fire with the
 * view that was tapped or bound. Most commands get the view's Context and act only when it is an
 * Activity: they open protocol or help pages, open other screens, or ask for confirmation before
 * clearing the image disk cache. A hidden tap counter on the user id view, kept in clickList and
 * currentIndex, swaps its text for diagnostic info after a fast run of taps. Logout disables the
 * view, shows loading and calls the logout API, then restores the view when the request finishes
 * or fails.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.AppConstant
import com.zalratec.vmnovel.data.entity.OpenStatus
import com.zalratec.vmnovel.data.entity.RegisterResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.about.AboutUsAt
import com.zalratec.vmnovel.ui.activity.logout.LogOutAt
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import com.zalratec.vmnovel.upgrade.SystemBarHelper
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.GlideCatchUtil
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.UserManager
import java.text.SimpleDateFormat

class SettingViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    lateinit var dialog: CustomDg
    //计数
    var currentIndex: Int = 0
    var isThrottleFirst = true
    var selfView = ObservableField<String>("view")
    /**
     * Timestamps in milliseconds of taps on the user id view, in the order they happened.
     */
    val clickList = ArrayList<Long>()
    //触发点击时间 2*1000=2秒
    val SHOW_TIME = 2000L
    var onZXZHClickCommand: BindingCommand<View> = BindingCommand({ view -> openLogout(view) })
    var onYHXYClickCommand: BindingCommand<View> = BindingCommand({ view -> openUserProtocol(view) })
    var onYSQXYClickCommand: BindingCommand<View> = BindingCommand({ view -> openPrivacyPolicy(view) })

    /**
     * The view is shown only when the app pay type is 1; any other value, including 0, hides it.
     */
    var viewUserProtocal: BindingCommand<View> = BindingCommand({ view -> FunUtils.getAppPayType().let { if (it == 1)  view.visibility = View.VISIBLE else view.visibility = View.GONE } })
    var viewPrivateProtocal: BindingCommand<View> = BindingCommand({ view -> FunUtils.getAppPayType().let { if (it == 1) view.visibility = View.VISIBLE else view.visibility = View.GONE } })
    var viewVipProtocal: BindingCommand<View> = BindingCommand({ view -> FunUtils.getAppPayType().let { if (it == 0) view.visibility = View.GONE else view.visibility = View.GONE } })

    var onBQSMClickCommand: BindingCommand<View> = BindingCommand({ view ->
        run { view.context.let { if (it is Activity) WebsiteAt.start(it, AppConstant.protocolVip, "会员协议 ") } } })
    var onHelpClickCommand: BindingCommand<View> = BindingCommand({ view ->
        run { view.context.let { if (it is Activity) WebsiteAt.start(it, FunUtils.getResourceString(R.string.HELP_URL), "帮助") } } })

    /**
     * Clearing runs only after the user confirms the dialog, so cancelling leaves the cache and
     * the shown size unchanged.
     */
    var onClearCatchClickCommand: BindingCommand<View> = BindingCommand({ view ->
        run {
            view.context.let{
                if(it is Activity){
                    DialogUtils.showCommonDialog(it, "提示", "确认清除缓存？", { dialog, _ ->
                        GlideCatchUtil.getInstance().cleanCatchDisk()
                        // The size is read again after clearing, so the row shows what is left
                        // rather than the old value.
                        if (view is SettingsItemView) view.setDesc(GlideCatchUtil.getInstance().getCacheSize())
                        ToastUtils.showShort("缓存已清理")
                        dialog.dismiss()
                    })
                }
            }
        }
    });

    var onVersionCodeClickCommand: BindingCommand<View> = BindingCommand({ view -> onVersionCodeClick(view) })
    var onAboutClickCommand: BindingCommand<View> = BindingCommand({ view ->
        run {
            view.context.startActivity(Intent(view.context, AboutUsAt::class.java))
        }
    })
    var onUserIdClickCommand: BindingCommand<View> = BindingCommand({ view ->
        run { onUserIdClick(this@SettingViewModel, view) }
    })
    var onLogoutClickCommand: BindingCommand<View> = BindingCommand({ view ->
        run { onApiLogoutClick(this@SettingViewModel, view) }
    })


    /**
     * Only switches the Activity's system bars to light mode; a non-Activity context does nothing.
     */
    private fun onVersionCodeClick(view: View) {
        view.context.let {
            if (it is Activity) {
                SystemBarHelper.setLightMode(it, true)
            }
        }

    }

    /**
     * Taps on a non-TextView are ignored and never counted.
     */
    private fun onUserIdClick(v: SettingViewModel, view: View) {
        if (view is TextView) {
            v.clickList.add(System.currentTimeMillis())
            // The check first runs on the sixth tap, when currentIndex is 5, so at least five
            // earlier timestamps exist.
            if (v.currentIndex > 4) {
                //数组右移4位获取点击4次的时间戳，和当前点击的时间戳对比，差值小于2秒
                if (v.clickList[v.currentIndex] - v.clickList[v.currentIndex - 4] < v.SHOW_TIME) {

                    // 剩余广告时长
                    var readAdTime = XsApp.getInstance().freeAdvertTime.toString()
                    // A freeAdvertTime above 100000000 is read as epoch seconds and shown as a date,
                    // after multiplying by 1000 to get milliseconds. Smaller values print as the
                    // raw number.
                    if (XsApp.getInstance().freeAdvertTime > 100000000L)
                        readAdTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(XsApp.getInstance().freeAdvertTime * 1000)

                    // 阅读开始免广告时长
                    val readBeginTime = SPUtils.getInstance().getLong("readStartAd")
                    // The start time is shown only if it is now or later; a past or missing value
                    // shows an empty string.
                    val readBeginTimeStr = if (readBeginTime >= System.currentTimeMillis()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(readBeginTime) else ""
                    // 真实开始阅读免广告剩余时长
                    val readRealReadTime = SPUtils.getInstance().getInt("readStartAdRealReadTime") / 1000

                    view.text = "用户id：" + UserManager.getUid() +
                            "  \nappId：" + FunUtils.getAppID() +
                            "  \n设备号：" + BookApi.getDeviceId() +
                            "\n渠道标识：" + XsApp.getInstance().getChannel() +
                            "  \n版本号：" + AppUtils.getAppVersionCode() +
                            "  \n系统版本：" + Build.VERSION.RELEASE +
                            "\napp类型：" + XsApp.getInstance().getSysInitBean()?.sys_conf?.app_pay_type +
                            "\n剩余广告时长：" + readAdTime +
                            "\n初始化：" + FunUtils.appInitInfo +
                            "\n阅读开始免时长：" + readBeginTimeStr +
                            "\n真实开始阅读免广告剩余时长/秒" + FunUtils.checkOpenStatus(OpenStatus.REAL_READTIME) + "：" + readRealReadTime +
                            " \nBuildConfig：" + AppConfig.DEBUG

                    // Resetting the counter means a later run of taps must start again from zero.
                    v.clickList.clear()
                    v.currentIndex = 0

                    //防止多次触发
                    view.setOnClickListener(null)

                }
            }
            v.currentIndex++
            v.currentIndex

            //如果下标过大
            if (v.currentIndex > 500) {
                v.clickList.clear()
                v.currentIndex = 0
            }

        }
    }

    private fun openUserProtocol(view: View) {
        run { view.context.let { if (it is Activity) WebsiteAt.start(it, AppConstant.protocolUser, "用户协议") } }
    }

    private fun openPrivacyPolicy(view: View) {
        run { view.context.let { if (it is Activity) WebsiteAt.start(it, AppConstant.protocolPrivate, "隐私政策") } }
    }

    private fun openLogout(view: View) {
        if (view.getContext() is Activity) {
            view.context.startActivity(Intent(view.context, LogOutAt::class.java))
        }
    }

    /**
     * The view becomes unclickable before the request starts, so repeated taps cannot send more
     * logout calls while one is running.
     */
    private fun onApiLogoutClick(v: SettingViewModel, view: View) {
        v.showLoading()
        view.isClickable = false
        if (view is TextView) {
            v.apiLogout(view)
        }
    }

    /**
     * Logout is requested through BookApi, and both the result and any failure come back through
     * the subscriber below.
     */
    fun apiLogout(textView: TextView) {
        showLoading()
        BookApi.getInstance().logout()
            .subscribe(object : SimpleEasySubscriber<RegisterResp>() {
                // Success is decided by the response code alone, and the success branch and the
                // visibility line below both check it.
                override fun onFinish(isSuccess: Boolean, t: RegisterResp?, e: Throwable?) {
                    super.onFinish(isSuccess, t, e)
                    dismissLoading()
                    if (FunUtils.isSuccess(t?.code)) {
                        // The login info returned by the logout call is stored as the current
                        // user, and a login event is posted so other screens can refresh.
                        UserManager.userLogin(t?.result?.login_info)
                        EventManager.postLoginEvent(true)
                        t?.result?.login_info?.token
                        ToastUtils.showShort("退出登录")
                        // Purchased-chapter data is fetched again after the account changes.
                        FunUtils.apiGetCostChapters()
                    } else {
                        ToastUtils.showShort(t?.message)
                    }
                    // The logout entry is hidden after a successful logout and stays visible after
                    // a failed one, so the user can try again.
                    textView.visibility = if (FunUtils.isSuccess(t?.code)) View.GONE else View.VISIBLE
                    textView.isClickable = true

                }

                // On a transport error only clickability is restored and a failure toast is shown.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    textView.isClickable = true
                    ToastUtils.showShort("退出失败")
                }

                // Gives the subscriber the class used to parse the response into a RegisterResp.
                override fun getClassType(): Class<RegisterResp> {
                    return RegisterResp::class.java
                }
            })
    }
}
