package com.adzz.base;

import android.content.Context;

/**
 * The base of the ad classes: the ad network and the app id that the caller sets. init starts the
 * network's SDK.
 */
public abstract class AdBaseInit {
    public String appId;
    protected AdType adType;

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public String getAppId() {
        return appId;
    }

    public void init(Context context) {
    }
}
