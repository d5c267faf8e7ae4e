package com.zalratec.vmnovel.city;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.BookCityResult;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.ChannelBean;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityResultEntity;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The city tab (channels, blocks, 换一换, a book's detail, a channel opened offline, the carousel's book). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class CityTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        City.stop(phone);
    }

    @Test
    public void cityShowsServerChannelsAndBlocksChangesBooksAndOpensDetail() throws Exception {
        phone = new AppDriver().start();
        City city = new City(phone);
        RecyclerView list = city.page(0);

        // The tab row shows the server's channels, the first page their first channel's sections.
        List<String> names = new ArrayList<>();
        for (ChannelBean c : XsApp.getInstance().getSysInitBean().getNav_info().getMy_channel()) names.add(c.getChannel_name());
        assertTrue(names.size() > 1);
        assertEquals(names, AppDriver.texts(city.fg.getView().findViewById(R.id.magicIndicator), new ArrayList<>()));
        List<BookCityResult> sections = PrefsManager.INSTANCE.getShuChengCache(city.channel(0)).getResult();
        Set<Integer> types = new HashSet<>();
        for (Object o : city.adapter(list).getData()) types.add(((BookCityResultEntity) o).getItemType());
        assertTrue(types.toString(), types.size() >= 6);
        for (BookCityResult s : sections) {
            if (s.getTpl_id() != 4 && s.getTpl_id() != 8 && s.getTpl_id() != 14 && s.getTpl_id() != 22) continue;
            int row = city.find(list, e -> s.getTpl_name().equals(e.title()) && e.book() == null && e.books() == null);
            List<String> shown = AppDriver.texts(city.holder(list, row).itemView, new ArrayList<>());
            assertTrue(s.getTpl_name() + " " + shown, shown.contains(s.getTpl_name()));
            // the section's first row of books shows its block's first book
            List<String> books = AppDriver.texts(city.holder(list, row + 1).itemView, new ArrayList<>());
            assertTrue(books.toString(), s.getTpl_id() == 8 || books.contains(s.getBlock_list().get(0).getBook_list().get(0).book_name));
        }

        // 换一换 of a section puts other books of its block in the row below its title.
        int title = city.find(list, e -> e.getItemType() == BookCityResultEntity.TYPE.titleChange());
        List<Integer> before = ids(city.entity(list, title + 1).books());
        AppDriver.tap(city.holder(list, title).itemView, "换一换");
        assertTrue(phone.until(() -> !ids(city.entity(list, title + 1).books()).equals(before), 5_000));
        List<Integer> after = ids(city.entity(list, title + 1).books());
        assertEquals(before.size(), after.size());
        assertTrue(before + " / " + after, Collections.disjoint(before, after));

        // Each kind of multi-book row (two, three or four books) of the two channels' pages opens
        // the book whose name is tapped.
        Set<Integer> kinds = new HashSet<>();
        opensEachKind(city, list, kinds);
        opensEachKind(city, city.page(1), kinds);
        assertTrue(kinds.toString(), kinds.containsAll(java.util.Arrays.asList(BookCityResultEntity.TYPE.likeItem1(),
                BookCityResultEntity.TYPE.likeItem2(), BookCityResultEntity.TYPE.readItem(), BookCityResultEntity.TYPE.gridItem())));

        // 出版 shows its page: its first section's title and first book as the server sends them.
        RecyclerView published = city.page(3);
        BookCityResult section = PrefsManager.INSTANCE.getShuChengCache(city.channel(3)).getResult().get(0);
        List<String> onPage = AppDriver.texts(published, new ArrayList<>());
        assertTrue(onPage.toString(), onPage.contains(section.getTpl_name()) && onPage.contains(section.getBlock_list().get(0).getBook_list().get(0).book_name));
        city.page(0);

        // A book of the changed row opens its detail.
        String name = city.entity(list, title + 1).books().get(0).book_name;
        AppDriver.tap(city.holder(list, title + 1).itemView, name);
        assertTrue(phone.until(() -> phone.current().getClass().getSimpleName().equals("DetailAt"), 5_000));
        assertEquals((int) after.get(0), phone.current().getIntent().getIntExtra("BOOK_ID", 0));
        assertTrue(phone.until(() -> AppDriver.texts(phone.current().getWindow().getDecorView(), new ArrayList<>()).contains(name), 5_000));

        // The carousel's book on show opens its detail.
        int carousel = city.find(list, e -> e.getItemType() == BookCityResultEntity.TYPE.banner());
        ViewPager pages = (ViewPager) ((ViewGroup) city.holder(list, carousel).itemView.findViewById(R.id.mBanner)).getChildAt(0);
        Books.Book onShow = city.entity(list, carousel).blockMap().get(1).get(0).getBook_list().get(pages.getCurrentItem());
        android.app.Activity shown = phone.current();
        AppDriver.touch(pages);
        assertTrue(phone.until(() -> phone.current() != shown && phone.current().getClass().getSimpleName().equals("DetailAt"), 5_000));
        assertEquals(onShow.book_id, phone.current().getIntent().getIntExtra("BOOK_ID", 0));
    }

    @Test
    public void channelOpenedOfflineShowsNoNetAndRetries() throws Exception {
        phone = new AppDriver().start();
        City city = new City(phone);
        city.page(1);
        // Offline, a channel not opened yet shows the no-network view, and its retry fails again.
        phone.server.stop();
        int unknown = city.channels().size() - 1;
        RecyclerView empty = city.page(unknown);
        View noNet = city.adapter(empty).getEmptyView();
        assertTrue(phone.until(() -> noNet != null && noNet.isShown(), 5_000));
        assertEquals(0, city.adapter(empty).getData().size());
        assertTrue(AppDriver.texts(noNet, new ArrayList<>()).contains("加载失败，请检查网络后重试"));
        AppDriver.tap(noNet, "重试");
        phone.runFor(800);
        assertTrue(noNet.isShown());
        assertEquals(0, city.adapter(empty).getData().size());
        // the others still show their pages
        assertTrue(city.adapter(city.page(1)).getData().size() > 0);
    }

    /** Taps the second book of the first row of each kind not tapped yet; it is asked to open. */
    private void opensEachKind(City city, RecyclerView list, Set<Integer> kinds) throws Exception {
        for (int i = 0; i < city.adapter(list).getData().size(); i++) {
            BookCityResultEntity e = city.entity(list, i);
            if (e.books() == null || e.books().size() < 2 || !kinds.add(e.getItemType())) continue;
            Books.Book second = e.books().get(1);
            AppDriver.tap(city.holder(list, i).itemView, second.book_name);
            android.content.Intent open = org.robolectric.Shadows.shadowOf(phone.app).getNextStartedActivity();
            assertEquals(e.title(), com.zalratec.vmnovel.ui.activity.detail.DetailAt.class.getName(), open.getComponent().getClassName());
            assertEquals(second.book_id, open.getIntExtra("BOOK_ID", 0));
        }
    }

    private static List<Integer> ids(List<Books.Book> books) {
        List<Integer> out = new ArrayList<>();
        for (Books.Book b : books) out.add(b.book_id);
        return out;
    }
}
