package com.zalratec.vmnovel.feature.common.push

import android.app.Activity
import com.zalratec.vmnovel.utils.FunUtils
import org.json.JSONObject

/**
 * Opens what a push message points at. Its extras are JSON: a jump type (FunUtils.bannerIntent's
 * jump_id), the id it jumps to and a URL.
 */
object PushHelper {
    const val firstExtraKey = "jump_id"
    const val secondExtraKey = "data_id"
    const val thirdExtraKey = "jump_url"

    /**
     * Extras that aren't JSON or carry no jump type open nothing.
     */
    fun handleExtras(activity: Activity, extras: String, jumpKey: String, idKey: String, urlKey: String) {
        val json = try {
            JSONObject(extras)
        } catch (e: Exception) {
            return
        }
        val jumpId = json.optInt(jumpKey)
        if (jumpId == 0) return
        FunUtils.bannerIntent(activity, jumpId, json.optInt(idKey), json.optString(urlKey))
    }
}
