/*
 * Builds a full-width dialog pinned to the bottom of the screen. onCreate wires every button.
 * Speed and voice are stored through PrefsManager, so the reader picks them up when it gets
 * onChangeSpeed or onChangeVoice. Speed is kept within 1 to 9.
 */
package com.zalratec.vmnovel.activity.read.readmore

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * The reader's listening panel (speaking is paused while it is up): a stop timer, speed, voice and
 * "退出听书". Its events go to the reader's SpeakDialogListener; every tap is also reported to
 * setSpeakDialogListener's listener with 1 timer, 2 speed, 3 voice, 4 stop.
 */
class SpeakDg(private val activity: Activity, private val leftSpeakingTime: Int) : Dialog(activity) {

    interface SpeakDialogListener {
        fun click(result: Int)
    }

    interface OnEventListener {
        fun onTiming(minutes: Int)

        fun onChangeSpeed()

        fun onStopSpeak()

        fun onChangeVoice()

        fun onDismiss()
    }

    private var clickListener: SpeakDialogListener? = null
    /**
     * Looked up once, when the dialog is constructed. If the activity is not a ReadAt this is
     * null, and taps reach only clickListener.
     */
    private val eventListener: OnEventListener? = (activity as? ReadAt)?.speakEventListener

    fun setSpeakDialogListener(l: SpeakDialogListener) {
        clickListener = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.read_dg_speak)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        // A negative leftSpeakingTime shows the "not set" label.
        showTimer(leftSpeakingTime)
        showSpeed()
        mapOf(R.id.tvSpeakTime15 to 15, R.id.tvSpeakTime30 to 30, R.id.tvSpeakTime60 to 60, R.id.tvSpeakTime90 to 90).forEach { (id, minutes) ->
            findViewById<TextView>(id).setOnClickListener {
                eventListener?.onTiming(minutes)
                // The label then shows the chosen minutes, not the time left on any earlier timer.
                showTimer(minutes)
                clickListener?.click(1)
            }
        }
        findViewById<TextView>(R.id.tvSpeakSlower).setOnClickListener { changeSpeed(-1) }
        findViewById<TextView>(R.id.tvSpeakFaster).setOnClickListener { changeSpeed(1) }
        mapOf(R.id.tvSpeakVoice0 to "0", R.id.tvSpeakVoice3 to "3", R.id.tvSpeakVoice4 to "4").forEach { (id, voice) ->
            findViewById<TextView>(id).setOnClickListener {
                // Storage and onChangeVoice happen only for a different voice. The tap is still
                // reported with 3, even when the voice is unchanged.
                if (PrefsManager.getSpeakVoiceName() != voice) {
                    PrefsManager.setSpeakVoiceName(voice)
                    eventListener?.onChangeVoice()
                }
                clickListener?.click(3)
            }
        }
        findViewById<TextView>(R.id.tvSpeakStop).setOnClickListener {
            eventListener?.onStopSpeak()
            clickListener?.click(4)
            // Dismissing fires the listener set below, so a stop tap delivers onStopSpeak and then
            // onDismiss.
            dismiss()
        }
        setOnDismissListener { eventListener?.onDismiss() }
    }

    private fun changeSpeed(step: Int) {
        val speed = PrefsManager.getSpeakSpeed() + step
        // For example, speed 9 plus step 1 gives 10, which is out of range. The "fastest" toast
        // shows, and nothing is stored or reported, so click(2) is sent only for accepted changes.
        if (speed < 1 || speed > 9) {
            ToastUtils.showSingleToast(if (step < 0) "已经到了最慢速度了！" else "已经到了最快速度了！")
            return
        }
        PrefsManager.setSpeakSpeed(speed)
        showSpeed()
        eventListener?.onChangeSpeed()
        clickListener?.click(2)
    }

    private fun showSpeed() {
        findViewById<TextView>(R.id.tvSpeakSpeed).text = "语速:${PrefsManager.getSpeakSpeed()}"
    }

    private fun showTimer(minutes: Int) {
        findViewById<TextView>(R.id.tvSpeakLeft).text = if (minutes < 0) "定时关闭：未设置" else "定时关闭：${minutes}分钟后"
    }
}
