package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity
import com.zalratec.vmnovel.utils.FunUtils

/**
 * Offers the ways to read without ads: watch a video (ad-free time, position 10, for this book) or
 * invite friends (opens the invite-code page).
 */
class FreeAdVipInviteDg(context: Context, bookId: Int) : AlertDialog(context) {
    init {
        setTitle("免广告阅读")
        setMessage("观看视频可获得一段免广告时间，邀请好友可获得VIP")
        setButton(DialogInterface.BUTTON_POSITIVE, "看视频免广告") { dialog, _ ->
            dialog.dismiss()
            if (context is Activity) RewardVideoActivity.start(context, "10", bookId)
        }
        setButton(DialogInterface.BUTTON_NEUTRAL, "邀请好友") { dialog, _ ->
            dialog.dismiss()
            FunUtils.bannerIntent(context, 11)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { dialog, _ -> dialog.dismiss() }
    }
}
