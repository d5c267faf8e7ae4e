package com.zalratec.vmnovel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.main.PraiseDg;
import com.zalratec.vmnovel.utils.LogUpUtils;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J49 on HomeAt.onRestart: a vivo-channel reader with the vivo store installed who read over two
 * hours this week is asked to rate the app (store praise switched on at the server); once asked,
 * not again within seven days. Its own class: the channel is read once per app (see PrivacyTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PraiseTest {

    private static PraiseDg shown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof PraiseDg && d.isShowing()) return (PraiseDg) d;
        return null;
    }

    @Test
    public void readerOfTwoHoursIsAskedToRate() throws Exception {
        AppDriver phone = new AppDriver();
        shadowOf(phone.app.getPackageManager()).getInternalMutablePackageInfo(phone.app.getPackageName())
                .applicationInfo.metaData.putString("MTA_CHANNEL", "vivo");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.bbk.appstore";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(phone.app.getPackageManager()).installPackage(store);
        phone.start();
        try {
            phone.server.setOpen(12, true);
            AppDriver.tap((View) phone.current().findViewById(R.id.tab1).getParent(), "我的"); // the mine tab signs a guest in
            phone.until(() -> PrefsManager.INSTANCE.getUserToken() != null, 5_000);
            // 121 minutes of reading, reported as the reader reports a chapter's time
            LogUpUtils.Factory.getChapterInfoLog("阅读", 1003, 100301, 1, 121 * 60);
            phone.runFor(500);
            Activity old = phone.current();
            old.finish();
            phone.open(phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName()));
            phone.until(() -> phone.current() instanceof HomeAt && phone.current() != old, 20_000);
            HomeAt home = (HomeAt) phone.current();
            phone.runFor(1500);
            assertNull(shown());

            new Instrumentation().callActivityOnRestart(home); // back on the home from another screen
            PraiseDg dg = shown();
            assertNotNull(dg);
            AppDriver.tap(dg.getWindow().getDecorView(), "去好评");
            Intent market = shadowOf(phone.app).getNextStartedActivity();
            assertEquals("market://details?id=" + phone.app.getPackageName(), market.getDataString());
            assertEquals("com.bbk.appstore", market.getPackage());

            ShadowDialog.reset();
            new Instrumentation().callActivityOnRestart(home);
            assertNull(shown()); // asked at most once in seven days
        } finally {
            phone.stop();
        }
    }
}
