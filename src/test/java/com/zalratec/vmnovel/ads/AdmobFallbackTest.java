/*
 * Points slots 4 and 17 at AdMob only, relaunches so the new ad config is read, and watches both
 * slots fail. In the reader on book 1003, the bottom banner row must end up hidden while the
 * AdView stays in the slot. Joining book 1005 onto a full shelf then opens the reward video page,
 * which must finish on its own, after which the book page must read 已加入书架.
 */
package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.gson.JsonParser;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.read.Reader;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Slots on AdMob, the served SDK, whose loads fail on this machine: the reader's bottom banner (slot
 * "4") is placed under the page and then hidden, as BottomBannerSdkFallbackCallback says; the
 * shelf-full gate's reward video (slot "17") closes its page and the book stays joined.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
public class AdmobFallbackTest {

    @Test
    public void failedAdmobSlotsHideOrClose() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            for (String slot : new String[] {"4", "17"}) {
                // Each slot gets one network entry shaped like Ads.csj but with sdk_id 8, so slot
                // 4 carries the tag 8-admob-4 and slot 17 carries 8-admob-17.
                phone.server.setAdSlot(slot, JsonParser.parseString("[{\"sdk_id\": 8, \"tag_id\": \"8-admob-" + slot + "\", \"num\": -1}]").getAsJsonArray());
            }
            phone.relaunch();
            ReadAt reader = new Reader(phone).open(1003, "都市之巅峰医圣");
            ViewGroup slot = reader.findViewById(R.id.flAdSdk);
            // The load failure arrives asynchronously, hence a poll of up to 10 s rather than an
            // immediate check of the row.
            phone.until(() -> reader.findViewById(R.id.llBottomBanner).getVisibility() == View.GONE, 10_000);
            assertTrue(slot.getChildAt(0) instanceof AdView);
            assertEquals(View.GONE, reader.findViewById(R.id.llBottomBanner).getVisibility());
            Activity detail = Ads.joinFullShelf(phone);
            phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 10_000);
            assertTrue(phone.current().isFinishing());
            phone.endFinished();
            assertNotNull(AppDriver.find(detail.getWindow().getDecorView(), "已加入书架"));
        } finally {
            phone.stop();
        }
    }
}
