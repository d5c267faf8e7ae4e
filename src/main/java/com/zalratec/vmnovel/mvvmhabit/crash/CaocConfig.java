/*
 * Installs a process-wide uncaught-exception handler that may relaunch a chosen activity before
 * passing the crash on to the handler that was there before. Builder collects settings into one
 * config, and apply() installs it. The time of the last relaunch is kept in a static field and in
 * shared preferences, so the minimum gap also holds across the process restart a crash causes.
 */
package com.zalratec.vmnovel.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalratec.vmnovel.mvvmhabit.base.BaseApplication;

/**
 * Crash handling set up by the application: when enabled, an uncaught exception restarts
 * restartActivity in a new task (unless the last crash was less than minTimeBetweenCrashesMs ago)
 * before the previous handler ends the process. The display options are kept as set.
 */
public class CaocConfig {
    private int backgroundMode;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities;
    /**
     * The minimum gap in milliseconds between two relaunches. A crash inside this gap is only
     * passed on.
     */
    private int minTimeBetweenCrashesMs = 3000;
    private int errorDrawable;
    private Class<? extends Activity> restartActivityClass;

    /**
     * Holds the time of the last relaunch, not of the last crash, because it changes only when a
     * relaunch happens.
     */
    private static long lastCrashTime;
    private static final String CRASH_PREFS = "caoc_crash_config";
    private static final String KEY_LAST_CRASH_TIME = "last_crash_time";

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(int errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        /**
         * Installs the handler with this configuration.
         */
        public void apply() {
            config.install();
        }
    }

    private void install() {
        // Read before it is replaced, so the new handler can hand each crash on.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                long now = System.currentTimeMillis();
                Application app = BaseApplication.getInstance();
                SharedPreferences prefs = app != null ? app.getSharedPreferences(CRASH_PREFS, Context.MODE_PRIVATE) : null;
                if (prefs != null) {
                    // The stored value wins when present, because the static field starts at zero
                    // in a fresh process. With nothing stored, that zero start lets the first
                    // crash pass the gap test.
                    lastCrashTime = prefs.getLong(KEY_LAST_CRASH_TIME, lastCrashTime);
                }
                // Example with the 3000 ms default: a last relaunch at 10,000 and a crash at
                // 12,000 give a gap of 2,000, so nothing is started and lastCrashTime stays
                // 10,000. A crash at 13,500 would relaunch. A non-null app also means prefs is
                // non-null for the edit below.
                if (enabled && app != null && restartActivityClass != null
                        && now - lastCrashTime >= minTimeBetweenCrashesMs) {
                    lastCrashTime = now;
                    // commit() writes synchronously, which matters because the process is about to
                    // end and an asynchronous write could be lost.
                    prefs.edit().putLong(KEY_LAST_CRASH_TIME, now).commit();
                    Intent intent = new Intent(app, restartActivityClass);
                    // The handler runs outside any activity, so the intent needs a new task.
                    // Clearing the task drops the activities of the crashed run.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    app.startActivity(intent);
                }
                // Runs in every case, including after a relaunch, so the earlier handler still
                // sees each crash.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
