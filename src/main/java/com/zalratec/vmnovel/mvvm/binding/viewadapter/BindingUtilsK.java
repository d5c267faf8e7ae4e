/*
 * Has the same class and nested class names as the holder in the adapter package, so layouts that
 * import this one behave identically. Every method here is a one-line hand-off to that package's
 * BindingAdapters. Methods without a throttle flag pass false and no parameter.
 */
package com.zalratec.vmnovel.mvvm.binding.viewadapter;

import android.view.View;

import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

/**
 * Names some binding classes call; each passes on to
 * com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters.
 */
public class BindingUtilsK {

    public static class BindingAdapters {

        public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
            com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
        }

        /**
         * Keeps the caller's throttle flag. With true, a second click within a second of the last
         * one that ran is dropped.
         */
        public static void bindClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
            com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
        }

        /**
         * With no flag, every click runs the command.
         */
        public static void bindCommand(View view, BindingCommand clickCommand) {
            com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters.onClickCommand(view, clickCommand, false, null);
        }

        /**
         * bindContentView and onViewClick both take the bind-time path. A consumer command
         * receives the view while binding, and an action command runs on click unless another
         * binding owns the listener.
         */
        public static void bindContentView(View view, BindingCommand command) {
            com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters.bindViewCommand(view, command);
        }

        public static void onViewClick(View view, BindingCommand command) {
            com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters.bindViewCommand(view, command);
        }

        /**
         * Delivers the view once and sets no listener.
         */
        public static void replyCurrentView(View currentView, BindingCommand command) {
            com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters.replyCurrentView(currentView, command);
        }
    }
}
