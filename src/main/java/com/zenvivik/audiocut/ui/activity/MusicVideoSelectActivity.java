package com.zenvivik.audiocut.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.helper.db.EditBean;

/**
 * Lists the device's videos; a tap hands the video, with the "type" this screen got, on to
 * FunsActivity.
 */
public class MusicVideoSelectActivity extends MediaListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(R.string.funs_pick_video);
        showMedia(true);
    }

    @Override
    protected void onPicked(EditBean bean) {
        startActivity(new Intent(this, FunsActivity.class)
                .putExtras(getIntent())
                .putExtra("path", bean.path)
                .putExtra("duration", bean.duration));
    }
}
