/*
 * Gives this package's layouts the click adapter and the bind-time view adapter. Both hand their
 * arguments on unchanged, so null handling and listener rules live in BindingUtilsK.
 */
package com.zalratec.vmnovel.mvvm.binding.viewadapter.view;

import android.view.View;

import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

/**
 * Names some binding classes call; each passes on to BindingUtilsK.BindingAdapters.
 */
public class ViewAdapter {

    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
        BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
    }

    public static void bindViewCommand(View view, BindingCommand command) {
        BindingUtilsK.BindingAdapters.bindViewCommand(view, command);
    }
}
