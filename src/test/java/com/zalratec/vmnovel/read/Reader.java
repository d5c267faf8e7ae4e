package com.zalratec.vmnovel.read;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.city.City;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.support.BookMarkBean;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.read.view.PageWidget;
import com.zalratec.vmnovel.ui.activity.vip.VipAt;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.ui.activity.website.PayWebsiteAt;

import org.robolectric.shadows.ShadowDialog;


/**
 * The reader as a user drives it: a book opened from the city or its detail page, pages tapped and
 * swiped, words tapped; products bought on the mine tab. The reader, listening and ad tests share it.
 */
public class Reader {
    final AppDriver phone;
    private ReadAt opened;

    public Reader(AppDriver phone) {
        this.phone = phone;
    }

    /** The reader opened as the shelf opens a book, until it shows a page of text. */
    public ReadAt open(int bookId, String name) throws Exception {
        Books.Book book = new Books.Book();
        book.book_id = bookId;
        book.book_name = name;
        android.app.Activity from = phone.current();
        ReadAt.Companion.startReadFromSource(from, book, "书架");
        phone.until(() -> phone.current() != from && phone.current() instanceof ReadAt && mark() != null, 10_000);
        return shown();
    }

    /** The book as a user reaches it from the home: the city tab, its name in the first channel (scrolled to), then 立即阅读. */
    public ReadAt fromCity(String name) throws Exception {
        new City(phone).open(0, name);
        return read();
    }

    /** The book's detail page opened as the city opens it, then its "立即阅读", until the reader shows its chapter. */
    ReadAt fromDetail(int bookId) throws Exception {
        DetailAt.Starter.start(phone.current(), bookId, "书城", 0);
        return read();
    }

    /** The detail page's "立即阅读" once it shows its book, until the reader shows its chapter. */
    private ReadAt read() throws Exception {
        phone.until(() -> phone.current() instanceof DetailAt, 5_000);
        DetailViewModel vm = (DetailViewModel) AppDriver.field(phone.current(), "viewModel");
        phone.until(() -> vm.getBook().get() != null, 5_000);
        tapWord("立即阅读");
        phone.until(() -> phone.current() instanceof ReadAt && widget().getChapter() > 0, 5_000);
        return shown();
    }

    /** The reader just shown, once its newbie guide is closed. */
    private ReadAt shown() throws Exception {
        closeGuide();
        return opened = (ReadAt) phone.current();
    }

    /**
     * Buys the server's first product with the field (vip_days or coin) on the mine tab's 会员 page and
     * pays it by markPaid; true once the mine tab shows it. The reader is left first, so the home
     * opened reopens no book.
     */
    boolean buy(String kind) throws Exception {
        if (phone.current() instanceof ReadAt) leave();
        else ReadAt.Companion.exit(phone.current()); // the reader under this page, closed as the listening page's 退出 closes it
        phone.open(new Intent(phone.app, HomeAt.class));
        tapWord("我的");
        tapWord("会员");
        phone.until(() -> phone.current() instanceof VipAt, 5_000);
        VipVM vm = (VipVM) AppDriver.field(phone.current(), "viewModel");
        phone.until(() -> !vm.getList().isEmpty(), 5_000);
        String name = null;
        for (com.google.gson.JsonElement e : AppDriver.data().getAsJsonArray("products")) {
            if (name == null && e.getAsJsonObject().has(kind)) name = e.getAsJsonObject().get("name").getAsString();
        }
        tapWord(name);
        tapWord("开通会员");
        phone.until(() -> phone.current() instanceof PayWebsiteAt, 5_000);
        phone.open(new Intent(phone.app, HomeAt.class));
        tapWord("我的");
        tapWord("我的订单");
        phone.until(() -> phone.current().findViewById(com.biquge.mianfei.reds.R.id.tvNum) != null, 5_000);
        if (!phone.server.markPaid(((TextView) phone.current().findViewById(com.biquge.mianfei.reds.R.id.tvNum)).getText().toString())) return false;
        phone.open(new Intent(phone.app, HomeAt.class));
        tapWord("我的");
        return phone.until(() -> kind.equals("coin") ? XsApp.getInstance().getCoin2() > 0 : XsApp.isVip, 5_000);
    }

    /** The current screen's window. */
    View screen() {
        return phone.current().getWindow().getDecorView();
    }

    /** The page of the reader shown, else of the one opened last (under a finished video, which stays the current screen). */
    PageWidget widget() {
        return (phone.current() instanceof ReadAt ? (ReadAt) phone.current() : opened).getPageWidget();
    }

    /** The page shown, as the bookmark it would make (null while loading or on a non-text page). */
    BookMarkBean mark() {
        return phone.current() instanceof ReadAt ? widget().getRenderer().currentBookmark() : null;
    }

    /** A tap on the page at fractions of its width and height: (0.9, 0.9) turns to the next page, the middle opens the menu. */
    public void tap(float fx, float fy) throws Exception {
        PageWidget w = widget();
        AppDriver.touch(w, w.getWidth() * fx, w.getHeight() * fy);
        phone.runFor(400);
    }

    /** A swipe from the page's middle by fractions of its width and height. */
    void swipe(float fx, float fy) throws Exception {
        PageWidget w = widget();
        float x = w.getWidth() / 2f, y = w.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + w.getWidth() * fx, y + w.getHeight() * fy, 0));
        phone.runFor(600);
    }

    /** The newbie guide over a newly opened book, closed by its "知道了" once it shows (it shows once). */
    void closeGuide() throws Exception {
        View root = screen();
        if (!phone.until(() -> find(root, "知道了") != null, 1_000)) return;
        png(root, "read-guide");
        tapWord(root, "知道了");
    }

    /** Taps a button of a locked chapter's page, "订阅本章" (buyOneRect) or "批量订阅" (buySomeRect), where it is drawn. */
    void tapLockButton(String rect) throws Exception {
        PageWidget w = widget();
        w.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(w.getWidth(), w.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        android.graphics.RectF r = AppDriver.field(w, rect);
        tap(r.centerX() / w.getWidth(), r.centerY() / w.getHeight());
    }

    /** Taps the right side until a text page of another position shows. */
    BookMarkBean next() throws Exception {
        BookMarkBean was = mark();
        tap(0.9f, 0.9f);
        phone.until(() -> movedFrom(was), 5_000);
        return mark();
    }

    /** Whether a text page of another position than the bookmark's shows. */
    boolean movedFrom(BookMarkBean was) {
        return mark() != null && (mark().getChapter() != was.getChapter() || mark().getStartPos() != was.getStartPos());
    }

    /** Leaves the reader as a user does: the back key, then 退出阅读 in the dialog that asks (books recommended, or the shelf). */
    public void leave() throws Exception {
        phone.current().onBackPressed();
        AppDriver.tap(dialog(), "退出阅读");
    }

    /** The latest shown dialog's root. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** The first visible TextView under v whose text is s, else the first whose text holds s. */
    public static TextView find(View v, String s) {
        if (v == null) return null;
        TextView t = AppDriver.shown(v, s);
        return t != null ? t : AppDriver.find(v, s);
    }

    /** AppDriver.tap, then the phone's time for the tap to take effect. */
    public void tapWord(View root, String word) throws Exception {
        AppDriver.tap(root, word);
        phone.runFor(300);
    }

    /** tapWord on the current screen. */
    public void tapWord(String word) throws Exception {
        tapWord(screen(), word);
    }

    /** Saves a PNG of the view's window as target/png/name.png. */
    public static void png(View v, String name) throws Exception {
        System.out.println("PNG: " + AppDriver.png(v.getRootView(), new java.io.File("target/png/" + name + ".png")));
    }

    /** The reader's menu by a centre tap unless it shows, then its word. */
    public void menu(String word) throws Exception {
        if (phone.current().findViewById(R.id.llReadTop).getVisibility() != View.VISIBLE) tap(0.5f, 0.5f);
        tapWord(word);
    }
}
