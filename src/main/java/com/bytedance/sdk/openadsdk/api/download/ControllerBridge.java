package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

/**
 * Wraps a DownloadController, which may be null, behind the Bridge interface. A controller has no
 * values to hand on and answers no call.
 */
public class ControllerBridge implements Bridge {
    private DownloadController controller;

    public ControllerBridge(DownloadController downloadController) {
        this.controller = downloadController;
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
