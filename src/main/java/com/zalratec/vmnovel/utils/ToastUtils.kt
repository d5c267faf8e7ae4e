package com.zalratec.vmnovel.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.zalratec.vmnovel.XsApp

/**
 * Toasts on the application context, shown on the main thread whatever thread calls. The
 * "single" variants replace the toast still on screen instead of queueing behind it. Empty
 * messages show nothing.
 */
object ToastUtils {
    private val handler = Handler(Looper.getMainLooper())
    private var singleToast: Toast? = null

    fun showToast(msg: String?) = show(msg, Toast.LENGTH_SHORT, false)

    fun showLongToast(msg: String) = show(msg, Toast.LENGTH_LONG, false)

    fun showSingleToast(msg: String?) = show(msg, Toast.LENGTH_SHORT, true)

    fun showSingleLongToast(msg: String) = show(msg, Toast.LENGTH_LONG, true)

    private fun show(msg: String?, duration: Int, single: Boolean) {
        if (TextUtils.isEmpty(msg)) return
        handler.post {
            val toast = Toast.makeText(XsApp.getInstance(), msg, duration)
            if (single) {
                singleToast?.cancel()
                singleToast = toast
            }
            toast.show()
        }
    }
}
