package com.zalratec.vmnovel.mine;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackGridFg;
import com.zalratec.vmnovel.ui.activity.settings.SettingAt;
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView;
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings from the mine tab; the volume-key switch kept over a restart, the image cache
 * cleared after asking; the help row opens its web page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SettingAt open(AppDriver phone) throws Exception {
        Mine.openTab(phone);
        Mine.tap(phone, "设置");
        assertTrue(Mine.shows(phone, SettingAt.class));
        return (SettingAt) phone.current();
    }

    /** On pay type 1 the agreement rows open their pages; 帮助 opens the help page, whose links jump to 签到, 积分商城 and 我要提现; all from the server. */
    @Test
    public void agreementRowsAndHelpOpenServerPages() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            phone.server.setSysConf("app_pay_type", 1);
            Mine.relaunch(phone);
            HomeAt home = (HomeAt) phone.current();
            SettingAt at = open(phone);
            String[] pages = {"用户协议", "隐私政策", "帮助", "签到", "积分商城", "我要提现"};
            Object js = null;
            for (int i = 0; i < pages.length; i++) {
                android.app.Activity before = phone.current();
                if (i < 3) AppDriver.tap(at.getWindow().getDecorView(), pages[i]);
                else { // a link of the help page: its script calls the app's bridge, js.jumpTo(7, 8, 9)
                    java.lang.reflect.Method jumpTo = js.getClass().getMethod("jumpTo", int.class);
                    jumpTo.setAccessible(true);
                    jumpTo.invoke(js, 4 + i);
                }
                assertTrue(pages[i], phone.until(() -> phone.current() != before && phone.current() instanceof WebsiteAt, 5_000));
                assertTrue(Mine.texts(phone), Mine.texts(phone).contains(pages[i]));
                // the page of the static host (whose address the agreements keep from the app's first use)
                WebView page = phone.current().findViewById(R.id.webView);
                if (i == 2) js = shadowOf(page).getJavascriptInterface("js");
                String path = new java.net.URL(shadowOf(page).getLastLoadedUrl()).getPath();
                assertTrue(path, path.startsWith("/static/agree/"));
                try (java.io.InputStream in = new java.net.URL(phone.server.baseUrl() + path.substring(1)).openStream()) {
                    String html = new String(in.readAllBytes(), "UTF-8");
                    assertTrue(html, html.contains(pages[i]) && (i != 2 || html.contains("js.jumpTo(7)")));
                }
            }
            // a page's jump to a home tab (1, the shelf) ends the pages over home and shows that tab
            js.getClass().getMethod("jumpTo", int.class).invoke(js, 1);
            assertTrue(phone.until(() -> phone.current().isFinishing() && home.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof BookRackGridFg && !f.isHidden()), 5_000));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void volumeSwitchKeptAndCacheCleared() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            File cached = new File(Glide.getPhotoCacheDir(phone.app), "page.0");
            Files.write(cached.toPath(), new byte[4096]);
            SettingAt at = open(phone);
            CheckBox volume = at.findViewById(R.id.cbVolumePage);
            assertTrue(volume.isChecked());
            AppDriver.tap((View) volume.getParent(), "已打开"); // the switch of 音量键翻页
            assertEquals("已关闭", volume.getText().toString());
            // the 用户ID row tapped six times within two seconds shows the debug panel in its place
            TextView userId = null;
            for (int i = 0; i < 6; i++) userId = AppDriver.tap(at.getWindow().getDecorView(), "用户ID");
            String panel = userId.getText().toString();
            assertTrue(panel, panel.startsWith("用户id：") && panel.contains("appId：bqgmfxs"));

            SettingsItemView clean = at.findViewById(R.id.vw_cleanSv);
            String before = clean.getDesc();
            Mine.tap(phone, "清除缓存");
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("确认清除缓存？", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
            assertTrue(cached.exists()); // nothing cleared before the answer
            AppDriver.tap(d.getWindow().getDecorView(), "确定");
            phone.runFor(200);
            assertFalse(cached.exists());
            assertFalse(before, before.equals(clean.getDesc()));

            // 帮助 opens the help page in WebsiteAt under its title
            Mine.tap(phone, "帮助");
            assertTrue(Mine.shows(phone, WebsiteAt.class));
            assertTrue(Mine.texts(phone), Mine.texts(phone).contains("帮助"));
        } finally {
            phone.stop();
        }
        // After a restart the switch shows what was chosen.
        AppDriver again = new AppDriver().start();
        try {
            CheckBox volume = open(again).findViewById(R.id.cbVolumePage);
            assertFalse(volume.isChecked());
            assertEquals("已关闭", volume.getText().toString());
        } finally {
            again.stop();
        }
    }
}
