// Stand-in for the Pangle/CSJ ad SDK 3.x (com.bytedance.sdk.openadsdk, a vendor AAR that no
// registry serves). The ad service is not rebuilt: init always succeeds, and every load answers with placeholder
// ads (see TTAdNative) unless setNoFill(true) has been called, which makes every load answer
// onError with the SDK's no-fill code, so the app's fallbacks run. Nothing in the stand-in or the
// app sets it; tests do.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean initSuccess;
    private static boolean noFill;
    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initSuccess = true;
                if (callback != null) callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    /** true: every load answers onError(no fill) until set back to false. */
    public static void setNoFill(boolean noFill) {
        TTAdSdk.noFill = noFill;
    }

    static boolean isNoFill() {
        return noFill;
    }
}
