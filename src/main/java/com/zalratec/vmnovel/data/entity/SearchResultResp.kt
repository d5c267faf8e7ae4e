package com.zalratec.vmnovel.data.entity

/**
 * is_hit is 0 when the keyword matched no book; hit_books lists the ids that did.
 */
class SearchResultResp : BaseBean() {
    var result: List<Books.Book>? = null
    var is_hit: Int? = null
    var hit_books: String = ""
}
