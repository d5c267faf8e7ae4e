package com.zalratec.vmnovel.read;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.support.BookMarkBean;
import com.zalratec.vmnovel.ui.activity.fontsettings.FontSettingsAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.readflipmodeselect.FlipModeActivity;
import com.zalratec.vmnovel.ui.activity.readsettings.ReadSettingsAt;
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.zalratec.vmnovel.utils.manager.SettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/** The app's first flip mode, and the one picked in FlipModeActivity (reader menu → 设置 → 翻页方式); the reader re-lays its page and turns by the mode's swipes, and keeps the rotation lock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h320dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlipModeTest {

    @Test
    public void scrollModePickedAndUsed() throws Exception {
        AppDriver phone = new AppDriver().start();
        Reader reader = new Reader(phone);
        try {
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, reader.fromDetail(1003).getRequestedOrientation());
            // the app's first mode, 上下翻页, as the guide said (上下滑动): an up swipe turns, a sideways one does not
            BookMarkBean first = reader.mark();
            reader.swipe(-0.4f, 0);
            assertEquals(first.getStartPos(), reader.mark().getStartPos());
            reader.swipe(0, -0.4f);
            BookMarkBean page = reader.mark();
            assertTrue(page.getStartPos() > first.getStartPos());
            reader.menu("设置");
            assertTrue(phone.until(() -> phone.current() instanceof ReadSettingsAt, 3_000));
            assertEquals("上下翻页", ((SettingsItemView) phone.current().findViewById(R.id.sv_flip)).getDesc());
            Reader.png(phone.current().getWindow().getDecorView(), "read-settings");
            reader.tapWord("翻页方式");
            assertTrue(phone.until(() -> phone.current() instanceof FlipModeActivity, 3_000));
            RecyclerView list = phone.current().findViewById(R.id.rv_flip);
            phone.until(() -> Reader.find(list, "上下滚动") != null, 2_000);
            Reader.png(list, "read-flip-mode");
            reader.tapWord(list, "上下滚动");
            assertEquals(3, PrefsManager.INSTANCE.getFlipStyle());
            View row = Reader.find(list, "上下滚动");
            while (row.getParent() != list) row = (View) row.getParent();
            assertEquals(View.VISIBLE, row.findViewById(R.id.ivCheck).getVisibility());

            // the settings screen shown again reads the mode; full-screen tap-flip is refused with scrolling
            phone.open(new Intent(phone.app, ReadSettingsAt.class));
            SettingsItemView flip = phone.current().findViewById(R.id.sv_flip);
            assertEquals("上下滚动", flip.getDesc());
            reader.tapWord("全屏点击翻页");
            assertFalse(SettingManager.INSTANCE.isFullScreenEnable());
            View rotation = phone.current().findViewById(R.id.sv_screen_rotation);
            ((View) rotation.getParent().getParent()).scrollTo(0, rotation.getBottom()); // the user scrolls to the last row
            reader.tapWord("锁定屏幕旋转");
            assertTrue(PrefsManager.INSTANCE.isScreenRotationLock());
            reader.tapWord("字体");
            assertTrue(phone.until(() -> phone.current() instanceof FontSettingsAt, 3_000));
            Reader.png(phone.current().getWindow().getDecorView(), "read-fonts");

            // the reader lays the same page out again, and turns by up and down swipes
            ReadAt at = reader.open(1003, "都市之巅峰医圣");
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, at.getRequestedOrientation()); // the rotation lock holds
            assertEquals(page.getChapter(), reader.mark().getChapter());
            assertEquals(page.getStartPos(), reader.mark().getStartPos());
            reader.swipe(0, -0.4f);
            BookMarkBean down = reader.mark();
            assertTrue(down.getChapter() > page.getChapter() || down.getStartPos() > page.getStartPos());
            reader.swipe(0, 0.4f);
            assertEquals(page.getStartPos(), reader.mark().getStartPos());
        } finally {
            phone.stop();
        }
    }
}
