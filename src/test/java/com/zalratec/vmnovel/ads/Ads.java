package com.zalratec.vmnovel.ads;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.read.view.PageWidget;

/** Small helpers of the ad tests. */
final class Ads {
    /** The reader on the data's book 1003 at its first chapter, opened as from the shelf. */
    static ReadAt openReader(AppDriver phone) throws Exception {
        Books.Book book = new Books.Book();
        book.book_id = 1003;
        book.book_name = "都市之巅峰医圣";
        ReadAt.Companion.startReadFromSource(phone.current(), book, "书架");
        phone.until(() -> phone.current() instanceof ReadAt && ((ReadAt) phone.current()).getCurrentChapter() == 1, 10_000);
        android.view.View screen = phone.current().getWindow().getDecorView();
        if (phone.until(() -> AppDriver.find(screen, "知道了") != null, 1_000)) AppDriver.tap(screen, "知道了"); // the newbie guide
        return (ReadAt) phone.current();
    }

    /** A tap on the reader's page at its right side, which turns to the next page. */
    static void nextPage(AppDriver phone, ReadAt reader) throws Exception {
        tapPage(phone, reader, 0.9f);
    }

    /** A tap on the reader's page at a fraction of its size: 0.9 turns the page, 0.5 opens the menu. */
    static void tapPage(AppDriver phone, ReadAt reader, float f) throws Exception {
        PageWidget w = reader.getPageWidget();
        float x = w.getWidth() * f, y = w.getHeight() * f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        phone.runFor(400);
    }

    /** The slot's networks in ad_info: CSJ alone (tag "2-csj-" + slot), for BookServer.setAdSlot. */
    static com.google.gson.JsonArray csj(String slot) {
        return com.google.gson.JsonParser.parseString("[{\"sdk_id\": 2, \"tag_id\": \"2-csj-" + slot + "\", \"num\": -1}]").getAsJsonArray();
    }

    static long reported(com.zalratec.vmnovel.AppDriver phone, String tag, String click) {
        return phone.server.records("api_back").stream()
                .filter(r -> tag.equals(r.get("tag_id")) && click.equals(r.get("is_click"))).count();
    }
}
