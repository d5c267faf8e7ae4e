/*
 * Drives the home screen's shelf tab in a simulated app run: books are added from a city channel's
 * detail page, optionally read to a chapter, then checked on screen, in XsApp's in-memory shelf
 * and on the test server, and removed through the manage screen reached from the 管理 popup. Call
 * order matters: shelfList selects the 书架 tab before taking the fragment's list, and menu reads
 * the application's latest popup window, so it must follow a tap on 管理. Each test starts its own
 * AppDriver, which the after method hands to Screen.stop.
 */
package com.zalratec.vmnovel.books;

import android.app.Activity;
import android.app.Dialog;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.city.City;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.bookmanage.BookManageAt;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.utils.manager.SettingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** The shelf's cover/list modes and its manage screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShelfTest {
    AppDriver phone;

    @After
    public void stop() throws Exception { Screen.stop(phone); }

    /**
     * Uses whatever activity is on top, so this overload only works while the home screen is
     * current.
     */
    private RecyclerView shelfList() throws Exception {
        return shelfList(phone.current());
    }

    private RecyclerView shelfList(Activity home) throws Exception {
        AppDriver.tab(home, "书架");
        // Running 200 ms after the tab tap lets the shelf fragment attach before its list is read.
        phone.runFor(200);
        return shelf(home).recyclerView();
    }

    /** The shelf fragment of the home screen. */
    private static com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackBaseFg<?> shelf(Activity home) {
        // Returns the first attached fragment that is a BookRackBaseFg, whichever cover or list
        // variant it is; the type argument is not needed here.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackBaseFg) return (com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackBaseFg<?>) f;
        }
        throw new AssertionError("no shelf");
    }

    /** The shelf's menu as its fragment holds it. */
    private PopupWindow menu() throws Exception {
        return menu(phone.current());
    }

    private static PopupWindow menu(Activity home) throws Exception {
        // Reads the most recent popup the application has shown, not one held by the fragment, so
        // it must be called right after the tap that opens the menu.
        return org.robolectric.Shadows.shadowOf(home.getApplication()).getLatestPopupWindow();
    }

    /**
     * Opens the book's page from the city as a user does, and taps 加入书架 there; then reads the
     * chapter (if not 0) from the page's catalog, and goes back home.
     */
    private void addFromDetail(String name, int chapter) throws Exception {
        // Channel position 0 is the city's first channel page; City.open scrolls its list until
        // the named book shows.
        Activity d = new City(phone).open(0, name);
        // The detail page loads asynchronously, so the 加入书架 button may not exist yet; up to 5 s
        // are allowed.
        phone.until(() -> AppDriver.find(d.getWindow().getDecorView(), "加入书架") != null, 5000);
        AppDriver.tap(d.getWindow().getDecorView(), "加入书架");
        phone.until(() -> AppDriver.find(d.getWindow().getDecorView(), "已加入书架") != null, 3000);
        // Chapter numbers are 1-based: for chapter 3 the catalog's child at index 2 is taken and
        // its first text is tapped.
        if (chapter > 0) {
            RecyclerView page = AppDriver.all(d.getWindow().getDecorView(), RecyclerView.class).get(0);
            RecyclerView chapters = Screen.catalog(phone, d, page);
            AppDriver.tap(chapters, AppDriver.texts(chapters.getChildAt(chapter - 1), new ArrayList<>()).get(0));
            // The test later expects this book to reopen in the reader at chapter 3, so the reader
            // must actually reach the chapter before it is finished.
            assertTrue(phone.until(() -> phone.current() instanceof ReadAt && ((ReadAt) phone.current()).getCurrentChapter() == chapter, 5000));
            phone.runFor(500);
            phone.current().finish();
        }
        // Both the detail page and the reader are closed, then a back step and a short run leave
        // the app ready for the next call.
        d.finish();
        phone.back();
        phone.runFor(200);
    }

    /** The book names shown by the shelf's rows, top to bottom. */
    private List<String> shown(RecyclerView list, List<String> names) {
        // Only texts found in names are kept, once each, in child order; other texts on a row are
        // ignored, and only attached children are scanned, so rows scrolled off screen do not
        // count.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : AppDriver.texts(list.getChildAt(i), new ArrayList<>())) if (names.contains(t) && !out.contains(t)) out.add(t);
        }
        return out;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void addFromDetailOpenAndDeleteOne() throws Exception {
        phone = new AppDriver().start();
        Activity home = phone.current();
        addFromDetail("星河剑主", 0);
        addFromDetail("都市之巅峰医圣", 3);
        List<String> names = Arrays.asList("星河剑主", "都市之巅峰医圣");
        RecyclerView list = shelfList(home);
        // Adding two books via network calls can take a while, hence the 10 s wait before
        // comparing order.
        phone.until(() -> shown(list, names).size() == 2, 10000);
        // the latest book comes first, on screen as in the shelf kept by the app and on the server
        assertEquals(Arrays.asList("都市之巅峰医圣", "星河剑主"), shown(list, names));
        AppDriver.png(home.getWindow().getDecorView(), new java.io.File("target/png/shelf.png"));
        for (int i = 0; i < list.getChildCount(); i++) { // a row names its book once
            List<String> row = AppDriver.texts(list.getChildAt(i), new ArrayList<>());
            // A set of the row's texts equal in size to the list means no text, including the book
            // name, repeats on that row.
            assertEquals(row.toString(), new java.util.HashSet<>(row).size(), row.size());
        }
        List<String> kept = new ArrayList<>();
        // The in-memory shelf must hold the same newest-first order as the screen.
        for (Books.Book b : XsApp.getInstance().getBookshelf()) kept.add(b.book_name);
        assertEquals(Arrays.asList("都市之巅峰医圣", "星河剑主"), kept);
        assertEquals(new java.util.HashSet<>(Arrays.asList(1001, 1003)), Screen.serverShelf(phone.server));

        AppDriver.tap(home.getWindow().getDecorView(), "管理");
        AppDriver.tap(menu(home).getContentView(), "书架管理");
        phone.until(() -> phone.current() instanceof BookManageAt, 3000);
        Activity m = phone.current();
        RecyclerView rows = m.findViewById(R.id.rvBookManage);
        assertEquals(Arrays.asList("都市之巅峰医圣", "星河剑主"), Screen.rows(rows, com.biquge.mianfei.reds.R.id.tv_book_title));
        AppDriver.tap(rows, "星河剑主");
        // The delete button's label carries the number selected, so after tapping one row it reads
        // 删除(1).
        AppDriver.tap(m.getWindow().getDecorView(), "删除(1)");
        AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Deletion is confirmed asynchronously, so the test waits for the manage list to shrink to
        // one row.
        phone.until(() -> Screen.rows(rows, com.biquge.mianfei.reds.R.id.tv_book_title).size() == 1, 3000);
        assertEquals(Arrays.asList("都市之巅峰医圣"), Screen.rows(rows, com.biquge.mianfei.reds.R.id.tv_book_title));
        assertEquals(java.util.Collections.singleton(1003), Screen.serverShelf(phone.server));
        m.finish();
        // Once the manage screen is finished, the home shelf list must drop the deleted book as
        // well.
        phone.until(() -> shown(list, names).size() == 1, 3000);
        assertEquals(Arrays.asList("都市之巅峰医圣"), shown(list, names));

        // the book opens in the reader at the chapter read last
        AppDriver.tap(list, "都市之巅峰医圣");
        assertTrue(phone.until(() -> phone.current() instanceof ReadAt, 3000));
        ReadAt r = (ReadAt) phone.current();
        assertEquals(1003, r.getBook().book_id);
        assertTrue(phone.until(() -> r.getCurrentChapter() == 3, 3000));
        // on the shelf: leaving the reader doesn't offer it again
        r.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The latest dialog may be an older one, so it is only searched when showing; a hidden
        // dialog yields null and passes, a shown one must not offer to add the book.
        assertNull(exit.isShowing() ? AppDriver.find(exit.getWindow().getDecorView(), "喜欢这本书就加入书架吧") : null);
        if (exit.isShowing()) AppDriver.tap(exit.getWindow().getDecorView(), "退出阅读"); // the books recommended

        // select all, delete: the shelf empties and the manage screen closes; so it stays after a restart
        AppDriver.tap(home.getWindow().getDecorView(), "管理");
        AppDriver.tap(menu(home).getContentView(), "书架管理");
        phone.until(() -> phone.current() instanceof BookManageAt && phone.current() != m, 3000);
        Activity all = phone.current();
        AppDriver.tap(all.getWindow().getDecorView(), "全选");
        // 全选 selects the single remaining book, so the label still reads 删除(1).
        AppDriver.tap(all.getWindow().getDecorView(), "删除(1)");
        AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Emptying the shelf makes the manage screen finish itself, which this wait checks.
        assertTrue(phone.until(all::isFinishing, 3000));
        assertTrue(phone.until(() -> shown(list, names).isEmpty(), 3000));
        XsApp.getInstance().setBookshelf(new ArrayList<>()); // a new process has no shelf in memory
        // The launcher intent starts a fresh HomeAt; the wait requires a different instance from
        // the first home so the old one is not mistaken for it.
        phone.open(phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName()));
        phone.until(() -> phone.current() instanceof HomeAt && phone.current() != home, 20000);
        RecyclerView again = shelfList(phone.current());
        phone.runFor(500);
        assertTrue(XsApp.getInstance().getBookshelf().isEmpty());
        // An empty adapter after the restart shows the deletion held on the server or in storage,
        // not just in memory.
        assertEquals(0, again.getAdapter().getItemCount());

        // the shelf's title 书架 opens the search, as its search row does
        AppDriver.tap(shelf(phone.current()).getView(), "书架");
        assertTrue(phone.until(() -> phone.current() instanceof com.zalratec.vmnovel.ui.activity.search.SearchAt, 3000));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void modeSwitchAndManageWithNothingSelected() throws Exception {
        phone = new AppDriver().start();
        RecyclerView list = shelfList();
        // The starting mode is read rather than assumed, so the test works whichever mode was
        // saved; the menu item to tap is the other mode's name.
        boolean grid = list.getLayoutManager() instanceof GridLayoutManager;
        AppDriver.tap(phone.current().getWindow().getDecorView(), "管理");
        AppDriver.tap(menu().getContentView(), grid ? "列表模式" : "封面模式");
        phone.runFor(300);
        assertNotEquals(grid, list.getLayoutManager() instanceof GridLayoutManager);
        // The preference stores the mode as "list" or "grid", opposite to the starting one after
        // the switch.
        assertEquals(grid ? "list" : "grid", com.zalratec.vmnovel.utils.manager.PrefsManager.INSTANCE.getShelfMode());
        // opened again, the menu names the mode it now switches to
        AppDriver.tap(phone.current().getWindow().getDecorView(), "管理");
        AppDriver.png(menu().getContentView(), new java.io.File("target/png/shelf-menu.png"));
        AppDriver.tap(menu().getContentView(), grid ? "封面模式" : "列表模式");
        phone.runFor(300);
        // Switching back through the other label must restore the starting layout manager.
        assertEquals(grid, list.getLayoutManager() instanceof GridLayoutManager);

        AppDriver.tap(phone.current().getWindow().getDecorView(), "管理");
        AppDriver.tap(menu().getContentView(), "书架管理");
        phone.until(() -> phone.current() instanceof BookManageAt, 3000);
        Activity m = phone.current();
        // nothing selected: 删除 asks nothing
        Dialog before = ShadowDialog.getLatestDialog();
        AppDriver.tap(m.getWindow().getDecorView(), "删除");
        phone.runFor(200);
        assertSame(before, ShadowDialog.getLatestDialog());

    }
}
