package com.zalratec.vmnovel.listen;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.city.City;
import com.zalratec.vmnovel.utils.player.PlayerManager;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The listening tests' helpers. Robolectric's MediaPlayer plays what it is told a source holds. This tells it what the stand-in
 * server serves at a url: a WAV file gives its real length (from its header); a url the server
 * has no file for gives nothing, so the player can't play it, as on a phone.
 */
final class Audio {
    private Audio() {
    }

    /** The city's 有声书 channel, its title tapped: its page's list. */
    static RecyclerView channel(City city) throws Exception {
        for (int i = 0; i < city.channels().size(); i++) if ("有声书".equals(city.channels().get(i).getChannel_name())) return city.page(i);
        throw new AssertionError("no 有声书 channel");
    }

    /** Clears the player, then stops the app as City.stop does. */
    static void stop(AppDriver phone) throws Exception {
        PlayerManager.getInstance().clear();
        City.stop(phone);
    }

    static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(Audio::info);
    }

    private static ShadowMediaPlayer.MediaInfo info(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            HttpURLConnection c = (HttpURLConnection) new URL((String) f.get(source)).openConnection();
            if (c.getResponseCode() != 200) return null;
            byte[] head = new byte[44];
            try (InputStream in = c.getInputStream()) {
                for (int n = 0; n < head.length; ) n += in.read(head, n, head.length - n);
            }
            ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            return new ShadowMediaPlayer.MediaInfo((int) (b.getInt(40) * 1000L / b.getInt(28)), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
