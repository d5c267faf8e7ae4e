package com.zalratec.vmnovel.data.entity

/**
 * A TaoDou feed ad for this position has loaded.
 */
class TDFeedEvent(val adPosition: String)
