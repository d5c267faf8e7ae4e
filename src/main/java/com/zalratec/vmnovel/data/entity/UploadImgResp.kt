/*
 * Answer to uploadImg; its Url type is also ReadCacheResp's result.
 */
package com.zalratec.vmnovel.data.entity

class UploadImgResp : BaseBean() {
    var result: Url? = null

    class Url {
        var url: String? = null
    }
}
