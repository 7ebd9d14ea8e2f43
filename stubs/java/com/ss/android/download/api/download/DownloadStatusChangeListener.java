package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DownloadShortInfo;

/**
 * Stand-in for the ad SDK's download API (the SDK is not served): a download's steps.
 */
public interface DownloadStatusChangeListener {
    void onIdle();

    void onDownloadStart(DownloadModel downloadModel, DownloadController downloadController);

    void onDownloadActive(DownloadShortInfo downloadShortInfo, int percent);

    void onDownloadPaused(DownloadShortInfo downloadShortInfo, int percent);

    void onDownloadFailed(DownloadShortInfo downloadShortInfo);

    void onInstalled(DownloadShortInfo downloadShortInfo);

    void onDownloadFinished(DownloadShortInfo downloadShortInfo);
}
