/*
 * Walks book 1001 from chapter 1 into its paid chapter 3 with no coins, and checks that both
 * paging and the lock page's buy button lead to VipAt. After reader.buy("coin") credits coins and
 * the mine tab shows the new balance, the lock page buys chapter 3 at the price calcCoin gives for
 * its word count. The balance drops by that price. Chapter 4's lock page then opens the batch
 * dialog, whose count and total grow from one chapter to all those left; buying them is checked
 * against the balance and each chapter's bought flag. Last, the spending record must list the
 * book's whole cost.
 */
package com.zalratec.vmnovel.read;

import android.view.View;
import android.widget.TextView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.vip.VipAt;
import com.zalratec.vmnovel.utils.FunUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/**
 * A coin chapter; with no coins the reader leads to VipAt, with coins (paid by markPaid, shown on the
 * mine tab) its lock page buys it, and 批量订阅 the rest; the spending record lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h320dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyChapterTest {

    @Test
    public void coinChapterLeadsToVipThenBuys() throws Exception {
        AppDriver phone = new AppDriver().start();
        Reader reader = new Reader(phone);
        try {
            ReadAt at = reader.fromDetail(1001);
            assertEquals(1, reader.mark().getChapter());
            reader.menu("下一章");
            // The until result is not asserted here; the call only waits for chapter 2.
            phone.until(() -> reader.mark() != null && reader.mark().getChapter() == 2, 5_000);
            // paging into chapter 3 (the first paid one) with 0 coins: "书币不足" and VipAt
            assertEquals(0, XsApp.getInstance().getCoin2());
            // Taps at the lower right turn forward, at most 20 times, stopping once another screen
            // is on top.
            for (int i = 0; i < 20 && phone.current() == at; i++) reader.tap(0.9f, 0.9f);
            assertTrue(phone.current() instanceof VipAt);
            assertEquals(3, at.getCurrentChapter());
            // The reader already counts chapter 3 while showing its lock page, which has no text
            // and so no bookmark.
            assertNull("the lock page, no text", at.getPageWidget().getRenderer().currentBookmark());

            // its lock page's "订阅本章" with 0 coins leads to VipAt too
            at = reader.fromDetail(1001);
            assertEquals(3, at.getPageWidget().getChapter());
            assertNull(reader.mark());
            reader.tapLockButton("buyOneRect");
            assertTrue(phone.until(() -> phone.current() instanceof VipAt, 3_000));

            // buy returns true when the purchase succeeds; getCoin2 read next is the new balance.
            assertTrue(reader.buy("coin"));
            int coins = XsApp.getInstance().getCoin2();
            // find looks for a view with exactly this text, so the wait ends only when the mine
            // tab shows the new balance.
            String balance = "我的书币：" + coins; // as the mine tab shows it
            assertTrue(phone.until(() -> AppDriver.find(phone.current().getWindow().getDecorView(), balance) != null, 5_000));
            at = reader.fromDetail(1001);
            // The catalog list is zero-based: index 2 is chapter 3.
            BookCatalogs.BookCatalog third = at.getCatalogs2().get(2);
            reader.tapLockButton("buyOneRect");
            assertTrue(phone.until(() -> reader.mark() != null, 5_000));
            assertEquals(3, reader.mark().getChapter());
            int price = FunUtils.INSTANCE.calcCoin(third.getWords_count(), at.getBook().word_coin);
            // A price above zero makes the balance check below show that a real charge was taken.
            assertTrue(price > 0);
            assertEquals("the server took the price the reader showed", coins - price, XsApp.getInstance().getCoin2());
            assertTrue(FunUtils.INSTANCE.isBuyThisChapter(1001, third.get_id()));

            // 批量订阅 on the next chapter's lock page: one chapter at first, then all the chapters left
            for (int i = 0; i < 30 && at.getPageWidget().getChapter() < 4; i++) reader.tap(0.9f, 0.9f);
            assertNull(reader.mark());
            reader.tapLockButton("buySomeRect");
            View dg = Reader.dialog();
            Reader.png(dg, "read-buy-chapters");
            List<BookCatalogs.BookCatalog> chapters = at.getCatalogs2();
            assertEquals("1", ((TextView) dg.findViewById(R.id.tvBuyChapterNum)).getText().toString());
            // With one chapter chosen, the total is chapter 4's price, at index 3.
            assertEquals(String.valueOf(FunUtils.INSTANCE.calcCoin(chapters.get(3).getWords_count(), at.getBook().word_coin)),
                    ((TextView) dg.findViewById(R.id.tvCoin)).getText().toString());
            int sum = 0;
            // The sum covers indexes 3 to size - 1, chapter 4 to the last; with 6 chapters that is
            // 3 chapters, the size - 3 the dialog must show.
            for (int i = 3; i < chapters.size(); i++) sum += FunUtils.INSTANCE.calcCoin(chapters.get(i).getWords_count(), at.getBook().word_coin);
            // 后10章 with fewer than ten chapters left takes the chapters left
            reader.tapWord(dg, "后10章");
            assertEquals(String.valueOf(chapters.size() - 3), ((TextView) dg.findViewById(R.id.tvBuyChapterNum)).getText().toString());
            assertEquals(String.valueOf(sum), ((TextView) dg.findViewById(R.id.tvCoin)).getText().toString());
            reader.tapWord(dg, "后面全部章节");
            // 后面全部章节 gives the same count and total as the capped 后10章 when fewer than ten
            // chapters are left.
            assertEquals(String.valueOf(chapters.size() - 3), ((TextView) dg.findViewById(R.id.tvBuyChapterNum)).getText().toString());
            assertEquals(String.valueOf(sum), ((TextView) dg.findViewById(R.id.tvCoin)).getText().toString());
            coins = XsApp.getInstance().getCoin2();
            reader.tapWord(dg, "购买");
            assertTrue(phone.until(() -> reader.mark() != null, 5_000));
            // After the batch purchase the reader shows chapter 4's text.
            assertEquals(4, reader.mark().getChapter());
            assertEquals(coins - sum, XsApp.getInstance().getCoin2());
            for (int i = 3; i < chapters.size(); i++) assertTrue(FunUtils.INSTANCE.isBuyThisChapter(1001, chapters.get(i).get_id()));

            // The mine tab's 我的订单, then 消费记录, lists what the book cost, as the server keeps it
            List<String> record = java.util.Arrays.asList("全部(1)", "-" + (price + sum) + "书币", "已订阅" + (chapters.size() - 2) + "章");
            reader.leave();
            phone.open(new android.content.Intent(phone.app, com.zalratec.vmnovel.ui.activity.main.HomeAt.class));
            AppDriver.tab(phone.current(), "我的");
            AppDriver.tap(phone.current().getWindow().getDecorView(), "我的订单");
            // Not asserted; a wrong screen makes the next tap or the final wait fail.
            phone.until(() -> phone.current() instanceof com.zalratec.vmnovel.ui.activity.order.MineOrderAt, 5_000);
            AppDriver.tap(phone.current().getWindow().getDecorView(), "消费记录");
            // texts gathers the screen's texts into the given list; containsAll ignores their
            // order and any extra text.
            assertTrue(phone.until(() -> AppDriver.texts(phone.current().getWindow().getDecorView(), new java.util.ArrayList<>()).containsAll(record), 5_000));
        } finally {
            phone.stop();
        }
    }
}
