package com.zalratec.vmnovel.utils

import android.util.Log

/**
 * App log under the tag "MLog". A null message is logged as "null".
 */
object MLog {
    private const val TAG = "MLog"

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg.toString())
    }
}
