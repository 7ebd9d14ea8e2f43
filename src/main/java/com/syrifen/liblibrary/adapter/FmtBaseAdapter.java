/*
 * Supplies a fragment pager from a list of FmtModel entries. The page count is the list size, and
 * each page returns its model's fragment, with the model's bundle set as the arguments when one is
 * present. The page title comes from the model's title.
 */
package com.syrifen.liblibrary.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syrifen.liblibrary.adapter.model.FmtModel;
import com.syrifen.liblibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment基础适配器
 */

public class FmtBaseAdapter extends FragmentPagerAdapter {

    private List<FmtModel> models;

    public FmtBaseAdapter(FragmentManager fm, List<FmtModel> models) {
        super(fm);

        // The caller's list is kept by reference. A null list becomes an empty one, so getCount
        // returns 0 and no page is requested.
        this.models = models == null ? new ArrayList<FmtModel>() : models;
        LogUtils.d("FmtBaseAdapter ==> create");
    }

    @Override
    public int getCount() {
        LogUtils.d("FmtBaseAdapter ==> getCount" + models.size());

        return models.size();
    }

    @Override
    public Fragment getItem(int position) {
        FmtModel oModel = models.get(position);

        Fragment oFragment = oModel.fragment;

        Bundle oBundle = oModel.bundle;

        // A null bundle leaves the fragment's existing arguments as they are.
        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }

        LogUtils.d("FmtBaseAdapter ==> getItem");
        return oFragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return models.get(position).title;
    }
}
