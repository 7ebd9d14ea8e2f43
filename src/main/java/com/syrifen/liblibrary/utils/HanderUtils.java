package com.syrifen.liblibrary.utils;

import android.os.Handler;
import android.os.Looper;

public class HanderUtils {
    /**
     * Runs the runnable on the main thread after delayMillis.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
