package com.anythink.core.api;

/**
 * Stand-in for the AnyThink ad SDK (not the SDK itself): an ad's failure.
 */
public class AdError {
    private final String fullErrorInfo;

    public AdError(String fullErrorInfo) {
        this.fullErrorInfo = fullErrorInfo;
    }

    public String getFullErrorInfo() {
        return fullErrorInfo;
    }
}
