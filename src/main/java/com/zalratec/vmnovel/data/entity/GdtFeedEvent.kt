package com.zalratec.vmnovel.data.entity

/**
 * A GDT feed ad for this position has loaded.
 */
class GdtFeedEvent(val adPosition: String)
