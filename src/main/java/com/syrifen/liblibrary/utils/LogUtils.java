/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.syrifen.liblibrary.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "liblibrary";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
