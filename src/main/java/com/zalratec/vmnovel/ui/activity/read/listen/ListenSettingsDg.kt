/*
 * Bottom-anchored dialog for adjusting speech speed and choosing one of three voices, saving each
 * choice through PrefsManager and announcing it as a SpeakEvent on the default EventBus. onCreate
 * must run first: it inflates the layout, highlights the stored voice with setColor and routes
 * every button to the shared onClick. Speed changes post SpeakEvent(2) and voice changes post
 * SpeakEvent(3). The dialog holds no setting state of its own and reads current values from
 * PrefsManager on each click.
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

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

import org.greenrobot.eventbus.EventBus

/**
 * mContext is kept only to resolve color resources; the dialog registers itself as both click and
 * dismiss listener, and its dismiss handler does nothing.
 */
class ListenSettingsDg(var mContext: Activity) : Dialog(mContext), View.OnClickListener,DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
    }

    override fun onClick(v: View?) {
        // Each branch looks the view up again and compares by identity with the clicked view; a
        // click from any other view matches no branch and does nothing.
        if (v == findViewById<TextView>(R.id.ll_speed_down)) {
            var mSpeed = PrefsManager.getSpeakSpeed()
            // Speed moves one step at a time with 1 as the floor: at 1 or below a toast is shown
            // and nothing is saved or posted, while 4 becomes 3 and is then saved, shown and
            // announced.
            if (mSpeed <= 1) {
                ToastUtils.showSingleToast("已经到了最慢速度了！")
            } else {
                mSpeed -= 1
                PrefsManager.setSpeakSpeed(mSpeed)
                findViewById<TextView>(R.id.tv_current_speed).setText("当前速度:" + mSpeed)
                EventBus.getDefault().post(SpeakEvent(2))
            }
        } else if (v == findViewById<TextView>(R.id.ll_speed_up)) {
            var mSpeed = PrefsManager.getSpeakSpeed()
            // At 9 or above the step is refused with a toast, so this button never writes a value
            // above 9; 8 becomes 9.
            if (mSpeed >= 9) {
                ToastUtils.showSingleToast("已经到了最快速度了！")
            } else {
                mSpeed += 1
                PrefsManager.setSpeakSpeed(mSpeed)
                findViewById<TextView>(R.id.tv_current_speed).setText("当前速度:" + mSpeed)
                EventBus.getDefault().post(SpeakEvent(2))
            }
        } else if (v == findViewById<TextView>(R.id.voice_man)) {
            // Choosing the voice that is already stored does nothing, so SpeakEvent(3) is posted
            // only on a real change; setColor runs after the save because it reads the stored
            // name.
            if (PrefsManager.getSpeakVoiceName() != "3") {
                PrefsManager.setSpeakVoiceName("3")
                EventBus.getDefault().post(SpeakEvent(3))
                setColor()
            }
        } else if (v == findViewById<TextView>(R.id.voice_name_woman)) {
            if (PrefsManager.getSpeakVoiceName() != "0") {
                PrefsManager.setSpeakVoiceName("0")
                EventBus.getDefault().post(SpeakEvent(3))
                setColor()
            }
        } else if (v == findViewById<TextView>(R.id.voice_girl)) {
            if (PrefsManager.getSpeakVoiceName() != "4") {
                PrefsManager.setSpeakVoiceName("4")
                EventBus.getDefault().post(SpeakEvent(3))
                setColor()
            }
        } else if (v == findViewById<TextView>(R.id.tv_close)) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_listen_settings)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        setColor()
        findViewById<TextView>(R.id.ll_speed_down).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_speed_up).setOnClickListener(this)
        findViewById<TextView>(R.id.voice_man).setOnClickListener(this)
        findViewById<TextView>(R.id.voice_name_woman).setOnClickListener(this)
        findViewById<TextView>(R.id.voice_girl).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_close).setOnClickListener(this)
        setOnDismissListener(this)

        // The label caps the displayed speed at 9 but does not write the capped value back.
        var mSpeed = PrefsManager.getSpeakSpeed()
        if (mSpeed >= 9) {
            mSpeed = 9
        }
        findViewById<TextView>(R.id.tv_current_speed).setText("当前速度:" + mSpeed)
    }


    // Resets all voice options to black and highlights the selected one
    fun setColor(){
        val manTV = findViewById<TextView>(R.id.voice_man)
        manTV.setTextColor(mContext.resources.getColor(R.color.black))
        val womanTV = findViewById<TextView>(R.id.voice_name_woman)
        womanTV.setTextColor(mContext.resources.getColor(R.color.black))
        val tianTV = findViewById<TextView>(R.id.voice_girl)
        tianTV.setTextColor(mContext.resources.getColor(R.color.black))

        // A stored name other than 0, 3 or 4 leaves all three voices black.
        when(PrefsManager.getSpeakVoiceName()){
            "0"->{
                womanTV.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            }
            "3"->{
                manTV.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            }
            "4"->{
                tianTV.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            }
        }
    }
}
