package com.zalratec.vmnovel.data.entity

/**
 * One book in the reading history. state_local is local only: 0 new, 2 deleted but not yet
 * synced.
 */
class History {
    var book_id: Int? = null
    var source_id: Int? = null
    var book_name: String? = null
    var author: String? = null
    var cover: String? = null
    var cate_name: String? = null
    var cate_id: Int? = null
    var intro: String? = null
    var state: Int? = null
    var pay_type: Int? = null
    var read_time: Long = 0
    var state_local: Int = 0
}
