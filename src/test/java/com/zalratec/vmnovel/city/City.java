package com.zalratec.vmnovel.city;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.ChannelBean;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityBaseFg;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityFg;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityItemFg;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityResultEntity;

import java.util.List;
import java.util.function.Predicate;

/** The city tab as a user reaches it (home, tab 书城), and its channel pages' lists. */
public final class City {

    final AppDriver phone;
    public final BookCityFg fg;

    /** Opens the city tab of the home and waits for its channels. */
    public City(AppDriver phone) throws Exception {
        this.phone = phone;
        HomeAt home = (HomeAt) phone.current();
        AppDriver.tab(home, "书城");
        BookCityFg found = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof BookCityFg) found = (BookCityFg) f;
        fg = found;
        ViewPager pager = fg.getView().findViewById(R.id.viewPager);
        if (!phone.until(() -> pager.getAdapter() != null, 5_000)) throw new AssertionError("no channels");
    }

    public List<ChannelBean> channels() {
        return BookCityBaseFg.Companion.getChannelList();
    }

    public int channel(int position) {
        return channels().get(position).getChannel_id();
    }

    /** Taps the channel's title in the tab row and returns its page's list once it is loaded or failed. */
    public RecyclerView page(int position) throws Exception {
        String name = channels().get(position).getChannel_name();
        AppDriver.tap(fg.getView().findViewById(R.id.magicIndicator), name);
        ViewPager pager = fg.getView().findViewById(R.id.viewPager);
        for (int i = 0; i < 10; i++) {
            phone.runFor(50);
            pager.computeScroll(); // what each drawn frame does while the pager slides to the page
        }
        BookCityItemFg[] page = new BookCityItemFg[1];
        phone.until(() -> {
            for (Fragment f : fg.getChildFragmentManager().getFragments()) {
                if (f instanceof BookCityItemFg && f.getArguments().getInt("position") == position && f.getView() != null) {
                    page[0] = (BookCityItemFg) f;
                }
            }
            if (page[0] == null) return false;
            BaseQuickAdapter<?, ?> a = adapter(page[0].getView().findViewById(R.id.mRecyclerView));
            return a.getData().size() > 0 || a.getEmptyView() != null;
        }, 8_000);
        return page[0].getView().findViewById(R.id.mRecyclerView);
    }

    public BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    public BookCityResultEntity entity(RecyclerView list, int position) {
        return (BookCityResultEntity) adapter(list).getData().get(position);
    }

    public int find(RecyclerView list, Predicate<BookCityResultEntity> p) {
        List<?> data = adapter(list).getData();
        for (int i = 0; i < data.size(); i++) if (p.test((BookCityResultEntity) data.get(i))) return i;
        throw new AssertionError("no such row");
    }

    /** The row's holder, scrolled to so that it is bound. */
    public RecyclerView.ViewHolder holder(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        phone.runFor(200);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the book's name on the channel's page, scrolled to as a user scrolls, until its detail page shows. */
    public DetailAt open(int position, String name) throws Exception {
        RecyclerView list = page(position);
        for (int i = 0; AppDriver.shown(list, name) == null && i < list.getAdapter().getItemCount(); i++) holder(list, i);
        AppDriver.tap(list, name);
        phone.until(() -> phone.current() instanceof DetailAt, 5_000);
        return (DetailAt) phone.current();
    }

    /** Stops the app's run (AppDriver.stop) and clears the city's static channels and sections, and the pages it keeps. */
    public static void stop(AppDriver phone) throws Exception {
        if (phone != null) phone.stop();
        // the city's channels and sections are static, cleared only when its fragment is destroyed
        BookCityBaseFg.Companion.getSMap().clear();
        com.zalratec.vmnovel.utils.PrefsProvider.mainCache.getEditor().clear().commit();
    }
}
