/*
 * Reads a dimension resource as whole pixels through the library's shared context, so callers need
 * no Context of their own.
 */
package com.syrifen.liblibrary.utils;

import android.support.annotation.DimenRes;

public class ResourceUtils {
    public static int getDimensionPixelSize(@DimenRes int res) {
        return LibUtils.getContext().getResources().getDimensionPixelSize(res);
    }
}
