package com.zalratec.vmnovel.listen;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.audioHistory.AudioHistoryAt;
import com.zalratec.vmnovel.city.City;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailAt;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The audiobooks opened from the city's 有声书 page are listed in the mine tab's 听书记录 (AudioHistoryAt), one is deleted, then all. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AudioHistoryTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        Audio.stop(phone);
    }

    @Test
    public void openedAudiobooksAreListedAndDeleted() throws Exception {
        phone = new AppDriver().start();
        // Two audiobooks of the city's audio channel, each opened and left again.
        City city = new City(phone);
        RecyclerView list = Audio.channel(city);
        // its 推荐有声书 row: the chosen tab's word shows on the tab's colour
        AppDriver.tap(list, "推荐有声书");
        android.widget.CheckedTextView tab = (android.widget.CheckedTextView) AppDriver.find(list, "推荐有声书");
        AppDriver.png(phone.current().getWindow().getDecorView(), new java.io.File("target/png/city-audio.png"));
        assertTrue(tab.isChecked());
        assertNotEquals(((android.graphics.drawable.ColorDrawable) tab.getBackground().getCurrent()).getColor(), tab.getCurrentTextColor());
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < city.adapter(list).getData().size(); i++) {
            Books.Book b = city.entity(list, i).book();
            if (b != null && b.is_player == 1) rows.add(i);
        }
        String first = open(city, list, rows.get(0)), second = open(city, list, rows.get(1));

        // the home again, its mine tab's 听书记录
        phone.open(new Intent(phone.app, HomeAt.class));
        AppDriver.tap(phone.current().getWindow().getDecorView(), "我的");
        AppDriver.tap(phone.current().getWindow().getDecorView(), "听书记录");
        assertTrue(phone.until(() -> phone.current() instanceof AudioHistoryAt, 5_000));
        RecyclerView history = phone.current().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) history.getAdapter();
        assertEquals(Arrays.asList(second, first), names(adapter.getData()));
        phone.runFor(200);
        AppDriver.png(phone.current().getWindow().getDecorView(), new java.io.File("target/png/audio-history.png"));
        // each row's cover sits beside its own name, inside its row
        for (int i = 0; i < 2; i++) {
            android.view.View row = history.findViewHolderForAdapterPosition(i).itemView;
            android.view.View cover = (android.view.View) row.findViewById(com.biquge.mianfei.reds.R.id.iv_book_icon).getParent();
            assertTrue(cover.getRight() <= ((android.view.View) row.findViewById(R.id.tv_bookName).getParent()).getLeft() && cover.getBottom() <= row.getHeight());
        }

        // Delete the later one: the list and the stored history keep the other.
        phone.runFor(200);
        AppDriver.tap(history.findViewHolderForAdapterPosition(0).itemView, "删除");
        phone.runFor(200);
        assertEquals(Arrays.asList(first), names(adapter.getData()));
        assertEquals(Arrays.asList(first), names(PrefsManager.INSTANCE.getAudioHistory()));

        // Clear all: the empty state, whose "去书城" closes the page.
        AppDriver.tap(phone.current().findViewById(R.id.tvTitle), "清空");
        assertTrue(PrefsManager.INSTANCE.getAudioHistory().isEmpty());
        assertEquals(android.view.View.VISIBLE, phone.current().findViewById(R.id.layoutNoData).getVisibility());
        AppDriver.tap(phone.current().getWindow().getDecorView(), "去书城");
        assertTrue(phone.current().isFinishing());
    }

    /** Taps the city row's audiobook, waits for its player page, then leaves it (back to the city); the book's name. */
    private String open(City city, RecyclerView list, int row) throws Exception {
        String name = city.entity(list, row).book().book_name;
        AppDriver.tap(city.holder(list, row).itemView, name);
        assertTrue(phone.until(() -> phone.current() instanceof PlayerDetailAt
                && AppDriver.texts(phone.current().getWindow().getDecorView(), new ArrayList<>()).contains(name), 5_000));
        phone.current().finish();
        return name;
    }

    private static List<String> names(List<?> books) {
        List<String> out = new ArrayList<>();
        for (Object o : books) out.add(((Books.Book) o).book_name);
        return out;
    }

}
