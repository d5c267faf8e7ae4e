// Stand-in for the Pangle/CSJ ad SDK 3.x (com.bytedance.sdk.openadsdk, a vendor AAR that no
// registry serves). The ad service is not rebuilt: the SDK settings. They concern the account,
// video playback, notifications, downloads and processes of real ads, which placeholder ads do not
// have, so the builder accepts them and keeps none.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder needClearTaskReset(String... activityNames) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
