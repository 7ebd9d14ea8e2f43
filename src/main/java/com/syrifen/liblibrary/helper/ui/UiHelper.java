/*
 * Collects extras into a single Intent and starts an activity from a fragment.
 */
package com.syrifen.liblibrary.helper.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Starts a screen from a page: UiHelper.with(fragment).putExtra(key, value).start(cls).
 */
public class UiHelper {
    private final Fragment fragment;
    private final Intent intent = new Intent();

    private UiHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public static UiHelper with(Fragment fragment) {
        return new UiHelper(fragment);
    }

    public UiHelper putExtra(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public UiHelper putExtra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public void start(Class<?> cls) {
        // The target class is set only here, so the fragment must be attached when start runs.
        // Each UiHelper holds one Intent, so reusing it keeps the earlier extras.
        intent.setClass(fragment.getContext(), cls);
        fragment.startActivity(intent);
    }
}
