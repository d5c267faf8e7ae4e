package com.zalratec.vmnovel.utils

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils

object NetworkUtils {

    /**
     * True when the active network is connected.
     */
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * True when channel is one of the comma-separated channels (the "is_channel" setting sent by the
     * server). An empty channel never matches.
     */
    fun isChannel(channels: String?, channel: String?, context: Context): Boolean {
        if (TextUtils.isEmpty(channels) || TextUtils.isEmpty(channel)) return false
        return channels!!.split(",").any { it.trim() == channel }
    }
}
