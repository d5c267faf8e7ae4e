package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

/**
 * The read-start prompt (slot 103) for a returning user, with module REAL_READTIME (14) on at the
 * server: a chapter's start asks for a video once the server's read_start_ad_time has passed and
 * as much time was read; taking the video pushes both back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadStartAdTest {

    /** Pages on until the next chapter shows. */
    private static void nextChapter(Reader reader, ReadAt at) throws Exception {
        int chapter = at.getCurrentChapter();
        for (int i = 0; i < 80 && at.getCurrentChapter() == chapter; i++) reader.tap(0.9f, 0.9f);
        assertEquals(chapter + 1, at.getCurrentChapter());
    }

    @Test
    public void promptWaitsForTimeReadAndComesBackAfterIt() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            phone.server.setAdSlot("103", Ads.csj("103"));
            phone.server.setSysConf("read_start_ad_time", 15);
            phone.relaunch(); // the second start sets the first wait
            Reader reader = new Reader(phone);
            ReadAt at = reader.open(1003, "都市之巅峰医圣");
            nextChapter(reader, at);
            assertNull("not before 15 s", AppDriver.dialog(ReadStartAdDg.class));
            phone.runFor(15_000);
            reader.tap(0.9f, 0.9f); // a page read on
            nextChapter(reader, at);
            ReadStartAdDg ask = AppDriver.dialog(ReadStartAdDg.class);
            assertNotNull("15 s passed and read", ask);
            Reader.png(ask.getWindow().getDecorView(), "ad-read-start");
            AppDriver.tap(ask.getWindow().getDecorView(), "观看视频");
            phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 5_000);
            phone.until(() -> Ads.reported(phone, "2-csj-103", "0") > 0, 2_000);
            assertEquals(1, Ads.reported(phone, "2-csj-103", "0")); // the video showed
            phone.endFinished();

            nextChapter(reader, at);
            assertNull("pushed back by the video", AppDriver.dialog(ReadStartAdDg.class));
            phone.runFor(15_000);
            reader.tap(0.9f, 0.9f);
            nextChapter(reader, at);
            assertNotNull("15 s passed and read again", AppDriver.dialog(ReadStartAdDg.class));
        } finally {
            phone.stop();
        }
    }
}
