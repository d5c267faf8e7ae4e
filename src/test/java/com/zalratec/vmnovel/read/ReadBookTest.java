package com.zalratec.vmnovel.read;

import android.widget.PopupWindow;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.support.BookMarkBean;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.utils.manager.SettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J18–J20, J24 (font size), J26: a free book opened as the shelf opens it; pages, catalog, bookmarks, progress, end of book. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h320dp")
public class ReadBookTest {
    AppDriver phone;
    Reader reader;

    @Before
    public void boot() throws Exception {
        phone = new AppDriver().start();
        reader = new Reader(phone);
    }

    @After
    public void end() throws Exception {
        phone.stop();
    }

    /** Pages into chapter 2, reopening at the saved page, catalog jump, a bookmark listed, the end-of-book dialog. */
    @Test
    public void readsPagesCatalogAndBookmark() throws Exception {
        reader.open(1003, "都市之巅峰医圣");
        BookMarkBean first = reader.mark();
        assertEquals(1, first.getChapter());
        assertTrue(first.getTitle(), first.getTitle().contains("夜班"));
        // J24: a larger font from the menu lays the chapter out anew, on more pages
        reader.menu(R.id.tvFontPlus);
        for (int i = 0; i < 11; i++) reader.click(phone.current().findViewById(R.id.tvFontPlus));
        assertTrue(reader.mark().getEndPos() < first.getEndPos());
        BookMarkBean page = reader.next();
        assertEquals("chapter 1 has a second page", 1, page.getChapter());
        assertTrue(page.getStartPos() > first.getStartPos());
        while (page.getChapter() == 1) page = reader.next();
        assertEquals(2, page.getChapter());
        page = reader.next();
        assertEquals(2, SettingManager.INSTANCE.getReadProgress(1003)[0]);

        ReadAt at = reader.open(1003, "都市之巅峰医圣");
        assertEquals(2, reader.mark().getChapter());
        assertEquals(page.getStartPos(), reader.mark().getStartPos());

        // J19, J20: the catalog jumps to a chosen chapter; a bookmark made there is listed under 书签.
        reader.menu(R.id.tvCatalog);
        reader.click(Reader.find(Reader.dialog(), "老街药铺"));
        phone.until(() -> reader.mark() != null && reader.mark().getChapter() == 4, 5_000);
        assertEquals(4, reader.mark().getChapter());
        assertEquals(4, at.getCurrentChapter());

        reader.next();
        BookMarkBean here = reader.mark();
        reader.menu(R.id.ivReadMore);
        PopupWindow more = shadowOf(phone.app).getLatestPopupWindow();
        reader.click(more.getContentView().findViewById(R.id.llShuqian));
        reader.menu(R.id.tvCatalog);
        reader.click(Reader.find(Reader.dialog(), "书签"));
        assertNotNull("bookmark listed", Reader.find(Reader.dialog(), here.getDesc().substring(0, 8)));

        // J26: past the last page of the last chapter the end-of-book dialog shows (the book runs on)
        Reader.dialog().findViewById(R.id.radio0).performClick();
        reader.click(Reader.find(Reader.dialog(), "义诊"));
        phone.until(() -> reader.mark() != null && reader.mark().getChapter() == 5, 5_000);
        for (int i = 0; i < 30 && Reader.find(Reader.dialog(), "已读最新章节") == null; i++) reader.tap(0.9f, 0.9f);
        assertNotNull(Reader.find(Reader.dialog(), "已读最新章节"));
    }
}
