package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.read.CacheChaptersDg;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;
import com.zalratec.vmnovel.utils.manager.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * J44's cache gate for a returning user on pay type 1: "缓存" in the reader, then "后50章", plays the
 * CSJ reward video of slot "102" and caches the next chapters (the video is started, not awaited).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
public class AdGatesTest {

    /** The server on pay type 1 (caching open to non-VIP users), seen from the next start. */
    private static void restartOnPayType1(AppDriver phone) throws Exception {
        phone.server.setSysConf("app_pay_type", 1);
        Activity was = phone.current();
        phone.open(phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName()));
        phone.until(() -> phone.current() != was && phone.current() instanceof HomeAt, 20_000);
    }

    @Test
    public void cacheGatePlaysVideoAndCaches() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            restartOnPayType1(phone);
            ReadAt reader = Ads.openReader(phone);
            List<BookCatalogs.BookCatalog> catalogs = reader.getCatalogs2();
            int cur = reader.getCurrentChapter();
            int lastId = catalogs.get(Math.min(cur + 50, catalogs.size()) - 1).get_id();
            assertNull(CacheManager.INSTANCE.getChapterFile(1003, lastId));

            Ads.tapPage(phone, reader, 0.5f); // the menu
            AppDriver.tap(reader.getWindow().getDecorView(), "缓存");
            CacheChaptersDg dg = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CacheChaptersDg) dg = (CacheChaptersDg) d;
            assertNotNull(dg);
            AppDriver.tap(dg.getWindow().getDecorView(), "缓存后50章");
            phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 5_000);
            phone.until(() -> Ads.reported(phone, "2-csj-102", "0") > 0, 2_000);
            assertEquals(1, Ads.reported(phone, "2-csj-102", "0")); // the video showed
            phone.endFinished();
            phone.until(() -> !SPUtils.getInstance().getBoolean("cacheTask")
                    && CacheManager.INSTANCE.getChapterFile(1003, lastId) != null, 5_000);
            assertNotNull(CacheManager.INSTANCE.getChapterFile(1003, lastId));
            assertFalse(SPUtils.getInstance().getBoolean("cacheTask"));
        } finally {
            phone.stop();
        }
    }
}
