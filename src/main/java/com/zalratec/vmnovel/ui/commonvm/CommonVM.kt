/*
 * Holds shared page actions, and its back command, when run from a binding, calls BaseViewModel's
 * finish() to close the current page.
 */
package com.zalratec.vmnovel.ui.commonvm

import android.app.Application

import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand

class CommonVM(application: Application) : BaseViewModel<BaseRepository>(application) {

    //返回上一页面
    var backCommand = BindingCommand<Any>({ onBack() })

    private fun onBack(){
        finish()
    }
}
