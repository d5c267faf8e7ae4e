/*
 * Answer to costChapters(page); result.list holds one page of per-book entries (book, coins, name,
 * count), and total_number holds the total.
 */
package com.zalratec.vmnovel.data.entity

/**
 * Coins spent per book, paged.
 */
class CostRecordResp : BaseBean() {
    var result: CostRecordResult? = null

    class CostRecordResult {
        var total_number: Int = 0
        var list: List<CostRecordBean>? = null

        class CostRecordBean {
            var book_id: Int = 0
            var coin: Int = 0
            var book_name: String? = null
            var count: Int = 0
        }
    }
}
