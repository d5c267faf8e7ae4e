/*
 * Plays an audiobook from the city's 有声书 channel in PlayerDetailAt and checks, in one ordered run,
 * play, a 15-second seek, the next chapter, the chapter list's order toggle, the speed dialog, a
 * chapter that cannot play, a second book and the back dialog. Audio.install makes Robolectric's
 * MediaPlayer take each url's length from the served WAV header, and give nothing for a url
 * without a file. The shared PlayerManager singleton is read for state throughout. The @After
 * clears it and stops the app, so no book is still playing when the next test starts.
 */
package com.zalratec.vmnovel.listen;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.city.City;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.read.Reader;
import com.zalratec.vmnovel.ui.activity.column.ColumnAt;
import com.zalratec.vmnovel.ui.activity.detail.PlayerBackDg;
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailAt;
import com.zalratec.vmnovel.ui.activity.detail.PlayerTimerOrSpeedDg;
import com.zalratec.vmnovel.utils.player.PlayerManager;
import com.zalratec.vmnovel.utils.player.dto.PlayingBook;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An audiobook of the city's audio channel in PlayerDetailAt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        Audio.stop(phone);
    }

    @Test
    public void audiobookFromCityPlaysSeeksNextSpeedAndFailsWithoutFile() throws Exception {
        phone = new AppDriver().start();
        // Installed before any playback, so every media source created from here on is measured
        // against the server.
        Audio.install();
        PlayerManager player = PlayerManager.getInstance();
        Reader reader = new Reader(phone);
        City city = new City(phone);
        RecyclerView list = Audio.channel(city);
        // The first row holding an audiobook (is_player == 1); the same filter with a different
        // name picks the second book further down.
        int row = city.find(list, e -> e.book() != null && e.book().is_player == 1);
        String name = city.entity(list, row).book().book_name;
        AppDriver.tap(city.holder(list, row).itemView, name);
        assertTrue(phone.until(() -> phone.current() instanceof PlayerDetailAt, 5_000));
        // More than two chapters are needed, because the test later moves on to index 2.
        assertTrue(phone.until(() -> player.getAlbumMusics().size() > 2 && texts().contains(name), 5_000));
        List<BookCatalogs.BookCatalog> chapters = player.getAlbumMusics();
        assertEquals("共" + chapters.size() + "章", texts().stream().filter(t -> t.startsWith("共")).findFirst().get());
        phone.runFor(500);
        Reader.png(phone.current().getWindow().getDecorView(), "player");
        // 猜你喜欢's 换一换, on a page opened from a city block, opens the block's list
        AppDriver.tap(phone.current().getWindow().getDecorView(), "换一换");
        // getNextStartedActivity removes the intent it returns, so later checks see only newer
        // starts.
        android.content.Intent block = org.robolectric.Shadows.shadowOf(phone.app).getNextStartedActivity();
        assertEquals(ColumnAt.class.getName(), block.getComponent().getClassName());

        // Play: the first chapter plays, and its progress shows on the bar.
        reader.tapWord("播放");
        assertTrue(phone.until(player::isPlaying, 5_000));
        assertTrue("the play key reads 暂停 while playing", texts().contains("暂停"));
        assertEquals(chapters.get(0).getChapter_name(), player.getCurrentPlayingMusic().getChapter_name());
        phone.runFor(1_500);
        int at = player.getPlayingMusicLiveData().getValue().getPlayerPosition();
        // After 1500 ms of play, a position of at least 1000 ms shows that progress updates are
        // arriving.
        assertTrue(at >= 1_000);

        // 15 s on: the player seeks there, the bar follows.
        reader.tapWord("前进15秒");
        phone.runFor(1_200); // the seek completes, and the next second's progress shows it
        int seeked = player.getPlayingMusicLiveData().getValue().getPlayerPosition();
        // For example, at = 1200 requires seeked >= 16200; the message prints both values when it
        // fails.
        assertTrue(at + " -> " + seeked, seeked >= at + 15_000);
        PlayingBook now = player.getPlayingMusicLiveData().getValue();
        TextView bar = phone.current().findViewById(R.id.tvDragView);
        // The bar's text is nowTime/allTime of the same PlayingBook, and allTime is getTrackTime
        // of the duration that came from the WAV header.
        assertEquals(now.getNowTime() + "/" + now.getAllTime(), bar.getText().toString());
        assertEquals(player.getTrackTime(now.getDuration()), now.getAllTime());

        // The next chapter plays from its start.
        reader.tapWord("下一章");
        assertTrue(phone.until(() -> player.isPlaying() && player.getAlbumIndex() == 1, 5_000));
        assertEquals(chapters.get(1).getChapter_name(), player.getCurrentPlayingMusic().getChapter_name());
        // A position below 15000 shows the new chapter did not keep the earlier seek.
        assertTrue(player.getPlayingMusicLiveData().getValue().getPlayerPosition() < 15_000);

        // The chapters, their order turned and the dialog closed.
        reader.tapWord("目录");
        Reader.png(Reader.dialog(), "player-chapters");
        AppDriver.tap(Reader.dialog(), "倒序");
        phone.runFor(200);
        // After reversing, the toggle's label reads 正序.
        assertNotNull(Reader.find(Reader.dialog(), "正序"));
        AppDriver.tap(Reader.dialog(), "关闭");
        phone.runFor(200);
        assertNull(Reader.dialog());

        // Speed: the dialog's choice is kept and shown.
        reader.tapWord("语速");
        // Held before the choice is made, so isShowing can be checked on this same dialog once it
        // has closed.
        Dialog d = ShadowDialog.getLatestDialog();
        Reader.png(Reader.dialog(), "player-speed");
        assertTrue(d instanceof PlayerTimerOrSpeedDg);
        AppDriver.tap(Reader.dialog(), "1.5倍速");
        phone.runFor(200);
        assertFalse(d.isShowing());
        // A delta of 0 is enough because 1.5 is exact in a float.
        assertEquals(1.5f, SPUtils.getInstance().getFloat("audio_speed"), 0f);
        assertTrue(texts().contains("1.5x"));

        // A chapter whose file the server lacks: the player stops with the code's message.
        reader.tapWord("下一章");
        // This second 下一章 reaches index 2, the chapter without a file; its media info is null, so
        // the player cannot play it.
        assertTrue(phone.until(() -> "音频播放失败".equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertFalse(player.isPlaying());
        // The index stays on the failed chapter instead of moving past it.
        assertEquals(2, player.getAlbumIndex());
        assertTrue(texts().contains("播放"));

        // Another audiobook of the city: its bar starts empty, not where the last one stood.
        String stood = ((TextView) phone.current().findViewById(R.id.tvDragView)).getText().toString();
        int next = city.find(list, e -> e.book() != null && e.book().is_player == 1 && !e.book().book_name.equals(name));
        String other = city.entity(list, next).book().book_name;
        // Kept so the wait can tell a new PlayerDetailAt instance from this one, since the same
        // class opens again.
        android.app.Activity first = phone.current();
        AppDriver.tap(city.holder(list, next).itemView, other);
        assertTrue(phone.until(() -> phone.current() != first && texts().contains(other) && texts().contains("播放"), 5_000));
        assertFalse(stood, texts().contains(stood));

        // The title bar's 返回 asks before leaving.
        reader.tapWord("返回");
        // 返回 shows PlayerBackDg instead of leaving the page at once.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PlayerBackDg);
    }

    /**
     * Reads the current activity again on each call, because the current page changes as pages
     * open.
     */
    private List<String> texts() {
        return AppDriver.texts(phone.current().getWindow().getDecorView(), new ArrayList<>());
    }
}
