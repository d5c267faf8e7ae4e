package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.data.entity.Books

/**
 * A list row that shows one book.
 */
open class BookItem(private val book: Books.Book?) {
    fun getBook(): Books.Book? = book
}
