/*
 * Copies plain text to the system clipboard through the library's application context, with no
 * label on the clip.
 */
package com.syrifen.liblibrary.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.syrifen.liblibrary.utils.LibUtils;

public class CoppyHelper {
    /**
     * Puts the text on the clipboard.
     */
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) LibUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
