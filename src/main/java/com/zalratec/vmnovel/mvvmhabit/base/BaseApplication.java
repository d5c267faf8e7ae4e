package com.zalratec.vmnovel.mvvmhabit.base;

import android.app.Application;

/**
 * Keeps the running application reachable for code that has no context, e.g. a view model built
 * with the no-arg constructor, and lets AppManager track the activities.
 */
public class BaseApplication extends Application {

    private static Application sInstance;

    public BaseApplication() {
        sInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }

    public static Application getInstance() {
        return sInstance;
    }
}
