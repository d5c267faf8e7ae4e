package com.zalratec.vmnovel.books;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** J16, J17: the detail page of a book, the main-API fallback, and writing and liking comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailTest {
    AppDriver phone;
    Activity d;
    RecyclerView list;

    @After
    public void stop() throws Exception { Screen.stop(phone); }

    /** Opens the book's page as a search result does, and scrolls through it; returns its texts. */
    private List<String> open(int bookId) throws Exception {
        phone = new AppDriver().start();
        DetailAt.Starter.start(phone.current(), bookId, "search", 0);
        phone.until(() -> phone.current() instanceof DetailAt && AppDriver.texts(phone.current().getWindow().getDecorView(), new ArrayList<>()).size() > 5, 5000);
        d = phone.current();
        list = Screen.all(d.getWindow().getDecorView(), RecyclerView.class).get(0);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            phone.runFor(300);
            AppDriver.texts(list, seen);
            list.scrollBy(0, 500);
        }
        return seen;
    }

    @Test
    public void showsTheBookAndSimilarBooks() throws Exception {
        List<String> seen = open(1001);
        assertTrue(seen.toString(), seen.contains("星河剑主") && seen.contains("林北辰"));
        assertTrue(seen.contains("少年林舟在荒星拾得一柄断剑，从此踏上星河之路。"));
        assertTrue(seen.toString(), seen.contains("更新至 第6章 星河之下"));
        assertTrue(seen.contains("这本书的读者都在看"));
        // similar books come from the server's list for this book, never the book itself
        assertNotEquals("星河剑主", seen.get(seen.indexOf("这本书的读者都在看") + 1));
    }

    @Test
    public void aBookOnlyTheMainApiHoldsOpens() throws Exception {
        // the static host answers 404 for it; the page falls back to the main API
        List<String> seen = open(1006);
        assertTrue(seen.toString(), seen.contains("朝歌旧事") && seen.contains("顾青"));
        assertTrue(seen.contains("更新至 第3章 史官"));
    }

    @Test
    public void writeAndEmptyComment() throws Exception {
        open(1003);
        list.scrollToPosition(0);
        phone.runFor(300);
        list.scrollBy(0, 500);
        phone.runFor(300);
        ViewGroup block = (ViewGroup) Screen.find(list, "书评").getParent();
        block.getChildAt(5).performClick();
        phone.runFor(300);
        Dialog dg = ShadowDialog.getLatestDialog();
        dg.findViewById(R.id.tvCommit).performClick();
        phone.runFor(300);
        // empty: the code only asks for text (a toast); the dialog stays and nothing is sent
        assertTrue(dg.isShowing());

        ((RatingBar) dg.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) dg.findViewById(R.id.etContent)).setText("医术写得真好");
        dg.findViewById(R.id.tvCommit).performClick();
        phone.until(() -> Screen.find(list, "医术写得真好") != null, 3000);
        List<String> block2 = AppDriver.texts(Screen.find(list, "书评").getParent() instanceof View ? (View) Screen.find(list, "书评").getParent() : list, new ArrayList<>());
        assertTrue(block2.toString(), block2.contains("医术写得真好"));

    }
}
