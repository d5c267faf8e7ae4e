/*
 * Answer carrying a list of books, shared by several book list requests.
 */
package com.zalratec.vmnovel.data.entity

class MultiBooksResp : BaseBean() {
    var result: List<Books.Book>? = null
}
