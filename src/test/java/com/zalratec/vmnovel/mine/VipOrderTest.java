/*
 * Drives the app under Robolectric through AppDriver and the Mine helpers, against the local
 * server that phone.server reaches and changes. The first test orders VIP and sees the order
 * pending. It then marks the order paid on the server by its number and checks VIP state on the
 * mine tab, after a relaunch, in the order list and by opening a chapter. The second stops the
 * server before the VIP screen loads and expects ordering to be refused. The third plants a charge
 * offer in the home popup and orders it, then adds a GET pay way and expects a browser intent.
 * Each test starts its own AppDriver and stops it in finally.
 */
package com.zalratec.vmnovel.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.ui.activity.chargeat.InnerChargeAt;
import com.zalratec.vmnovel.ui.activity.main.mine.MineListFg;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.order.MineOrderAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.vip.VipAt;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.ui.activity.website.PayWebsiteAt;
import com.zalratec.vmnovel.ui.dialog.AdDg;
import com.zalratec.vmnovel.utils.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Buy VIP from the mine tab; the order stays pending until the server marks it paid, then
 * a paid chapter opens. The charge offer of the home popup.
 */
@RunWith(RobolectricTestRunner.class)
public class VipOrderTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buyVipPendingUntilPaid() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Mine.openTab(phone);
            phone.runFor(500);
            VipVM vm = Mine.openVip(phone);
            // Both lists must be filled before any tap, since ordering needs a selected product
            // and a pay way; the assertion fails if they stay empty for 5000 ms.
            assertTrue(phone.until(() -> !vm.getList().isEmpty() && !vm.getPayList().isEmpty(), 5_000));
            // The selected product's name is kept so the order list can be checked for it later.
            String product = vm.getName().get();
            assertFalse(product == null || product.isEmpty());

            Mine.tap(phone, "支付宝"); // the pay ways the server offers, the first chosen
            Mine.tap(phone, "开通会员");
            assertTrue(Mine.shows(phone, PayWebsiteAt.class));

            Mine.home(phone);
            Mine.tap(phone, "我的订单");
            assertTrue(Mine.shows(phone, MineOrderAt.class));
            // Waits for the 充值中 status, the state the unpaid order is listed in.
            assertTrue(phone.until(() -> Mine.texts(phone).contains("充值中"), 5_000));
            String t = Mine.texts(phone);
            assertTrue(t, t.contains(product));
            // While the order is unpaid, the cached user must not be VIP yet.
            assertFalse(UserManager.INSTANCE.getUserInfo().is_vip() == 1);
            // findViewById returns the first tvNum in the current screen's hierarchy; markPaid
            // must report that the server matched that number.
            String number = ((TextView) phone.current().findViewById(com.biquge.mianfei.reds.R.id.tvNum)).getText().toString();
            assertTrue(phone.server.markPaid(number));

            MineListFg fg = Mine.home(phone); // shown again, the tab reloads the user
            assertTrue(phone.until(() -> UserManager.INSTANCE.getUserInfo().is_vip() == 1, 5_000));
            // The tab's private viewModel field is read by reflection; its isVip value must agree
            // with the reloaded user.
            assertEquals(Boolean.TRUE, ((MineViewModel) AppDriver.field(fg, "viewModel")).isVip().get());
            // started again: the guest's mine tab shows the VIP's end that the start's init gives
            Mine.relaunch(phone);
            // The expiry comes from the init data fetched at the new start, so the test needs no
            // fixed value and only requires it to be non-empty.
            String end = com.zalratec.vmnovel.XsApp.getInstance().getSysInitBean().getUser_info().getVip_expire();
            assertFalse(end.isEmpty());
            assertTrue(Mine.texts(phone), phone.until(() -> Mine.texts(phone).contains(end), 5_000));
            assertTrue(Mine.texts(phone).contains("点击登录/绑定账号"));
            AppDriver.png(phone.current().getWindow().getDecorView(), new java.io.File("target/png/mine-vip-guest.png"));
            Mine.tap(phone, "我的订单");
            // After the server marked it paid, the same order is listed with 充值成功.
            assertTrue(Mine.texts(phone), phone.until(() -> Mine.texts(phone).contains("充值成功"), 5_000));

            // a paid chapter (the third of a coin book) now opens with its text
            Books.Book book = new Books.Book();
            book.book_id = 1001;
            book.book_name = "星河剑主";
            // Starts the reader on chapter 3 of a Book holding only an id and a name; the last
            // argument is passed as it stands.
            ReadAt.Companion.startRead(phone.current(), book, 3, "test");
            assertTrue(Mine.shows(phone, ReadAt.class));
            ReadAt read = (ReadAt) phone.current();
            // A non-null bookmark from the renderer is taken as proof that the chapter's pages
            // were laid out, not just that chapter 3 was chosen.
            assertTrue(phone.until(() -> read.getPageWidget().getChapter() == 3
                    && read.getPageWidget().getRenderer().currentBookmark() != null, 5_000));
            // Catalog index 2 is chapter 3 because the list is zero-based; its is_free must be
            // nonzero.
            assertNotEquals(0, read.getCatalogs2().get(2).is_free());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void payWithoutProductRefused() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Mine.openTab(phone);
            phone.runFor(300);
            // Stopping the server after the mine tab loaded makes only the later VIP requests
            // fail.
            phone.server.stop(); // the product list can't be fetched
            VipVM vm = Mine.openVip(phone);
            assertTrue(phone.until(() -> "网络异常".equals(AppDriver.lastToast()), 5_000));
            assertTrue(vm.getList().isEmpty());
            Mine.tap(phone, "开通会员");
            // With no product in the list, the order tap shows this prompt instead of opening a
            // pay page.
            assertTrue(phone.until(() -> "请选择要开通的会员".equals(AppDriver.lastToast()), 2_000));
            phone.runFor(300);
            // After 300 ms more, the VIP screen must still be the current activity.
            assertTrue(phone.current() instanceof VipAt);
        } finally {
            phone.stop();
        }
    }

    /** The home popup's charge offer (jump 13) opens InnerChargeAt; 立即充值 orders its product (flag|payway) and opens the pay page. */
    @Test
    public void chargeOfferFromHomePopupOrders() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            JsonObject pos = new JsonObject();
            pos.addProperty("sdk_id", 1);
            // Per the test's description, jump 13 opens InnerChargeAt, which receives the jump_url
            // picture and the content string.
            pos.addProperty("jump_id", 13);
            pos.addProperty("img_url", phone.server.baseUrl() + "img/banner/a5.png");
            pos.addProperty("jump_url", phone.server.baseUrl() + "img/banner/a13.png"); // the offer's picture
            pos.addProperty("content", "12|2"); // 5000书币, 微信支付
            // Set before the relaunch so the start's requests return this position.
            phone.server.setPos("5", pos);
            // Clears Robolectric's record of shown dialogs, so the popup found next comes from
            // this relaunch.
            ShadowDialog.reset();
            Mine.relaunch(phone);
            AdDg ad = AppDriver.dialog(AdDg.class);
            // The picture is the first child of the first child of the dialog's content view.
            View picture = ((ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
            // Waits for layout so the touch lands on a sized view; the result is not asserted, and
            // the touch follows either way.
            phone.until(() -> picture.getHeight() > 0, 3_000);
            AppDriver.touch(picture); // the offer's picture
            assertTrue(Mine.shows(phone, InnerChargeAt.class));
            Mine.tap(phone, "立即充值");
            assertTrue(Mine.shows(phone, PayWebsiteAt.class));

            Mine.home(phone);
            Mine.tap(phone, "我的订单");
            // The order list must name the product and the pay way that content 12|2 picked.
            assertTrue(Mine.texts(phone), phone.until(() -> Mine.texts(phone).contains("5000书币") && Mine.texts(phone).contains("微信支付"), 5_000));

            // a pay way of another channel that the phone's browser opens (GET)
            JsonObject way = new JsonObject();
            // Built and appended to the server's in-memory pay_methods array, read by reflection,
            // so the next offer screen can list pay way 3.
            way.addProperty("payway", 3);
            way.addProperty("pay_name", "网银支付");
            way.addProperty("pay_channel", 3);
            way.addProperty("method", "GET");
            ((JsonObject) AppDriver.field(phone.server, "data")).getAsJsonArray("pay_methods").add(way);
            // 12|3 keeps the same product and picks the new pay way 3.
            InnerChargeAt.Companion.start(phone.current(), phone.server.baseUrl() + "img/banner/a13.png", "12|3");
            phone.step();
            assertTrue(Mine.shows(phone, InnerChargeAt.class));
            Mine.tap(phone, "立即充值");
            android.content.Intent browser = null;
            // Polls up to 100 times with 50 ms sleeps, about 5 s, idling the main looper each time
            // until a started activity is recorded; if none is, browser stays null and the next
            // line throws.
            for (int i = 0; i < 100 && browser == null; i++) {
                Thread.sleep(50);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                browser = org.robolectric.Shadows.shadowOf(phone.app).getNextStartedActivity();
            }
            assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
            assertTrue(browser.getDataString().startsWith(phone.server.baseUrl() + "pay/"));
        } finally {
            phone.stop();
        }
    }
}
