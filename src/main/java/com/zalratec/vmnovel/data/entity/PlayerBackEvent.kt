package com.zalratec.vmnovel.data.entity

/**
 * 播放页返回：type 1 直接返回，其他走退出提示
 */
class PlayerBackEvent(val type: Int)
