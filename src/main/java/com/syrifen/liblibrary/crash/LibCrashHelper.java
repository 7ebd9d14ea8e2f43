package com.syrifen.liblibrary.crash;

import android.util.Log;

public class LibCrashHelper {
    private static final String TAG = "LibCrashHelper";

    /**
     * Reports an error that was caught and not rethrown.
     */
    public static void report(Throwable e) {
        Log.e(TAG, "caught", e);
    }
}
