package com.zalratec.vmnovel.mine;

import android.content.Intent;
import android.widget.TextView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.mine.MineListFg;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.order.MineOrderAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.vip.VipAt;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.ui.activity.website.PayWebsiteAt;
import com.zalratec.vmnovel.utils.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J39, J41: buy VIP from the mine tab; the order stays pending until the server marks it paid, then a paid chapter opens. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderTest {

    @Test
    public void buyVipPendingUntilPaid() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            MineListFg fg = Mine.openTab(phone);
            phone.runFor(500);
            VipVM vm = Mine.openVip(phone, fg);
            assertTrue(phone.until(() -> !vm.getList().isEmpty() && !vm.getPayList().isEmpty(), 5_000));
            String product = vm.getName().get();
            assertFalse(product == null || product.isEmpty());

            vm.getRechargeClick().execute();
            assertTrue(Mine.shows(phone, PayWebsiteAt.class));

            phone.open(new Intent(phone.app, MineOrderAt.class));
            assertTrue(phone.until(() -> Mine.texts(phone).contains("充值中"), 5_000));
            String t = Mine.texts(phone);
            assertTrue(t, t.contains(product));
            assertFalse(UserManager.INSTANCE.getUserInfo().is_vip() == 1);
            String number = ((TextView) phone.current().findViewById(com.biquge.mianfei.reds.R.id.tvNum)).getText().toString();
            assertTrue(phone.server.markPaid(number));

            phone.open(new Intent(phone.app, MineOrderAt.class));
            assertTrue(Mine.texts(phone), phone.until(() -> Mine.texts(phone).contains("充值成功"), 5_000));

            ((MineViewModel) AppDriver.field(fg, "viewModel")).refresh();
            assertTrue(phone.until(() -> UserManager.INSTANCE.getUserInfo().is_vip() == 1, 5_000));
            assertEquals(Boolean.TRUE, ((MineViewModel) AppDriver.field(fg, "viewModel")).isVip().get());

            // a paid chapter (the third of a coin book) now opens with its text
            Books.Book book = new Books.Book();
            book.book_id = 1001;
            book.book_name = "星河剑主";
            ReadAt.Companion.startRead(phone.current(), book, 3, "test");
            assertTrue(Mine.shows(phone, ReadAt.class));
            ReadAt read = (ReadAt) phone.current();
            assertTrue(phone.until(() -> read.getPageWidget().getChapter() == 3
                    && read.getPageWidget().getRenderer().currentBookmark() != null, 5_000));
            assertNotEquals(0, read.getCatalogs2().get(2).is_free());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void payWithoutProductRefused() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            MineListFg fg = Mine.openTab(phone);
            phone.runFor(300);
            phone.server.stop(); // the product list can't be fetched
            VipVM vm = Mine.openVip(phone, fg);
            assertTrue(phone.until(() -> "网络异常".equals(Mine.toast()), 5_000));
            assertTrue(vm.getList().isEmpty());
            vm.getRechargeClick().execute();
            assertTrue(phone.until(() -> "请选择要开通的会员".equals(Mine.toast()), 2_000));
            phone.runFor(300);
            assertTrue(phone.current() instanceof VipAt);
        } finally {
            phone.stop();
        }
    }
}
