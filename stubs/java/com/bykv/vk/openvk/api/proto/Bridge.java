package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's Bridge (the SDK is not served): an object that answers calls by code and hands on its
 * values.
 */
public interface Bridge {
    <T> T call(int code, ValueSet values, Class<T> cls);

    ValueSet values();
}
