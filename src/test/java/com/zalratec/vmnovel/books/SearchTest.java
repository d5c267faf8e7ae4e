package com.zalratec.vmnovel.books;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.ui.activity.search.SearchAt;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** Searching books from the search page, its history, and asking for a missing book. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    AppDriver phone;
    Activity s;

    @After
    public void stop() throws Exception {
        Screen.stop(phone);
        com.zalratec.vmnovel.city.City.stop(null);
    }

    /** Starts the app and opens the search page from the city's search bar. */
    private void openSearch() throws Exception {
        phone = new AppDriver().start();
        AppDriver.tap(new com.zalratec.vmnovel.city.City(phone).fg.getView(), "搜索书名或作者");
        phone.until(() -> phone.current() instanceof SearchAt, 3000);
        s = phone.current();
    }

    /** Types the word and taps 搜索; returns the book names in the result list. */
    private List<String> search(String word) throws Exception {
        ((EditText) s.findViewById(R.id.mSearchContentEt)).setText(word);
        phone.runFor(300);
        tap("搜索");
        phone.runFor(800);
        return names();
    }

    /** The result row showing the book's name. */
    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) if (AppDriver.find(rv.getChildAt(i), name) != null) return rv.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    private void tap(String text) {
        AppDriver.tap(s.getWindow().getDecorView(), text);
    }

    private List<String> names() {
        return Screen.rows(s.findViewById(R.id.mRstRv), R.id.tvBookName);
    }

    @Test
    @Config(qualifiers = "w360dp-h360dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its PNG shows the words
    public void searchByTitleAndAuthorKeepsHistoryAndOpensDetail() throws Exception {
        openSearch();
        List<String> hits = search("山海");
        assertEquals(2, hits.size());
        for (String n : hits) assertTrue(n, n.contains("山海"));
        tap("作者");
        assertTrue(((CheckBox) s.findViewById(R.id.cbAuthor)).isChecked());
        List<String> byAuthor = search("林北辰");
        assertEquals(Arrays.asList("星河剑主", "山海夜行人", "山海夜行人（有声版）").size(), byAuthor.size());
        assertTrue(byAuthor.toString(), byAuthor.containsAll(Arrays.asList("星河剑主", "山海夜行人")));
        // one page holds them all: scrolled to its end (on this short screen), the next page says the end is reached
        ((RecyclerView) s.findViewById(R.id.mRstRv)).scrollBy(0, 5000);
        phone.runFor(800);
        assertEquals("已经到底部了", ShadowToast.getTextOfLatestToast());

        assertEquals(new java.util.HashSet<>(Arrays.asList("山海", "林北辰")), new java.util.HashSet<>(PrefsManager.INSTANCE.getSearchHistory()));
        View tags = s.findViewById(R.id.mTags);
        assertNotNull(AppDriver.find(tags, "山海"));
        assertNotNull(AppDriver.find(tags, "林北辰"));

        RecyclerView rv = s.findViewById(R.id.mRstRv);
        rv.scrollToPosition(0);
        phone.runFor(200);
        // Joining the shelf from a result row: joined, the row says so
        AppDriver.tap(row(rv, "星河剑主"), "加入书架");
        assertTrue(phone.until(() -> AppDriver.find(row(rv, "星河剑主"), "已加入书架") != null, 3000));
        AppDriver.tap(rv, "星河剑主");
        phone.until(() -> phone.current() instanceof DetailAt, 3000);
        assertEquals(1001, phone.current().getIntent().getIntExtra("BOOK_ID", 0));
        phone.current().finish();
        phone.runFor(200);

        AppDriver.png(s.getWindow().getDecorView(), new File("target/png/search-results.png"));
        tap("清除"); // back from the results to the history
        AppDriver.png(s.getWindow().getDecorView(), new File("target/png/search-history.png"));
        tap("清空");
        AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        phone.runFor(200);
        assertTrue(PrefsManager.INSTANCE.getSearchHistory().isEmpty());
        assertEquals(View.GONE, s.findViewById(R.id.history_layout).getVisibility());
    }

    @Test
    public void noMatchAndEmptyBox() throws Exception {
        openSearch();
        search("无此书名");
        // the server found nothing: the empty view shows
        assertEquals(View.VISIBLE, s.findViewById(R.id.mNoDataView).getVisibility());

        // an empty box: the keyboard's search key searches the hint (a hot word from the start)
        EditText box = s.findViewById(R.id.mSearchContentEt);
        box.setText("");
        phone.runFor(200);
        String hint = box.getHint().toString();
        assertTrue(hint, PrefsManager.INSTANCE.getSearchHots().getResult().stream().anyMatch(w -> hint.equals(w.getBook_name())));
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        phone.runFor(800);
        assertEquals(hint, box.getText().toString());
        assertTrue(names().toString(), names().contains(hint));
        assertEquals(View.GONE, s.findViewById(R.id.mNoDataView).getVisibility());
        // and the 取消 button closes the page without a request
        box.setText("");
        phone.runFor(200);
        tap("取消");
        assertTrue(s.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its PNG shows the words
    public void requestAMissingBook() throws Exception {
        openSearch();
        search("山海");
        tap("没找到想看的书？点这里求书");
        AppDriver.png(s.getWindow().getDecorView(), new File("target/png/search-request.png"));
        tap("关闭");
        assertEquals(View.GONE, s.findViewById(R.id.flWantSearch).getVisibility());
        tap("没找到想看的书？点这里求书");
        assertEquals(View.VISIBLE, s.findViewById(R.id.flWantSearch).getVisibility());
        tap("提交");
        phone.runFor(200);
        // no name: the code asks for one (a toast) and sends nothing
        assertTrue(phone.server.records("book_find").isEmpty());
        assertEquals(View.VISIBLE, s.findViewById(R.id.flWantSearch).getVisibility());

        ((EditText) s.findViewById(R.id.etBookName)).setText("无此书名");
        ((EditText) s.findViewById(R.id.etAuthor)).setText("某作者");
        tap("提交");
        phone.until(() -> !phone.server.records("book_find").isEmpty(), 3000);
        assertEquals("无此书名", phone.server.records("book_find").get(0).get("book_name"));
        assertEquals(View.GONE, s.findViewById(R.id.flWantSearch).getVisibility());
    }
}
