package com.zalratec.vmnovel.data.entity

/**
 * 定时关闭：timer 秒数，-1 关闭，0 暂停；choicePos 是选中的项
 */
class PlayerTimerEvent(val timer: Int, val choicePos: Int)
