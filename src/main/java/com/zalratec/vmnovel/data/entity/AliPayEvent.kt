package com.zalratec.vmnovel.data.entity

/**
 * 支付宝支付：payUrl 是要打开的支付地址
 */
class AliPayEvent(val payUrl: String)
