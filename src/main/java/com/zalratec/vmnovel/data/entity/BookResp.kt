/*
 * Answer carrying one book, as from getDetail or getNovelDetail.
 */
package com.zalratec.vmnovel.data.entity

class BookResp : BaseBean() {
    var result: Books.Book? = null
}
