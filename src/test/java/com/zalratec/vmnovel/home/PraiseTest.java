package com.zalratec.vmnovel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.main.PraiseDg;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.dialog.HomeReadCommendDg;
import com.zalratec.vmnovel.ui.dialog.ShuJiaCommendDg;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The reader reports the time read; on HomeAt.onRestart the exit recommend shows (once a
 * day), and a vivo-channel reader with the vivo store installed who read over two hours this week
 * is asked to rate the app (store praise switched on at the server); once asked, not again within
 * seven days. Its own class: the channel is read once per app (see PrivacyTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PraiseTest {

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
            AppDriver.tab(phone.current(), "我的"); // the mine tab signs a guest in
            phone.until(() -> PrefsManager.INSTANCE.getUserToken() != null, 5_000);
            // the home's recommended book read for 121 minutes; leaving the reader reports the time
            phone.until(() -> AppDriver.dialog(ShuJiaCommendDg.class) != null, 3_000);
            AppDriver.tap(AppDriver.dialog(ShuJiaCommendDg.class).getWindow().getDecorView(), "阅读");
            assertTrue(phone.until(() -> phone.current() instanceof ReadAt, 5_000));
            ReadAt reader = (ReadAt) phone.current();
            phone.runFor(1_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(121));
            reader.onBackPressed();
            AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出阅读");
            assertTrue(phone.until(reader::isFinishing, 2_000));
            // back on the home: the exit recommend (module 11, on at the server) shows the books of block exit_recommend
            phone.back();
            phone.runFor(500);
            HomeReadCommendDg recommend = AppDriver.dialog(HomeReadCommendDg.class);
            assertNotNull(recommend);
            assertTrue(AppDriver.texts(recommend.getWindow().getDecorView(), new ArrayList<>()).contains("为你推荐"));
            ShadowDialog.reset();
            HomeAt home = phone.relaunch();
            phone.runFor(1500);
            assertNull(AppDriver.dialog(PraiseDg.class));

            new Instrumentation().callActivityOnRestart(home); // back on the home from another screen
            PraiseDg dg = AppDriver.dialog(PraiseDg.class);
            assertNotNull(dg);
            AppDriver.tap(dg.getWindow().getDecorView(), "去好评");
            Intent market = shadowOf(phone.app).getNextStartedActivity();
            assertEquals("market://details?id=" + phone.app.getPackageName(), market.getDataString());
            assertEquals("com.bbk.appstore", market.getPackage());

            ShadowDialog.reset();
            new Instrumentation().callActivityOnRestart(home);
            assertNull(AppDriver.dialog(PraiseDg.class)); // asked at most once in seven days
        } finally {
            phone.stop();
        }
    }
}
