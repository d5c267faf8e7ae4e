/*
 * Bottom dialog that lets the reader set the auto page-turn interval in seconds, saved under
 * "autoTurnPageTime". Opening it posts AutoTurnPageEvent(2). The close button posts event 3 and
 * sets isExit before dismissing. Any other dismissal posts event 1 instead. Every dismissal saves
 * the current value and copies it, in milliseconds, into ReadAt.lastEnterTime.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.AutoTurnPageEvent
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import org.greenrobot.eventbus.EventBus

class AutoTurnPageDg(context: Context) : Dialog(context) {

    /**
     * Starts from the saved value, or 20 when none is saved. It is not clamped here, so a saved
     * value outside 3..50 can only be stepped back toward that range.
     */
    var currentSpeed:Int = SPUtils.getInstance().getInt("autoTurnPageTime",20)

    private fun onSpeedDownClick(view: View) {
        // Lower bound of 3 seconds: from 4 a tap gives 3, and later taps change nothing.
        if (currentSpeed > 3){
            currentSpeed --
            showSpeedTip()
        }
    }

    private fun onSpeedUpClick(view: View) {
        // Upper bound of 50 seconds: from 49 a tap gives 50, and later taps change nothing.
        if (currentSpeed < 50){
            currentSpeed ++
            showSpeedTip()
        }
    }

    private fun onCloseClick(view: View) {
        EventBus.getDefault().post(AutoTurnPageEvent(3))
        // Must be set before dismiss(), so that the override skips event 1; otherwise closing
        // would post both 3 and 1.
        isExit = true;
        dismiss()
    }

    private fun showSpeedTip(){
        findViewById<TextView>(R.id.tvCurrentSpeed).text = "翻页时间:$currentSpeed" +"秒"
    }


    fun initView(){
        showSpeedTip()
        findViewById<TextView>(R.id.tvSpeedDown).setOnClickListener { onSpeedDownClick(it) }
        findViewById<TextView>(R.id.tvSpeedUp).setOnClickListener { onSpeedUpClick(it) }
        findViewById<TextView>(R.id.tvClose).setOnClickListener { onCloseClick(it) }
    }

    var isExit = false

    override fun dismiss() {
        SPUtils.getInstance().put("autoTurnPageTime",currentSpeed)
        // Seconds become milliseconds, so 20 becomes 20000.
        ReadAt.lastEnterTime = currentSpeed * 1000
        if (!isExit){
            EventBus.getDefault().post(AutoTurnPageEvent(1))
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().post(AutoTurnPageEvent(2))

        // Window features must be requested before content is set, and setContentView runs after
        // super.onCreate below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        setCanceledOnTouchOutside(true)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
        }

        window?.let {
            it.setWindowAnimations(R.style.bottom_menu_animation)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_auto_turn_page)
        val params = window?.attributes
        params?.let {
            it.dimAmount = 0.4f
        }
        window?.let {
            it.attributes = params
        }
        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Runs last because findViewById only finds views once dg_auto_turn_page has been
        // inflated.
        initView()
    }
}
