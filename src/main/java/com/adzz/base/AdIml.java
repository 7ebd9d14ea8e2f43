package com.adzz.base;

import android.app.Activity;

/**
 * One ad placement. The caller sets the fields: the callback that gets the ad's events, the
 * activity that shows it, a tag for the logs, the size, and the ids of the app and the placement.
 */
public abstract class AdIml<C> extends AdBaseInit {
    public C callback;
    public Activity activity;
    public String tag;
    public int width;
    public int height;
    public String spId;

    /**
     * The placement id that the caller set.
     */
    public String getAdId(String tag) {
        return spId;
    }

    /**
     * Loads the ad with the ids that the caller set.
     */
    public abstract void load();

    public abstract void load(String appId, String spId);

    public void onDestroy() {
    }
}
