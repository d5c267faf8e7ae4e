/*
 * Shows the reading preferences and lets the user change them. initData runs initViews, which
 * finds the six setting rows and sends their clicks to onClick, and then refreshSwitches, which
 * sets the on/off icons from PrefsManager or SettingManager. Each toggle click reads the stored
 * value, saves its negation and redraws only that row's icon. The flip-style and font rows open
 * other screens instead. Their descriptions are refreshed in onResume, so a choice made there
 * shows when the user comes back. Full screen cannot be switched on while flip style 3 is stored.
 */
package com.zalratec.vmnovel.ui.activity.readsettings

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.AtReadSettingsBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.fontsettings.FontSettingsAt
import com.zalratec.vmnovel.ui.activity.readflipmodeselect.FlipModeActivity
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.FontManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.SettingManager

class ReadSettingsAt : BaseAt<AtReadSettingsBinding, ReadSettingViewModel>(), View.OnClickListener{

    companion object Launcher {
        /**
         * A null activity is ignored. Otherwise the screen starts with a plain intent that carries
         * no extras.
         */
        fun start(activity: Activity?) {
            if (activity != null) {
                val intent = Intent(activity, ReadSettingsAt::class.java)
                activity.startActivity(intent)
            }
        }
    }

    override fun getPageName(): String {
        return "阅读设置页面"
    }

    private var titleView: TitleView? = null
    private var  flipSv :SettingsItemView? = null
    private var volumeFlipSv :SettingsItemView? = null
    private var  keepScreenOnSv : SettingsItemView? = null
    private var fullScreenSv: SettingsItemView? = null
    private var screenRotationSv: SettingsItemView? = null
    private var fontSv : SettingsItemView? = null
    /**
     * A white status bar with dark icons, fitted to system windows so the layout is not drawn
     * under the status bar.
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

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_read_settings
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    /**
     * initViews must run before refreshSwitches, because the set* methods use the row fields
     * through safe calls. If the fields were still null, the icons would silently stay unset.
     */
    override fun initData() {
        super.initData()
        initViews()
        refreshSwitches()
    }
    override fun finish() {
        super.finish()
    }

    /**
     * If an id is missing from the layout, findViewById returns null, so that row has no listener
     * and is never updated.
     */
    fun initViews(){
        flipSv = findViewById(R.id.sv_flip)
        volumeFlipSv = findViewById(R.id.sv_volume_flip)
        keepScreenOnSv = findViewById(R.id.vw_creenKeepOn)
        fullScreenSv = findViewById(R.id.sv_full_screen)
        screenRotationSv = findViewById(R.id.sv_screen_rotation)
        fontSv = findViewById(R.id.sv_font)
        titleView = findViewById(com.biquge.mianfei.reds.R.id.vw_title)
        flipSv?.setOnClickListener(this)
        volumeFlipSv?.setOnClickListener(this)
        keepScreenOnSv?.setOnClickListener(this)
        fullScreenSv?.setOnClickListener(this)
        screenRotationSv?.setOnClickListener(this)
        fontSv?.setOnClickListener(this)
        titleView?.setOnClickLeftListener { finish() }
    }

    /**
     * Covers only the four on/off rows. The flip-style and font descriptions are set in onResume
     * instead.
     */
    fun refreshSwitches() {
        setVolumeFlip()
        setFullScreen()
        setKeepScreenOn()
        setScreenRotation()
    }

    // Flip styles: 1 newspaper, 2 simulation, 3 vertical scroll, 4 vertical page turn, others none
    private fun setFlipStyle() {
        // getFlipStyle is read again for each branch. Any value outside 1 to 4, including 0 or a
        // negative number, falls through to the last branch.
        if (PrefsManager.getFlipStyle() == 1) {
            flipSv?.setDesc("报纸")
        } else if (PrefsManager.getFlipStyle() == 2) {
            flipSv?.setDesc("仿真")
        } else if (PrefsManager.getFlipStyle() == 3) {
            flipSv?.setDesc("上下滚动")
        } else if (PrefsManager.getFlipStyle() == 4) {
            flipSv?.setDesc("上下翻页")
        }else {
            flipSv?.setDesc("无动画")
        }
    }

    private fun setFont() {
        val font = FontManager.getCurrentFont()
        // The description is set only inside the callback, so the row keeps its old text until
        // loadFont delivers a Typeface. The typeface and the name both come from the font captured
        // before the call.
        FontManager.loadFont(font) { tf: Typeface ->
            fontSv?.setDescTypeface(tf)
            fontSv?.setDesc(FontManager.getName(font))
        }
    }

    private fun setFullScreen() {
        // Every toggle row uses this pattern: ic_status_open when the stored flag is true,
        // ic_status_close when it is false.
        if (SettingManager.getInstance().isFullScreenEnable()) {
            fullScreenSv?.setRightSrc(R.drawable.ic_status_open)
        } else {
            fullScreenSv?.setRightSrc(R.drawable.ic_status_close)
        }
    }

    private fun setKeepScreenOn() {
        if (PrefsManager.isKeepScreenOn()) {
            keepScreenOnSv?.setRightSrc(R.drawable.ic_status_open)
        } else {
            keepScreenOnSv?.setRightSrc(R.drawable.ic_status_close)
        }
    }

    private fun setScreenRotation() {
        if (PrefsManager.isScreenRotationLock()) {
            screenRotationSv?.setRightSrc(R.drawable.ic_status_open)
        } else {
            screenRotationSv?.setRightSrc(R.drawable.ic_status_close)
        }
    }

    private fun setVolumeFlip() {
        if (SettingManager.getInstance().isVolumeFlipEnable()) {
            volumeFlipSv?.setRightSrc(R.drawable.ic_status_open)
        } else {
            volumeFlipSv?.setRightSrc(R.drawable.ic_status_close)
        }
    }

    override fun onClick(v: View?) {
        // A null view, or an id not listed here, matches no branch and does nothing.
        when(v?.id) {
            R.id.sv_flip ->{
                FlipModeActivity.start(this)
            }
            R.id.sv_volume_flip -> {
                // Toggle pattern: read, save the negation, then redraw. For example, a stored
                // false is saved as true and the icon switches to open.
                val volumeFlipEnable = SettingManager.getInstance().isVolumeFlipEnable()
                SettingManager.getInstance().saveVolumeFlipEnable(!volumeFlipEnable)
                setVolumeFlip()
            }
            R.id.vw_creenKeepOn ->{
                PrefsManager.setKeepScreenOn(!PrefsManager.isKeepScreenOn())
                setKeepScreenOn()
            }
            R.id.sv_full_screen ->{
                val fullScreenEnable = SettingManager.getInstance().isFullScreenEnable()
                // Only turning full screen on is blocked; turning it off is allowed with any flip
                // style. For example, with full screen off and style 3, the toast shows and the
                // method returns, so nothing is saved and the icon stays closed.
                if (!fullScreenEnable && PrefsManager.getFlipStyle() == 3) {
                    ToastUtils.showSingleLongToast("设置失败! 滚动翻书 不支持 全屏翻页")
                    return
                }
                SettingManager.getInstance().saveFullScreenEnable(!fullScreenEnable)
                setFullScreen()
            }
            R.id.sv_screen_rotation ->{
                PrefsManager.setScreenRotationLock(!PrefsManager.isScreenRotationLock())
                setScreenRotation()
            }
            R.id.sv_font ->{
                FontSettingsAt.start(this)
            }

        }
    }

    /**
     * Runs on first display and again after FlipModeActivity or FontSettingsAt closes, so the new
     * flip style or font appears without a reload.
     */
    override fun onResume() {
        super.onResume()
        setFont()
        setFlipStyle()
    }
}
