/*
 * Reads and writes boolean values in a private SharedPreferences file chosen by name, through the
 * library's application context, so LibUtils.init must have run first.
 */
package com.syrifen.liblibrary.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrifen.liblibrary.utils.LibUtils;

/**
 * Values kept in the named preferences file.
 */
public class SpUtil {
    private static SharedPreferences sp(String name) {
        return LibUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return sp(name).getBoolean(key, defValue);
    }

    public static void putBoolean(String name, String key, boolean value) {
        // apply saves to disk in the background, and reads see the new value at once.
        sp(name).edit().putBoolean(key, value).apply();
    }
}
