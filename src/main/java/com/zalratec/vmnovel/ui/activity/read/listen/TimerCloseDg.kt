/*
 * Bottom-anchored dialog for picking a listening timer of 0, 15, 30, 60 or 90, stored under the
 * speakTime key in SPUtils. onCreate wires the five options to the shared onClick and highlights
 * the stored choice. onClick saves the pick, posts SpeakEvent(4, value) and dismisses. Every
 * dismissal, whether from a pick or from the close button, then posts SpeakEvent(5) through
 * onDismiss, so a pick produces event 4 followed by event 5.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SpeakEvent

import org.greenrobot.eventbus.EventBus

class TimerCloseDg(var mContext: Activity) : Dialog(mContext), View.OnClickListener,DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        EventBus.getDefault().post(SpeakEvent(5))
    }

    override fun onClick(v: View?) {
        // 15 is only a fallback, because each registered option assigns value itself; the
        // close-timer option maps to 0.
        var value = 15
        if(v == findViewById<TextView>(R.id.tv_close_timer)){
            value = 0
        }else if(v == findViewById<TextView>(R.id.tv_15)){
            value = 15
        }else if(v == findViewById<TextView>(R.id.tv_30)){
            value = 30
        }else if(v == findViewById<TextView>(R.id.tv_60)){
            value = 60
        }else if(v == findViewById<TextView>(R.id.tv_90)){
            value = 90
        }

        // The value is saved before the event is posted, so a subscriber that reads speakTime in
        // response gets the new value. dismiss comes last, so event 5 follows event 4.
        SPUtils.getInstance().put("speakTime",value)
        EventBus.getDefault().post(SpeakEvent(4,value))
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_timer_close)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        findViewById<TextView>(R.id.tv_close_timer).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_15).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_30).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_60).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_90).setOnClickListener(this)
        // Close only dismisses, so it produces SpeakEvent(5) without saving or posting a timer
        // value.
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }

        val time = SPUtils.getInstance().getInt("speakTime",0)
        // When a timer is set, the off option is painted black so it does not share the highlight;
        // at 0 it keeps the color from the layout.
        if(time != 0){
            findViewById<TextView>(R.id.tv_close_timer).setTextColor(mContext.resources.getColor(R.color.black))
        }

        when(time){
            0->{}
            15->{findViewById<TextView>(R.id.tv_15).setTextColor(mContext.resources.getColor(R.color.colorPrimary))}
            30->{findViewById<TextView>(R.id.tv_30).setTextColor(mContext.resources.getColor(R.color.colorPrimary))}
            60->{findViewById<TextView>(R.id.tv_60).setTextColor(mContext.resources.getColor(R.color.colorPrimary))}
            90->{findViewById<TextView>(R.id.tv_90).setTextColor(mContext.resources.getColor(R.color.colorPrimary))}
        }
        setOnDismissListener(this)
    }
}
