package com.zalratec.vmnovel.read;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.vip.VipAt;
import com.zalratec.vmnovel.utils.FunUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** J21: a coin chapter; with no coins the reader leads to VipAt, with coins (paid by markPaid) its lock page buys it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h320dp")
public class BuyChapterTest {

    @Test
    public void coinChapterLeadsToVipThenBuys() throws Exception {
        AppDriver phone = new AppDriver().start();
        Reader reader = new Reader(phone);
        try {
            ReadAt at = reader.fromDetail(1001);
            assertEquals(1, reader.mark().getChapter());
            reader.menu(R.id.tvNextChapter);
            phone.until(() -> reader.mark() != null && reader.mark().getChapter() == 2, 5_000);
            // paging into chapter 3 (the first paid one) with 0 coins: "书币不足" and VipAt
            assertEquals(0, XsApp.getInstance().getCoin2());
            for (int i = 0; i < 20 && phone.current() == at; i++) reader.tap(0.9f, 0.9f);
            assertTrue(phone.current() instanceof VipAt);
            assertEquals(3, at.getCurrentChapter());
            assertNull("the lock page, no text", at.getPageWidget().getRenderer().currentBookmark());

            // its lock page's "订阅本章" with 0 coins leads to VipAt too
            at = reader.fromDetail(1001);
            assertEquals(3, at.getPageWidget().getChapter());
            assertNull(reader.mark());
            reader.tapBuyOne();
            assertTrue(phone.until(() -> phone.current() instanceof VipAt, 3_000));

            assertTrue(reader.buy("coin"));
            int coins = XsApp.getInstance().getCoin2();
            at = reader.fromDetail(1001);
            BookCatalogs.BookCatalog third = at.getCatalogs2().get(2);
            reader.tapBuyOne();
            assertTrue(phone.until(() -> reader.mark() != null, 5_000));
            assertEquals(3, reader.mark().getChapter());
            int price = FunUtils.INSTANCE.calcCoin(third.getWords_count(), at.getBook().word_coin);
            assertTrue(price > 0);
            assertEquals("the server took the price the reader showed", coins - price, XsApp.getInstance().getCoin2());
            assertTrue(FunUtils.INSTANCE.isBuyThisChapter(1001, third.get_id()));
        } finally {
            phone.stop();
        }
    }
}
