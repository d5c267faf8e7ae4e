/*
 * Drives the app from a relaunch through the reader, the shelf dialog and 缓存管理. It checks that
 * reading book 1001 writes cache files, that joining the shelf lists the book with its size, and
 * that 删除 removes it. The AppDriver is stopped in the finally block, so a failing assertion still
 * stops it.
 */
package com.zalratec.vmnovel.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.bookcache.BookCacheManageAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A book read and joined to the shelf is listed in 缓存管理 with its size; deleting frees its files. */
@RunWith(RobolectricTestRunner.class)
public class BookCacheTest {

    @Test
    public void cachedBookListedAndDeleted() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            phone.server.setOpen(11, false); // no books recommended on leaving the reader
            // Relaunching makes the start fetch its init again, so the switch set just above is in
            // force before the reader opens.
            Mine.relaunch(phone);
            Books.Book book = new Books.Book();
            book.book_id = 1001;
            book.book_name = "星河剑主";
            ReadAt.Companion.start(phone.current(), book, "test");
            assertTrue(Mine.shows(phone, ReadAt.class));
            // The reader must have written some of book 1001 to disk; with a size of 0 there would
            // be nothing for 缓存管理 to list.
            assertTrue(phone.until(() -> FileUtils.INSTANCE.getBookCacheSize(1001) > 0, 5_000));

            // leaving the reader asks to join the shelf
            Activity read = phone.current();
            // The last dialog is kept so the loop can tell the shelf prompt from any earlier one.
            // Back is pressed on each round only while no newer dialog has appeared, so a prompt
            // that is slow to show is not missed.
            Dialog before = ShadowDialog.getLatestDialog();
            phone.until(() -> {
                if (ShadowDialog.getLatestDialog() == before) read.onBackPressed();
                return ShadowDialog.getLatestDialog() != before;
            }, 3_000);
            AppDriver.tap((View) ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).getParent(), "加入书架"); // in its button row: the title says 加入书架 too
            // The shelf is checked through XsApp, not the screen, and the reader must also be
            // finishing before the cache screen is opened.
            assertTrue(phone.until(() -> read.isFinishing() && XsApp.getInstance().getBookshelf().stream().anyMatch(b -> b.book_id == 1001), 5_000));

            Mine.home(phone);
            Mine.tap(phone, "缓存管理");
            assertTrue(Mine.shows(phone, BookCacheManageAt.class));
            // The expected text is built from the same FileUtils figure with ConvertUtils, so the
            // check holds whatever byte count the reader wrote.
            String size = ConvertUtils.byte2FitMemorySize(FileUtils.INSTANCE.getBookCacheSize(1001));
            assertTrue(phone.until(() -> Mine.texts(phone).contains(size), 5_000));
            assertTrue(Mine.texts(phone), Mine.texts(phone).contains("星河剑主"));

            AppDriver.tap(phone.current().getWindow().getDecorView(), "删除");
            phone.runFor(200);
            // This passes if the book directory is gone or holds zero bytes; it fails only if both
            // files and bytes remain.
            assertFalse(FileUtils.INSTANCE.getBookDir(1001).exists() && FileUtils.INSTANCE.getBookCacheSize(1001) > 0);
            assertFalse(Mine.texts(phone), Mine.texts(phone).contains("星河剑主"));
        } finally {
            phone.stop();
        }
    }
}
