package com.zalratec.vmnovel.read;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
class Reader {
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
        return (ReadAt) phone.current();
    }

    /** The book's detail page opened as the city opens it, then its "立即阅读", until the reader shows its chapter. */
    ReadAt fromDetail(int bookId) throws Exception {
        DetailAt.Starter.start(phone.current(), bookId, "书城", 0);
        phone.until(() -> phone.current() instanceof DetailAt, 5_000);
        DetailViewModel vm = (DetailViewModel) AppDriver.field(phone.current(), "viewModel");
        phone.until(() -> vm.getBook().get() != null, 5_000);
        vm.getCommandRead().execute();
        phone.until(() -> phone.current() instanceof ReadAt && widget().getChapter() > 0, 5_000);
        phone.runFor(500);
        return (ReadAt) phone.current();
    }

    /** Buys the server's first product with the field (vip_days or coin) and pays it by markPaid; true once the mine tab shows it. */
    boolean buy(String kind) throws Exception {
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

    /** Taps "订阅本章" of a locked chapter's page as it is drawn (just under the middle). */
    void tapBuyOne() throws Exception {
        PageWidget w = widget();
        w.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(w.getWidth(), w.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        tap(0.5f, 0.5f + 8f / w.getHeight());
    }

    /** Taps the right side until a text page of another position shows. */
    BookMarkBean next() throws Exception {
        BookMarkBean was = mark();
        tap(0.9f, 0.9f);
        phone.until(() -> mark() != null && (mark().getChapter() != was.getChapter() || mark().getStartPos() != was.getStartPos()), 5_000);
        return mark();
    }

    /** The latest shown dialog's root. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** The first visible TextView under v whose text holds s. */
    static TextView find(View v, String s) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks the view or the nearest clickable view holding it. */
    void click(View v) throws Exception {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        phone.runFor(300);
    }

    /** The reader's menu by a centre tap, then one of its views. */
    void menu(int id) throws Exception {
        tap(0.5f, 0.5f);
        click(phone.current().findViewById(id));
    }
}
