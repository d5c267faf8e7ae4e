package com.zalratec.vmnovel.data.entity

class UserInfoResp : BaseBean() {
    var result: UserInfo? = null

    /**
     * gender 1 is male, 2 female; a coin count above 1000000 means VIP for ever.
     */
    class UserInfo {
        var user_id: Int = 0
        var nickname: String? = null
        var pic: String? = null
        var gender: Int? = null
        var account: String? = null
        var coin: Int = 0
        var is_vip: Int = 0
        var vip_expire: String? = null
    }
}
