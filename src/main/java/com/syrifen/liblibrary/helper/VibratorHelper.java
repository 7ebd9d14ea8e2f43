/*
 * Gives a short buzz through the activity's vibrator service, and does nothing when the device has
 * none.
 */
package com.syrifen.liblibrary.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper {
    /**
     * Length of the buzz, in milliseconds.
     */
    private static final long DURATION = 50;

    /**
     * A short vibration, as feedback for a drag.
     */
    public static void vibrate(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(DURATION);
        }
    }
}
