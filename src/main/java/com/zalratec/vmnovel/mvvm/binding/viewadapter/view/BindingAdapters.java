/*
 * Maps this package's layout names onto the shared adapters. Each body is a single delegation, and
 * the two-argument onClickCommand fills in no throttling and no parameter.
 */
package com.zalratec.vmnovel.mvvm.binding.viewadapter.view;

import android.view.View;

import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

/**
 * Names some binding classes call; each passes on to BindingUtilsK.BindingAdapters.
 */
public class BindingAdapters {

    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
        BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
    }

    public static void onClickCommand(View view, BindingCommand clickCommand) {
        BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, false, null);
    }

    public static void bindCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
        BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
    }

    /**
     * A plain click binding, handled exactly like onClickCommand.
     */
    public static void setTextClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
        BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
    }

    /**
     * bindVisibility never changes visibility. It takes the bind-time view path: it hands the view
     * to a consumer command now and runs an action command on click.
     */
    public static void bindVisibility(View view, BindingCommand command) {
        BindingUtilsK.BindingAdapters.bindViewCommand(view, command);
    }

    /**
     * Gives the view once, with no listener.
     */
    public static void replyCurrentView(View currentView, BindingCommand command) {
        BindingUtilsK.BindingAdapters.replyCurrentView(currentView, command);
    }
}
