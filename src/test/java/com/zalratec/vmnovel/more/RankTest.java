package com.zalratec.vmnovel.more;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BlockBean;
import com.zalratec.vmnovel.databinding.FgRank6ChildBinding;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.main.rank.Rank6ChildFg;
import com.zalratec.vmnovel.ui.activity.main.rank.RankGenderFragment2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The 排行 tab (RankGenderFragment2 / Rank6ChildFg) against the server's boards. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        if (phone != null) phone.stop();
    }

    @Test
    public void rankTabShowsBoardsPerGenderPagesAndOpensDetail() throws Exception {
        phone = new AppDriver().start();
        RankGenderFragment2 rank = openRank();
        List<Rank6ChildFg> pages = new ArrayList<>();
        for (Fragment f : rank.getChildFragmentManager().getFragments()) pages.add((Rank6ChildFg) f);
        assertEquals(2, pages.size());
        Rank6ChildFg boy = pages.get(0), girl = pages.get(1);
        assertTrue(phone.until(() -> books(boy).getItemCount() > 0 && books(girl).getItemCount() > 0, 10_000));

        // Both genders list the server's boards, each with its own books.
        List<String> boyBoards = boardNames(boy), girlBoards = boardNames(girl);
        assertFalse(boyBoards.isEmpty());
        assertEquals(boyBoards, names(boy.getBlockBeans()));
        assertNotEquals(bookIds(boy), bookIds(girl));
        // The tab strip switches the pager between the genders.
        androidx.viewpager.widget.ViewPager pager = rank.getView().findViewById(R.id.viewPager);
        AppDriver.tap(rank.getView(), "女生");
        assertEquals(1, pager.getCurrentItem());
        AppDriver.tap(rank.getView(), "男生");
        assertEquals(0, pager.getCurrentItem());

        // A board loads to its end: scrolling its book list to the bottom asks the next page,
        // until the board's count is shown; past the end nothing more is added.
        BlockBean first = boy.getBlockBeans().get(0);
        for (int i = 0; i < 4; i++) {
            binding(boy).recyclerView.scrollBy(0, 100_000);
            phone.runFor(600);
        }
        assertEquals(first.getNum(), books(boy).getItemCount());

        // Another board shows its own books.
        List<Object> before = bookIds(boy);
        AppDriver.tap(binding(boy).rankRecyclerView, boardNames(boy).get(1));
        assertTrue(phone.until(() -> !bookIds(boy).isEmpty() && !bookIds(boy).equals(before), 5_000));

        // The search bar opens the search page.
        AppDriver.tap(rank.getView(), "搜索书名或作者");
        assertEquals(com.zalratec.vmnovel.ui.activity.search.SearchAt.class.getName(),
                org.robolectric.Shadows.shadowOf(phone.app).getNextStartedActivity().getComponent().getClassName());

        // A book opens its detail.
        phone.runFor(300);
        AppDriver.tap(binding(boy).recyclerView, AppDriver.texts(binding(boy).recyclerView.getChildAt(0), new ArrayList<>()).get(0));
        assertTrue(phone.until(() -> phone.current().getClass().getSimpleName().equals("DetailAt"), 5_000));
    }

    @Test
    public void aGenderWithNoBoardsShowsTheEmptyState() throws Exception {
        phone = new AppDriver().start();
        RankGenderFragment2 rank = openRank();
        Rank6ChildFg boy = (Rank6ChildFg) rank.getChildFragmentManager().getFragments().get(0);
        assertTrue(phone.until(() -> books(boy).getItemCount() > 0, 10_000));
        android.view.View empty = binding(boy).headerBinding.noNetLayout;
        assertEquals(android.view.View.GONE, empty.getVisibility());

        // The reader's sex becomes one the server files no boards under, and the rank pages reload
        // for it as they do when the reader leaves the preference screen (UserPrefsVM.onStop).
        com.zalratec.vmnovel.utils.manager.PrefsManager.INSTANCE.setCateSex(3);
        com.zalratec.vmnovel.mvvmhabit.bus.RxBus.getDefault().post(new com.zalratec.vmnovel.data.entity.RankChangeEvent());
        assertTrue(phone.until(() -> empty.getVisibility() == android.view.View.VISIBLE, 5_000));
    }

    /** Taps the home's 排行 tab; returns its fragment once both gender pages are in. */
    private RankGenderFragment2 openRank() throws Exception {
        HomeAt home = (HomeAt) phone.current();
        AppDriver.tab(home, "排行");
        RankGenderFragment2 rank = null;
        for (Fragment f : home.getFragments()) if (f instanceof RankGenderFragment2) rank = (RankGenderFragment2) f;
        RankGenderFragment2 r = rank;
        assertTrue(phone.until(() -> r.getChildFragmentManager().getFragments().size() == 2, 5_000));
        return rank;
    }

    static FgRank6ChildBinding binding(Rank6ChildFg fg) {
        return MoreKit.binding(fg);
    }

    static BaseQuickAdapter<?, ?> books(Rank6ChildFg fg) {
        return (BaseQuickAdapter<?, ?>) binding(fg).recyclerView.getAdapter();
    }

    static List<String> boardNames(Rank6ChildFg fg) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) binding(fg).rankRecyclerView.getAdapter()).getData()) out.add(((BlockBean) o).getBlock_name());
        return out;
    }

    static List<String> names(List<BlockBean> blocks) {
        List<String> out = new ArrayList<>();
        for (BlockBean b : blocks) out.add(b.getBlock_name());
        return out;
    }

    static List<Object> bookIds(Rank6ChildFg fg) {
        List<Object> out = new ArrayList<>();
        for (Object o : books(fg).getData()) out.add(((com.zalratec.vmnovel.data.entity.Books.Book) o).book_id);
        return out;
    }
}
