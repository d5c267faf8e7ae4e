// Stand-in for the Pangle/CSJ ad SDK 3.x (com.bytedance.sdk.openadsdk, a vendor AAR that no
// registry serves). The ad service is not rebuilt: hands out the loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
