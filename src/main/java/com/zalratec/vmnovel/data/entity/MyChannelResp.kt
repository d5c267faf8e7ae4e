package com.zalratec.vmnovel.data.entity

/**
 * The book city's channel tabs, for reading and for listening.
 */
class MyChannelResp : BaseBean() {
    var result: NavInfo? = null

    class NavInfo {
        var my_channel: List<ChannelBean>? = null
        var audio_channel: List<ChannelBean>? = null
    }
}
