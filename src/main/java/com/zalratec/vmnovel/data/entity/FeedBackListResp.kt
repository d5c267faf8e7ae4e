/*
 * Answer to getFeedBackList(page): result.list holds that page's feedback items and total_page the
 * number of pages. Both are nullable and stay null when the server leaves them out.
 */
package com.zalratec.vmnovel.data.entity

class FeedBackListResp : BaseBean() {
    var result: FeedBackListResult? = null

    class FeedBackListResult {
        var list: List<FeedBackListBean>? = null
        var total_page: Int? = null

        /**
         * A user's feedback and the service's reply; the times are epoch seconds.
         */
        class FeedBackListBean {
            var content: String? = null
            var contact: String? = null
            var create_at: Long = 0
            var img: String? = null
            var user_avatar: String? = null
            var reply: String? = null
            var service_avatar: String? = null
            var reply_at: Long = 0
        }
    }
}
