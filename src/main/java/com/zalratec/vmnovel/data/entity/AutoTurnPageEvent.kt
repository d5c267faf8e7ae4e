package com.zalratec.vmnovel.data.entity

/**
 * 自动翻页：type 1、2、3
 */
class AutoTurnPageEvent(val type: Int)
