package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the CSJ/GroMore ad SDK (not the SDK itself): one ad source's price.
 */
public interface MediationAdEcpmInfo {
    String getEcpm();

    String getSlotId();

    int getReqBiddingType();

    int getRitType();
}
