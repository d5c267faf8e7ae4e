/*
 * View model for the file selection screen; uploadImg sends the file through BookApi with 1 as its
 * second argument, and UploadImgSubscriber writes the returned URL onto the activity.
 */
package com.zalratec.vmnovel.ui.activity.works

import android.annotation.SuppressLint
import android.app.Application
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import java.io.File

class FileSelectionViewModel(application: Application) : BaseViewModel<BaseModel>(application) {



    @SuppressLint("CheckResult")
    fun uploadImg(file: File, activity: FileSelectionAt) {
        BookApi.getInstance().uploadImg(file,1).subscribe(UploadImgSubscriber(activity))
    }

}
