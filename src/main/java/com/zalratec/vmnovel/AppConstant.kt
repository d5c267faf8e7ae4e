package com.zalratec.vmnovel

/**
 * Protocol page urls opened in WebsiteAt. They are the ones kept in Constant, read at each use so
 * that a reassigned Constant url is followed.
 */
object AppConstant {
    val protocolUser: String get() = Constant.protocol_user
    val protocolPrivate: String get() = Constant.protocol_private
    val protocolVip: String get() = Constant.protocol_vip
}
