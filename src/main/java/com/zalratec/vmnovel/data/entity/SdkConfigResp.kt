package com.zalratec.vmnovel.data.entity

/**
 * App ids and keys of the ad SDKs, each with a map of extra values.
 */
class SdkConfigResp : BaseBean() {
    var result: ResultBean? = null

    class ResultBean {
        var chuanshanjia: SdkBean? = null
        var youlianghui: SdkBean? = null
        var juhe: SdkBean? = null
        var taodou2: SdkBean? = null
    }

    class SdkBean {
        var app_id: String? = null
        var key: String? = null
        var value: Map<String, String>? = null
    }
}
