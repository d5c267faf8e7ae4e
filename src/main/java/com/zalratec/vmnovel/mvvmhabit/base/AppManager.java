/*
 * Keeps a stack of the activities that are alive. Each activity is pushed when it is created and
 * removed when it is destroyed, through the lifecycle callbacks. exitApp finishes them newest
 * first. The single instance is made on first use, and the remaining callbacks do nothing.
 */
package com.zalratec.vmnovel.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Tracks the open activities (BaseApplication registers it) so that the whole app can be closed at
 * once.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static AppManager sInstance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * synchronized, so two threads asking at the same moment still share one instance.
     */
    public static synchronized AppManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    /**
     * Finishes every tracked activity; the process ends with its last activity.
     */
    public void exitApp() {
        // Popping before finishing empties the stack right away. When onActivityDestroyed later
        // tries to remove an activity that is already gone, remove simply finds nothing.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // Activities that are already finishing are skipped, so finish is not called on them
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
