/*
 * Runs two passes in one test against AppDriver's server. First module 3 is switched off and the
 * app relaunched, so the reader's menu shows 缓存 but no 听书. The reader is then left through 返回 and
 * the exit dialog, so the second open starts fresh. Then the module is switched on, slot 101 is
 * given to CSJ, and after a relaunch 听书 must speak nothing until the video page has finished and
 * its showing was reported.
 */
package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.read.Reader;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;
import com.zalratec.vmnovel.utils.BDSpeakUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The listening gates, for a returning user: the reader offers 听书 only while the server turns module
 * LISTEN (3) on; when the server sets slot 101, 听书 plays its video first and the page is spoken
 * once the video gave its reward.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListenGateTest {

    @Test
    public void listenOnlyWithModuleAndAfterItsVideo() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            // The change is read at the next start, hence the relaunch that follows it.
            phone.server.setOpen(3, false);
            phone.relaunch();
            Reader reader = new Reader(phone);
            ReadAt at = reader.open(1003, "都市之巅峰医圣");
            reader.tap(0.5f, 0.5f); // the menu
            View screen = at.getWindow().getDecorView();
            // 缓存 being shown proves the menu is open, so the missing 听书 means something.
            assertNotNull(AppDriver.shown(screen, "缓存"));
            assertNull(AppDriver.shown(screen, "听书"));
            Reader.png(screen, "ad-listen-off");
            AppDriver.tap(screen, "返回");
            AppDriver.tap(Reader.dialog(), "退出阅读");
            assertTrue(at.isFinishing());

            phone.server.setOpen(3, true);
            phone.server.setAdSlot("101", Ads.csj("101"));
            phone.relaunch();
            ReadAt again = reader.open(1003, "都市之巅峰医圣");
            reader.tap(0.5f, 0.5f); // the menu
            // Taken before the tap, so the spoken list checked below belongs to the latest
            // TextToSpeech instance at this point.
            ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
            AppDriver.tap(again.getWindow().getDecorView(), "听书");
            assertEquals("not before the video", 0, engine.getSpokenTextList().size());
            phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 5_000);
            phone.until(() -> Ads.reported(phone, "2-csj-101", "0") > 0, 2_000);
            assertEquals(1, Ads.reported(phone, "2-csj-101", "0")); // the video showed
            phone.endFinished();
            assertTrue(phone.until(() -> engine.getSpokenTextList().size() > 0, 2_000));
        } finally {
            // Speech is stopped before the app is torn down, including when an assertion above has
            // failed.
            BDSpeakUtil.INSTANCE.stop();
            phone.stop();
        }
    }
}
