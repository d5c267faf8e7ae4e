package com.zalratec.vmnovel.data.entity

class VipAtResp : BaseBean() {
    var result: ResultBean? = null

    class ResultBean {
        var products: List<ProductBean>? = null
        var methods: List<MethodBean>? = null
    }

    /**
     * flag: the product id an order names; prices are display texts; ticket_*: its coupon, if any.
     */
    class ProductBean {
        var flag: Int = 0
        var name: String? = null
        var subhead: String? = null
        var price: String? = null
        var original_price: String? = null
        var ticket_name: String? = null
        var ticket_condition: String? = null
        var ticket_validity: String? = null
    }

    /**
     * payway: the pay way an order names (12 = Alipay).
     */
    class MethodBean {
        var payway: Int = 0
        var pay_name: String? = null
    }
}
