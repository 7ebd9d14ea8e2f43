/*
 * Holds shared ad id constants and a main-looper Handler, so code on any thread can run work on
 * the UI thread, either now or after a delay.
 */
package com.ads.csjad;

import android.os.Handler;
import android.os.Looper;

public class csjAD {

    static final String APP_ID = "YOUR_APP_ID";
    static final String CODE_ID = "YOUR_CODE_ID";
    static final String OTHER_CODE_ID = "YOUR_OTHER_CODE_ID";

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postToMainDelayed(Runnable runnable, long delayMs) {
        mainHandler.postDelayed(runnable, delayMs);
    }

}
