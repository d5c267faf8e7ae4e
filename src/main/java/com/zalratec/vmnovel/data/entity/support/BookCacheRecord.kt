package com.zalratec.vmnovel.data.entity.support

/**
 * A book whose chapters are cached: lastIndex is the last chapter cached, status true when the
 * whole book is; size is worked out from the files when listed.
 */
class BookCacheRecord(
    var bookId: Int,
    var lastIndex: Int,
    var book_name: String?,
    var author: String?,
    var face_url: String?,
    var intro: String?,
    var cate_name: String?,
    var status: Boolean
) {
    var size: String = ""
}
