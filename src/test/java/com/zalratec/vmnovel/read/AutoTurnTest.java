package com.zalratec.vmnovel.read;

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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** J25: the menu's auto page-turn; a tap opens AutoTurnPageDg, whose interval the turns then keep, and whose close stops them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h320dp")
public class AutoTurnTest {

    @Test
    public void autoTurnAdvancesAndStops() throws Exception {
        AppDriver phone = new AppDriver().start();
        Reader reader = new Reader(phone);
        try {
            ReadAt at = reader.fromDetail(1003);
            reader.menu(R.id.tvAutoTurn);
            View progress = at.findViewById(R.id.readProfitView);
            assertEquals(View.VISIBLE, progress.getVisibility());

            // a tap while pages turn by themselves opens the interval dialog: down to its 3 s floor
            reader.tap(0.5f, 0.5f);
            View dg = Reader.dialog();
            for (int i = 0; i < 60; i++) dg.findViewById(R.id.tvSpeedDown).performClick();
            assertEquals("翻页时间:3秒", ((TextView) dg.findViewById(R.id.tvCurrentSpeed)).getText().toString());
            ShadowDialog.getLatestDialog().cancel(); // a tap outside
            BookMarkBean first = reader.mark();
            phone.runFor(2_000);
            assertEquals("not before 3 s", first.getStartPos(), reader.mark().getStartPos());
            assertTrue(phone.until(() -> reader.mark() != null && (reader.mark().getChapter() != first.getChapter()
                    || reader.mark().getStartPos() != first.getStartPos()), 3_000));
            BookMarkBean second = reader.mark();
            assertTrue(phone.until(() -> reader.mark() != null && (reader.mark().getChapter() != second.getChapter()
                    || reader.mark().getStartPos() != second.getStartPos()), 4_000));

            // its close button stops the turns
            reader.tap(0.5f, 0.5f);
            Reader.dialog().findViewById(R.id.tvClose).performClick();
            phone.runFor(300);
            assertEquals(View.GONE, progress.getVisibility());
            BookMarkBean stopped = reader.mark();
            phone.runFor(4_000);
            assertEquals(stopped.getChapter(), reader.mark().getChapter());
            assertEquals(stopped.getStartPos(), reader.mark().getStartPos());
        } finally {
            phone.stop();
        }
    }
}
