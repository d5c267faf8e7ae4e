/*
 * One channel tab, its id and display name, as listed in MyChannelResp.
 */
package com.zalratec.vmnovel.data.entity

class ChannelBean {
    var channel_id: Int = 0
    var channel_name: String? = null
}
