package com.zalratec.vmnovel.ads;

import com.zalratec.vmnovel.XsApp;

/**
 * XsApp on a phone where the app has run before: what the code reads to count a first launch
 * (SP "firstlaunch", which FunUtils reads once a process) and the privacy agreement are there
 * before the process starts, as the earlier run left them. Ad tests run on it
 * (@Config(application = ReturningApp.class)); no ads show on a first launch.
 */
public class ReturningApp extends XsApp {
    @Override
    public void onCreate() {
        getSharedPreferences("spUtils", MODE_PRIVATE).edit()
                .putBoolean("firstlaunch", false).putBoolean("AGREE_PRIVATE", true).commit();
        super.onCreate();
    }
}
