/*
 * Lists the audio files found on the device, and only once storage permission is granted. initData
 * checks permission: if granted, it hides the tvDrMusic prompt, loads local audio and maps each
 * MusicInfo into an EditBean for MusicWorkAdapter; if not, it shows the prompt. Tapping the prompt
 * asks for permission and runs initData again, and onResume retries while no load has started.
 * Integer events 7 and 8 on the RxBus trigger a reload half a second later.
 */
package com.zenvivik.audiocut.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.helper.db.EditBean;
import com.zenvivik.audiocut.ui.adapter.MusicWorkAdapter;
import com.syrifen.liblibrary.anotate.BindLayout;
import com.syrifen.liblibrary.http.rx.RxBusCallback;
import com.syrifen.liblibrary.http.rx.RxBusInit;
import com.syrifen.liblibrary.ui.fmt.BaseFragment;
import com.syrifen.liblibrary.ui.permission.PermissionCallback;
import com.syrifen.liblibrary.ui.permission.PermissionUtils;
import com.syrifen.liblibrary.utils.HanderUtils;
import com.syrifen.liblibrary.utils.media.AudioUtils;
import com.syrifen.liblibrary.utils.media.LocalAudioCallback;
import com.syrifen.liblibrary.utils.media.MusicInfo;

import java.util.ArrayList;
import java.util.List;

@BindLayout(R.layout.fragment_music)
public class MusicFragment extends BaseFragment {
    private View tvDrMusic;
    private RecyclerView rvMusic;
    private MusicWorkAdapter workAdapter;
    /**
     * True once a load has started under granted permission; onResume reads it to decide whether
     * to try again.
     */
    private boolean hasInitData;

    @Override
    protected void initClick() {

        // The bus is keyed by Integer, so this callback gets every Integer posted and acts only on
        // 7 and 8.
        new RxBusInit<Integer>(Integer.class, this, new RxBusCallback<Integer>() {
            @Override
            public void onEvent(Integer integer) {
                switch (integer) {
                    case 7:
                    case 8:
                        // The reload runs 500 ms after the event rather than at once.
                        HanderUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        }, 500);
                        break;
                }
            }
        });


        // Relies on initView having already set tvDrMusic; with a null view no click listener
        // would be attached.
        setOnClickListener(tvDrMusic);
    }

    @Override
    protected void initData() {

        if (PermissionUtils.hasPermission()) {
            tvDrMusic.setVisibility(View.GONE);
            hasInitData = true;
            // Each MusicInfo becomes one EditBean carrying just title, path and duration, in the
            // order the loader returns them; an empty result gives the adapter an empty list.
            AudioUtils.loadLocalAudio(mContext, new LocalAudioCallback() {
                @Override
                public void onLoaded(List<MusicInfo> musicInfos) {
                    List<EditBean> data = new ArrayList<>();
                    for (MusicInfo info : musicInfos) {
                        EditBean bean = new EditBean();
                        bean.title = info.getTitle();
                        bean.path = info.getFilePath();
                        bean.duration = info.getDuration();
                        data.add(bean);
                    }

                    workAdapter.setData(data);
                }
            });
        } else {
            hasInitData = false;
            tvDrMusic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        tvDrMusic = findViewById(R.id.tvDrMusic);
        rvMusic = findViewById(R.id.rvMusic);
        rvMusic.setLayoutManager(new LinearLayoutManager(mContext));
        // No item click listener is passed, so this adapter is only given data.
        workAdapter = new MusicWorkAdapter(mContext, null);
        rvMusic.setAdapter(workAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDrMusic:
                // initData runs whatever the result is, and it checks permission again itself, so
                // a refusal just shows the prompt once more.
                getPermision().request(PermissionUtils.getPermissions(), new PermissionCallback() {
                    @Override
                    public void onResult(boolean result) {
                        initData();
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers permission granted outside the app, for example in system settings, while this
        // screen was in the background.
        if (!hasInitData) {
            initData();
        }
    }
}
