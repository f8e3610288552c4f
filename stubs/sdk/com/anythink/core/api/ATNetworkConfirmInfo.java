package com.anythink.core.api;

/**
 * Stand-in for the AnyThink ad SDK (not the SDK itself): a network's download confirmation, which
 * the app only logs.
 */
public class ATNetworkConfirmInfo {
}
