package com.zalratec.vmnovel.read;

import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.support.BookMarkBean;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.utils.manager.SettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A free book reached from the city, then reopened as the shelf opens it; pages, catalog, bookmarks, progress, source, end of book and its way to the shelf. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h320dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** Pages into chapter 2, reopening at the saved page, catalog jump, a bookmark listed and jumped to, 换源, the end-of-book dialog. */
    @Test
    public void readsPagesCatalogAndBookmark() throws Exception {
        reader.fromCity("都市之巅峰医圣");
        BookMarkBean first = reader.mark();
        assertEquals(1, first.getChapter());
        assertTrue(first.getTitle(), first.getTitle().contains("夜班"));
        // A larger font from the menu lays the chapter out anew, on more pages
        reader.menu("A+");
        View screen = phone.current().getWindow().getDecorView();
        Reader.png(screen, "read-menu");
        for (int i = 0; i < 11; i++) reader.tapWord(screen, "A+");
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

        // The catalog jumps to a chosen chapter; a bookmark made there is listed under 书签.
        reader.menu("目录");
        Reader.png(Reader.dialog(), "read-catalog");
        reader.tapWord(Reader.dialog(), "第4章 老街药铺");
        phone.until(() -> reader.mark() != null && reader.mark().getChapter() == 4, 5_000);
        assertEquals(4, reader.mark().getChapter());
        assertEquals(4, at.getCurrentChapter());

        reader.next();
        BookMarkBean here = reader.mark();
        reader.menu("更多");
        PopupWindow more = shadowOf(phone.app).getLatestPopupWindow();
        Reader.png(more.getContentView(), "read-more-menu");
        reader.tapWord(more.getContentView(), "添加书签");
        reader.menu("目录");
        reader.tapWord(Reader.dialog(), "书签");
        assertNotNull("bookmark listed", Reader.find(Reader.dialog(), here.getDesc().substring(0, 8)));
        Reader.png(Reader.dialog(), "read-bookmarks");

        // a bookmark tapped in another chapter opens its page
        reader.tapWord(Reader.dialog(), "目录");
        reader.tapWord(Reader.dialog(), "第5章 义诊");
        phone.until(() -> reader.mark() != null && reader.mark().getChapter() == 5, 5_000);
        reader.menu("目录");
        reader.tapWord(Reader.dialog(), "书签");
        reader.tapWord(Reader.dialog(), here.getTitle());
        phone.until(() -> reader.mark() != null && reader.mark().getChapter() == here.getChapter(), 5_000);
        assertEquals(here.getChapter(), reader.mark().getChapter());
        assertEquals(here.getStartPos(), reader.mark().getStartPos());

        // The top bar's 换源 lists the sources; another one picked is kept and the chapter read again
        reader.menu("换源");
        Reader.png(Reader.dialog(), "read-change-source");
        reader.tapWord(Reader.dialog(), "换源");
        assertEquals("新笔趣阁", SPUtils.getInstance().getString("changeSource"));
        assertTrue(phone.until(() -> reader.mark() != null && reader.mark().getChapter() == here.getChapter(), 5_000));
        // a centre tap over the menu hides it and shows the 菜单 button, whose word brings it back
        if (at.findViewById(R.id.llReadTop).getVisibility() != View.VISIBLE) reader.tap(0.5f, 0.5f);
        reader.tap(0.5f, 0.5f);
        View screen2 = at.getWindow().getDecorView();
        assertEquals(View.GONE, at.findViewById(R.id.llReadTop).getVisibility());
        Reader.png(screen2, "read-menu-button");
        reader.tapWord(screen2, "菜单");
        assertEquals(View.VISIBLE, at.findViewById(R.id.llReadTop).getVisibility());
        assertEquals(View.GONE, at.findViewById(R.id.iv_full_screen_menu).getVisibility());
        reader.tap(0.5f, 0.5f);

        // Past the last page of the last chapter the end-of-book dialog shows (the book runs on)
        reader.menu("目录");
        reader.tapWord(Reader.dialog(), "目录");
        reader.tapWord(Reader.dialog(), "第5章 义诊");
        phone.until(() -> reader.mark() != null && reader.mark().getChapter() == 5, 5_000);
        for (int i = 0; i < 30 && Reader.find(Reader.dialog(), "已读最新章节") == null; i++) reader.tap(0.9f, 0.9f);
        assertNotNull(Reader.find(Reader.dialog(), "已读最新章节"));
        phone.runFor(500);
        Reader.png(Reader.dialog(), "read-end");
        View end = Reader.dialog();
        // its 换一批 (the word over its icon) asks for other books, turning the icon once
        View refresh = end.findViewById(R.id.ivRefresh);
        reader.tapWord(end, "换一批");
        phone.runFor(1_000);
        assertEquals(360f, refresh.getRotation(), 0f);
        reader.tapWord(end, "返回");
        assertFalse(end.isShown());
        // shown again, its 去书架 leaves the reader for the shelf: the app started again opens no book
        for (int i = 0; i < 30 && Reader.find(Reader.dialog(), "去书架") == null; i++) reader.tap(0.9f, 0.9f);
        reader.tapWord(Reader.dialog(), "去书架");
        assertTrue(at.isFinishing());
        HomeAt home = phone.relaunch();
        phone.runFor(2_000);
        assertSame("no book reopened", home, phone.current());
    }
}
