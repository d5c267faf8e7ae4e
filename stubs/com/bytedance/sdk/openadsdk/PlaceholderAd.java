// Stand-in for the Pangle/CSJ ad SDK 3.x (com.bytedance.sdk.openadsdk, a vendor AAR that no
// registry serves). The ad service is not rebuilt: what the placeholder ads look like: a solid-colour view with the
// word "Ad", as a view or as an image.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

final class PlaceholderAd {

    static final int COLOR = 0xFFFFC107;

    /** The interaction type the ads report: the ad opens a landing page. */
    static final int INTERACTION_LANDING_PAGE = 3;

    private PlaceholderAd() {
    }

    static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(COLOR);
        return view;
    }

    static Bitmap bitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(COLOR);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height / 3f);
        canvas.drawText("Ad", width / 2f, (height + paint.getTextSize() * 0.7f) / 2f, paint);
        return bitmap;
    }

    /** The image as a data: URL, which image loaders read without a network. */
    static String imageUrl(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
