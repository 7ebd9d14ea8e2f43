/*
 * Forwards download-button callbacks as events: handleComplianceDialog sends code 223100 with its
 * flag under key 223101, or a null payload when shouldSkipValues() is true, and
 * handleMarketFailedComplianceDialog sends code 223110 with no payload.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.EventListenerBase;
import com.ss.android.download.api.config.IDownloadButtonClickListener;

public class ButtonClickListener extends EventListenerBase implements IDownloadButtonClickListener {
    public ButtonClickListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void handleComplianceDialog(boolean z) {
        sendEvent(223100, shouldSkipValues() ? null : com.bykv.a.a.a.a.a.create().setValues(com.bykv.a.a.a.a.b.create().putBoolean(223101, z).build()).build());
    }

    @Override
    public void handleMarketFailedComplianceDialog() {
        sendEvent(223110);
    }
}
