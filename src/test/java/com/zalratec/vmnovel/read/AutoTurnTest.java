/*
 * Opens book 1003 on a 240x320 dp screen, switches on auto page-turn from the reader menu, and
 * checks that its progress ring is visible and draws no text. A tap on the page opens the interval
 * dialog; after eighteen taps on 少1秒 its label reads 3秒, and cancelling the dialog lets the turns
 * go on. Bookmarks sampled through the Reader helper show no turn within 2 s of the looper clock,
 * one within the next 3 s and another after it. The dialog's exit button then hides the ring, and
 * the page stays put for 4 s.
 */
package com.zalratec.vmnovel.read;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.support.BookMarkBean;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The menu's auto page-turn; a tap opens AutoTurnPageDg, whose interval the turns then keep, and whose close stops them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h320dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoTurnTest {

    @Test
    public void autoTurnAdvancesAndStops() throws Exception {
        AppDriver phone = new AppDriver().start();
        Reader reader = new Reader(phone);
        try {
            ReadAt at = reader.fromDetail(1003);
            reader.menu("自动翻页");
            View progress = at.findViewById(R.id.readProfitView);
            assertEquals(View.VISIBLE, progress.getVisibility());
            // its ring (the splash's skip ring) shows no 跳过
            java.util.List<String> words = new java.util.ArrayList<>();
            // An anonymous Canvas whose drawText records each string draws the ring into a 100x100
            // bitmap; an empty list proves no 跳过 or other text is drawn.
            progress.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                    words.add(text);
                }
            });
            assertEquals(java.util.Collections.emptyList(), words);
            Reader.png(at.getWindow().getDecorView(), "read-auto-turn-ring");

            // a tap while pages turn by themselves opens the interval dialog: down to its 3 s floor
            reader.tap(0.5f, 0.5f);
            View dg = Reader.dialog();
            Reader.png(dg, "read-auto-turn");
            for (int i = 0; i < 18; i++) reader.tapWord(dg, "少1秒");
            assertEquals("翻页时间:3秒", ((TextView) dg.findViewById(R.id.tvCurrentSpeed)).getText().toString());
            // Cancelling, as a tap outside would, keeps the chosen interval and lets the turns go
            // on.
            ShadowDialog.getLatestDialog().cancel(); // a tap outside
            BookMarkBean first = reader.mark();
            // idleFor moves only the main looper's clock by 2,000 ms; with a 3 s interval the
            // start position must not change yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000)); // the phone's clock alone: 2 s
            assertEquals("not before 3 s", first.getStartPos(), reader.mark().getStartPos());
            // until allows up to 3,000 ms more, so the first turn must come between 2 s and 5 s
            // after the dialog closed.
            assertTrue(phone.until(() -> reader.movedFrom(first), 3_000));
            BookMarkBean second = reader.mark();
            // A second turn within 4 s shows the turns repeat and do not fire once.
            assertTrue(phone.until(() -> reader.movedFrom(second), 4_000));

            // its close button stops the turns
            reader.tap(0.5f, 0.5f);
            reader.tapWord(Reader.dialog(), "退出自动翻页");
            assertEquals(View.GONE, progress.getVisibility());
            BookMarkBean stopped = reader.mark();
            // 4,000 ms is longer than the 3 s interval, so a timer still running would have turned
            // at least one page.
            phone.runFor(4_000);
            assertEquals(stopped.getChapter(), reader.mark().getChapter());
            assertEquals(stopped.getStartPos(), reader.mark().getStartPos());
        } finally {
            // stop runs in finally, so the driver and its server end even when an assertion fails.
            phone.stop();
        }
    }
}
