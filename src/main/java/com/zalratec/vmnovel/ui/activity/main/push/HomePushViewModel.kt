/*
 * Fetches invite code data from BookApi and publishes it to observers through inviteData. A
 * loading dialog is shown before the request and dismissed in onFinish, which covers both success
 * and failure. A successful response with a non-null result is posted, and its invited_code, when
 * present, is stored in SharedPreferences under "inviteCode".
 */
package com.zalratec.vmnovel.ui.activity.main.push

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.InviteCodeResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.bus.event.SingleLiveEvent
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber

class HomePushViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
     var inviteData = SingleLiveEvent<InviteCodeResp.ResultBean>()


    fun getInviteCode() {
        showDialog()
        BookApi.getInstance().inviteCode.subscribe(object : SimpleEasySubscriber<InviteCodeResp>() {
            override fun onFinish(success: Boolean, resp: InviteCodeResp?, error: Throwable?) {
                super.onFinish(success, resp, error)
                dismissDialog()
            }

            override fun onSuccess(resp: InviteCodeResp) {
                super.onSuccess(resp)
                var b =resp.result
                // A null result posts nothing, so the screen keeps whatever it showed before.
                if (b !=null){
                    inviteData.postValue(b)
                    b.invited_code?.let {
                        // This overwrites any earlier stored code. When invited_code is null, the
                        // old stored value is left unchanged.
                        SPUtils.getInstance().put("inviteCode",it)
                    }
                }
            }

            override fun getClassType(): Class<InviteCodeResp> {
                return InviteCodeResp::class.java
            }
        })
    }

}
