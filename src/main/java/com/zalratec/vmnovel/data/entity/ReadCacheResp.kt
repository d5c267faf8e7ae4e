package com.zalratec.vmnovel.data.entity

/**
 * result.url: where the whole book's chapters can be downloaded.
 */
class ReadCacheResp : BaseBean() {
    var result: UploadImgResp.Url? = null
}
