package com.zalratec.vmnovel.ui.activity.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.WordsResp

/**
 * A row of the search results: type 0 is a suggested word (wordBean), 1 a book (book).
 */
class SearchResultEntity(val type: Int) : MultiItemEntity {
    var book: Books.Book? = null
    var wordBean: WordsResp.WordBean? = null

    override fun getItemType(): Int = type
}
