package com.zalratec.vmnovel.ui.commonvm

import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel

/**
 * Book row of the detail page's lists (guess-you-like, the author's other books). It is bound to
 * the same layouts as CommonViewModel, so it is one.
 */
class BookItemVM(viewModel: BaseViewModel<*>, book: Books.Book, logTag: String) : CommonViewModel(viewModel, book, logTag) {
    private var authorBook = false

    /**
     * logPage: the page the row is on.
     */
    constructor(viewModel: BaseViewModel<*>, book: Books.Book, logTag: String, logPage: String) : this(viewModel, book, logTag) {
        setPageName(logPage)
    }

    fun setLogPage(logPage: String) = setPageName(logPage)

    fun setFrom(from: String) {
        this.from = from
    }

    /** Kept for the row: whether it lists another book of the same author. */
    fun setAuthorBook(authorBook: Boolean) {
        this.authorBook = authorBook
    }
}
