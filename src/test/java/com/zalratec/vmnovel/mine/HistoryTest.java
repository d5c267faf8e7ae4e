/*
 * Reads two books in turn, then opens 阅读记录 from the home screen and checks that the later book,
 * 万古丹帝, comes before 星河剑主. 清空 asks first, then empties HistoryManager and shows the empty
 * container. The empty page is saved as a PNG, and its 去书城 must finish the history screen.
 */
package com.zalratec.vmnovel.mine;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.history.HistoryAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.utils.manager.HistoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Two books read are listed in the reading history, newest first; clearing empties it, and its 去书城 closes it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** Opens a book in the reader as the app does, and leaves it. */
    static void read(AppDriver phone, int id, String name) throws Exception {
        Books.Book book = new Books.Book();
        book.book_id = id;
        book.book_name = name;
        // The book handed to the reader carries only an id and a name.
        ReadAt.Companion.start(phone.current(), book, "test");
        assertTrue(Mine.shows(phone, ReadAt.class));
        phone.runFor(1_000);
        phone.current().onBackPressed();
        // Back brings up a dialog, and 退出阅读 is chosen there rather than 加入书架.
        AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出阅读");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its PNG shows the words
    public void historyNewestFirstAndCleared() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Mine.openTab(phone);
            read(phone, 1001, "星河剑主");
            read(phone, 1002, "万古丹帝");
            Mine.home(phone);
            Mine.tap(phone, "阅读记录");
            assertTrue(Mine.shows(phone, HistoryAt.class));
            assertTrue(phone.until(() -> Mine.texts(phone).contains("星河剑主"), 5_000));
            String t = Mine.texts(phone);
            // indexOf gives -1 for a missing title, so the first test stops a missing 万古丹帝 from
            // counting as earlier. For example, positions 10 and 30 pass, while 30 and 10 fail.
            assertTrue(t, t.indexOf("万古丹帝") >= 0 && t.indexOf("万古丹帝") < t.indexOf("星河剑主"));

            // The joined texts begin with the title and its 清空 action, so both come before any
            // listed book.
            assertTrue(t, t.startsWith("阅读记录|清空"));
            AppDriver.tap(phone.current().getWindow().getDecorView(), "清空");
            // Two entries remaining after 清空 show that nothing is removed until the dialog's 确定.
            assertEquals(2, HistoryManager.INSTANCE.getAll().size()); // asks first
            AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            // The store and the screen must agree: HistoryManager is empty and mNoNetContainer is
            // shown.
            assertTrue(phone.until(() -> HistoryManager.INSTANCE.getAll().isEmpty()
                    && phone.current().findViewById(R.id.mNoNetContainer).isShown(), 5_000));
            assertFalse(Mine.texts(phone), Mine.texts(phone).contains("星河剑主") || Mine.texts(phone).contains("万古丹帝"));
            // the empty page's 去书城 closes it
            AppDriver.png(phone.current().getWindow().getDecorView(), new File("target/png/history-empty.png"));
            // The activity is taken before the tap, because afterwards current may no longer be
            // the history screen.
            HistoryAt at = (HistoryAt) phone.current();
            Mine.tap(phone, "去书城");
            assertTrue(at.isFinishing());
        } finally {
            phone.stop();
        }
    }
}
