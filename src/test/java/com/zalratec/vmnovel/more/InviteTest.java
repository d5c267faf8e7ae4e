/*
 * Reads the invite code from the home's 推广 tab, then acts as a second device through MoreKit.call
 * to log in and fetch that friend's code. It checks that the tab's share link equals the one
 * InviteCodeAt copies and shares, and that the linked page contains the code. The input dialog is
 * then closed by its word and given a five-character code, which it rejects without sending. Given
 * the friend's full code, it leads to a result dialog showing that code, after which the friend's
 * invite_num on the server must read 1.
 */
package com.zalratec.vmnovel.more;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.main.push.HomePushFg;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 推广 tab and InviteCodeAt show the server's code and count; binding a friend's code. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        if (phone != null) phone.stop();
    }

    /**
     * The PNG snapshots below are taken under Robolectric's native graphics mode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pushTabAndInviteScreenShowCodeAndBindingRaisesTheFriendsCount() throws Exception {
        phone = new AppDriver().start();
        HomeAt home = (HomeAt) phone.current();
        AppDriver.tab(home, "推广");
        View push = null;
        // push stays null if no HomePushFg is attached, and the next line then fails.
        for (Fragment f : home.getFragments()) if (f instanceof HomePushFg) push = f.getView();
        TextView code = push.findViewById(R.id.ivMineCode), count = push.findViewById(R.id.tvInvite);
        // The code is filled in from the server after the tab shows, so the test waits before
        // comparing against it.
        assertTrue(phone.until(() -> code.getText().length() > 0, 5_000));
        // A friend on another phone, with their own code and no invites yet.
        String base = phone.server.baseUrl();
        // An empty form makes this a POST with no fields, and the distinct device id and null
        // token make it a login for the other phone.
        String token = MoreKit.call(base, "api/user/login", "friend-phone", null, "")
                .getAsJsonObject("result").getAsJsonObject("login_info").get("token").getAsString();
        // A null form makes this a GET, sent with the friend's token.
        JsonObject friend = MoreKit.call(base, "api/invite/code", "friend-phone", token, null).getAsJsonObject("result");
        String friendCode = friend.get("code").getAsString();
        assertFalse(friendCode.equals(code.getText().toString()));
        // This phone's count starts at zero.
        assertEquals("0人", count.getText().toString());
        // The tab's 分享 hands on the server's share link.
        AppDriver.tap(push, "分享");
        Intent shared = shadowOf(phone.app).getNextStartedActivity();
        // The share goes through a chooser, whose EXTRA_INTENT holds the inner intent carrying the
        // link as EXTRA_TEXT.
        String tabLink = ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);

        // InviteCodeAt (the mine tab's 邀请好友) shows the same code; its title's 填写邀请码 opens the input dialog.
        AppDriver.tab(home, "我的");
        AppDriver.tap(home.getWindow().getDecorView(), "邀请好友");
        assertTrue(phone.until(() -> phone.current().getClass().getSimpleName().equals("InviteCodeAt"), 5_000));
        TextView atCode = phone.current().findViewById(R.id.ivMineCode);
        assertTrue(phone.until(() -> atCode.getText().toString().equals(code.getText().toString()), 5_000));
        // This screen shows the bare number, while the tab's text carries a suffix.
        assertEquals("0", ((TextView) phone.current().findViewById(R.id.tvInvite)).getText().toString());
        // 复制 and 分享 hand on the server's share link, whose page carries the code.
        View screen = phone.current().getWindow().getDecorView();
        AppDriver.tap(screen, "复制链接");
        ClipboardManager clip = (ClipboardManager) phone.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must have put the link in the clipboard's primary clip.
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // Fetches the link's page over HTTP to check that it carries this phone's code.
        HttpURLConnection page = (HttpURLConnection) new URL(link).openConnection();
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(code.getText().toString()));
        assertEquals(link, tabLink);
        AppDriver.tap(screen, "分享");
        Intent chooser = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        AppDriver.tap(screen, "填写邀请码");
        // step lets the dialog show before the latest dialog is read.
        phone.step();
        Dialog closed = ShadowDialog.getLatestDialog();
        AppDriver.png(closed.getWindow().getDecorView(), new java.io.File("target/png/invite-input.png"));
        AppDriver.tap(closed.getWindow().getDecorView(), "关闭"); // the word closes as its ✕ does
        assertFalse(closed.isShowing());
        AppDriver.tap(screen, "填写邀请码");
        phone.step();
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("InviteCodeInputDg", input.getClass().getSimpleName());

        // Five characters: the dialog's own prompt, nothing sent.
        ((EditText) input.findViewById(R.id.etCode)).setText(friendCode.substring(0, 5));
        AppDriver.tap(input.getWindow().getDecorView(), "确定");
        phone.step();
        // The short code is refused with this toast, and the dialog stays open.
        assertEquals("请输入完整的邀请码", AppDriver.lastToast());
        assertTrue(input.isShowing());

        ((EditText) input.findViewById(R.id.etCode)).setText(friendCode);
        AppDriver.tap(input.getWindow().getDecorView(), "确定");
        // The full code goes to the server; the wait ends once a different dialog is the latest
        // shown.
        assertTrue(phone.until(() -> ShadowDialog.getLatestDialog() != input, 5_000));
        Dialog bound = ShadowDialog.getLatestDialog();
        assertEquals(friendCode, ((TextView) bound.findViewById(R.id.tvCode)).getText().toString());
        AppDriver.png(bound.getWindow().getDecorView(), new java.io.File("target/png/invite-bound.png"));
        AppDriver.tap(bound.getWindow().getDecorView(), "关闭");
        assertFalse(bound.isShowing());
        // After binding, the friend's invite_num on the server must be exactly 1.
        assertEquals(1, MoreKit.call(base, "api/invite/code", "friend-phone", token, null)
                .getAsJsonObject("result").get("invite_num").getAsInt());
    }
}
