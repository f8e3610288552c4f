package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ/GroMore ad SDK (not the SDK itself): reports the SDK's version.
 */
public interface TTAdManager {
    String getSDKVersion();
}
