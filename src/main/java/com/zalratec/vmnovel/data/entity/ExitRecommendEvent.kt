package com.zalratec.vmnovel.data.entity

/**
 * 退出阅读时推荐：bookId 是刚读的书
 */
class ExitRecommendEvent(val bookId: Int)
