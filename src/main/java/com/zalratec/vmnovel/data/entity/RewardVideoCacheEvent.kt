package com.zalratec.vmnovel.data.entity

/**
 * A reward video for this position should be loaded ahead.
 */
class RewardVideoCacheEvent(val adPosition: String)
