/*
 * Submits a works form and uploads an image through BookApi, and reports each result back to the
 * WorksAt activity it is given. submitWorks2 shows a loading dialog and dismisses it on either
 * outcome. It then shows a toast and finishes the activity only when the response code counts as
 * success. uploadImage shows no dialog and gives no feedback on failure; on success it stores the
 * returned url in activity.img_url. Both calls use an anonymous SimpleEasySubscriber whose
 * getClassType returns the response class it is typed with.
 */
package com.zalratec.vmnovel.ui.activity.works

import android.annotation.SuppressLint
import android.app.Application
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.UploadImgResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import java.io.File

class WorksViewModel : BaseViewModel<BaseModel> {
    constructor(application: Application) : super(application) {}

    /**
     * The file may be null, and params are passed to submitWorks unchanged; the dialog shown here
     * stays up until onSuccess or onFail runs.
     */
    fun submitWorks2(file: File?, params: HashMap<String, String>, activity: WorksAt) {
        showDialog()
        BookApi.getInstance().submitWorks(file,params).subscribe(
                object : SimpleEasySubscriber<BaseBean>() {
                    override fun onSuccess(t: BaseBean) {
                        super.onSuccess(t)
                        dismissDialog()
                        // Only a success code finishes the activity. Any other code passes the
                        // server message to ToastUtils.showShort and leaves the activity open.
                        if (FunUtils.isSuccess(t.code)) {
                            ToastUtils.showShort("提交成功")
                            activity.finish()
                        } else {
                            ToastUtils.showShort(t.message)
                        }
                    }

                    // A transport or parse failure lands here rather than in onSuccess. The raw
                    // reason is only logged, the user sees a fixed message, and the activity stays
                    // open for a retry.
                    override fun onFail(reason: String) {
                        dismissDialog()
                        super.onFail(reason)
                        MLog.e("========>>>> $reason")
                        ToastUtils.showShort("提交失败，请稍后再试")
                    }

                    override fun getClassType(): Class<BaseBean> {
                        return BaseBean::class.java
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun uploadImage(file: File, activity: WorksAt) {
        BookApi.getInstance().uploadImg(file,1).subscribe(object : SimpleEasySubscriber<UploadImgResp>() {
            override fun onFinish(suc: Boolean, result: UploadImgResp?, throwable: Throwable?) {

            }

            override fun onSuccess(t: UploadImgResp) {
                // Non-success codes are ignored. A null result or url reaches img_url as null.
                if (FunUtils.isSuccess(t.code)) {
                    activity.img_url = t.result?.url
                }
            }

            override fun getClassType(): Class<UploadImgResp> {
                return UploadImgResp::class.java
            }
        })
    }

}
