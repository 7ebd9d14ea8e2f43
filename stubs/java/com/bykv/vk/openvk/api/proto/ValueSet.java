package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's ValueSet (the SDK is not served): values under int keys.
 */
public interface ValueSet {
    <T> T objectValue(int key, Class<T> cls);
}
