// Stand-in for the Pangle/CSJ ad SDK 3.x (com.bytedance.sdk.openadsdk, a vendor AAR that no
// registry serves). The ad service is not rebuilt: every load answers on the main thread, after the call returns,
// as the SDK does: with TTAdSdk.setNoFill(true) by onError(20001, "no fill"), otherwise with
// placeholder ads (as many as the slot's ad count for feed and express ads). Video ads call
// their cached callback right after the load; see TTRewardVideoAd, TTFullScreenVideoAd,
// TTNativeExpressAd, TTFeedAd and TTSplashAd for what the ads then report.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    /** The SDK's error code for a request that no ad fills. */
    private static final int NO_FILL = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        default void onRewardVideoCached(TTRewardVideoAd ad) {
        }
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        }
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Answers right away, so the timeout (ms) never passes. */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        answer(new Runnable() {
            @Override
            public void run() {
                if (TTAdSdk.isNoFill()) listener.onError(NO_FILL, "no fill");
                else listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                if (TTAdSdk.isNoFill()) {
                    listener.onError(NO_FILL, "no fill");
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd(slot);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                if (TTAdSdk.isNoFill()) {
                    listener.onError(NO_FILL, "no fill");
                    return;
                }
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                if (TTAdSdk.isNoFill()) {
                    listener.onError(NO_FILL, "no fill");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.getAdCount(); i++) ads.add(new TTNativeExpressAd(context, slot));
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /** A banner is one express ad. */
    public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                if (TTAdSdk.isNoFill()) {
                    listener.onError(NO_FILL, "no fill");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                ads.add(new TTNativeExpressAd(context, slot));
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                if (TTAdSdk.isNoFill()) {
                    listener.onError(NO_FILL, "no fill");
                    return;
                }
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.getAdCount(); i++) ads.add(new TTFeedAd(slot));
                listener.onFeedAdLoad(ads);
            }
        });
    }

    private void answer(Runnable runnable) {
        handler.post(runnable);
    }
}
