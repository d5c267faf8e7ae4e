/*
 * Shows the reading-preference screen of layout at_user_prefs_3, using binding UserPrefsBinding3
 * with a UserPrefsVM set on BR.viewModel, and reports page name AppConstants.CHOSE.
 */
package com.zalratec.vmnovel.ui.activity.userPrefs

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.UserPrefsBinding3
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt

/**
 * The reading-preference page of template_prefs "3" (UserPrefsAt.invoke): the same choice as
 * UserPrefsAt on layout at_user_prefs_3.
 */
class UserPrefs3At : BaseAt<UserPrefsBinding3, UserPrefsVM>() {
    override fun initVariableId(): Int = BR.viewModel

    override fun getPageName() = AppConstants.CHOSE

    override fun initContentView(bundle: Bundle?): Int = R.layout.at_user_prefs_3

    /**
     * Earlier bar settings are cleared by reset() before a white status bar with dark icons is
     * set, and fitsSystemWindows pads the content below that bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .reset()
            .navigationBarEnable(false)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }
}
