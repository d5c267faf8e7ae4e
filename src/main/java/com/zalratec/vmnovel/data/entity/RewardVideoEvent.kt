package com.zalratec.vmnovel.data.entity

/**
 * 激励视频结束：isSuccess 是否看完，flag 区分来源
 */
class RewardVideoEvent(val isSuccess: Boolean, val flag: Int)
