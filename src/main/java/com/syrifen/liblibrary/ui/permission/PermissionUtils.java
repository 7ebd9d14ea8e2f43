/*
 * Checks runtime permissions against the library's application context. The form with no arguments
 * checks the read-storage permission.
 */
package com.syrifen.liblibrary.ui.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.syrifen.liblibrary.utils.LibUtils;

public class PermissionUtils {

    /**
     * The storage permission that reading the device's media needs.
     */
    public static String[] getPermissions() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static boolean hasPermission() {
        return hasPermission(getPermissions());
    }

    public static boolean hasPermission(String[] permissions) {
        // Returns false at the first permission that is not granted, and an empty array counts as
        // granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(LibUtils.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
