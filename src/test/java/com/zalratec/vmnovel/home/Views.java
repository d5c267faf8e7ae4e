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

    static <T extends View> List<T> all(View v, Class<T> c) {
        return all(v, c, new ArrayList<>());
    }
}
