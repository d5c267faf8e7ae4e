package com.zalratec.vmnovel.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.login.Login4At;
import com.zalratec.vmnovel.ui.activity.main.mine.MineListFg;
import com.zalratec.vmnovel.ui.activity.vip.VipAt;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the mine tests: the mine tab of HomeAt, taps on the words shown, the texts on screen. */
final class Mine {
    private Mine() {
    }

    /** Taps the word on the current screen (AppDriver.tap). */
    static View tap(AppDriver phone, String word) {
        return AppDriver.tap(phone.current().getWindow().getDecorView(), word);
    }

    /** Taps the mine tab (我的) and returns its fragment once shown. */
    static MineListFg openTab(AppDriver phone) throws Exception {
        Activity home = phone.current();
        AppDriver.tab(home, "我的");
        MineListFg[] fg = new MineListFg[1];
        phone.until(() -> {
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                if (f instanceof MineListFg && f.isVisible()) fg[0] = (MineListFg) f;
            }
            return fg[0] != null;
        }, 5_000);
        return fg[0];
    }

    /** VipAt, as the mine tab's "会员" opens it, and its view model. */
    static VipVM openVip(AppDriver phone) throws Exception {
        tap(phone, "会员");
        assertTrue(shows(phone, VipAt.class));
        return (VipVM) AppDriver.field(phone.current(), "viewModel");
    }

    /** Back on the home screen (a fresh HomeAt, as the launcher would give) with its mine tab shown. */
    static MineListFg home(AppDriver phone) throws Exception {
        phone.open(new Intent(phone.app, HomeAt.class));
        phone.runFor(300);
        return openTab(phone);
    }

    /** The app started again from its launcher (the start's init fetched anew), with its mine tab shown. */
    static MineListFg relaunch(AppDriver phone) throws Exception {
        phone.relaunch();
        phone.runFor(300);
        return openTab(phone);
    }

    /**
     * Fills Login4At's form on its 登录 or 注册 tab and taps its button (登录 or 绑定). The mine
     * header opens it for a guest only while the server sends an app_pay_type other than 4.
     */
    static void submit(AppDriver phone, String tab, String account, String password) {
        tap(phone, tab);
        ((EditText) phone.current().findViewById(R.id.mTelEt)).setText(account);
        ((EditText) phone.current().findViewById(R.id.mCodeEt)).setText(password);
        TextView button = phone.current().findViewById(R.id.mLoginBtn); // under the fields; the tab above shows 登录 too
        AppDriver.tap(button, "注册".equals(tab) ? "绑定" : "登录");
    }

    /** The server on pay type 1, the app started again, and the guest bound to a new account. */
    static void register(AppDriver phone, String account, String password) throws Exception {
        phone.server.setSysConf("app_pay_type", 1);
        relaunch(phone);
        tap(phone, "点击登录/绑定账号");
        if (!shows(phone, Login4At.class)) throw new AssertionError("no login screen");
        submit(phone, "注册", account, password);
        if (!phone.until(() -> PrefsManager.INSTANCE.getLoginInfo().getLogin_type() == 2, 5_000)) throw new AssertionError(AppDriver.lastToast());
    }

    /** Answers the screen's latest request for a result (the album, the crop, a screen of the app). */
    static void answer(Activity at, int code, Intent data) {
        ShadowActivity.IntentForResult latest = shadowOf(at).getNextStartedActivityForResult(); // newest first
        shadowOf(at).receiveResult(latest.intent, code, data);
    }

    /** The visible texts of the current screen (or the given view), joined by '|'. */
    static String texts(AppDriver phone) {
        return texts(phone.current().getWindow().getDecorView());
    }

    static String texts(View v) {
        return String.join("|", AppDriver.texts(v, new ArrayList<>()));
    }

    /** Runs the phone until the current screen is of the given class. */
    static boolean shows(AppDriver phone, Class<? extends Activity> c) throws Exception {
        return phone.until(() -> c.isInstance(phone.current()), 5_000);
    }
}
