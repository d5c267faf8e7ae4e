package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonParser;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;
import com.zalratec.vmnovel.ui.dialog.ReadVideoDg;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * J44 and the reader's bottom banner of J46, for a returning user: the reader's cycle video (slot
 * "19", after every few chapters) plays the CSJ reward video; its end sets the ad-free time the
 * server gives, after which the reader's ad slots are off and the open reader shows no banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RewardVideoTest {


    private static ReadVideoDg videoDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ReadVideoDg && d.isShowing()) return (ReadVideoDg) d;
        return null;
    }

    @Test
    public void cycleVideoInReaderGivesServerAdFreeTime() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            phone.current().findViewById(R.id.tab5).performClick(); // the mine tab signs a guest in
            phone.until(() -> PrefsManager.INSTANCE.getUserToken() != null, 5_000);
            ReadAt reader = Ads.openReader(phone);

            // J46: slot "4" under the page, the server's API image ad, reported as shown
            phone.until(() -> Ads.reported(phone, "6-api-4", "0") > 0, 3_000);
            assertEquals(View.VISIBLE, reader.findViewById(R.id.llBottomBanner).getVisibility());
            assertTrue(FunUtils.INSTANCE.isAdPosExist("9"));

            for (int i = 0; i < 80 && videoDialog() == null; i++) Ads.nextPage(phone, reader);
            ReadVideoDg dg = videoDialog();
            assertNotNull(dg);
            assertEquals(5, reader.getCurrentChapter()); // the first after 4 chapter turns (interval 3, counter from -1)
            com.zalratec.vmnovel.read.Reader.png(dg.getWindow().getDecorView(), "ad-read-video");
            AppDriver.tap(dg.getWindow().getDecorView(), "看视频");
            phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 5_000);
            phone.until(() -> Ads.reported(phone, "2-csj-19", "0") > 0, 2_000);
            assertEquals(1, Ads.reported(phone, "2-csj-19", "2")); // requested
            assertEquals(1, Ads.reported(phone, "2-csj-19", "0")); // shown
            long now = System.currentTimeMillis() / 1000;
            phone.endFinished();
            phone.until(() -> XsApp.getInstance().getFreeAdvertTime() > now, 5_000);

            int minutes = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/books.json")), "UTF-8"))
                    .getAsJsonObject().getAsJsonObject("free_minutes").get("0").getAsInt();
            assertEquals(now + minutes * 60L, XsApp.getInstance().getFreeAdvertTime(), 5);
            assertFalse(FunUtils.INSTANCE.isAdPosExist("9")); // the chapter-end page's slot is off
            assertFalse(FunUtils.INSTANCE.isAdPosExist("4"));
            assertEquals("the open reader drops its banner", View.GONE, reader.findViewById(R.id.llBottomBanner).getVisibility());
            assertTrue(FunUtils.INSTANCE.isAdPosExist("1")); // the splash is not in the ad-free list
        } finally {
            phone.stop();
        }
    }
}
