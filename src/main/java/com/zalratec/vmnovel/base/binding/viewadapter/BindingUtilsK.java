package com.zalratec.vmnovel.base.binding.viewadapter;

import android.view.View;

import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

/**
 * Names a binding class calls; each passes on to
 * com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters.
 */
public class BindingUtilsK {

    public static class BindingAdapters {

        public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
            com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
        }

        /**
         * Gives the list view to a consumer command, which wires up its item clicks.
         */
        public static void onItemClickCommand(View view, BindingCommand command) {
            com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters.bindViewCommand(view, command);
        }
    }
}
