package com.syrifen.liblibrary.adapter.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One page of FmtBaseAdapter: the fragment, its title, and the arguments it gets, if any.
 */
public class FmtModel {
    public Fragment fragment;
    public String title;
    public Bundle bundle;

    public FmtModel(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
