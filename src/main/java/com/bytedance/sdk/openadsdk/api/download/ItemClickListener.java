/*
 * Reports an item click as event 223200, with the model, event config and controller each wrapped
 * in a new bridge under keys 223201, 223202 and 223203, or a null payload when shouldSkipValues()
 * is true.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.EventListenerBase;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

public class ItemClickListener extends EventListenerBase implements OnItemClickListener {
    public ItemClickListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onItemClick(DownloadModel downloadModel, DownloadEventConfig downloadEventConfig, DownloadController downloadController) {
        // A new bridge is made for each click. DownloadModelBridge accepts a null model, so the
        // model slot is still filled when the model is null.
        sendEvent(223200, shouldSkipValues() ? null : com.bykv.a.a.a.a.a.create().setValues(com.bykv.a.a.a.a.b.create().putObject(223201, new DownloadModelBridge(downloadModel)).putObject(223202, new EventConfigBridge(downloadEventConfig)).putObject(223203, new ControllerBridge(downloadController)).build()).build());
    }
}
