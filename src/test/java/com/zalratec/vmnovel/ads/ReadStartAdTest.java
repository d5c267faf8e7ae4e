package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.read.Reader;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;
import com.zalratec.vmnovel.ui.dialog.ReadStartAdDg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The read-start prompt (slot 103) for a returning user, with module REAL_READTIME (14) on at the
 * server: a chapter's start asks for a video once the server's read_start_ad_time has passed and
 * as much time was read; taking the video pushes both back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadStartAdTest {

    private static ReadStartAdDg prompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ReadStartAdDg && d.isShowing()) return (ReadStartAdDg) d;
        return null;
    }

    /** Pages on until the next chapter shows. */
    private static void nextChapter(AppDriver phone, ReadAt reader) throws Exception {
        int chapter = reader.getCurrentChapter();
        for (int i = 0; i < 80 && reader.getCurrentChapter() == chapter; i++) Ads.nextPage(phone, reader);
        assertEquals(chapter + 1, reader.getCurrentChapter());
    }

    @Test
    public void promptWaitsForTimeReadAndComesBackAfterIt() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            phone.server.setAdSlot("103", Ads.csj("103"));
            phone.server.setSysConf("read_start_ad_time", 15);
            phone.relaunch(); // the second start sets the first wait
            ReadAt reader = Ads.openReader(phone);
            nextChapter(phone, reader);
            assertNull("not before 15 s", prompt());
            phone.runFor(15_000);
            Ads.nextPage(phone, reader); // a page read on
            nextChapter(phone, reader);
            ReadStartAdDg ask = prompt();
            assertNotNull("15 s passed and read", ask);
            Reader.png(ask.getWindow().getDecorView(), "ad-read-start");
            AppDriver.tap(ask.getWindow().getDecorView(), "观看视频");
            phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 5_000);
            phone.until(() -> Ads.reported(phone, "2-csj-103", "0") > 0, 2_000);
            assertEquals(1, Ads.reported(phone, "2-csj-103", "0")); // the video showed
            phone.endFinished();

            nextChapter(phone, reader);
            assertNull("pushed back by the video", prompt());
            phone.runFor(15_000);
            Ads.nextPage(phone, reader);
            nextChapter(phone, reader);
            assertNotNull("15 s passed and read again", prompt());
        } finally {
            phone.stop();
        }
    }
}
