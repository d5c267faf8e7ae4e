/*
 * Opens book 1003 and asks the menu's cache action for the next 50 chapters twice. Without VIP it
 * shows the VIP dialog, and no file appears for the last chapter. After reader.buy("vip_days") it
 * writes that file through CacheManager. With the fake server stopped, the book is reopened at
 * chapter 1 and paged forward to its last chapter, each turn keeping the chapter or raising it by
 * one, so the pages are read without the server.
 */
package com.zalratec.vmnovel.read;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.support.BookMarkBean;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.utils.manager.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.*;

/** The menu's "缓存" (后50章): refused without VIP; for a VIP the chapters after the shown one open with the server stopped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h320dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CacheChaptersTest {

    @Test
    public void cachedChaptersOpenOffline() throws Exception {
        AppDriver phone = new AppDriver().start();
        Reader reader = new Reader(phone);
        try {
            ReadAt at = reader.fromDetail(1003);
            List<BookCatalogs.BookCatalog> catalog = at.getCatalogs2();
            // The last chapter's id is the probe for the whole cache, since it is the farthest
            // chapter to be fetched.
            int last = catalog.get(catalog.size() - 1).get_id();
            // not a VIP, and the app's pay type isn't free: the VIP dialog instead
            reader.menu("缓存");
            Reader.png(Reader.dialog(), "read-cache");
            reader.tapWord(Reader.dialog(), "缓存后50章");
            assertNotNull(Reader.find(Reader.dialog(), "开通会员"));
            Reader.png(Reader.dialog(), "read-vip");
            reader.tapWord(Reader.dialog(), "关闭");
            assertNull(Reader.dialog());
            // 500 ms gives any stray download time to write the file before its absence is
            // asserted.
            phone.runFor(500);
            assertNull(CacheManager.INSTANCE.getChapterFile(1003, last));

            assertTrue(reader.buy("vip_days"));
            reader.fromDetail(1003);
            reader.menu("缓存");
            reader.tapWord(Reader.dialog(), "缓存后50章");
            assertTrue(phone.until(() -> CacheManager.INSTANCE.getChapterFile(1003, last) != null, 5_000));

            phone.server.stop();
            reader.open(1003, "都市之巅峰医圣");
            BookMarkBean page = reader.mark();
            assertEquals(1, page.getChapter());
            // Chapters are numbered from 1, so the loop ends when the chapter reaches
            // catalog.size(), the last one.
            while (page.getChapter() < catalog.size()) {
                int was = page.getChapter();
                page = reader.next();
                // A turn must never skip a chapter or go back.
                assertTrue(page.getChapter() == was || page.getChapter() == was + 1);
            }
            // The last page read offline still holds text.
            assertTrue(page.getDesc().length() > 0);
        } finally {
            phone.stop();
        }
    }
}
