package com.syrifen.liblibrary.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Hands a click on to the listener, and drops a click that follows the last one handed on within
 * MIN_INTERVAL ms.
 */
public class LibDoubleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;

    private final View.OnClickListener listener;
    private long lastClick = -MIN_INTERVAL;

    public LibDoubleClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick < MIN_INTERVAL) {
            return;
        }
        lastClick = now;
        listener.onClick(v);
    }
}
