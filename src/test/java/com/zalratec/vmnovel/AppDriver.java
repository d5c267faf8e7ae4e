package com.zalratec.vmnovel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.vmnovel.ui.activity.main.HomeAt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BookServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in book server (stubs/server) as a phone
 * would: XsApp comes up from the manifest; start() points the app's hosts at the server, starts the
 * manifest's launcher (LaunchAt), agrees to the privacy dialog if the channel shows it, and follows
 * every activity and service the app starts until HomeAt shows. Used by AppStart and the tests.
 */
public class AppDriver {

    public final Application app = RuntimeEnvironment.getApplication();
    public BookServer server;
    private final ShadowApplication shadowApp = shadowOf(app);
    private ActivityController<? extends Activity> current;
    /** The activities the current one was opened over, the latest first. */
    private final java.util.Deque<ActivityController<? extends Activity>> below = new java.util.ArrayDeque<>();

    /** Starts the server and the app, and runs until HomeAt shows (or 20 s pass). */
    public AppDriver start() throws Exception {
        server = new BookServer();
        String base = server.start();
        // Through blankj SPUtils.getInstance(), which keeps its prefs object for the whole run;
        // BookApi reads the hosts on each call. cleanURLcache keeps LaunchVM from wiping them.
        com.blankj.utilcode.util.SPUtils sp = com.blankj.utilcode.util.SPUtils.getInstance();
        sp.put("cleanURLcache", true, true);
        for (String key : new String[]{SPKey.HOST_MAIN, SPKey.HOST_STATIC, SPKey.HOST_ADS, SPKey.HOST_STATISTIC}) {
            sp.put(key, base, true);
        }
        System.out.println("book server: " + base);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        until(() -> current() instanceof HomeAt, 20_000);
        return this;
    }

    public Activity current() {
        return current.get();
    }

    /** Runs the phone's time until the condition holds or the time is up; returns the condition. */
    public boolean until(java.util.function.BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) step();
        return done.getAsBoolean();
    }

    /** Runs the phone's time for the given milliseconds. */
    public void runFor(long millis) throws Exception {
        until(() -> false, millis);
    }

    /**
     * Stops the server, and clears what this app leaves in the process for the next test's app:
     * Glide (XsApp.onCreate sets its view tag id, allowed before the first image load only),
     * BookApi's clients, built on this run's server, and a reader left open (SP "lastAct", kept by
     * SPUtils' instance), which the next home would open again.
     */
    public void stop() throws Exception {
        if (server != null) server.stop();
        com.blankj.utilcode.util.SPUtils.getInstance().remove("lastAct");
        com.bumptech.glide.Glide.tearDown();
        java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
        for (String api : new String[]{"instance", "instanceStatic", "instanceAd", "instanceStatistic"}) {
            java.lang.reflect.Field f = com.zalratec.vmnovel.data.network.BookApi.class.getDeclaredField(api);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** A field of a screen, fragment or view model (its binding, viewModel, ...), as its own code reads it. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** One step of the phone's time: the user's agreement if asked, then what the app started. */
    public void step() throws Exception {
        Thread.sleep(50); // OkHttp answers on its own threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog d = ShadowDialog.getLatestDialog();
        View agree = d != null && d.isShowing() ? d.findViewById(R.id.tvAgree) : null;
        if (agree != null) {
            System.out.println("privacy dialog shown: agree");
            touch(agree);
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
    public void open(Intent intent) throws Exception {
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
            else below.push(prev);
        }
    }

    /** The user leaves the app and taps its icon again: a new LaunchAt, init from the server, a new HomeAt. */
    public HomeAt relaunch() throws Exception {
        Activity old = current();
        old.finish();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        until(() -> current() instanceof HomeAt && current() != old, 20_000);
        return (HomeAt) current();
    }

    /** Ends the current activity if it has finished, as the system then does (its onPause, onStop and onDestroy run). */
    public void endFinished() {
        if (current.get().isFinishing()) current.pause().stop().destroy();
    }

    /**
     * The current activity has finished: the system ends it (endFinished) and the one it was
     * opened over, not finished itself, comes back (its onRestart, onStart and onResume run).
     */
    public Activity back() {
        endFinished();
        while (below.peek().get().isFinishing()) below.pop();
        current = below.pop().restart().resume();
        return current();
    }

    /** The user leaves the app from the current screen (its onPause, onStop), and comes back after the time. */
    public void away(Runnable meanwhile, long millis) throws Exception {
        current.pause().stop();
        meanwhile.run();
        runFor(millis);
        current.restart().resume();
    }

    /** Taps the home screen's tab that shows the word (书架, 书城, 排行, 推广, 我的). */
    public static TextView tab(Activity home, String word) {
        return tap((View) home.findViewById(R.id.tab1).getParent(), word);
    }

    /** The text of every visible TextView under v, in drawing order. */
    public static List<String> texts(View v, List<String> out) {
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

    /**
     * Taps the word as a finger does: scrolls the first text under root that shows the word (an
     * empty field shows its hint) into sight as a user would, then touches its middle (touch).
     * Returns the text's view.
     */
    public static TextView tap(View root, String word) {
        TextView t = shown(root, word);
        if (t == null) throw new AssertionError("\"" + word + "\" not shown: " + texts(root, new ArrayList<>()));
        touch(t);
        return t;
    }

    /**
     * Touches the middle of the view as a finger does (tap a word where it shows one; this is for a
     * picture): scrolls it into sight, then touches its window there, so the view that takes it is
     * the one a user's tap would reach.
     */
    public static void touch(View v) {
        android.graphics.Rect r = new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight());
        v.requestRectangleOnScreen(r, true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!v.getGlobalVisibleRect(r)) throw new AssertionError(v + " is off screen");
        touch(v.getRootView(), r.exactCenterX(), r.exactCenterY());
    }

    /** A finger's touch (down, then up) at the point x, y of the window (or of a view that takes it itself). */
    public static void touch(View window, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible TextView under v whose text holds the given text, or null. */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The first shown TextView under v whose text (or, empty, its hint) is the word, or null. */
    public static TextView shown(View v, String word) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && word.equals(s.toString().trim())) return t;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = shown(((ViewGroup) v).getChildAt(i), word);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Every visible view of the type under v, in drawing order. */
    public static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    /** The dialog of the class that shows now, or null. */
    public static <T extends Dialog> T dialog(Class<T> c) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) return c.cast(d);
        return null;
    }

    /** The text of the latest toast (a plain one, or the texts of one with its own view), or null. */
    public static String lastToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        return s != null && !s.isEmpty() || t.getView() == null ? s : String.join(" ", texts(t.getView(), new ArrayList<>()));
    }

    /** The stand-in server's made-up data (stubs/server/books.json), to read what it serves. */
    public static com.google.gson.JsonObject data() throws Exception {
        return com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/books.json")), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Activity lifecycle callbacks that do nothing, for a test to override the ones it watches. */
    public static class Lifecycle implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity a, android.os.Bundle b) {}
        public void onActivityStarted(Activity a) {}
        public void onActivityResumed(Activity a) {}
        public void onActivityPaused(Activity a) {}
        public void onActivityStopped(Activity a) {}
        public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {}
        public void onActivityDestroyed(Activity a) {}
    }

    public static String png(View root, File file) throws Exception {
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
