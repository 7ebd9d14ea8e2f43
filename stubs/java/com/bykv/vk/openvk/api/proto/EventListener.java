package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's EventListener (the SDK is not served): receives an event's code and its values.
 */
public interface EventListener {
    void onEvent(int code, ValueSet result);
}
