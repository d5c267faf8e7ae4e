package com.zalratec.vmnovel.mine;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.costrecord.CostChaptersAt;
import com.zalratec.vmnovel.ui.activity.order.MineOrderAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.ui.activity.website.PayWebsiteAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J39, J41: coins bought (paid only by the server's markPaid) buy a chapter, listed in CostChaptersAt. */
@RunWith(RobolectricTestRunner.class)
public class CostChaptersTest {

    @Test
    public void coinsBuyChapterListed() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Mine.openTab(phone);
            phone.runFor(500);
            VipVM vm = Mine.openVip(phone);
            assertTrue(phone.until(() -> !vm.getList().isEmpty(), 5_000));
            String coins = null;
            int amount = 0;
            for (JsonElement p : Mine.serverData().getAsJsonArray("products")) {
                if (p.getAsJsonObject().has("coin")) {
                    coins = p.getAsJsonObject().get("name").getAsString();
                    amount = p.getAsJsonObject().get("coin").getAsInt();
                    break;
                }
            }
            Mine.tap(phone, coins); // its product row
            assertEquals(coins, vm.getName().get());
            Mine.tap(phone, "微信支付");
            Mine.tap(phone, "开通会员");
            assertTrue(Mine.shows(phone, PayWebsiteAt.class));

            Mine.home(phone);
            Mine.tap(phone, "我的订单");
            assertTrue(phone.until(() -> Mine.texts(phone).contains("充值中") && Mine.texts(phone).contains("微信支付"), 5_000));
            phone.server.markPaid(((TextView) phone.current().findViewById(com.biquge.mianfei.reds.R.id.tvNum)).getText().toString());
            Mine.home(phone);
            int bought = amount;
            assertTrue(Mine.texts(phone), phone.until(() -> Mine.texts(phone).contains("我的书币：" + bought), 5_000));

            // the reader's "订阅本章" on the first paid chapter of a coin book
            Books.Book book = new Books.Book();
            book.book_id = 1001;
            book.book_name = "星河剑主";
            ReadAt.Companion.startRead(phone.current(), book, 3, "test");
            assertTrue(Mine.shows(phone, ReadAt.class));
            ReadAt read = (ReadAt) phone.current();
            assertTrue(phone.until(() -> read.getCatalogs2().size() > 3 && read.getCurrentChapter() == 3, 5_000));
            read.checkCoinAndBuy(true, 1);
            assertTrue(phone.until(() -> XsApp.getInstance().getCoin2() < bought, 5_000));
            int spent = bought - XsApp.getInstance().getCoin2();
            read.onBackPressed();
            AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出阅读");

            Mine.home(phone);
            Mine.tap(phone, "我的订单");
            assertTrue(Mine.shows(phone, MineOrderAt.class));
            Mine.tap(phone, "消费记录");
            assertTrue(Mine.shows(phone, CostChaptersAt.class));
            assertTrue(spent > 0);
            assertTrue(Mine.texts(phone), phone.until(() -> Mine.texts(phone).contains("全部(1)"), 5_000)); // the server's record count
        } finally {
            phone.stop();
        }
    }
}
