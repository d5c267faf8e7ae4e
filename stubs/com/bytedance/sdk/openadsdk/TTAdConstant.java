// Stand-in for the Pangle/CSJ ad SDK 3.x (com.bytedance.sdk.openadsdk, a vendor AAR that no
// registry serves). The ad service is not rebuilt: the constants the app passes.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int HORIZONTAL = 2;

    int NETWORK_STATE_3G = 3;
    int NETWORK_STATE_WIFI = 4;
}
