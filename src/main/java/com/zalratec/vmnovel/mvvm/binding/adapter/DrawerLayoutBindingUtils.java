/*
 * Turns a drawer's open and close events into a Boolean command, so a view model can track whether
 * the drawer is shown. A null command attaches nothing.
 */
package com.zalratec.vmnovel.mvvm.binding.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

/**
 * Drawer adapter of the binding classes.
 */
public class DrawerLayoutBindingUtils {

    public static class DrawerLayoutBindingAdapter {

        /**
         * Runs the command with true when a drawer opens and false when it closes.
         */
        public static void onDrawerOpenCommand(DrawerLayout drawerLayout, final BindingCommand<Boolean> command) {
            if (command == null) {
                return;
            }
            // The listener is added alongside any the drawer already has. SimpleDrawerListener
            // leaves the slide and state callbacks empty, so only fully opened and fully closed
            // reach the command.
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                    command.execute(true);
                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    command.execute(false);
                }
            });
        }
    }
}
