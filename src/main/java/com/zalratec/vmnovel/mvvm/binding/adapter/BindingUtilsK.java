package com.zalratec.vmnovel.mvvm.binding.adapter;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

/**
 * The click and view adapters that the binding classes call (the other adapter holders pass on to
 * these). A command built with a BindingAction runs on click; one built with a BindingConsumer
 * (the view models' consumers all take a View) gets the view: on click for the click adapters, at
 * bind time for the view adapters (bindViewCommand, onViewCommand, …, whose action commands still
 * run on click where no other binding set one, and replyCurrentView, which only gives the view). A
 * null command leaves the view's listeners as they are.
 */
public class BindingUtilsK {

    /**
     * Clicks within this time of the last one are dropped when throttled.
     */
    private static final long THROTTLE_MS = 1000;

    /**
     * Views whose current click listener was set by bindViewCommand.
     */
    private static final Map<View, Boolean> VIEW_CLICKS = new WeakHashMap<>();

    public static class BindingAdapters {

        /**
         * On click runs the command; with isThrottleFirst, only the first click in a second.
         * parameter is the value the layout binds alongside (a title or label); the command does
         * not get it.
         */
        public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst, Object parameter) {
            if (clickCommand == null) {
                return;
            }
            VIEW_CLICKS.remove(view);
            view.setOnClickListener(new View.OnClickListener() {
                private long last;

                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    long now = SystemClock.elapsedRealtime();
                    if (isThrottleFirst && last != 0 && now - last < THROTTLE_MS) {
                        return;
                    }
                    last = now;
                    clickCommand.execute();
                    clickCommand.execute(v);
                }
            });
        }

        public static void bindCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
            onClickCommand(view, clickCommand, isThrottleFirst, parameter);
        }

        public static void bindCommand(View view, BindingCommand clickCommand) {
            onClickCommand(view, clickCommand, false, null);
        }

        public static void bindClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
            onClickCommand(view, clickCommand, isThrottleFirst, parameter);
        }

        public static void bindClick(View view, BindingCommand clickCommand) {
            onClickCommand(view, clickCommand, false, null);
        }

        public static void onTextClickCommand(View view, BindingCommand clickCommand) {
            onClickCommand(view, clickCommand, false, null);
        }

        public static void setItemCommand(View view, BindingCommand clickCommand) {
            onClickCommand(view, clickCommand, false, null);
        }

        /**
         * Gives the view to a consumer command now.
         */
        @SuppressWarnings("unchecked")
        public static void replyCurrentView(View currentView, BindingCommand command) {
            if (command != null) {
                command.execute(currentView);
            }
        }

        /**
         * Gives the view to a consumer command now; an action command runs on click, unless another
         * binding already set the view's click.
         */
        public static void bindViewCommand(View view, final BindingCommand command) {
            if (command == null) {
                return;
            }
            replyCurrentView(view, command);
            if (view.hasOnClickListeners() && !VIEW_CLICKS.containsKey(view)) {
                return;
            }
            VIEW_CLICKS.put(view, Boolean.TRUE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    command.execute();
                }
            });
        }

        public static void onViewCommand(View view, BindingCommand command) {
            bindViewCommand(view, command);
        }

        /**
         * On long click runs the command (a consumer gets the view); the long click is consumed.
         */
        public static void onLongClickCommand(View view, final BindingCommand command) {
            if (command == null) {
                return;
            }
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public boolean onLongClick(View v) {
                    command.execute();
                    command.execute(v);
                    return true;
                }
            });
        }
    }

    public static class ViewBindingAdapter {

        public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, Object parameter) {
            BindingAdapters.onClickCommand(view, clickCommand, isThrottleFirst, parameter);
        }

        public static void replyCurrentView(View currentView, BindingCommand command) {
            BindingAdapters.replyCurrentView(currentView, command);
        }
    }
}
