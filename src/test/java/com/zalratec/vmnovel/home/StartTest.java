/*
 * Drives one cold start from the launcher through the LaunchAt splash to HomeAt, then checks the
 * five tabs, the two-press back exit and a warm splash opened again from HomeAt. A lifecycle
 * callback registered before the start collects every created LaunchAt, so a splash's views can
 * still be inspected after it has finished. The steps run in one test and in order, because each
 * one relies on the state the step before left behind.
 */
package com.zalratec.vmnovel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt;
import com.zalratec.vmnovel.ui.activity.launch.SkipView;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.dialog.PrivacyDg;
import com.zalratec.vmnovel.upgrade.UpgradeDg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The start chain from the launcher to HomeAt and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The privacy step (other channel: agreed without asking), the splash (first start: countdown
     * with its ring, then home; warm splash only closes), the tabs (switch, back twice exits), the
     * upgrade (the server offers no upgrade: no dialog).
     */
    @Test
    public void startShowsSplashThenHomeTabs() throws Exception {
        // Registered before start() so the cold-start splash is caught as well; index 0 is the
        // cold splash, and later indexes are the warm ones.
        List<Activity> launches = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new AppDriver.Lifecycle() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof LaunchAt) launches.add(a);
            }
        });
        // The cast to HomeAt below relies on start() leaving the home page as the current
        // activity.
        AppDriver phone = new AppDriver().start();
        try {
            assertNull(AppDriver.dialog(PrivacyDg.class));
            assertTrue(SPUtils.getInstance().getBoolean("AGREE_PRIVATE", false));
            HomeAt home = (HomeAt) phone.current();
            // Exactly one SkipView, the countdown control, sits in the first splash's view tree.
            assertEquals(1, AppDriver.all(launches.get(0).getWindow().getDecorView(), SkipView.class).size());
            assertTrue(AppDriver.texts(launches.get(0).getWindow().getDecorView(), new ArrayList<>()).contains(home.getString(R.string.app_name)));
            assertTrue(launches.get(0).isFinishing());
            // Gives the upgrade check time to answer before its dialog is looked for.
            phone.runFor(1500);
            assertNull(AppDriver.dialog(UpgradeDg.class));

            // Each tab shows its own fragment
            List<String> seen = new ArrayList<>();
            // Each tap gets 300 ms so the fragment switch completes before visibility is read.
            for (String tab : new String[]{"书架", "书城", "排行", "推广", "我的"}) {
                AppDriver.tab(home, tab);
                phone.runFor(300);
                for (androidx.fragment.app.Fragment fg : home.getSupportFragmentManager().getFragments()) {
                    if (fg.isVisible()) seen.add(fg.getClass().getSimpleName());
                }
            }
            // Counted by distinct class name, so 5 holds only if the five tabs showed five
            // different fragment classes.
            assertEquals(5, new java.util.HashSet<>(seen).size());
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            // The first down/up pair must leave HomeAt running; only a second pair right after it
            // finishes the activity.
            home.dispatchKeyEvent(down);
            home.dispatchKeyEvent(up);
            assertFalse(home.isFinishing());
            home.dispatchKeyEvent(down);
            home.dispatchKeyEvent(up);
            assertTrue(home.isFinishing());

            // Warm splash: back from the background only closes the splash
            int before = launches.size();
            // The PUSH_EXTRAS value marks a return from the background, and 2500 ms lets that
            // splash run its course.
            phone.open(new Intent(home, LaunchAt.class).putExtra(LaunchAt.PUSH_EXTRAS, "backToForeground"));
            phone.runFor(2500);
            // Exactly one new LaunchAt was created, and it sits at index before.
            assertEquals(before + 1, launches.size());
            assertTrue(launches.get(before).isFinishing());
            // The warm splash starts nothing after itself, so it stays the current activity while
            // the cold one handed on to HomeAt.
            assertTrue(phone.current() instanceof LaunchAt);
        } finally {
            // Stops the driver even when an assertion above has failed.
            phone.stop();
        }
    }
}
