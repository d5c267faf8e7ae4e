/*
 * Shows an about screen whose title-bar back action closes the activity. initDatas sets the
 * version line from the installed app's version name. When the dark theme is on, it also applies
 * dark colors and a back icon. Only when the pay type equals 1 does it fill the company, address
 * and server text from string resources. The status bar uses the same dark-theme check and falls
 * back to the base class setup otherwise.
 */
package com.zalratec.vmnovel.ui.activity.about

import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.FunUtils

/**
 * 关于我们
 */
class AboutUsAt : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.at_about_us

    override fun getPageName(): String = "关于我们"

    override fun configViews() {
        findViewById<TitleView>(R.id.titleView).setOnClickLeftListener {
            finish()
        }
    }

    override fun initDatas() {
        if(FunUtils.isDarkTheme()){
            findViewById<LinearLayout>(R.id.llLayout).setBackgroundResource(R.color._21272E)
            findViewById<TitleView>(R.id.titleView).setLeftSrc(R.drawable.ic_login_back)
            findViewById<TitleView>(R.id.titleView).setBackgroundColor(getResColor(R.color._2A313A))
        }

        // For a version name of 1.2.3 this shows 版本：v1.2.3.
        findViewById<TextView>(R.id.tvVersion).text = "版本：v${AppUtils.getAppVersionName()}"

        // For any other pay type, these three views keep whatever text the layout gives them.
        if(FunUtils.getAppPayType() == 1) {
            findViewById<TextView>(R.id.tvCompany).setText(FunUtils.getResourceString(R.string.COMPANY))
            findViewById<TextView>(R.id.tvAddress).setText(FunUtils.getResourceString(R.string.ADDRESS))
            findViewById<TextView>(R.id.tvServer).setText(FunUtils.getResourceString(R.string.SERVER))
        }
    }

    override fun initStatusBar() {
        if(!FunUtils.isDarkTheme()){
            super.initStatusBar()
        }else{
            ImmersionBar.with(this).reset()
                .statusBarDarkFont(false)    //状态栏字体为亮色
                .statusBarColor(R.color._2A313A)     //状态栏颜色
                .init()
        }
    }
}
