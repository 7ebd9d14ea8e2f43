/*
 * Shows the app's list of functions and opens the screen for the one tapped. The recycler view
 * gets a vertical list layout and a FunsAdapter whose click listener reads the tapped model's
 * typeIndex and passes it as the "type" extra. Items of the video type go to
 * MusicVideoSelectActivity; every other type goes straight to FunsActivity.
 */
package com.zenvivik.audiocut.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.helper.FunsHelper;
import com.zenvivik.audiocut.ui.activity.FunsActivity;
import com.zenvivik.audiocut.ui.activity.MusicVideoSelectActivity;
import com.zenvivik.audiocut.ui.adapter.FunsAdapter;
import com.zenvivik.audiocut.ui.model.FunsModel;
import com.syrifen.liblibrary.adapter.recycler.OnItemClickListener;
import com.syrifen.liblibrary.adapter.recycler.RvBaseAdapter;
import com.syrifen.liblibrary.anotate.BindLayout;
import com.syrifen.liblibrary.helper.ui.UiHelper;
import com.syrifen.liblibrary.ui.fmt.BaseFragment;

@BindLayout(R.layout.fragment_main)
public class MainFragment extends BaseFragment {
    @Override
    protected void initView() {
        RecyclerView rvFuns = findViewById(R.id.rvFuns);
        rvFuns.setLayoutManager(new LinearLayoutManager(mContext));

        // The listener is given to the adapter's constructor, so every row's click lands here with
        // the tapped model and its position.
        RvBaseAdapter<FunsModel> adapter = new FunsAdapter(mContext, new OnItemClickListener<FunsModel>() {
            @Override
            public void itemClick(FunsModel funsModel, int position, View view, RvBaseAdapter adapter) {
                // Each branch forwards the same typeIndex under "type", so the started activity
                // decides what to do from that value alone.
                if (funsModel.typeIndex != FunsHelper.TYPE_VIDEO) {
                    UiHelper.with(MainFragment.this).putExtra("type", funsModel.typeIndex).start(FunsActivity.class);
                } else {
                    // type 6 picks a video first
                    UiHelper.with(MainFragment.this).putExtra("type", funsModel.typeIndex).start(MusicVideoSelectActivity.class);
                }
            }
        });
        rvFuns.setAdapter(adapter);
        // The list comes from FunsHelper after the adapter is attached, so the rows appear as soon
        // as setData runs.
        adapter.setData(FunsHelper.getFunsList());
    }
}
