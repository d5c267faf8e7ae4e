package com.zalratec.vmnovel.listen;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.city.City;
import com.zalratec.vmnovel.read.Reader;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.read.listen.ListenBookAt;
import com.zalratec.vmnovel.ui.activity.read.listen.ListenSettingsDg;
import com.zalratec.vmnovel.ui.activity.read.listen.TimerCloseDg;
import com.zalratec.vmnovel.ui.activity.read.view.PageWidget;
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg;
import com.zalratec.vmnovel.utils.BDSpeakUtil;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader's listening (BDSpeakUtil over the device's TextToSpeech), its timer and settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListenTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        BDSpeakUtil.INSTANCE.stop();
        City.stop(phone);
    }

    @Test
    public void readerSpeaksSentenceBySentenceMovesOnTimerStopsSettingsKept() throws Exception {
        phone = new AppDriver().start();
        // A free book of the city, then its "立即阅读".
        Reader reader = new Reader(phone);
        ReadAt read = reader.fromCity("都市之巅峰医圣");
        phone.runFor(500);
        PageWidget page = read.getPageWidget();
        int chapter = page.getChapter();
        String text = page.getRenderer().currentBookmark().getDesc();

        // 听书: the page is spoken one sentence at a time, each once the one before has been said.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech engine = shadowOf(tts);
        tts.setOnUtteranceProgressListener(new Spoken(engine));
        reader.menu("听书");
        assertEquals(1, engine.getSpokenTextList().size());
        assertTrue(page.isSpeaking());
        for (int n = 1; n <= 2; n++) {
            idle(Spoken.millis(engine.getSpokenTextList().get(n - 1)) + 100);
            assertEquals(n + 1, engine.getSpokenTextList().size());
        }
        List<String> said = engine.getSpokenTextList();
        String start = text.substring(0, 6);
        assertTrue(said + " / " + start, String.join("", said).contains(start));
        // ... then the next pages and chapters, still speaking.
        for (int i = 0; i < 100 && page.getChapter() == chapter; i++) {
            idle(1_000);
            phone.step();
        }
        assertEquals(chapter + 1, page.getChapter());
        phone.runFor(300);
        assertTrue(page.isSpeaking());

        // A tap while speaking opens the listening page; its timer is set to 15 minutes.
        reader.tap(0.5f, 0.5f);
        assertTrue(phone.until(() -> phone.current() instanceof ListenBookAt, 5_000));
        ListenBookAt listen = (ListenBookAt) phone.current();
        View controls = listen.getWindow().getDecorView();
        phone.runFor(300);
        Reader.png(controls, "listen");
        reader.tapWord(controls, "定时关闭");
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimerCloseDg);
        Reader.png(Reader.dialog(), "listen-timer");
        reader.tapWord(Reader.dialog(), "15分钟");
        assertTrue(String.valueOf(page.getLeftSpeakingTime()), page.getLeftSpeakingTime() >= 14 && page.getLeftSpeakingTime() <= 15);
        assertTrue(page.isSpeaking());

        // Settings: a faster speed and the man's voice are stored, and the sentence is said again with them.
        reader.tapWord(controls, "设置");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ListenSettingsDg);
        int speed = PrefsManager.INSTANCE.getSpeakSpeed();
        int before = engine.getSpokenTextList().size();
        Reader.png(Reader.dialog(), "listen-settings");
        AppDriver.tap(Reader.dialog(), "加速");
        AppDriver.tap(Reader.dialog(), "男声");
        phone.runFor(100);
        reader.tapWord(Reader.dialog(), "关闭");
        assertEquals(speed + 1, PrefsManager.INSTANCE.getSpeakSpeed());
        assertEquals("3", PrefsManager.INSTANCE.getSpeakVoiceName());
        assertTrue(engine.getSpokenTextList().size() > before);
        // kept: the dialog opens on them again
        reader.tapWord(controls, "设置");
        assertEquals("当前速度:" + (speed + 1), ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_current_speed)).getText().toString());
        AppDriver.tap(Reader.dialog(), "关闭");
        phone.runFor(100);

        // Paused on the listening page, the speaking would wait; the timer ends it after 15 minutes.
        reader.tapWord(controls, "播放/暂停");
        assertTrue(BDSpeakUtil.INSTANCE.isPaused() && page.isSpeaking());
        int paused = engine.getSpokenTextList().size();
        idle(Duration.ofMinutes(14).toMillis());
        assertTrue(page.isSpeaking());
        idle(Duration.ofMinutes(1).toMillis() + 1_000);
        phone.runFor(500);
        assertFalse(page.isSpeaking());
        assertEquals(-1, page.getLeftSpeakingTime());
        assertEquals(paused, engine.getSpokenTextList().size());
        assertTrue(page.getChapter() < read.getCatalogs2().size());

        // With a 30-minute timer, 下一章 speaks the next chapter, and the timer runs on.
        reader.tapWord(controls, "定时关闭");
        reader.tapWord(Reader.dialog(), "30分钟");
        int was = page.getChapter();
        AppDriver.tap(controls, "下一章");
        assertTrue(phone.until(() -> page.getChapter() == was + 1 && page.isSpeaking(), 5_000));
        assertTrue(String.valueOf(page.getLeftSpeakingTime()), page.getLeftSpeakingTime() >= 29);
        phone.runFor(300);
        // ... and the play control shows it playing, so one tap pauses.
        assertTrue(listen.isPlaying());
        assertEquals(R.drawable.ic_play_pause, shadowOf(((android.widget.ImageView) listen.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());
        reader.tapWord(controls, "播放/暂停");
        assertTrue(BDSpeakUtil.INSTANCE.isPaused());
        // 上一章 goes back to a chapter already stored; its loading dialog closes once it is spoken.
        reader.tapWord(controls, "上一章");
        assertTrue(page.getChapter() == was && listen.isPlaying() && page.isSpeaking());
        assertNull("the loading dialog closed", AppDriver.dialog(CustomDg.class));
        // A chapter tapped in the list (the stored next one) is spoken, and its loading dialog closes too.
        AppDriver.tap(controls, read.getCatalogs2().get(was).getChapter_name());
        phone.runFor(300);
        assertTrue(page.getChapter() == was + 1 && page.isSpeaking());
        assertNull("the loading dialog closed", AppDriver.dialog(CustomDg.class));

        // 看书 brings the reader back to the front.
        AppDriver.tap(controls, "看书");
        idle(100);
        android.content.Intent back = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(ReadAt.class.getName(), back.getComponent().getClassName());
    }

    /** Runs the main looper's clock on by ms (the phone's time without network). */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Robolectric's TextToSpeech says each text at once; a phone takes its time. This hands the
     * engine's "done" on after the time the text takes to say (250 ms a character).
     */
    private static final class Spoken extends UtteranceProgressListener {
        private final ShadowTextToSpeech engine;
        private final UtteranceProgressListener app;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Spoken(ShadowTextToSpeech engine) {
            this.engine = engine;
            this.app = engine.getUtteranceProgressListener();
        }

        static long millis(String text) {
            return text.length() * 250L;
        }

        @Override
        public void onStart(String id) {
            app.onStart(id);
        }

        @Override
        public void onDone(String id) {
            handler.postDelayed(() -> app.onDone(id), millis(engine.getLastSpokenText()));
        }

        @Override
        public void onError(String id) {
            app.onError(id);
        }
    }
}
