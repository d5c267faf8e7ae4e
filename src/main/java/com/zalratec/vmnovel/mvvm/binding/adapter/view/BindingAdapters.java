/*
 * Maps this package's layout names onto the shared click and view adapters. Each body is a single
 * hand-off, so null commands, throttling and who owns the click listener are all decided in
 * BindingUtilsK. The overloads without a throttle flag fill in false and null. bindCommandView and
 * bindViewCommand take the bind-time path rather than the click path.
 */
package com.zalratec.vmnovel.mvvm.binding.adapter.view;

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

    public static void bindCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
        BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
    }

    /**
     * With no flag, clicks are never throttled, so two quick taps run the command twice.
     */
    public static void bindCommand(View view, BindingCommand clickCommand) {
        BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, false, null);
    }

    public static void bindClick(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
        BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
    }

    public static void bindAction(View view, BindingCommand clickCommand) {
        BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, false, null);
    }

    /**
     * A consumer command gets the view during binding, not on click. An action command gets the
     * click only if no other binding has already set the view's listener.
     */
    public static void bindCommandView(View view, BindingCommand command) {
        BindingUtilsK.BindingAdapters.bindViewCommand(view, command);
    }

    public static void bindViewCommand(View view, BindingCommand command) {
        BindingUtilsK.BindingAdapters.bindViewCommand(view, command);
    }

    /**
     * The shared listener returns true, so a long press does not also fire the view's click
     * command.
     */
    public static void onLongClickCommand(View view, BindingCommand command) {
        BindingUtilsK.BindingAdapters.onLongClickCommand(view, command);
    }
}
