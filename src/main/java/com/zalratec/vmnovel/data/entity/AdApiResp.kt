/*
 * Response whose result holds one AdBean; it stays null until set.
 */
package com.zalratec.vmnovel.data.entity

class AdApiResp : BaseBean() {
    var result: AdBean? = null
}
