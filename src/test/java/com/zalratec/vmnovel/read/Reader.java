package com.zalratec.vmnovel.read;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.data.entity.support.BookMarkBean;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.read.view.PageWidget;

import org.robolectric.shadows.ShadowDialog;

/** The reader as a user drives it: a book opened from its detail page, pages tapped. */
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
