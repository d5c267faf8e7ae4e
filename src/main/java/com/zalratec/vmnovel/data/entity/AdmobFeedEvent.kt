package com.zalratec.vmnovel.data.entity

/**
 * An AdMob feed ad for this position has loaded.
 */
class AdmobFeedEvent(val adPosition: String)
