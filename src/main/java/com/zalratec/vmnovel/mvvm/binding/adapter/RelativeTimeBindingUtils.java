package com.zalratec.vmnovel.mvvm.binding.adapter;

import android.view.View;

import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

/**
 * A name some binding classes call; it passes on to BindingUtilsK.BindingAdapters.
 */
public class RelativeTimeBindingUtils {

    public static class RelativeTimeBindingAdapter {

        public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
            BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
        }
    }
}
