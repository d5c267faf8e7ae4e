package com.zalratec.vmnovel.data.entity

/**
 * One section of the book city: tpl_id picks its template (1–23); right_id 2 shows 换一换, any other right_name.
 */
class BookCityResult {
    var tpl_id: Int = 0
    var tpl_name: String = ""
    var block_list: List<BlockBean>? = null
    var right_id: Int = 0
    var right_name: String? = null
}
