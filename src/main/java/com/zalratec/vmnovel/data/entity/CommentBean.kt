package com.zalratec.vmnovel.data.entity

/**
 * score is 0–10 (stars are score / 2); is_praise 1 when this user liked it; create_time is
 * yyyy-MM-dd.
 */
class CommentBean {
    var id: Int = 0
    var book_id: Int = 0
    var user_id: Int = 0
    var content: String? = null
    var score: Int = 0
    var nickname: String? = null
    var pic: String? = null
    var create_time: String? = null
    var likes: Int = 0
    var is_praise: Int = 0
    var reply_msg: String? = null
}
