package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ/GroMore ad SDK (not the SDK itself): its ad manager, which reports the
 * version of the SDK that this stands in for.
 */
public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public String getSDKVersion() {
            return "6.3.1.4";
        }
    };

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
