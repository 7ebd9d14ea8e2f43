package com.adzz.base;

public interface AdNativeCallback {
    /**
     * The user has watched the ad long enough to be rewarded.
     */
    void onAdUserFinish();
}
