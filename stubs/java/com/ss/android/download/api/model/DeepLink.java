package com.ss.android.download.api.model;

/**
 * Stand-in for the ad SDK's download API (the SDK is not served): the deep link of a download's app.
 */
public class DeepLink {
}
