package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

/**
 * Wraps a DownloadEventConfig, which may be null, behind the Bridge interface. An event config has
 * no values to hand on and answers no call.
 */
public class EventConfigBridge implements Bridge {
    private DownloadEventConfig eventConfig;

    public EventConfigBridge(DownloadEventConfig downloadEventConfig) {
        this.eventConfig = downloadEventConfig;
    }

    @Override
    public <T> T call(int code, ValueSet valueSet, Class<T> cls) {
        return null;
    }

    @Override
    public ValueSet values() {
        return com.bykv.a.a.a.a.b.create().build();
    }
}
