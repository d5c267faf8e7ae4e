package com.zalratec.vmnovel.data.entity

/**
 * 阅读页通知听书页：type 1–4，num 随 type（如章节序号）
 */
class ReadEvent(val type: Int, val num: Int)
