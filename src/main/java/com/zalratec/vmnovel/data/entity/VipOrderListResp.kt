/*
 * Answer to orderList: the VIP orders, each with its time, status, product, price, pay way and
 * order number.
 */
package com.zalratec.vmnovel.data.entity

class VipOrderListResp : BaseBean() {
    var result: List<ResultBean>? = null

    /**
     * status 1, 2 or 3; price in yuan.
     */
    class ResultBean {
        var create_time: Long = 0
        var status: Int = 0
        var product_name: String? = null
        var price: String = ""
        var pay_name: String? = null
        var order_number: String? = null
    }
}
