package com.bytedance.sdk.openadsdk.api;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Stand-in for the ad SDK's EventListenerBase (the SDK is not served): sends events to eventListener. A subclass
 * that returns true from shouldSkipValues sends its events without values.
 */
public abstract class EventListenerBase {
    protected EventListener eventListener;

    protected void sendEvent(int code) {
        sendEvent(code, null);
    }

    protected void sendEvent(int code, ValueSet result) {
        if (eventListener != null) {
            eventListener.onEvent(code, result);
        }
    }

    protected boolean shouldSkipValues() {
        return false;
    }
}
