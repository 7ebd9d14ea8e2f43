/*
 * Builds the three top-level pages in tab order and links a TabLayout to the ViewPager that holds
 * them.
 */
package com.zenvivik.audiocut.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.syrifen.liblibrary.adapter.FmtBaseAdapter;
import com.syrifen.liblibrary.adapter.model.FmtModel;
import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.ui.fragment.MainFragment;
import com.zenvivik.audiocut.ui.fragment.MyFragment;
import com.zenvivik.audiocut.ui.fragment.WorkFragment1;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: home, works and my page, with tabs over a pager.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each FmtModel pairs a fragment with its tab title; list order is the page and tab order.
        List<FmtModel> pages = new ArrayList<>();
        pages.add(new FmtModel(new MainFragment(), getString(R.string.page_home)));
        pages.add(new FmtModel(new WorkFragment1(), getString(R.string.page_work)));
        pages.add(new FmtModel(new MyFragment(), getString(R.string.page_my)));

        ViewPager vpMain = findViewById(R.id.vpMain);
        vpMain.setAdapter(new FmtBaseAdapter(getSupportFragmentManager(), pages));
        TabLayout tabMain = findViewById(R.id.tabMain);
        // Builds one tab per adapter page and keeps tab and page selection in step in both
        // directions.
        tabMain.setupWithViewPager(vpMain);
    }
}
