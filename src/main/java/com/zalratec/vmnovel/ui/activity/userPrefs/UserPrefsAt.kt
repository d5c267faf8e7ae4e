/*
 * Launches one of three preference screens. The companion invoke reads the template_prefs string
 * resource and starts UserPrefsAt, UserPrefs2At or UserPrefs3At. UserPrefsAt itself only supplies
 * its layout, its binding variable id, its page name and a white status bar with dark icons.
 */
package com.zalratec.vmnovel.ui.activity.userPrefs

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.AtUserPrefsBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.utils.FunUtils

class UserPrefsAt : BaseAt<AtUserPrefsBinding, UserPrefsVM>() {
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getPageName()= AppConstants.CHOSE

    override fun initParam() {}

    companion object {
        /**
         * operator lets callers write UserPrefsAt(context). "1" opens this class, "3" opens
         * UserPrefs3At, and "2" or any other value opens UserPrefs2At. With a null context the
         * Intent is still built, but startActivity is skipped.
         */
        operator fun invoke(context: Context?) {
            val template_prefs = FunUtils.getResourceString(R.string.template_prefs)
            val intent = when (template_prefs) {
                "1" -> {
                    Intent(context, UserPrefsAt::class.java)
                }
                "2" -> {
                    Intent(context, UserPrefs2At::class.java)
                }
                "3" -> {
                    Intent(context, UserPrefs3At::class.java)
                }
                else -> {
                    Intent(context, UserPrefs2At::class.java)
                }
            }
            context?.startActivity(intent)
        }
    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.at_user_prefs
    }

    override fun initImmersionBar() {

        // The bar is white with dark font, and fitsSystemWindows keeps content from drawing under
        // it.
        ImmersionBar.with(this)
            .reset()//重置所设置的所有参数(重要)
            .navigationBarEnable(false)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

}
