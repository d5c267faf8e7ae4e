package com.zalratec.vmnovel.data.entity

/**
 * 播放倍速：speed 倍数，choicePos 是选中的项
 */
class PlayerSpeedEvent(val speed: Float, val choicePos: Int)
