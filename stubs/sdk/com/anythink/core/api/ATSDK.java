package com.anythink.core.api;

/**
 * Stand-in for the AnyThink ad SDK (not the SDK itself): the one call the app makes on it. Network
 * debug logging is off unless a run sets {@link #networkLogDebug}.
 */
public class ATSDK {
    public static boolean networkLogDebug;

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }
}
