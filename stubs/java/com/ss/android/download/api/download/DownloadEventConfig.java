package com.ss.android.download.api.download;

/**
 * Stand-in for the ad SDK's download API (the SDK is not served): how a download's events are reported.
 */
public interface DownloadEventConfig {
}
