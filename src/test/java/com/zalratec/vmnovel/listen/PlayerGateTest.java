package com.zalratec.vmnovel.listen;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.ads.Ads;
import com.zalratec.vmnovel.ads.ReturningApp;
import com.zalratec.vmnovel.read.Reader;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailAt;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;
import com.zalratec.vmnovel.utils.player.PlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player's gate, for a returning user: on a server that sets slot 21, the player's 播放 plays its video
 * first, then the book; a reader open below does not start speaking after that video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class, qualifiers = "w360dp-h1500dp")
public class PlayerGateTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        Audio.stop(phone);
    }

    @Test
    public void slot21VideoBeforePlaying() throws Exception {
        phone = new AppDriver().start();
        Audio.install();
        phone.server.setAdSlot("21", Ads.csj("21"));
        phone.relaunch();
        // A book read from the city; the player opened over its reader (the detail page's player entry is hidden)
        ReadAt read = new Reader(phone).fromCity("都市之巅峰医圣");
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        PlayerManager player = PlayerManager.getInstance();
        PlayerDetailAt.Companion.start(read, 1022, 0);
        assertTrue(phone.until(() -> phone.current() instanceof PlayerDetailAt && player.getAlbumMusics().size() > 0
                && AppDriver.texts(phone.current().getWindow().getDecorView(), new ArrayList<>()).contains("播放"), 5_000));
        AppDriver.tap(phone.current().getWindow().getDecorView(), "播放");
        phone.runFor(300);
        assertFalse("not before the video", player.isPlaying());
        assertTrue(phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 5_000));
        phone.endFinished();
        assertTrue(phone.until(player::isPlaying, 5_000));
        phone.runFor(1_000);
        assertEquals("the reader below says nothing", 0, engine.getSpokenTextList().size());
    }
}
