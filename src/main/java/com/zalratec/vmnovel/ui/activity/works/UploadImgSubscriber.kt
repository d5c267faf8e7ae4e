/*
 * Handles the upload response: when FunUtils.isSuccess accepts the code, result's url, or null if
 * result is absent, goes into activity.file_url; getClassType names the response type, and
 * onFinish does nothing.
 */
package com.zalratec.vmnovel.ui.activity.works

import com.zalratec.vmnovel.data.entity.UploadImgResp
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.FunUtils

class UploadImgSubscriber(private val activity: FileSelectionAt) : SimpleEasySubscriber<UploadImgResp>() {
    override fun onSuccess(t: UploadImgResp) {
        if (FunUtils.isSuccess(t.code)) {
            activity.file_url = t.result?.url
        }
    }

    override fun getClassType(): Class<UploadImgResp> {
        return UploadImgResp::class.java
    }

    override fun onFinish(suc: Boolean, resp: UploadImgResp?, e: Throwable?) {

    }

}
