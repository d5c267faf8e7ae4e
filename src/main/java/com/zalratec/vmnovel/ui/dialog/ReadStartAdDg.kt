package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.zalratec.vmnovel.data.entity.addTimeEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity

/**
 * Read-start ad (position 103): asks to watch a video to go on reading. Watching pushes the next
 * prompt back (addTimeEvent, HomeAt) and starts the reward video for the book; closing only
 * dismisses, so the prompt comes again at the next chapter. Only the buttons close it.
 */
class ReadStartAdDg(context: Context, bookId: Int) : AlertDialog(context) {
    init {
        setTitle("继续阅读")
        setMessage("观看一段小视频，即可继续免费阅读")
        setCancelable(false)
        setButton(DialogInterface.BUTTON_POSITIVE, "观看视频") { dialog, _ ->
            dialog.dismiss()
            RxBus.getDefault().post(addTimeEvent())
            if (context is Activity) RewardVideoActivity.start(context, "103", bookId)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, "关闭") { dialog, _ -> dialog.dismiss() }
    }
}
