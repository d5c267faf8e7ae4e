package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt;
import com.zalratec.vmnovel.ui.dialog.PasswordDg;
import com.zalratec.vmnovel.utils.ClipboardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** HomeAt's return from the background for a returning user; its own class, as the splash rotation of SplashAdTest counts every start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
public class ReturnToAppTest {

    /** The splash and the pass-code on return: away longer than show_ad_time, the warm splash shows and a code copied meanwhile shows its book. */
    @Test
    public void returnAfterAwayShowsSplashAndCopiedCode() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            phone.server.setSysConf("show_ad_time", 1);
            phone.relaunch();
            phone.away(() -> ClipboardUtils.INSTANCE.copyText("【星河】hotbook#0#1001#100102#复制打开APP"), 1500);
            assertTrue(phone.until(() -> phone.current() instanceof LaunchAt, 3_000));
            assertEquals("backToForeground", phone.current().getIntent().getStringExtra(LaunchAt.PUSH_EXTRAS));
            assertTrue(phone.until(() -> AppDriver.dialog(PasswordDg.class) != null, 5_000));
            assertNotNull(AppDriver.find(AppDriver.dialog(PasswordDg.class).getWindow().getDecorView(), "星河剑主"));
        } finally {
            phone.stop();
        }
    }
}
