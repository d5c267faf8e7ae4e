package com.zalratec.vmnovel.data.entity

import java.io.Serializable

/**
 * A block (column, category or rank) and its books. sub_block_ids and sub_block_names are
 * '|'-separated; checked is the tab state in the UI.
 */
class BlockBean : Serializable {
    var block_id: Int = 0
    var block_name: String = ""
    var block_intro: String? = null
    var block_cover: String? = null
    var num: Int = 0
    var book_list: List<Books.Book>? = null
    var content: String? = null
    var tags: List<String>? = null
    var sub_block_ids: String? = null
    var sub_block_names: String? = null
    var checked: Boolean = false
}
