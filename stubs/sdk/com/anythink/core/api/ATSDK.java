package com.anythink.core.api;

/**
 * Stand-in for the AnyThink ad SDK (not the SDK itself): the one call the app makes on it.
 */
public class ATSDK {
    public static boolean isNetworkLogDebug() {
        return false;
    }
}
