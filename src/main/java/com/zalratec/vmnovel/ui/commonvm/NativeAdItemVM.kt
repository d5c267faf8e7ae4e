/*
 * Places a ready-made ad view inside whatever container the binding command receives, adding it
 * only when that container is still empty. Non-ViewGroup views are ignored.
 */
package com.zalratec.vmnovel.ui.commonvm

import android.view.View
import android.view.ViewGroup

import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand

class NativeAdItemVM(viewModel: BaseViewModel<*>, nativeExpressADView: View) : MultiItemViewModel<BaseViewModel<*>>(viewModel) {

    var currentView = BindingCommand<View>({ view -> attachAdView(nativeExpressADView, view) })

    private fun attachAdView(nativeExpressADView: View, view: View) {
        if (view is ViewGroup) {
            // The empty check stops a repeated binding from adding the same ad view a second time.
            if (view.childCount == 0) {
                view.addView(nativeExpressADView)
            }
        }
    }

}
