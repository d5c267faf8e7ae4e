/*
 * Builds a loading dialog in code: a vertical, centred layout with a ProgressBar above a TextView,
 * shown on a transparent window.
 */
package com.zalratec.vmnovel.mvvmhabit.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner with an optional text under it, on a transparent window.
 */
public class GifLoadingDg extends Dialog {
    private final TextView textView;

    public GifLoadingDg(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // Hidden until setText gives non-empty text, so by default only the spinner shows.
        textView.setVisibility(View.GONE);
        layout.addView(textView);
        setContentView(layout);
        // Touches outside don't close it, but the back key still can, because the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Returns a new dialog on each call, so callers must keep the instance to dismiss it.
     */
    public static GifLoadingDg instance(Context context) {
        return new GifLoadingDg(context);
    }

    /**
     * Shows the text under the spinner; null or empty hides it.
     */
    public void setText(String text) {
        textView.setText(text);
        // For example, setText("") hides the view and setText("Loading") shows it.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
