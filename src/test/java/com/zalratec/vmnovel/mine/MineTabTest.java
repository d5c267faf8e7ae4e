package com.zalratec.vmnovel.mine;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.zalratec.vmnovel.utils.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The mine tab shows the user the stand-in server made for this phone, and its invite count. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsServerGuest() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Mine.openTab(phone);
            assertTrue(Mine.texts(phone), phone.until(() -> UserManager.INSTANCE.getUserInfo().getUser_id() > 0
                    && Mine.texts(phone).contains("ID: " + UserManager.INSTANCE.getUserInfo().getUser_id()), 5_000));
            String t = Mine.texts(phone);
            assertTrue(t, t.contains("我的书币：" + UserManager.INSTANCE.getUserInfo().getCoin()));
            assertTrue(t, t.contains("暂未享受免广告特权"));
            assertTrue(t, phone.until(() -> Mine.texts(phone).contains("已推广0人"), 5_000));

            // A token the server no longer knows (code 3000) logs the phone in again as its guest.
            int id = UserManager.INSTANCE.getUserInfo().getUser_id();
            PrefsManager.INSTANCE.setUserToken("expired");
            AppDriver.tab(phone.current(), "书架");
            Mine.openTab(phone); // shown again, the tab reloads the user
            assertTrue(phone.until(() -> !"expired".equals(PrefsManager.INSTANCE.getUserToken()), 5_000));
            assertNotEquals("", PrefsManager.INSTANCE.getUserToken());
            phone.runFor(500);
            assertTrue(Mine.texts(phone), Mine.texts(phone).contains("ID: " + id));
        } finally {
            phone.stop();
        }
    }
}
