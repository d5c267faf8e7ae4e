package com.zalratec.vmnovel.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.databinding.MineBinding10;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.main.mine.MineListFg;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/** Shared steps of the mine tests: the mine tab of HomeAt, the texts on screen, a screen's fields. */
final class Mine {
    private Mine() {
    }

    /** Taps the mine tab (tab5 of this flavor's home) and returns its fragment once shown. */
    static MineListFg openTab(AppDriver phone) throws Exception {
        Activity home = phone.current();
        home.findViewById(R.id.tab5).performClick();
        MineListFg[] fg = new MineListFg[1];
        phone.until(() -> {
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                if (f instanceof MineListFg && f.isVisible()) fg[0] = (MineListFg) f;
            }
            return fg[0] != null;
        }, 5_000);
        return fg[0];
    }

    /** Back on the home screen (a fresh HomeAt, as the launcher would give) with its mine tab shown. */
    static MineListFg home(AppDriver phone) throws Exception {
        phone.open(new Intent(phone.app, HomeAt.class));
        phone.runFor(300);
        return openTab(phone);
    }

    /** Taps the confirm button of the latest alert dialog (platform or AppCompat). */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    static MineBinding10 binding(MineListFg fg) throws Exception {
        return (MineBinding10) field(fg, "binding");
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

    /** The text of the latest toast (a plain one, or one with its own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        return s != null && !s.isEmpty() || t.getView() == null ? s : texts(t.getView());
    }

    /** The stand-in server's data file. */
    static JsonObject serverData() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/books.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Stops the server, and lets the next test's app start Glide again: XsApp sets Glide's view tag
     * once per process, and Robolectric keeps Glide's static state between tests.
     */
    static void stop(AppDriver phone) throws Exception {
        phone.stop();
        Glide.tearDown();
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    /** A protected field (binding, viewModel) of a screen or fragment. */
    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
