/*
 * Answer to getBookCityList; result holds the book city sections of a channel.
 */
package com.zalratec.vmnovel.data.entity

class BookCityResp : BaseBean() {
    var result: List<BookCityResult>? = null
}
