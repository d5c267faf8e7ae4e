package com.zalratec.vmnovel.read;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.data.entity.support.BookMarkBean;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/**
 * Leaving the reader: the top bar's 返回 does as the back key; the app started again after it
 * closed while reading opens that book again, unless the reader was left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h320dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaveTest {

    /**
     * With module 11 on and books recommended, 返回 shows them first (rows offer 加入书架 for a book
     * not on the shelf), and their 退出阅读 ends the reader; with module 11 off, a book not on the
     * shelf asks to be joined, and 退出阅读 there ends the reader too.
     */
    @Test
    public void backLeavesAndStartReopensBookLeftOpen() throws Exception {
        AppDriver phone = new AppDriver().start();
        Reader reader = new Reader(phone);
        try {
            ReadAt at = reader.fromDetail(1003);
            BookMarkBean page = reader.next();
            at.finish(); // the app closed while reading, and started again from its icon
            phone.open(phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName()));
            assertTrue(phone.until(() -> phone.current() instanceof ReadAt && phone.current() != at && reader.mark() != null, 20_000));
            ReadAt again = (ReadAt) phone.current();
            assertEquals(1003, again.getBook().book_id);
            assertEquals(page.getStartPos(), reader.mark().getStartPos());

            reader.menu("返回");
            View dg = Reader.dialog();
            assertNotNull(Reader.find(dg, "看过这本书的人还在看"));
            assertNotNull("rows to join the shelf", Reader.find(dg, "加入书架"));
            Reader.png(dg, "read-exit-recommend");
            reader.tapWord(dg, "退出阅读");
            assertTrue(again.isFinishing());
            phone.server.setOpen(11, false);
            HomeAt home = phone.relaunch();
            phone.runFor(2_000);
            assertSame("no book reopened", home, phone.current());

            ReadAt third = reader.open(1003, "都市之巅峰医圣");
            reader.menu("返回");
            dg = Reader.dialog();
            assertNotNull(Reader.find(dg, "喜欢这本书就加入书架吧"));
            reader.tapWord(dg, "退出阅读");
            assertTrue(third.isFinishing());
            assertEquals("", SPUtils.getInstance().getString("lastAct"));
        } finally {
            phone.stop();
        }
    }
}
