package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the CSJ/GroMore ad SDK (not the SDK itself): the type of the SDK's cached ad
 * objects whose double fields hold prices.
 */
public interface Bridge {
}
