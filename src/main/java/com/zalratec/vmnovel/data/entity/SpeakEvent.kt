package com.zalratec.vmnovel.data.entity

/**
 * 听书操作：type 区分动作，num 随 type（type 4 时为分钟）
 */
class SpeakEvent(val type: Int, val num: Int = 0)
