package com.zalratec.vmnovel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BookServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command, not a test: runs the app under Robolectric against the stand-in book
 * server (stubs/server) as a phone would. XsApp comes up from the manifest; the host then points
 * the app's hosts at the server, starts the manifest's launcher (LaunchAt), agrees to the privacy
 * dialog if the channel shows it, and follows every activity and service the app starts until
 * HomeAt shows. It prints the home screen's texts and saves target/home.png.
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private ActivityController<? extends Activity> current;

    @Test
    public void start() throws Exception {
        BookServer server = new BookServer();
        String base = server.start();
        try {
            // The prefs file of blankj SPUtils.getInstance(); BookApi reads the hosts on each call.
            // cleanURLcache keeps LaunchVM from wiping them on the first start.
            app.getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit()
                    .putBoolean("cleanURLcache", true)
                    .putString(SPKey.HOST_MAIN, base)
                    .putString(SPKey.HOST_STATIC, base)
                    .putString(SPKey.HOST_ADS, base)
                    .putString(SPKey.HOST_STATISTIC, base)
                    .commit();
            System.out.println("book server: " + base);

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            open(launch);
            long end = System.currentTimeMillis() + 20_000;
            while (!isHome() && System.currentTimeMillis() < end) step();
            if (!isHome()) {
                System.out.println("HomeAt did not show within 20 s; showing: " + current.get().getClass().getName());
            }
            // Let the home tabs fill from the server (and the delayed checks run).
            end = System.currentTimeMillis() + 5_000;
            while (System.currentTimeMillis() < end) step();

            Activity shown = current.get();
            System.out.println("== " + shown.getClass().getSimpleName() + " shows:");
            for (String t : texts(shown.getWindow().getDecorView(), new ArrayList<>())) System.out.println(t);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!d.isShowing()) continue;
                System.out.println("== dialog " + d.getClass().getSimpleName() + " over it:");
                for (String t : texts(d.getWindow().getDecorView(), new ArrayList<>())) System.out.println(t);
            }
            System.out.println("PNG: " + png(shown.getWindow().getDecorView(), new File("target/home.png")));
        } finally {
            server.stop();
        }
    }

    /** One step of the phone's time: the user's agreement if asked, then what the app started. */
    /** Named, not imported, so this host builds while HomeAt is still left out of the build. */
    private boolean isHome() {
        return current.get() != null && current.get().getClass().getName().equals("com.zalratec.vmnovel.ui.activity.main.HomeAt");
    }

    private void step() throws Exception {
        Thread.sleep(50); // OkHttp answers on its own threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog d = ShadowDialog.getLatestDialog();
        View agree = d != null && d.isShowing() ? d.findViewById(R.id.tvAgree) : null;
        if (agree != null) {
            System.out.println("privacy dialog shown: agree");
            agree.performClick();
        }
        Intent next;
        while ((next = shadowApp.getNextStartedActivity()) != null) open(next);
        while ((next = shadowApp.getNextStartedService()) != null) {
            if (next.getComponent() == null) continue;
            Class<? extends Service> c = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
            System.out.println("service " + c.getSimpleName());
            Robolectric.buildService(c, next).create().startCommand(0, 1);
        }
    }

    /** Starts the intent's activity over the current one, as the system would. */
    private void open(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            System.out.println("not followed (no app screen): " + intent);
            return;
        }
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("activity " + c.getSimpleName());
        ActivityController<? extends Activity> prev = current;
        if (prev != null) prev.pause();
        current = Robolectric.buildActivity(c, intent).setup();
        if (prev != null) {
            prev.stop();
            if (prev.get().isFinishing()) prev.destroy();
        }
    }

    /** The text of every visible TextView under v, in drawing order. */
    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
        return out;
    }

    private static String png(View root, File file) throws Exception {
        int w = root.getMeasuredWidth(), h = root.getMeasuredHeight();
        if (w == 0 || h == 0) {
            DisplayMetrics m = root.getResources().getDisplayMetrics();
            w = m.widthPixels;
            h = m.heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
