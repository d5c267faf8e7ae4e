package com.zalratec.vmnovel.data.entity

class FreeTimeResp : BaseBean() {
    var result: FreeTime? = null

    /**
     * free_expire: until when reading is free of ads.
     */
    class FreeTime {
        var free_expire: Long = 0
    }
}
