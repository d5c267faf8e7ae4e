package com.zalratec.vmnovel.data.entity

/**
 * 书城频道变了：list 是新的频道（ChannelBean）
 */
class UpdateTabEvent(val list: List<*>)
