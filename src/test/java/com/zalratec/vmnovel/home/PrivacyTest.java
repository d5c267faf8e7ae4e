package com.zalratec.vmnovel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt;
import com.zalratec.vmnovel.ui.dialog.PrivacyDg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start on a channel of the privacy list. Its own class (a fresh JVM): XsApp keeps the channel once
 * read, and a request left running by an earlier test could read it before this test sets it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /** Touches the middle of the word inside the text, where the text's link movement takes it. */
    private static void tapLink(TextView text, String word) {
        int middle = text.getText().toString().indexOf(word) + word.length() / 2;
        android.text.Layout layout = text.getLayout();
        int line = layout.getLineForOffset(middle);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        AppDriver.touch(text.getRootView(), at[0] + text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle),
                at[1] + text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
    }

    /** A listed channel: the dialog's link opens the agreement, "disagree" exits; next time "agree" goes on to home. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, for the link's place in its text
    public void listedChannelAsksForPrivacyAgreement() throws Exception {
        AppDriver phone = new AppDriver();
        // XsApp.getChannel reads MTA_CHANNEL from the package's meta-data (as the store's build sets it)
        shadowOf(phone.app.getPackageManager()).getInternalMutablePackageInfo(phone.app.getPackageName())
                .applicationInfo.metaData.putString("MTA_CHANNEL", "vivo");
        Intent launch = phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName());
        phone.open(launch);
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyDg dg = AppDriver.dialog(PrivacyDg.class);
        assertNotNull(dg);
        tapLink(dg.findViewById(R.id.tvTip), "《隐私保护政策》");
        Intent page = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(WebsiteAt.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().keySet().stream().anyMatch(k -> "隐私保护政策".equals(page.getExtras().get(k))));

        AppDriver.tap(dg.getWindow().getDecorView(), "不同意");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(phone.current().isFinishing());
        assertEquals("您需要点击同意，才能使用我们的产品和服务", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getBoolean("AGREE_PRIVATE", false));
        assertNull(shadowOf(phone.app).getNextStartedActivity());

        ShadowDialog.reset();
        phone.start(); // asked again; AppDriver agrees
        try {
            assertNotNull(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDg).findFirst().orElse(null));
            assertTrue(SPUtils.getInstance().getBoolean("AGREE_PRIVATE", false));
            assertTrue(phone.current() instanceof HomeAt);
        } finally {
            phone.stop();
        }
    }
}
