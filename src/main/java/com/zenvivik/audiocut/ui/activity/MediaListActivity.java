/*
 * Gives subclasses a list of local audio or video files. showMedia sets up the list and loads at
 * once if PermissionUtils reports its permissions held; otherwise it asks for them and loads from
 * the permission result. Each MusicInfo becomes an EditBean, so one adapter and onPicked serve
 * both media kinds. A subclass must set a layout containing rvList before calling showMedia.
 */
package com.zenvivik.audiocut.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syrifen.liblibrary.adapter.recycler.OnItemClickListener;
import com.syrifen.liblibrary.adapter.recycler.RvBaseAdapter;
import com.syrifen.liblibrary.ui.permission.PermissionUtils;
import com.syrifen.liblibrary.utils.media.AudioUtils;
import com.syrifen.liblibrary.utils.media.LocalAudioCallback;
import com.syrifen.liblibrary.utils.media.MusicInfo;
import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.helper.db.EditBean;
import com.zenvivik.audiocut.ui.adapter.MusicWorkAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that lists the device's audio or video files, once the storage permission is granted;
 * a tap on one hands it to onPicked.
 */
abstract class MediaListActivity extends AppCompatActivity {
    /**
     * Created in showMedia; load writes into it, so load must not run before showMedia.
     */
    private MusicWorkAdapter adapter;
    /**
     * Remembered so a load after the permission result queries the same store the caller asked
     * for.
     */
    private boolean video;

    protected abstract void onPicked(EditBean bean);

    protected void showMedia(boolean video) {
        this.video = video;
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicWorkAdapter(this, new OnItemClickListener<EditBean>() {
            @Override
            public void itemClick(EditBean bean, int position, View view, RvBaseAdapter adapter) {
                onPicked(bean);
            }
        });
        rvList.setAdapter(adapter);
        if (PermissionUtils.hasPermission()) {
            load();
        } else {
            // Request code 1 is not read back; the result handler rechecks the permission instead.
            ActivityCompat.requestPermissions(this, PermissionUtils.getPermissions(), 1);
        }
    }

    private void load() {
        LocalAudioCallback callback = new LocalAudioCallback() {
            @Override
            public void onLoaded(List<MusicInfo> musicInfos) {
                // The query callback runs synchronously on this thread, so the adapter is filled
                // before load returns.
                List<EditBean> data = new ArrayList<>();
                for (MusicInfo info : musicInfos) {
                    EditBean bean = new EditBean();
                    bean.title = info.getTitle();
                    bean.path = info.getFilePath();
                    bean.duration = info.getDuration();
                    data.add(bean);
                }
                adapter.setData(data);
            }
        };
        if (video) {
            AudioUtils.loadLocalVideo(this, callback);
        } else {
            AudioUtils.loadLocalAudio(this, callback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the permission rather than reading grantResults, so a denial leaves the list
        // empty and any grant loads it.
        if (PermissionUtils.hasPermission()) {
            load();
        }
    }
}
