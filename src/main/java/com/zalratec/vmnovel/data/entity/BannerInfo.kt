/*
 * One banner image and the book, block or URL it can lead to.
 */
package com.zalratec.vmnovel.data.entity

class BannerInfo {
    var jump_id: Int? = null
    var book_id: Int? = null
    var block_id: Int? = null
    var jump_url: String? = null
    var banner_pic: String? = null
}
