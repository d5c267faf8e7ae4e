/*
 * Runs three cold starts of a returning user's app and checks which splash ad each start shows,
 * with slot "1" of the server's config taken in turn by CSJ and then the API image ad. A lifecycle
 * callback records every LaunchAt and HomeAt with its creation time, so the lists hold one pair
 * per start: entries 0 and 1 for the first, 2 and 3 for the second, 4 and 5 for the third. The gap
 * within a pair is how long that splash held. The third start makes the CSJ SDK report no fill.
 */
package com.zalratec.vmnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.databinding.AtLaunchBinding;
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The splash of a returning user takes slot "1" of the server's ad config in turn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningApp.class)
public class SplashAdTest {

    @After
    public void end() {
        // Turned back off after every test, pass or fail, because the third start switches it on
        // through a static call.
        TTAdSdk.setNoFill(false);
    }

    /**
     * Filled in step by the callback, so index i of one list and index i of the other describe the
     * same activity.
     */
    private final List<Activity> launches = new ArrayList<>();
    private final List<Long> created = new ArrayList<>();

    private static boolean shows(Activity a, String text) {
        return AppDriver.texts(a.getWindow().getDecorView(), new ArrayList<>()).contains(text);
    }

    /** CSJ placeholder (shown, reported), then the API image ad, then no fill: home after the 1.5 s fallback. */
    @Test
    public void splashRotatesCsjAndApiAdThenFallsBack() throws Exception {
        ((Application) org.robolectric.RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(new AppDriver.Lifecycle() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
                // Only launch and home screens are recorded; any other activity would shift the
                // indices the test reads.
                if (a instanceof LaunchAt || a instanceof HomeAt) {
                    launches.add(a);
                    // Under Robolectric this clock moves with the looper, so the gaps measure the
                    // time the app waited.
                    created.add(SystemClock.uptimeMillis());
                }
            }
        });
        // Starting the phone runs the first splash to its end, which is why home is already
        // current on the next line.
        AppDriver phone = new AppDriver().start();
        try {
            Activity splash = launches.get(0);
            assertTrue(phone.current() instanceof HomeAt);
            assertTrue(shows(splash, "Ad"));
            assertTrue(shows(splash, "跳过"));
            assertEquals(1, Ads.reported(phone, "2-csj-1", "2")); // requested
            assertEquals(1, Ads.reported(phone, "2-csj-1", "0")); // shown
            // For example, a CSJ splash held for 5000 ms before HomeAt is created gives a gap of
            // at least 5000.
            assertTrue(created.get(1) - created.get(0) >= 5000); // the ad's own time, then home

            phone.relaunch();
            Activity api = launches.get(2);
            // The private binding field is read by reflection to reach the logo view.
            View logo = AppDriver.<AtLaunchBinding>field(api, "binding").logoImage;
            assertEquals(View.VISIBLE, logo.getVisibility());
            assertFalse(shows(api, "Ad"));
            assertEquals(1, Ads.reported(phone, "6-api-1", "0"));
            assertTrue(created.get(3) - created.get(2) >= 4000);

            // CSJ is asked again, so the request count rises to 2, but nothing shows and the shown
            // count stays at 1.
            TTAdSdk.setNoFill(true);
            phone.relaunch();
            Activity none = launches.get(4);
            assertFalse(shows(none, "Ad"));
            assertEquals(2, Ads.reported(phone, "2-csj-1", "2"));
            assertEquals(1, Ads.reported(phone, "2-csj-1", "0"));
            long waited = created.get(5) - created.get(4);
            // At least the 1.5 s fallback, and under 4 s, so no full ad hold took place.
            assertTrue(waited >= 1500 && waited < 4000);
        } finally {
            phone.stop();
        }
    }
}
