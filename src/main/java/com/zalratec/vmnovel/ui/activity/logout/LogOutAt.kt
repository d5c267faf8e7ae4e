/*
 * Shows the account-deletion page. The submit button requires at least 11 characters in the phone
 * field, shows a loading indicator and schedules a task on a Timer reused across taps. After 2000
 * ms the task switches to the UI thread, hides the loading and shows a dialog whose button closes
 * the page. onDestroy cancels the Timer.
 */
package com.zalratec.vmnovel.ui.activity.logout

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import java.util.Timer
import java.util.TimerTask

class LogOutAt : BaseActivity() {

    /**
     * Created on the first valid submit and reused for later taps; cancelled and cleared in
     * onDestroy.
     */
    private var submitTimer: Timer? = null

//    **********************************拦截皮肤代码*****************************************

    override fun initStatusBar() {
        // Dark theme gets a dark status bar with light icons; any other theme falls back to the
        // base class.
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color._2A313A)
                    .init()
        } else {
            super.initStatusBar()
        }
    }

//    **************************************************************************************

    override fun getLayoutId(): Int {
        return R.layout.at_logout
    }


    override fun getPageName(): String {
        return "注销账号"
    }

    override fun configViews() {
        findViewById<TitleView>(R.id.titleViews).setOnClickLeftListener { finish() }
    }

    override fun initDatas() {
        var tvSubmit = findViewById<TextView>(R.id.tvSubmit)
        tvSubmit.setOnClickListener {
            var length = findViewById<EditText>(R.id.etphone).text?.length
            // Fewer than 11 characters stops with a prompt; 11 or more, including longer input,
            // proceeds.
            if (length!! < 11) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            } else {
                runOnUiThread {
                    showLoading()
                }
                val mTimer = submitTimer ?: Timer().also { submitTimer = it }
                var mTimerTask: TimerTask = object : TimerTask() {
                    // Runs on the Timer's own thread, so the view work is posted back with
                    // runOnUiThread.
                    override fun run() {
                        runOnUiThread(Runnable {
                            dismissLoading()
                            DialogUtils.showCommonDialog(this@LogOutAt, "申请成功", "我们将在15天内处理您的注销申请，并通过短信向您发送注销成功或未能注销的通知", DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                finish()
                            }, false)
                        }
                        )
                    }
                }
                mTimer.schedule(mTimerTask, 2000) //1000为1秒
            }
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy drops any task not yet started, so its dialog cannot
        // open on a destroyed page.
        submitTimer?.cancel()
        submitTimer = null
        super.onDestroy()
    }
}
