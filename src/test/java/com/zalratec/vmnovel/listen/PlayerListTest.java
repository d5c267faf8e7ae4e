package com.zalratec.vmnovel.listen;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.city.City;
import com.zalratec.vmnovel.ui.activity.main.player.PlayerFg;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J29: PlayerFg, the audiobook list tab, has no caller in the code; it is opened directly over the
 * home, once with the server's list and once with the server gone (the cached first page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class PlayerListTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        City.stop(phone);
    }

    @Test
    public void listsServerAudiobooksAndFallsBackToCache() throws Exception {
        phone = new AppDriver().start();
        RecyclerView list = show();
        assertTrue(phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5_000));
        List<String> names = new ArrayList<>();
        for (com.zalratec.vmnovel.data.entity.Books.Book b : PrefsManager.INSTANCE.getPlayerCache().getResult()) {
            assertEquals(1, b.is_player);
            names.add(b.book_name);
        }
        assertEquals(names.size(), list.getAdapter().getItemCount());
        phone.runFor(300);
        List<String> shown = AppDriver.texts(list, new ArrayList<>());
        assertTrue(shown + " / " + names, shown.contains(names.get(0)));

        // Without the server the first page comes from the cache.
        phone.server.stop();
        RecyclerView again = show();
        assertTrue(phone.until(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == names.size(), 8_000));
    }

    private RecyclerView show() throws Exception {
        PlayerFg fg = PlayerFg.Companion.newInstance("有声书");
        ((FragmentActivity) phone.current()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fg).commitNow();
        phone.runFor(200);
        java.lang.reflect.Field f = com.zalratec.vmnovel.mvvmhabit.base.BaseFg.class.getDeclaredField("binding");
        f.setAccessible(true);
        return ((com.zalratec.vmnovel.databinding.FgPlayerBinding) f.get(fg)).recyclerView;
    }
}
