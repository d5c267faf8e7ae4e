/*
 * Answer to costChapters() with no argument; each Item keeps its bought chapter ids as strings,
 * not ints.
 */
package com.zalratec.vmnovel.data.entity

/**
 * The chapters already bought, per book.
 */
class CostChaptersResp : BaseBean() {
    var result: Result? = null

    class Result {
        var data: List<Item>? = null
    }

    class Item {
        var book_id: Int = 0
        var chapter_ids: MutableList<String> = mutableListOf()
    }
}
