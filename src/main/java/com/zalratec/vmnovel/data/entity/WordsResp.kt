package com.zalratec.vmnovel.data.entity

/**
 * Hot search words; each names a book.
 */
class WordsResp : BaseBean() {
    var result: List<WordBean>? = null

    class WordBean {
        var book_id: Int = 0
        var book_name: String? = null
    }
}
