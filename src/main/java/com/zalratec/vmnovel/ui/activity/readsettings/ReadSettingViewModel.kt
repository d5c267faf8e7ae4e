/*
 * An empty view model that ties the read settings screen to the shared BaseViewModel setup.
 */
package com.zalratec.vmnovel.ui.activity.readsettings

import android.app.Application

import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel

class ReadSettingViewModel(application: Application) :
        BaseViewModel<BaseModel>(application)
