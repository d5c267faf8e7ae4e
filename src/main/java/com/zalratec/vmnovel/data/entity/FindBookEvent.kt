package com.zalratec.vmnovel.data.entity

/**
 * 打开这本书（例如从剪贴板口令找到的书）
 */
class FindBookEvent(val bookId: Int)
