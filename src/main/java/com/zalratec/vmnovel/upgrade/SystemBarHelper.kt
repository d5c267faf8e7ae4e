package com.zalratec.vmnovel.upgrade

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * Status bar helpers.
 */
object SystemBarHelper {

    /**
     * Light mode gives the status bar dark icons (for a light bar), otherwise light ones; from
     * Android 6 on, earlier versions keep theirs.
     */
    fun setLightMode(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
