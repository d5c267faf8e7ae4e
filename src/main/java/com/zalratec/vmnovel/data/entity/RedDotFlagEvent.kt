package com.zalratec.vmnovel.data.entity

/**
 * 红点：type 是位置（"9" 我的），flag 是否显示
 */
class RedDotFlagEvent(val type: String, val flag: Boolean)
