package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Shelf ads for a returning user. The shelf-full gate: "加入书架" on a book's page with the shelf
 * at a multiple of the server's ads_book_shelf_count (an empty shelf is one) asks for a video
 * (slot "17"); "确定" joins the book and plays the CSJ reward video. The shelf's feed ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
public class ShelfGateTest {

    @Test
    public void fullShelfJoinsAfterVideo() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            assertEquals(0, XsApp.getInstance().getBookshelf().size());
            Activity detail = Ads.joinFullShelf(phone);
            assertEquals("书架已满,看视频扩充容量", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 5_000);
            phone.until(() -> Ads.reported(phone, "2-csj-17", "0") > 0, 2_000);
            assertEquals(1, Ads.reported(phone, "2-csj-17", "0")); // the video showed
            phone.endFinished();
            assertNotNull(AppDriver.find(detail.getWindow().getDecorView(), "已加入书架"));
            boolean joined = false;
            for (Books.Book b : XsApp.getInstance().getBookshelf()) joined |= b.book_id == 1005;
            assertTrue(joined);
        } finally {
            phone.stop();
        }
    }

    /**
     * With slot 12 on at the server (CSJ), the shelf asks for feeds when it shows; shown
     * again (the app started anew) it has one among its rows, reported shown.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void shelfShowsFeedAdOfSlot12() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            phone.server.setAdSlot("12", Ads.csj("12"));
            phone.relaunch();
            assertTrue(phone.until(() -> Ads.reported(phone, "2-csj-12", "2") > 0, 3_000)); // requested
            com.zalratec.vmnovel.ui.activity.main.HomeAt home = phone.relaunch();
            AppDriver.tap(home.getWindow().getDecorView(), "书架");
            android.view.View shelf = null;
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackBaseFg) shelf = f.getView();
            }
            android.view.View list = shelf;
            assertTrue(phone.until(() -> AppDriver.find(list, "Ad") != null, 5_000));
            // its tile sits in a book's column, clear of the screen's edge
            phone.runFor(300);
            AppDriver.png(home.getWindow().getDecorView(), new java.io.File("target/png/shelf-feed-ad.png"));
            android.view.View pic = list.findViewById(com.biquge.mianfei.reds.R.id.iv_ad);
            int[] at = new int[2];
            pic.getLocationOnScreen(at);
            assertTrue(at[0] > 0 && at[0] + pic.getWidth() < list.getWidth() / 3);
            assertTrue(phone.until(() -> Ads.reported(phone, "2-csj-12", "0") > 0, 3_000));
        } finally {
            phone.stop();
        }
    }
}
