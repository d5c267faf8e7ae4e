package com.zalratec.vmnovel.data.entity

/**
 * Ad config: for each ad position id, the ad sources to try and a digest of that list.
 */
class AdInfoResp : BaseBean() {
    var result: HashMap<String, InfoBean> = HashMap()

    class InfoBean {
        var md5: String? = null
        var sdk_list: List<AdBean>? = null
    }
}
