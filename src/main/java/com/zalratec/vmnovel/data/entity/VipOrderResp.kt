package com.zalratec.vmnovel.data.entity

class VipOrderResp : BaseBean() {
    var result: OrderBean? = null

    /**
     * How to open the payment: pay_channel 12 is Alipay; url, method ("POST"), body and headers
     * describe the page to load.
     */
    class OrderBean {
        var pay_channel: Int = 0
        var url: String? = null
        var method: String? = null
        var body: HashMap<String, String>? = null
        var headers: Map<String, String>? = null
    }
}
