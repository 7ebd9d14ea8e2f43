/*
 * Holds two swipeable tabs: the works list from WorkFragment and the device audio list from
 * MusicFragment. The TabLayout is linked to the ViewPager and a FmtBaseAdapter supplies both pages
 * with their tab titles.
 */
package com.zenvivik.audiocut.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zenvivik.audiocut.R;
import com.syrifen.liblibrary.adapter.FmtBaseAdapter;
import com.syrifen.liblibrary.adapter.model.FmtModel;
import com.syrifen.liblibrary.anotate.BindLayout;
import com.syrifen.liblibrary.ui.fmt.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@BindLayout(R.layout.fragment_work1)
public class WorkFragment1 extends BaseFragment {

    private ViewPager vpMusic;

    @Override
    protected void initView() {
        TabLayout tabMusic = findViewById(R.id.tabMusic);
        vpMusic = findViewById(R.id.vpMusic);
        // The tabs follow the pager's adapter, so they show up once the adapter is set below.
        tabMusic.setupWithViewPager(vpMusic);
        List<FmtModel> fmts = new ArrayList<>();
        fmts.add(new FmtModel(new WorkFragment(), "作品"));
        fmts.add(new FmtModel(new MusicFragment(), "本地"));

        // The child fragment manager is used because the pages sit inside this fragment, not
        // directly in the activity.
        FmtBaseAdapter adapter = new FmtBaseAdapter(getChildFragmentManager(), fmts);
        vpMusic.setAdapter(adapter);
    }

    @Override
    protected void initClick() {

    }
}
