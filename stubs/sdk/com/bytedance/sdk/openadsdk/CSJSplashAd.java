package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Stand-in for the CSJ/GroMore ad SDK (not the SDK itself): a loaded ad and its mediation manager.
 */
public interface CSJSplashAd {
    MediationBaseManager getMediationManager();
}
