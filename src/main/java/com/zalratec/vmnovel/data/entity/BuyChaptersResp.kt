package com.zalratec.vmnovel.data.entity

class BuyChaptersResp : BaseBean() {
    var result: Result? = null

    /**
     * coin: the balance left after buying.
     */
    class Result {
        var coin: Int = 0
    }
}
