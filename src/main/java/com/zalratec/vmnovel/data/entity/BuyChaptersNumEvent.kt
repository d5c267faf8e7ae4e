package com.zalratec.vmnovel.data.entity

/**
 * 购买后续 num 章
 */
class BuyChaptersNumEvent(val num: Int)
