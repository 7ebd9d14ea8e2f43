/*
 * Marks the ad type as CSJ and starts the ad SDK with the configured app id.
 */
package com.ads.csjad;

import android.content.Context;

import com.adzz.base.AdBaseInit;
import com.adzz.base.AdType;

public class csjAdGdInit extends AdBaseInit {

    @Override
    public void init(Context context) {
        setAdType(AdType.CSJ);
        TTAdManagerHolder.init(context, this.getAppId());
    }
}
