package com.zalratec.vmnovel.data.entity

/**
 * 缓存进度或结果的提示文字
 */
class CacheEvent(val msg: String)
