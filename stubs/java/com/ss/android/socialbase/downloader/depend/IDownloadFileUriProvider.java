package com.ss.android.socialbase.downloader.depend;

/**
 * Stand-in for the ad SDK's downloader (the SDK is not served): gives a downloaded file's URI.
 */
public interface IDownloadFileUriProvider {
}
