package com.zalratec.vmnovel;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * The app's start command, not a test: starts the app from its manifest against the stand-in book
 * server (AppDriver) until HomeAt shows, lets the home tabs fill, then prints the home screen's
 * texts and saves target/home.png.
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.redirect=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            phone.runFor(5_000);
            Activity shown = phone.current();
            System.out.println("== " + shown.getClass().getSimpleName() + " shows:");
            for (String t : AppDriver.texts(shown.getWindow().getDecorView(), new ArrayList<>())) System.out.println(t);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!d.isShowing()) continue;
                System.out.println("== dialog " + d.getClass().getSimpleName() + " over it:");
                for (String t : AppDriver.texts(d.getWindow().getDecorView(), new ArrayList<>())) System.out.println(t);
            }
            System.out.println("PNG: " + AppDriver.png(shown.getWindow().getDecorView(), new File("target/home.png")));
        } finally {
            phone.stop();
        }
    }
}
