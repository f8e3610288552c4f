package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the CSJ/GroMore ad SDK (not the SDK itself): one ad source's load result.
 */
public interface MediationAdLoadInfo {
    String getAdnName();

    String getAdType();

    String getMediationRit();

    int getErrCode();

    String getErrMsg();
}
