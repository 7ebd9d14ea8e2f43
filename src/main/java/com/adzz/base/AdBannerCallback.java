package com.adzz.base;

import android.view.View;
import android.view.ViewGroup;

public interface AdBannerCallback {
    /**
     * The container that the banner goes into.
     */
    ViewGroup showView(View view);

    void onADShow();

    void onNoAD();

    void onADClosed();
}
