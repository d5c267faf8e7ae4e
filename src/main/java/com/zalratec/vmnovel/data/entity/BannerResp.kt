/*
 * Answer to getBannerList; result holds the banners, or null when absent.
 */
package com.zalratec.vmnovel.data.entity

class BannerResp : BaseBean() {
    var result: MutableList<BannerInfo>? = null
}
