/*
 * Answer to apiCommentList: a page of comments, plus total_number.
 */
package com.zalratec.vmnovel.data.entity

class CommentResp : BaseBean() {
    var result: CommentResult? = null

    class CommentResult {
        var list: List<CommentBean>? = null
        var total_number: Int? = null
    }
}
