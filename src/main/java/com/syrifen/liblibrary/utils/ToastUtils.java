/*
 * Shows a short toast through the library's shared context, so it can be called from code that has
 * no Context.
 */
package com.syrifen.liblibrary.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(LibUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
