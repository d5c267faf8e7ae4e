/*
 * Checks, through AppDriver's book server and the reader, that a cache request gated by a reward
 * video ends with chapters written. It sets app_pay_type at the server and relaunches so the value
 * is read. It then opens book 1003, works out the last chapter the 50-chapter cache should reach
 * and asserts its file is absent. Next it taps through the menu and dialog and waits for the video
 * page to finish and for its report. Last, it polls until the cache flag clears and the file
 * exists.
 */
package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.read.Reader;
import com.zalratec.vmnovel.ui.activity.read.CacheChaptersDg;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;
import com.zalratec.vmnovel.utils.manager.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The cache gate for a returning user on pay type 1: "缓存" in the reader, then "后50章", plays the
 * CSJ reward video of slot "102" and caches the next chapters (the video is started, not awaited).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
public class AdGatesTest {

    @Test
    public void cacheGatePlaysVideoAndCaches() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            phone.server.setSysConf("app_pay_type", 1); // caching open to non-VIP users, seen from the next start
            phone.relaunch();
            Reader reader = new Reader(phone);
            ReadAt at = reader.open(1003, "都市之巅峰医圣");
            List<BookCatalogs.BookCatalog> catalogs = at.getCatalogs2();
            int cur = at.getCurrentChapter();
            // The catalog index of the 50th chapter counted from the current one, capped at the
            // book's last: with cur 10 and 200 entries, min(60, 200) - 1 = 59; with 30 entries it
            // is index 29.
            int lastId = catalogs.get(Math.min(cur + 50, catalogs.size()) - 1).get_id();
            assertNull(CacheManager.INSTANCE.getChapterFile(1003, lastId));

            reader.menu("缓存");
            CacheChaptersDg dg = AppDriver.dialog(CacheChaptersDg.class);
            assertNotNull(dg);
            AppDriver.tap(dg.getWindow().getDecorView(), "缓存后50章");
            phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 5_000);
            phone.until(() -> Ads.reported(phone, "2-csj-102", "0") > 0, 2_000);
            assertEquals(1, Ads.reported(phone, "2-csj-102", "0")); // the video showed
            phone.endFinished();
            // Both conditions must hold, since the file alone could appear while the cacheTask
            // flag still marks the caching as running.
            phone.until(() -> !SPUtils.getInstance().getBoolean("cacheTask")
                    && CacheManager.INSTANCE.getChapterFile(1003, lastId) != null, 5_000);
            assertNotNull(CacheManager.INSTANCE.getChapterFile(1003, lastId));
            assertFalse(SPUtils.getInstance().getBoolean("cacheTask"));
        } finally {
            phone.stop();
        }
    }
}
