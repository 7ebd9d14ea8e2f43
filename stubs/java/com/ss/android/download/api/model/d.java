package com.ss.android.download.api.model;

/**
 * Stand-in for the ad SDK's download API (the SDK is not served): the quick-app model of a download, under its name there.
 */
public class d {
}
