package com.zalratec.vmnovel.data.entity

class InviteCodeResp : BaseBean() {
    var result: ResultBean? = null

    /**
     * code is the user's own code, invited_code the one they entered; get_vip_day -1 means VIP
     * for ever.
     */
    class ResultBean {
        var code: String? = null
        /** The share link that InviteCodeAt copies and shares. */
        var url: String? = null
        var invited_code: String? = null
        var img_base64: String? = null
        var rule: List<String>? = null
        var invite_num: Int = 0
        var get_vip_day: Int = 0
    }
}
