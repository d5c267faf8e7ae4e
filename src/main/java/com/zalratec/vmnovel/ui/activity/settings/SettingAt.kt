/*
 * Runs a settings screen that shows the image cache size and the app version, a logout button, a
 * switch for the volumePage preference and a switch that mirrors the system notification
 * permission. The base class's initData calls configViews and then initDatas, so views are styled
 * and listeners attached before values are filled in. The volumePage switch reads and writes
 * SPUtils directly. The notification switch is rebuilt on every onResume from the live system
 * state, and it also updates BookApi.is_push there.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.AtSettingBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.GlideCatchUtil
import com.zalratec.vmnovel.utils.manager.UserManager
import kotlinx.android.synthetic.main.at_setting.*

class SettingAt : BaseAt<AtSettingBinding, SettingViewModel>() {
    // Because invoke is not marked operator, callers must write SettingAt.invoke(context);
    // SettingAt(context) will not reach it.
    companion object Factory {
        fun invoke(context: Context) {
            context.startActivity(Intent(context, SettingAt::class.java))
        }
    }

    lateinit var dialog: CustomDg


    override fun initParam() {}

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getPageName() = "设置页面"
    private fun setCacheSize() {
        // Only initDatas calls this, so the size shown is read once per data load.
        vw_cleanSv.setDesc(GlideCatchUtil.getInstance().cacheSize)
    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.at_setting
    }

    override fun initImmersionBar() {

        // The dark branch leaves out fitsSystemWindows, which is why configViews pushes the title
        // bar down by hand in dark theme.
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                .reset()//重置所设置的所有参数(重要)
                .statusBarDarkFont(false)
                .statusBarColor(R.color._2A313A)
                .init()

        } else {

            ImmersionBar.with(this)
                .reset()//重置所设置的所有参数(重要)
                .navigationBarEnable(false)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init()
        }

    }

    fun configViews() {
        if (FunUtils.isDarkTheme()) {
            llContainer.setBackgroundResource(R.color._21272E)
            title_bar.setLeftSrc(R.drawable.ic_login_back)
            title_bar.setBackgroundColor(getResColor(R.color._2A313A))
            // The top margin is set to the status bar height on the existing LayoutParams object,
            // so the title bar sits below the status bar.
            val params: LinearLayout.LayoutParams =
                title_bar.layoutParams as LinearLayout.LayoutParams
            params.topMargin = BarUtils.getStatusBarHeight()
        }

        title_bar.setOnClickLeftListener { finish() }

        vw_CodeSv.setRightVisiablity(View.INVISIBLE)

        // Logout is shown only for password login and when app_pay_type is anything but 4. A
        // missing config falls back to 1, so the button is shown. Only that branch calls
        // syncShuJia.
        if (UserManager.isPsdLogin()) {
            val app_pay_type = XsApp.getInstance().sysInitBean?.sys_conf?.app_pay_type?:1
            if(app_pay_type!=4) {
                tv_setting_login_out.visibility = View.VISIBLE
                FunUtils.syncShuJia(null)
            }else{
                tv_setting_login_out.visibility = View.GONE
            }
        } else {
            tv_setting_login_out.visibility = View.GONE
        }

        // The stored value defaults to true, so the switch starts on until the user turns it off.
        if (SPUtils.getInstance().getBoolean("volumePage", true)) {
            this.cbVolumePage.isChecked = true
            this.cbVolumePage.setText("已打开")
        } else {
            this.cbVolumePage.isChecked = false
            this.cbVolumePage.setText("已关闭")
        }


        // The listener is attached after the initial isChecked is set, so loading the saved state
        // does not write it back.
        this.cbVolumePage.setOnCheckedChangeListener { s, isChecked ->
            SPUtils.getInstance().put("volumePage", isChecked)
            this.cbVolumePage.setText(if (isChecked) "已打开" else "已关闭")
        }
    }

    fun initDatas() {
        setCacheSize()
        vw_CodeSv.setDesc("v" + AppUtils.getAppVersionName())
    }

    override fun initData() {
        super.initData()
        configViews()
        initDatas()
    }

    override fun onResume() {
        super.onResume()

        // The listener is cleared before isChecked is set, so this programmatic change does not
        // open system settings.
        this.cb_setting_notify.setOnCheckedChangeListener(null)

        this.cb_setting_notify.isChecked = FunUtils.isNotificationEnabled(this)

        // This is 1 when notifications are enabled and 0 otherwise, refreshed on every resume.
        BookApi.is_push = if (this.cb_setting_notify.isChecked) 1 else 0

        this.cb_setting_notify.setText(if (this.cb_setting_notify.isChecked) "已打开" else "已关闭")

        // Toggling does not store anything. It only opens system settings, and the real value is
        // read back on the next onResume.
        this.cb_setting_notify.setOnCheckedChangeListener { s, isChecked ->
            FunUtils.gotoSet(this)
        }

    }
}
