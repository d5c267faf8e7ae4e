package com.zalratec.vmnovel.read;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.support.BookMarkBean;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.main.mine.MineListFg;
import com.zalratec.vmnovel.ui.activity.order.MineOrderAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.read.view.PageWidget;
import com.zalratec.vmnovel.ui.activity.vip.VipAt;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.ui.activity.website.PayWebsiteAt;

import org.robolectric.shadows.ShadowDialog;


/** The reader as a user drives it: a book opened from its detail page, pages tapped and swiped; products bought on the mine tab. */
public class Reader {
    final AppDriver phone;

    Reader(AppDriver phone) {
        this.phone = phone;
    }

    /** The reader opened as the shelf opens a book, until it shows a page of text. */
    ReadAt open(int bookId, String name) throws Exception {
        Books.Book book = new Books.Book();
        book.book_id = bookId;
        book.book_name = name;
        android.app.Activity from = phone.current();
        ReadAt.Companion.startReadFromSource(from, book, "书架");
        phone.until(() -> phone.current() != from && phone.current() instanceof ReadAt && mark() != null, 10_000);
        closeGuide();
        return (ReadAt) phone.current();
    }

    /** The book's detail page opened as the city opens it, then its "立即阅读", until the reader shows its chapter. */
    ReadAt fromDetail(int bookId) throws Exception {
        DetailAt.Starter.start(phone.current(), bookId, "书城", 0);
        phone.until(() -> phone.current() instanceof DetailAt, 5_000);
        DetailViewModel vm = (DetailViewModel) AppDriver.field(phone.current(), "viewModel");
        phone.until(() -> vm.getBook().get() != null, 5_000);
        AppDriver.tap(phone.current().getWindow().getDecorView(), "立即阅读");
        phone.until(() -> phone.current() instanceof ReadAt && widget().getChapter() > 0, 5_000);
        closeGuide();
        return (ReadAt) phone.current();
    }

    /**
     * Buys the server's first product with the field (vip_days or coin) and pays it by markPaid; true
     * once the mine tab shows it. The reader is left first, so the home opened reopens no book.
     */
    boolean buy(String kind) throws Exception {
        if (phone.current() instanceof ReadAt) leave();
        else ReadAt.Companion.exit(phone.current()); // the reader under this page, closed as the listening page's 退出 closes it
        phone.open(new Intent(phone.app, HomeAt.class));
        phone.current().findViewById(R.id.tab5).performClick();
        phone.runFor(500);
        ((com.zalratec.vmnovel.databinding.MineBinding10) AppDriver.field(mineTab(), "binding")).avatarImage.performClick();
        phone.until(() -> phone.current() instanceof VipAt, 5_000);
        VipVM vm = (VipVM) AppDriver.field(phone.current(), "viewModel");
        phone.until(() -> !vm.getList().isEmpty(), 5_000);
        String name = null;
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/books.json")), "UTF-8")).getAsJsonObject().getAsJsonArray("products")) {
            if (name == null && e.getAsJsonObject().has(kind)) name = e.getAsJsonObject().get("name").getAsString();
        }
        for (VipVM.ProductItemViewModel item : vm.getList()) {
            if (name.equals(vm.getName().get())) break;
            item.getClickCommand().execute(); // tap a product row
        }
        vm.getRechargeClick().execute();
        phone.until(() -> phone.current() instanceof PayWebsiteAt, 5_000);
        phone.open(new Intent(phone.app, MineOrderAt.class));
        phone.until(() -> phone.current().findViewById(com.biquge.mianfei.reds.R.id.tvNum) != null, 5_000);
        if (!phone.server.markPaid(((TextView) phone.current().findViewById(com.biquge.mianfei.reds.R.id.tvNum)).getText().toString())) return false;
        phone.open(new Intent(phone.app, HomeAt.class));
        phone.current().findViewById(R.id.tab5).performClick();
        return phone.until(() -> kind.equals("coin") ? XsApp.getInstance().getCoin2() > 0 : XsApp.isVip, 5_000);
    }

    private Object mineTab() {
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineListFg) return f;
        }
        return null;
    }

    PageWidget widget() {
        return ((ReadAt) phone.current()).getPageWidget();
    }

    /** The page shown, as the bookmark it would make (null while loading or on a non-text page). */
    BookMarkBean mark() {
        return phone.current() instanceof ReadAt ? widget().getRenderer().currentBookmark() : null;
    }

    /** A tap at a fraction of the page's width and height. */
    void tap(float fx, float fy) throws Exception {
        PageWidget w = widget();
        float x = w.getWidth() * fx, y = w.getHeight() * fy;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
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
        View root = phone.current().getWindow().getDecorView();
        if (!phone.until(() -> find(root, "知道了") != null, 1_000)) return;
        png(root, "read-guide");
        touch(root, "知道了");
        phone.runFor(300);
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
        phone.until(() -> mark() != null && (mark().getChapter() != was.getChapter() || mark().getStartPos() != was.getStartPos()), 5_000);
        return mark();
    }

    /** Leaves the reader as a user does: the back key, then 退出阅读 in the dialog that asks (books recommended, or the shelf). */
    void leave() throws Exception {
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

    /** Taps the word as a finger does: a touch at the middle of the text that shows it, into its window. */
    public static void touch(View root, String word) {
        TextView t = find(root, word);
        if (t == null) throw new AssertionError("no \"" + word + "\" shown");
        int[] at = new int[2];
        t.getLocationInWindow(at);
        float x = at[0] + t.getWidth() / 2f, y = at[1] + t.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        t.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        t.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** touch, then the phone's time for the tap to take effect. */
    void tapWord(View root, String word) throws Exception {
        touch(root, word);
        phone.runFor(300);
    }

    /** Saves a PNG of the view's window as target/png/name.png. */
    public static void png(View v, String name) throws Exception {
        System.out.println("PNG: " + AppDriver.png(v.getRootView(), new java.io.File("target/png/" + name + ".png")));
    }

    /** Clicks the view or the nearest clickable view holding it. */
    void click(View v) throws Exception {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        phone.runFor(300);
    }

    /** The reader's menu by a centre tap unless it shows, then its word. */
    void menu(String word) throws Exception {
        View root = phone.current().getWindow().getDecorView();
        if (phone.current().findViewById(R.id.llReadTop).getVisibility() != View.VISIBLE) tap(0.5f, 0.5f);
        tapWord(root, word);
    }
}
