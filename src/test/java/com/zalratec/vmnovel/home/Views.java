package com.zalratec.vmnovel.home;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Finds the shown views of a kind under a root, in drawing order. */
final class Views {
    static <T extends View> List<T> all(View v, Class<T> c, List<T> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), c, out);
        }
        return out;
    }

    /**
     * XsApp.onCreate sets Glide's view tag id, which Glide allows only before its first image
     * load in the JVM; each test makes a new app, so each test forgets that load when it ends.
     */
    static void forgetGlideTag() throws Exception {
        java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    /** A field of the screen (its binding or view model), as the screen's own code reads it. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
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

    static <T extends View> List<T> all(View v, Class<T> c) {
        return all(v, c, new ArrayList<>());
    }
}
