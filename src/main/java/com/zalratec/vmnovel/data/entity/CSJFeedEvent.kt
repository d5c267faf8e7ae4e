package com.zalratec.vmnovel.data.entity

/**
 * A CSJ feed ad for this position has loaded.
 */
class CSJFeedEvent(val adPosition: String)
