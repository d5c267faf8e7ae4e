package com.zalratec.vmnovel.data.entity

import java.io.Serializable

class BookCatalogs : BaseBean() {
    var result: List<BookCatalog>? = null

    /**
     * One chapter of a catalog; _id is the chapter id, is_free 0 a free chapter.
     */
    class BookCatalog : Serializable {
        var _id: Int = 0
        var chapter_name: String? = null
        var is_free: Int = 0
        var words_count: Int = 0
    }
}
