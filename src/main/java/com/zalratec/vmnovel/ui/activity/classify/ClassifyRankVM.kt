/*
 * View model for the classify-rank screen, whose one command calls finish() so a data-bound back
 * control can close the page.
 */
package com.zalratec.vmnovel.ui.activity.classify

import android.app.Application
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand

class ClassifyRankVM (application: Application) : BaseViewModel<BaseRepository>(application){
    //返回按钮的点击事件
    var backCommand: BindingCommand<Any> = BindingCommand(BindingAction { finish() })
}
