package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.read.Reader;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;
import com.zalratec.vmnovel.ui.dialog.ReadVideoDg;
import com.zalratec.vmnovel.utils.FunUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The reward video and the reader's bottom banner, for a returning user: the reader's cycle video (slot
 * "19", after every few chapters) plays the CSJ reward video; its end sets the ad-free time the
 * server gives, after which the reader's ad slots are off and the open reader shows no banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RewardVideoTest {

    @Test
    public void cycleVideoInReaderGivesServerAdFreeTime() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Ads.signIn(phone);
            Reader reader = new Reader(phone);
            ReadAt at = reader.open(1003, "都市之巅峰医圣");

            // Slot "4" under the page, the server's API image ad, reported as shown
            phone.until(() -> Ads.reported(phone, "6-api-4", "0") > 0, 3_000);
            assertEquals(View.VISIBLE, at.findViewById(R.id.llBottomBanner).getVisibility());
            assertTrue(FunUtils.INSTANCE.isAdPosExist("9"));

            for (int i = 0; i < 80 && AppDriver.dialog(ReadVideoDg.class) == null; i++) reader.tap(0.9f, 0.9f);
            ReadVideoDg dg = AppDriver.dialog(ReadVideoDg.class);
            assertNotNull(dg);
            assertEquals(5, at.getCurrentChapter()); // the first after 4 chapter turns (interval 3, counter from -1)
            Reader.png(dg.getWindow().getDecorView(), "ad-read-video");
            AppDriver.tap(dg.getWindow().getDecorView(), "看视频");
            phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 5_000);
            phone.until(() -> Ads.reported(phone, "2-csj-19", "0") > 0, 2_000);
            assertEquals(1, Ads.reported(phone, "2-csj-19", "2")); // requested
            assertEquals(1, Ads.reported(phone, "2-csj-19", "0")); // shown
            long now = System.currentTimeMillis() / 1000;
            phone.endFinished();
            phone.until(() -> XsApp.getInstance().getFreeAdvertTime() > now, 5_000);

            int minutes = AppDriver.data().getAsJsonObject("free_minutes").get("0").getAsInt();
            assertEquals(now + minutes * 60L, XsApp.getInstance().getFreeAdvertTime(), 5);
            assertFalse(FunUtils.INSTANCE.isAdPosExist("9")); // the chapter-end page's slot is off
            assertFalse(FunUtils.INSTANCE.isAdPosExist("4"));
            assertEquals("the open reader drops its banner", View.GONE, at.findViewById(R.id.llBottomBanner).getVisibility());
            assertTrue(FunUtils.INSTANCE.isAdPosExist("1")); // the splash is not in the ad-free list
        } finally {
            phone.stop();
        }
    }
}
