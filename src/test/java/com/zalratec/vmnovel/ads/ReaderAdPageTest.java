package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.read.Reader;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The reader's ad pages and their "免广告", for a returning user: paging through a chapter shows the CSJ placeholder
 * of slot "3" in the chapter's middle and of slot "9" at its end, with "继续阅读" and "免广告"; the
 * latter's reward video sets the server's ad-free time and uncovers the page at once, after which a
 * chapter end shows no ad page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ReaderAdPageTest {

    private static boolean adShown(ReadAt at) {
        return at.findViewById(R.id.flViewContainer).getVisibility() == View.VISIBLE;
    }

    @Test
    public void chapterEndAdPageUntilFreeAdVideo() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Ads.signIn(phone);
            Reader reader = new Reader(phone);
            ReadAt at = reader.open(1003, "都市之巅峰医圣");
            phone.runFor(1_000);
            reader.menu("A+");
            for (int i = 0; i < 11; i++) AppDriver.tap(at.getWindow().getDecorView(), "A+"); // chapters of several pages
            reader.tap(0.5f, 0.5f); // the menu closed

            // a mid-chapter page (slot "3"), then a chapter-end one (slot "9"); the first of each
            // slot asks CSJ for the placeholders the next ones show
            for (int i = 0; i < 60 && !(adShown(at) && !at.isChapterEndFreeAd()); i++) reader.tap(0.9f, 0.9f);
            assertTrue(adShown(at));
            assertFalse(at.isChapterEndFreeAd());
            AppDriver.tap(at.getWindow().getDecorView(), "继续阅读"); // the page's text, uncovered
            assertFalse(adShown(at));
            for (int i = 0; i < 60 && !(adShown(at) && at.isChapterEndFreeAd()); i++) reader.tap(0.9f, 0.9f);
            assertTrue(adShown(at));
            assertTrue(at.isChapterEndFreeAd());
            ViewGroup container = at.findViewById(R.id.flViewContainer);
            assertNotNull(AppDriver.find(container, "Ad")); // the CSJ placeholder
            assertNotNull(AppDriver.find(at.getWindow().getDecorView(), "继续阅读"));
            assertNotNull(AppDriver.find(at.getWindow().getDecorView(), "免广告"));
            Reader.png(at.getWindow().getDecorView(), "ad-reader-page");

            long now = System.currentTimeMillis() / 1000;
            AppDriver.tap(at.getWindow().getDecorView(), "看视频免广告");
            phone.until(() -> phone.current() instanceof RewardVideoActivity && phone.current().isFinishing(), 5_000);
            phone.endFinished();
            phone.until(() -> XsApp.getInstance().getFreeAdvertTime() > now, 5_000);
            int minutes = AppDriver.data().getAsJsonObject("free_minutes").get("0").getAsInt();
            assertEquals(now + minutes * 60L, XsApp.getInstance().getFreeAdvertTime(), 5); // the server's ad-free time

            // back on the reader (its view used as it stands), the ad page gone at once; through
            // the next chapter into the one after: no ad page any more
            assertFalse(adShown(at));
            assertNull(AppDriver.find(at.getWindow().getDecorView(), "继续阅读"));
            int to = at.getCurrentChapter() + 2;
            boolean seen = false;
            for (int i = 0; i < 60 && at.getCurrentChapter() < to; i++) {
                reader.tap(0.9f, 0.9f);
                seen |= adShown(at);
            }
            assertEquals(to, at.getCurrentChapter());
            assertFalse(seen);
        } finally {
            phone.stop();
        }
    }
}
