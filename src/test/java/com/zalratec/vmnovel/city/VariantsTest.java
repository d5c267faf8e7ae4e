package com.zalratec.vmnovel.city;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BlockBean;
import com.zalratec.vmnovel.data.entity.BookCityResp;
import com.zalratec.vmnovel.data.entity.BookCityResult;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.ChannelBean;
import com.zalratec.vmnovel.ui.activity.column.Column2At;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCity3Fg;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityFreeFg;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityMainFg;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityPlayerFragment;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityRankFg;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackEditFg;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackListFg;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackRecentFg;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The city and shelf screens that this flavor's templates don't show, each opened once in
 * a screen that hosts it as its template's home does: each shows the server's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class VariantsTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        City.stop(phone);
    }

    @Test
    public void cityVariantsShowTheServersChannelsAndBooks() throws Exception {
        phone = new AppDriver().start();
        City city = new City(phone);
        city.page(0);
        List<String> channels = new ArrayList<>();
        for (ChannelBean c : city.channels()) channels.add(c.getChannel_name());
        // a template's home has one city, whose page sections the item pages share (and its
        // destruction clears)
        FragmentActivity home = (FragmentActivity) phone.current();
        home.getSupportFragmentManager().beginTransaction().remove(city.fg).commitNow();

        // the tabbed cities show the server's channels and their first channel's books
        shows(new BookCityMainFg(), channels, 1);
        shows(new BookCityFreeFg(), channels, 1);
        shows(new BookCityRankFg(), channels, 1);
        shows(new BookCity3Fg(), new ArrayList<>(), 1);            // the first channel's page alone
        shows(new BookCityPlayerFragment(), new ArrayList<>(), 9); // the audio channel's page

        // a banner to a block with sub-blocks opens Column2At, one tab of books each
        List<BlockBean> blocks = new ArrayList<>();
        for (BookCityResult s : PrefsManager.INSTANCE.getShuChengCache(1).getResult())
            if (s.getTpl_id() == 4 && s.getBlock_list() != null) blocks.addAll(s.getBlock_list());
        BlockBean a = blocks.get(0), b = blocks.get(1);
        FunUtils.INSTANCE.bannerIntent(home, 2, 0, "专栏", a.getBlock_id() + "|" + b.getBlock_id(),
                a.getBlock_name() + "|" + b.getBlock_name());
        assertTrue(phone.until(() -> phone.current() instanceof Column2At, 5_000));
        Activity column = phone.current();
        String book = a.getBook_list().get(0).book_name;
        assertTrue(phone.until(() -> texts(column.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("专栏", a.getBlock_name(), b.getBlock_name())), 5_000));
        // the first tab's list shows the block's books as the server pages them, drawn in its rows
        assertTrue(phone.until(() -> rows(column.getWindow().getDecorView(), new ArrayList<>()).contains(book), 5_000));
    }

    @Test
    public void shelfVariantsShowTheShelvedBook() throws Exception {
        phone = new AppDriver().start();
        Activity home = phone.current();
        // a book put on the shelf from its page, as a user does
        DetailAt.Starter.start(home, 1001, "search", 0);
        phone.until(() -> phone.current() != home && texts(phone.current().getWindow().getDecorView()).contains("加入书架"), 5_000);
        Activity detail = phone.current();
        AppDriver.tap(detail.getWindow().getDecorView(), "加入书架");
        assertTrue(phone.until(() -> texts(detail.getWindow().getDecorView()).contains("已加入书架"), 3_000));
        detail.finish();
        phone.runFor(200);
        List<String> name = new ArrayList<>();
        for (Books.Book b : com.zalratec.vmnovel.XsApp.getInstance().getBookshelf()) name.add(b.book_name);
        assertTrue(name.size() == 1);

        shows(new BookRackListFg(), name, 0);
        shows(new BookRackEditFg(), name, 0);
        shows(new BookRackRecentFg(), name, 0);
    }

    /**
     * Hosts fg as a home hosts its tabs (added while the screen is created) until it shows names
     * and (for a channel id) a book of that channel's page as the server gave it, then closes it.
     */
    private void shows(Fragment fg, List<String> names, int channel) throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
        FrameLayout box = new FrameLayout(host.get());
        box.setId(R.id.flFragment);
        host.get().setContentView(box);
        host.get().getSupportFragmentManager().beginTransaction().add(box.getId(), fg).commitNow();
        host.start().resume().visible();
        String what = fg.getClass().getSimpleName();
        assertTrue(what + ": " + texts(fg.getView()), phone.until(() -> texts(fg.getView()).containsAll(names)
                && (channel == 0 || shownBook(fg.getView(), PrefsManager.INSTANCE.getShuChengCache(channel))), 8_000));
        host.pause().stop().destroy();
    }

    private static boolean shownBook(View v, BookCityResp page) {
        if (page == null || page.getResult() == null) return false;
        List<String> shown = texts(v);
        for (BookCityResult s : page.getResult())
            for (BlockBean b : s.getBlock_list() == null ? new ArrayList<BlockBean>() : s.getBlock_list())
                for (Books.Book k : b.getBook_list() == null ? new ArrayList<Books.Book>() : b.getBook_list())
                    if (shown.contains(k.book_name)) return true;
        return false;
    }

    /** The texts drawn in the rows of the lists under v. */
    private static List<String> rows(View v, List<String> out) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) AppDriver.texts(((android.view.ViewGroup) v).getChildAt(i), out);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) rows(((android.view.ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static List<String> texts(View v) {
        return AppDriver.texts(v, new ArrayList<>());
    }
}
