package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

/**
 * Asks to confirm leaving the screen: "确定" finishes the activity, "取消" only closes the dialog.
 */
class ConfirmDialog(activity: Activity, message: String) : AlertDialog(activity) {
    init {
        setMessage(message)
        setButton(DialogInterface.BUTTON_POSITIVE, "确定") { dialog, _ ->
            dialog.dismiss()
            activity.finish()
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { dialog, _ -> dialog.dismiss() }
    }
}
