package com.zalratec.vmnovel.books;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.city.City;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.comment.CommentAt;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.order.MineOrderAt;
import com.zalratec.vmnovel.ui.activity.vip.VipAt;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.ui.activity.website.PayWebsiteAt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** The detail page of a book, the main-API fallback, and writing and liking comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailTest {
    AppDriver phone;
    Activity d;
    RecyclerView list;

    @After
    public void stop() throws Exception { Screen.stop(phone); }

    /** Opens the book's page as the city does (its name tapped on the channel's page), and scrolls through it; returns its texts. */
    private List<String> open(int channel, String name) throws Exception {
        phone = new AppDriver().start();
        new City(phone).open(channel, name);
        phone.until(() -> AppDriver.texts(phone.current().getWindow().getDecorView(), new ArrayList<>()).size() > 5, 5000);
        d = phone.current();
        list = AppDriver.all(d.getWindow().getDecorView(), RecyclerView.class).get(0);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            phone.runFor(300);
            AppDriver.texts(list, seen);
            list.scrollBy(0, 500);
        }
        return seen;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void showsTheBookAndSimilarBooks() throws Exception {
        List<String> seen = open(0, "星河剑主");
        assertTrue(seen.toString(), seen.contains("星河剑主") && seen.contains("林北辰"));
        assertTrue(seen.contains("少年林舟在荒星拾得一柄断剑，从此踏上星河之路。"));
        assertTrue(seen.toString(), seen.contains("更新至 第6章 星河之下"));
        assertTrue(seen.contains("这本书的读者都在看"));
        // the author's other books: a row's title is the book's name, its small line the author
        List<String> others = new ArrayList<>();
        for (TextView t : AppDriver.all(list, TextView.class)) {
            if (t.getId() == com.biquge.mianfei.reds.R.id.tv_book_title && AppDriver.texts((View) t.getParent(), new ArrayList<>()).contains("林北辰")) others.add(t.getText().toString());
        }
        AppDriver.png(d.getWindow().getDecorView(), new java.io.File("target/png/detail-author-books.png"));
        assertEquals(Arrays.asList("山海夜行人", "山海夜行人（有声版）"), others);
        // similar books come from the server's list for this book, never the book itself
        assertNotEquals("星河剑主", seen.get(seen.indexOf("这本书的读者都在看") + 1));

        // 换一换 shows the next three of the server's list
        View like = (View) reach("这本书的读者都在看").getParent().getParent();
        RecyclerView books = AppDriver.all(like, RecyclerView.class).get(0);
        List<String> before = AppDriver.texts(books, new ArrayList<>());
        AppDriver.tap(like, "换一换");
        phone.runFor(300);
        List<String> after = AppDriver.texts(books, new ArrayList<>());
        assertFalse(before.isEmpty());
        assertTrue(before + " / " + after, java.util.Collections.disjoint(before, after) && !after.isEmpty());

        // the catalog drawer lists the six chapters; two are free, the others paid (none bought)
        List<String> rows = AppDriver.texts(Screen.catalog(phone, d, list), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("第6章 星河之下"));
        assertEquals(Arrays.asList("免费", "免费", "付费", "付费", "付费", "付费"), tips(rows));
    }

    @Test
    public void catalogTipsForAVipAndInVipMode() throws Exception {
        phone = new AppDriver().start();
        // a month of VIP ordered on the VIP page (as the mine tab opens it), paid only by markPaid
        phone.open(new android.content.Intent(phone.app, VipAt.class));
        VipVM vm = (VipVM) AppDriver.field(phone.current(), "viewModel");
        assertTrue(phone.until(() -> !vm.getList().isEmpty(), 5000));
        assertEquals("月度会员", vm.getName().get());
        AppDriver.tap(phone.current().getWindow().getDecorView(), "开通会员");
        phone.until(() -> phone.current() instanceof PayWebsiteAt, 5000);
        phone.open(new android.content.Intent(phone.app, MineOrderAt.class));
        phone.until(() -> phone.current().findViewById(com.biquge.mianfei.reds.R.id.tvNum) != null, 5000);
        assertTrue(phone.server.markPaid(((TextView) phone.current().findViewById(com.biquge.mianfei.reds.R.id.tvNum)).getText().toString()));
        phone.open(new android.content.Intent(phone.app, HomeAt.class));
        AppDriver.tab(phone.current(), "我的");
        assertTrue(phone.until(() -> XsApp.isVip, 5000));

        assertEquals(Arrays.asList("免费", "免费", "已订阅", "已订阅", "已订阅", "已订阅"), catalogTips(1001));

        // the server switched to VIP mode (app_pay_type 2), seen from the next start: paid chapters say VIP
        phone.server.setSysConf("app_pay_type", 2);
        Activity was = phone.current();
        phone.open(phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName()));
        phone.until(() -> phone.current() != was && phone.current() instanceof HomeAt, 20_000);
        assertEquals(Arrays.asList("免费", "免费", "VIP", "VIP", "VIP", "VIP"), catalogTips(1001));
    }

    /** Opens the book's page from the current screen and returns the tips of its catalog. */
    private List<String> catalogTips(int bookId) throws Exception {
        Activity was = phone.current();
        DetailAt.Starter.start(was, bookId, "search", 0);
        phone.until(() -> phone.current() != was && AppDriver.find(phone.current().getWindow().getDecorView(), "更新至") != null, 5000);
        d = phone.current();
        list = AppDriver.all(d.getWindow().getDecorView(), RecyclerView.class).get(0);
        return tips(AppDriver.texts(Screen.catalog(phone, d, list), new ArrayList<>()));
    }

    /** Scrolls the page from its top until the text shows; returns its view. */
    private View reach(String text) throws Exception {
        list.scrollToPosition(0);
        for (int i = 0; i < 12 && AppDriver.find(list, text) == null; i++) {
            list.scrollBy(0, 300);
            phone.runFor(100);
        }
        return AppDriver.find(list, text);
    }

    private static List<String> tips(List<String> rows) {
        List<String> out = new ArrayList<>();
        for (String t : rows) if (Arrays.asList("免费", "VIP", "已订阅", "付费").contains(t)) out.add(t);
        return out;
    }

    @Test
    public void aBookOnlyTheMainApiHoldsOpens() throws Exception {
        // the static host answers 404 for it; the page falls back to the main API
        List<String> seen = open(3, "朝歌旧事"); // 出版
        assertTrue(seen.toString(), seen.contains("朝歌旧事") && seen.contains("顾青"));
        assertTrue(seen.contains("更新至 第3章 史官"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its PNG shows the words
    public void writeAndEmptyComment() throws Exception {
        open(0, "星河剑主");
        list.scrollToPosition(0);
        phone.runFor(300);
        list.scrollBy(0, 500);
        phone.runFor(300);
        ViewGroup block = (ViewGroup) AppDriver.find(list, "书评").getParent().getParent();
        AppDriver.tap(block, "写书评");
        phone.runFor(300);
        AppDriver.png(commentDialog().getWindow().getDecorView(), new File("target/png/detail-comment.png"));
        AppDriver.tap(commentDialog().getWindow().getDecorView(), "关闭");
        assertFalse(commentDialog().isShowing());
        AppDriver.tap(block, "写书评");
        phone.runFor(300);
        Dialog dg = commentDialog();
        View form = dg.getWindow().getDecorView();
        AppDriver.tap(form, "提交");
        phone.runFor(300);
        // empty: the code only asks for text (a toast); the dialog stays and nothing is sent
        assertTrue(dg.isShowing());

        ((RatingBar) dg.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) dg.findViewById(R.id.etContent)).setText("断剑之后更好看了");
        AppDriver.tap(form, "提交");
        phone.until(() -> AppDriver.find(list, "断剑之后更好看了") != null, 3000);
        // the new comment is the block's first one, with its four stars; the newest before it is second
        View first = block.getChildAt(1);
        assertNotNull(AppDriver.find(first, "断剑之后更好看了"));
        assertEquals(4f, ((RatingBar) first.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertNotNull(AppDriver.texts(block, new ArrayList<>()).toString(), AppDriver.find(block.getChildAt(2), "设定不错，更新再快一点就好了。"));

        // 更多: the comments page lists it at the top, as the server keeps it
        AppDriver.tap(block, "更多");
        phone.until(() -> phone.current() instanceof CommentAt && AppDriver.find(phone.current().getWindow().getDecorView(), "断剑之后更好看了") != null, 3000);
        RecyclerView rows = phone.current().findViewById(R.id.mRecyclerView);
        View top = topComment();
        assertEquals("comments: " + AppDriver.texts(rows, new ArrayList<>()), 1, rows.indexOfChild(top)); // below the score header
        assertEquals(4f, ((RatingBar) top.findViewById(R.id.ratingBar)).getRating(), 0f);

        // a like toggles: on, then off again, on the server too
        AppDriver.tap(top, "赞");
        phone.until(() -> "1".equals(likes()), 3000);
        assertEquals("1", reopened(block));
        AppDriver.tap(topComment(), "赞");
        phone.until(() -> "0".equals(likes()), 3000);
        assertEquals("0", reopened(block));
    }

    /** The comment dialog shown last. */
    private static Dialog commentDialog() {
        Dialog dg = null;
        for (Dialog x : ShadowDialog.getShownDialogs()) if (x instanceof com.zalratec.vmnovel.ui.dialog.BookCommentDg) dg = x;
        return dg;
    }

    /** Leaves the comments page and opens it again by the block's 更多; returns the likes its top comment shows. */
    private String reopened(View block) throws Exception {
        Activity was = phone.current();
        was.finish();
        phone.runFor(200);
        AppDriver.tap(block, "更多");
        phone.until(() -> phone.current() != was && AppDriver.find(phone.current().getWindow().getDecorView(), "断剑之后更好看了") != null, 3000);
        return likes();
    }

    /** The likes shown by the comment written in the test, or null while it is not on screen. */
    private String likes() {
        View row = topComment();
        return row == null ? null : ((TextView) row.findViewById(R.id.tvPraiseNum)).getText().toString();
    }

    /** The row of the comments page that shows the comment written in the test. */
    private View topComment() {
        View v = AppDriver.find(phone.current().findViewById(R.id.mRecyclerView), "断剑之后更好看了");
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
