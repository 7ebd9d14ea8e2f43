package com.ss.android.download.api.config;

/**
 * Stand-in for the ad SDK's download API (the SDK is not served): the compliance dialogs of a download button.
 */
public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean z);

    void handleMarketFailedComplianceDialog();
}
