package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.view.View
import com.zalratec.vmnovel.utils.MLog

/**
 * 广点通 (merchant "3"). The app carries no GDT SDK, so this is a plain stand-in at the service
 * edge that always answers no fill: preloads bring nothing, no position holds a view, and every
 * caller goes on to its other merchants (CSJ, TaoDou, AdMob) as it does when GDT has no ad.
 */
object AdManagerGDT {

    fun init() {
        MLog.d("GDT: no SDK, every request answers no fill")
    }

    fun preloadFeed(context: Activity, adPosition: String) {
        MLog.d("GDT: no fill for position $adPosition")
    }

    /** The ad view for a reader position ("3" mid-chapter, "9" chapter end): none. */
    fun getReadFeedAdView(context: Activity, adPosition: String): View? = null

    fun hasFeedViewAd(adPosition: String): Boolean = false

    /** The city feed view ("15"): none. */
    fun getSCView(adPosition: String): View? = null
}
