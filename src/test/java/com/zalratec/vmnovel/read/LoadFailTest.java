/*
 * Adds the id of book 1003's chapter 2 to the fake server's refused set, then pages forward until
 * the reader tries chapter 2. It checks the failure row, the empty page and the catalog dialog
 * that opens with them. A 刷新 tap while refused keeps the row; once the id leaves the set, 刷新 loads
 * chapter 2 and hides the row.
 */
package com.zalratec.vmnovel.read;

import android.view.View;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** A chapter the server can't serve shows the "读取内容失败" row; its retry loads the chapter once the server serves it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h320dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadFailTest {

    @Test
    public void failedChapterRetries() throws Exception {
        AppDriver phone = new AppDriver().start();
        Reader reader = new Reader(phone);
        try {
            ReadAt at = reader.fromDetail(1003);
            // Index 1 of the zero-based catalog is chapter 2.
            int second = at.getCatalogs2().get(1).get_id();
            // Chapter 1 has already loaded, so only the chapter after it fails.
            phone.server.refusedChapters.add(second);
            View fail = at.findViewById(R.id.llLoadFail);
            assertEquals(View.GONE, fail.getVisibility());
            // At most 20 forward taps, stopping once the page widget reaches chapter 2.
            for (int i = 0; i < 20 && at.getPageWidget().getChapter() < 2; i++) reader.tap(0.9f, 0.9f);
            assertTrue(phone.until(() -> fail.getVisibility() == View.VISIBLE, 5_000));
            Reader.png(at.getWindow().getDecorView(), "read-load-fail");
            assertNull("no text shown", reader.mark());
            // The reader counts chapter 2 even though no text was loaded.
            assertEquals(2, at.getCurrentChapter());
            assertNotNull("the catalog opens for another pick", Reader.dialog().findViewById(R.id.radio0));
            // The catalog dialog is dismissed so the 刷新 tap reaches the row under it.
            ShadowDialog.getLatestDialog().dismiss();

            // a retry while the server still refuses keeps the row
            reader.tapWord(at.getWindow().getDecorView(), "刷新");
            // One second gives the refused retry time to fail.
            phone.runFor(1_000);
            assertEquals(View.VISIBLE, fail.getVisibility());
            assertNull(reader.mark());

            phone.server.refusedChapters.remove(second);
            // The latest dialog is dismissed again before the second 刷新, so the tap reaches the
            // row.
            ShadowDialog.getLatestDialog().dismiss();
            reader.tapWord(at.getWindow().getDecorView(), "刷新");
            assertTrue(phone.until(() -> reader.mark() != null, 5_000));
            assertEquals(2, reader.mark().getChapter());
            assertEquals(View.GONE, fail.getVisibility());
        } finally {
            phone.stop();
        }
    }
}
