package com.zalratec.vmnovel.data.entity.support

/**
 * 夜间模式开关变了
 */
class NightModelEvent(val isNight: Boolean)
