package com.zalratec.vmnovel.data.entity

class VipAtResp : BaseBean() {

    class ProductBean {
        var name: String? = null
        var subhead: String? = null
        var ticket_name: String? = null
    }

    class MethodBean {
        var pay_name: String? = null
    }
}
