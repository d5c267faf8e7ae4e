package com.zalratec.vmnovel.mine;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.ui.activity.login.Login4At;
import com.zalratec.vmnovel.ui.activity.settings.SettingAt;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.zalratec.vmnovel.utils.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The guest bound ("绑定") to an account in Login4At shows it on the mine tab; log out from
 * settings gives a guest again; logging in again with a wrong password shows the server's message,
 * with the right one the account. No login while the server sends app_pay_type 4.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void registerLogOutAndLogIn() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Mine.openTab(phone);
            assertTrue(phone.until(() -> PrefsManager.INSTANCE.getLoginInfo().getLogin_type() == 1, 5_000));
            Mine.tap(phone, "点击登录/绑定账号");
            phone.runFor(300);
            assertFalse(phone.current() instanceof Login4At); // pay type 4: the entry does nothing

            Mine.register(phone, "reader01", "secret1");
            Mine.home(phone);
            assertTrue(Mine.texts(phone), phone.until(() -> Mine.texts(phone).contains("账号:reader01"), 5_000));
            int bound = UserManager.INSTANCE.getUserInfo().getUser_id();

            Mine.tap(phone, "设置");
            assertTrue(Mine.shows(phone, SettingAt.class));
            Mine.tap(phone, "退出登录");
            assertTrue(phone.until(() -> PrefsManager.INSTANCE.getLoginInfo().getLogin_type() == 1, 5_000));
            Mine.home(phone);
            assertTrue(Mine.texts(phone), phone.until(() -> UserManager.INSTANCE.getUserInfo().getUser_id() != bound
                    && Mine.texts(phone).contains("ID: " + UserManager.INSTANCE.getUserInfo().getUser_id()), 5_000));
            assertFalse(Mine.texts(phone).contains("账号:reader01"));

            Mine.tap(phone, "点击登录/绑定账号");
            assertTrue(Mine.shows(phone, Login4At.class));
            Mine.submit(phone, "登录", "reader01", "12345");
            assertTrue(phone.until(() -> "密码位数为6~20以内".equals(AppDriver.lastToast()), 2_000));
            Mine.submit(phone, "登录", "reader01", "wrongpw");
            assertTrue(phone.until(() -> "密码错误".equals(AppDriver.lastToast()), 5_000));
            // the server's refusal empties the form
            assertEquals("", ((android.widget.TextView) phone.current().findViewById(com.zalratec.vmnovel.R.id.mCodeEt)).getText().toString());
            Mine.submit(phone, "登录", "reader01", "secret1");
            assertTrue(phone.until(() -> PrefsManager.INSTANCE.getLoginInfo().getLogin_type() == 2, 5_000));
            Mine.home(phone);
            assertTrue(Mine.texts(phone), phone.until(() -> Mine.texts(phone).contains("账号:reader01")
                    && Mine.texts(phone).contains("ID: " + bound), 5_000));
        } finally {
            phone.stop();
        }
    }
}
