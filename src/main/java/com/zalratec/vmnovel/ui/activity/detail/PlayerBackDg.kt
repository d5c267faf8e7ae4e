package com.zalratec.vmnovel.ui.activity.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.common.binding.adapter.ImageBindingUtils
import com.zalratec.vmnovel.utils.LogUpUtils

/**
 * Asked when leaving the player: whether the user likes listening. An answer is reported and
 * kept as today's "like_submit_time", so later exits today ask only to confirm (PlayerDetailAt);
 * any close lets the player finish (its dismiss listener).
 */
class PlayerBackDg(activity: Activity) : AlertDialog(activity) {
    init {
        setTitle("退出听书")
        setMessage("您喜欢有声听书吗？")
        setButton(DialogInterface.BUTTON_POSITIVE, "喜欢") { dialog, _ -> answer(dialog, "喜欢") }
        setButton(DialogInterface.BUTTON_NEGATIVE, "不喜欢") { dialog, _ -> answer(dialog, "不喜欢") }
    }

    private fun answer(dialog: DialogInterface, like: String) {
        SPUtils.getInstance().put("like_submit_time", ImageBindingUtils.ImageBindingAdapter.currentDay())
        LogUpUtils.userAction("听书", "退出反馈", like, "听书详情页")
        dialog.dismiss()
    }
}
