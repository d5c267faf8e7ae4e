/*
 * Runs the app through AppDriver against its server and checks what the home and its mine tab do
 * with chosen inputs: the daily book recommend and its jump into the reader, an image ad in the
 * same popup slot that follows its jump to a column, clipboard pass codes that open a shared
 * chapter, optional and forced upgrades, and the reading-preference screen. Each test starts its
 * own driver and stops it in finally, and SPUtils is cleared before each one so stored markers
 * such as the once-a-day flag do not carry over. Server state is changed through phone.server
 * before relaunch so the new home reads it.
 */
package com.zalratec.vmnovel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.city.City;
import com.zalratec.vmnovel.data.entity.RankChangeEvent;
import com.zalratec.vmnovel.databinding.AtUserPrefsBinding;
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus;
import com.zalratec.vmnovel.ui.activity.column.ColumnAt;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsAt;
import com.zalratec.vmnovel.ui.dialog.AdDg;
import com.zalratec.vmnovel.ui.dialog.PasswordDg;
import com.zalratec.vmnovel.ui.dialog.ShuJiaCommendDg;
import com.zalratec.vmnovel.upgrade.UpgradeDg;
import com.zalratec.vmnovel.utils.ClipboardUtils;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** What the home and its mine tab show on input made for them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** blankj SPUtils keeps its prefs object for the whole JVM: each test starts as a fresh install. */
    @Before
    public void freshInstall() {
        // The true flag makes blankj commit the clear synchronously instead of applying it later,
        // so the next start reads empty prefs.
        SPUtils.getInstance().clear(true);
    }

    /**
     * Returns the name of the book with this id in the data file's "books" array, or null when
     * none matches, which then fails the equality checks that use it.
     */
    private static String bookName(int id) throws Exception {
        for (JsonElement b : AppDriver.data().getAsJsonArray("books")) {
            if (b.getAsJsonObject().get("id").getAsInt() == id) return b.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    /** The server's pos_info "5" book shows once a day; "阅读" opens it in the reader. No upgrade offered, none shown. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeRecommendOpensBookOncePerDay() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            // Gives the home 1200 ms to load its start data and show its popups before the dialogs
            // are queried.
            phone.runFor(1200);
            // The server's slot "5" entry: its content is the intro text shown and its book_id is
            // the book the reader must open.
            JsonObject pos = AppDriver.data().getAsJsonObject("pos_info").getAsJsonObject("5");
            ShuJiaCommendDg dg = AppDriver.dialog(ShuJiaCommendDg.class);
            assertNotNull(dg);
            // No upgrade is offered by default, so no upgrade dialog may show alongside the
            // recommend.
            assertNull(AppDriver.dialog(UpgradeDg.class));
            TextView intro = dg.findViewById(R.id.tvBookName);
            // The intro is the server's text preceded by two ideographic spaces.
            assertEquals("\u3000\u3000" + pos.get("content").getAsString(), intro.getText().toString());
            assertTrue(AppDriver.texts(dg.getWindow().getDecorView(), new ArrayList<>()).contains("好书推荐"));
            // Writes the dialog's drawing to target/png/home-recommend.png; native graphics mode
            // gives this and the text layout below real measurements.
            AppDriver.png(dg.getWindow().getDecorView(), new File("target/png/home-recommend.png"));
            // the panel is wider than the cover, and every line of the intro shows
            assertTrue(intro.getWidth() > dg.findViewById(R.id.img_book_cover).getWidth() && intro.getHeight() >= intro.getLayout().getHeight());
            // The tap dismisses the dialog before the reader opens.
            AppDriver.tap(dg.getWindow().getDecorView(), "阅读");
            assertFalse(dg.isShowing());
            phone.until(() -> phone.current() instanceof ReadAt, 5_000);
            ReadAt reader = (ReadAt) phone.current();
            assertEquals(pos.get("book_id").getAsInt(), reader.book.book_id);
            assertEquals(bookName(pos.get("book_id").getAsInt()), reader.book.book_name);
            // Back in the reader asks for confirmation; tapping "退出阅读" in the latest dialog leaves
            // it.
            reader.onBackPressed();
            AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出阅读");

            // Forgets the dialogs shown so far, so the lookup after relaunch sees only new ones.
            ShadowDialog.reset();
            phone.relaunch();
            phone.runFor(1200);
            // On the same day the relaunched home does not show the recommend again.
            assertNull(AppDriver.dialog(ShuJiaCommendDg.class));
        } finally {
            phone.stop();
        }
    }

    /** The home popup with another jump in the popup slot (not 1, the book): the image ad AdDg; a tap follows its jump (2: the column named). */
    @Test
    public void homePopupImageAdFollowsJump() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            // A slot "5" entry whose jump_id is 2 rather than the book jump; jump_url "103" names
            // the column to open and img_url points at an image the server serves.
            JsonObject pos = new JsonObject();
            pos.addProperty("sdk_id", 1);
            pos.addProperty("jump_id", 2);
            pos.addProperty("img_url", phone.server.baseUrl() + "img/banner/a5.png");
            pos.addProperty("jump_url", "103");
            phone.server.setPos("5", pos);
            ShadowDialog.reset();
            phone.relaunch();
            // With this slot, AdDg shows instead of the recommend dialog.
            AdDg ad = AppDriver.dialog(AdDg.class);
            assertNotNull(ad);
            assertNull(AppDriver.dialog(ShuJiaCommendDg.class));
            // The first child of the content root holds the ad; its own first child is the image
            // touched below.
            ViewGroup box = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
            // Waits up to 3000 ms for the image to be laid out, since a touch on a zero-height
            // view would miss it.
            phone.until(() -> box.getChildAt(0).getHeight() > 0, 3_000);
            AppDriver.touch(box.getChildAt(0)); // the image
            assertFalse(ad.isShowing());
            phone.until(() -> phone.current() instanceof ColumnAt
                    && AppDriver.texts(phone.current().getWindow().getDecorView(), new ArrayList<>()).contains("完本精选"), 5_000);
            // The opened column must show the title "完本精选" expected for jump_url "103".
            assertTrue(AppDriver.texts(phone.current().getWindow().getDecorView(), new ArrayList<>()).contains("完本精选"));
        } finally {
            phone.stop();
        }
    }

    /** A malformed pass-code is left alone; a shared book+chapter code shows the book and reads at that chapter. */
    @Test
    public void clipboardPassCodeOpensSharedChapter() throws Exception {
        // Copied before start so the launch reads it; it lacks the extra part carried by the full
        // code below and must be ignored.
        ClipboardUtils.INSTANCE.copyText("hotbook#0#1001");
        AppDriver phone = new AppDriver().start();
        try {
            phone.runFor(1500);
            assertNull(AppDriver.dialog(PasswordDg.class));
            // An ignored code stays on the clipboard unchanged.
            assertEquals("hotbook#0#1001", ClipboardUtils.INSTANCE.getText());

            ClipboardUtils.INSTANCE.copyText("【星河】hotbook#0#1001#100102#复制打开APP");
            phone.relaunch();
            // Relaunching makes the home read the clipboard again; the dialog appears only after
            // the book loads, so this polls up to 3000 ms.
            phone.until(() -> AppDriver.dialog(PasswordDg.class) != null, 3_000);
            PasswordDg dg = AppDriver.dialog(PasswordDg.class);
            assertNotNull(dg);
            assertEquals(bookName(1001), ((TextView) dg.findViewById(R.id.tv_book_title)).getText().toString());
            // Once a code is accepted, the clipboard is cleared to an empty string.
            assertEquals("", ClipboardUtils.INSTANCE.getText());
            AppDriver.tap(dg.getWindow().getDecorView(), "阅读");
            // The reader must land on chapter 2 for this code; chapter loading takes longer, hence
            // 8000 ms.
            phone.until(() -> phone.current() instanceof ReadAt && ((ReadAt) phone.current()).getCurrentChapter() == 2, 8_000);
            assertEquals(2, ((ReadAt) phone.current()).getCurrentChapter());
        } finally {
            phone.stop();
        }
    }

    /** The server offers an upgrade; "更新" downloads the package from it; a forced one has no "以后再说" and ignores back. */
    @Test
    public void offeredUpgradeDownloads() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            JsonObject up = AppDriver.data().getAsJsonObject("upgrade");
            // offerUpgrade(0) yields the optional dialog with tv_think visible, and
            // offerUpgrade(1) below yields the forced one with it hidden.
            phone.server.offerUpgrade(0);
            phone.relaunch();
            phone.until(() -> AppDriver.dialog(UpgradeDg.class) != null, 3_000);
            UpgradeDg dg = AppDriver.dialog(UpgradeDg.class);
            assertEquals(up.get("intro").getAsString(), ((TextView) dg.findViewById(R.id.tv_des)).getText().toString());
            assertEquals(View.VISIBLE, dg.findViewById(R.id.tv_think).getVisibility());
            AppDriver.tap(dg.getWindow().getDecorView(), "立即更新");
            assertFalse(dg.isShowing());
            // The package is expected at cache/upgrade/upgrade.apk; the wait stops after 5000 ms
            // and the length check confirms bytes were written.
            File apk = new File(new File(phone.app.getCacheDir(), "upgrade"), "upgrade.apk");
            phone.until(apk::exists, 5_000);
            assertTrue(apk.length() > 0);

            phone.server.offerUpgrade(1);
            ShadowDialog.reset();
            phone.relaunch();
            phone.until(() -> AppDriver.dialog(UpgradeDg.class) != null, 3_000);
            UpgradeDg forced = AppDriver.dialog(UpgradeDg.class);
            assertEquals(View.GONE, forced.findViewById(R.id.tv_think).getVisibility());
            // Back on a forced upgrade leaves the dialog showing.
            forced.onBackPressed();
            assertTrue(forced.isShowing());
        } finally {
            phone.stop();
        }
    }

    /** The mine tab's 阅读偏好. */
    private static void openPrefs(AppDriver phone) {
        // Switches to the mine tab and taps its "阅读偏好" row; callers wait for UserPrefsAt
        // themselves.
        AppDriver.tab(phone.current(), "我的");
        AppDriver.tap(phone.current().getWindow().getDecorView(), "阅读偏好");
    }

    /** The mine tab's 阅读偏好: a returning reader switches to girl (ranks and city told on leaving); a new one picks and goes home. */
    @Test
    public void prefsScreenStoresChoice() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            // A one-slot array lets the subscriber lambda count RankChangeEvent posts.
            int[] rankChanges = {0};
            RxBus.getDefault().toObservable(RankChangeEvent.class).subscribe(e -> rankChanges[0]++);
            // Cate-sex 1 pairs with the "男生" channel, as the pager check below shows.
            assertEquals(1, PrefsManager.INSTANCE.getCateSex()); // LaunchAt sets it on every start
            City city = new City(phone);
            ViewPager channels = city.fg.getView().findViewById(R.id.viewPager);
            assertEquals("男生", city.channels().get(channels.getCurrentItem()).getChannel_name());
            openPrefs(phone);
            phone.until(() -> phone.current() instanceof UserPrefsAt, 3_000);
            Activity first = phone.current();
            // Reads the screen's private binding to check which views it shows.
            AtUserPrefsBinding b = AppDriver.field(first, "binding");
            assertEquals(View.VISIBLE, b.titleView.getVisibility());
            assertEquals(View.GONE, b.firstOptionValue.getVisibility()); // no 跳过
            AppDriver.tap(first.getWindow().getDecorView(), "女生");
            // Tapping "女生" stores 2 at once, while the screen stays open.
            assertEquals(2, PrefsManager.INSTANCE.getCateSex());
            assertFalse(phone.current().isFinishing());
            phone.current().finish();
            // Brings the home back so the city can switch its pager to the stored channel.
            phone.open(new Intent(phone.app, HomeAt.class)); // back on the home screen
            phone.runFor(200);
            assertEquals("女生", city.channels().get(channels.getCurrentItem()).getChannel_name()); // the city shows her channel
            // Cate-sex 0 makes the next prefs screen open in its first-time form, with the title
            // hidden and the skip option shown.
            PrefsManager.INSTANCE.setCateSex(0); // a reader who never chose
            openPrefs(phone);
            phone.until(() -> phone.current() instanceof UserPrefsAt && phone.current() != first, 3_000);
            // Stopping the first screen posted exactly one rank change.
            assertEquals(1, rankChanges[0]); // the returning reader's screen told the ranks on stop
            Activity prefs = phone.current();
            b = AppDriver.field(prefs, "binding");
            assertEquals(View.GONE, b.titleView.getVisibility());
            assertEquals(View.VISIBLE, b.firstOptionValue.getVisibility());
            AppDriver.tap(prefs.getWindow().getDecorView(), "男生");
            assertEquals(1, PrefsManager.INSTANCE.getCateSex());
            phone.until(() -> phone.current() instanceof HomeAt, 3_000);
            // A first-time choice finishes the screen and returns to HomeAt, posting no rank
            // change.
            assertTrue(prefs.isFinishing());
            assertEquals(1, rankChanges[0]);
        } finally {
            phone.stop();
        }
    }
}
