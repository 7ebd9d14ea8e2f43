/*
 * Turns each download status callback into an event with its own code: idle 223600 with no
 * payload, start 223601, active 223602, paused 223603, failed 223604, installed 223605 and
 * finished 223606. The progress events wrap the short info in a new DownloadShortInfoBridge under
 * key 223607, and active and paused add the percent under 223608. The payload is null whenever
 * shouldSkipValues() is true.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.EventListenerBase;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

public class DownloadStatusListener extends EventListenerBase implements DownloadStatusChangeListener {
    public DownloadStatusListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onIdle() {
        sendEvent(223600);
    }

    @Override
    public void onDownloadActive(DownloadShortInfo downloadShortInfo, int percent) {
        // The payload puts the info, wrapped in a fresh bridge, under 223607 and the percent
        // under 223608. A null info still yields a bridge whose getters return fallback values.
        sendEvent(223602, shouldSkipValues() ? null : com.bykv.a.a.a.a.a.create().setValues(com.bykv.a.a.a.a.b.create().putObject(223607, new DownloadShortInfoBridge(downloadShortInfo)).putInt(223608, percent).build()).build());
    }

    /**
     * Same payload shape as the active event, under code 223603.
     */
    @Override
    public void onDownloadPaused(DownloadShortInfo downloadShortInfo, int percent) {
        sendEvent(223603, shouldSkipValues() ? null : com.bykv.a.a.a.a.a.create().setValues(com.bykv.a.a.a.a.b.create().putObject(223607, new DownloadShortInfoBridge(downloadShortInfo)).putInt(223608, percent).build()).build());
    }

    /**
     * Failure carries only the info bridge and no percent.
     */
    @Override
    public void onDownloadFailed(DownloadShortInfo downloadShortInfo) {
        sendEvent(223604, shouldSkipValues() ? null : com.bykv.a.a.a.a.a.create().setValues(com.bykv.a.a.a.a.b.create().putObject(223607, new DownloadShortInfoBridge(downloadShortInfo)).build()).build());
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo downloadShortInfo) {
        sendEvent(223606, shouldSkipValues() ? null : com.bykv.a.a.a.a.a.create().setValues(com.bykv.a.a.a.a.b.create().putObject(223607, new DownloadShortInfoBridge(downloadShortInfo)).build()).build());
    }

    /**
     * The installed event uses 223605, while finished, declared above it, uses 223606.
     */
    @Override
    public void onInstalled(DownloadShortInfo downloadShortInfo) {
        sendEvent(223605, shouldSkipValues() ? null : com.bykv.a.a.a.a.a.create().setValues(com.bykv.a.a.a.a.b.create().putObject(223607, new DownloadShortInfoBridge(downloadShortInfo)).build()).build());
    }

    @Override
    public void onDownloadStart(@NonNull DownloadModel downloadModel, @Nullable DownloadController downloadController) {
        sendEvent(223601, shouldSkipValues() ? null : com.bykv.a.a.a.a.a.create().setValues(com.bykv.a.a.a.a.b.create().putObject(223201, new DownloadModelBridge(downloadModel)).putObject(223203, new ControllerBridge(downloadController)).build()).build());
    }
}
