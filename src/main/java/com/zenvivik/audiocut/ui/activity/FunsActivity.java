/*
 * Reads the feature type from its intent. For TYPE_VIDEO it converts the passed video at once;
 * otherwise it lists local audio and converts the file tapped in onPicked. A conversion writes a
 * uniquely named MP3 into the app's private works folder through FFmpegManager. On success it
 * saves a work row, posts on RxBus and closes the screen; on failure it deletes the output and
 * stays open.
 */
package com.zenvivik.audiocut.ui.activity;

import android.os.Bundle;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.syrifen.liblibrary.http.rx.RxBus;
import com.syrifen.liblibrary.utils.ToastUtils;
import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.helper.FunsHelper;
import com.zenvivik.audiocut.helper.db.DbHelper;
import com.zenvivik.audiocut.helper.db.EditBean;
import com.zenvivik.audiocut.utils.ffmpeg.FFmpegManager;

import java.io.File;

/**
 * Runs a feature: converts its input to MP3 in the works folder and saves it as a work. Type 6
 * takes the video that MusicVideoSelectActivity hands on ("path", "duration"); the others let the
 * user pick one of the device's audio files.
 */
public class FunsActivity extends MediaListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // A missing type defaults to 0, which falls through to the audio picker.
        if (getIntent().getIntExtra("type", 0) == FunsHelper.TYPE_VIDEO) {
            setTitle(R.string.funs_video);
            // A missing duration becomes 0, so the saved work then shows 0:00.
            convert(getIntent().getStringExtra("path"), getIntent().getLongExtra("duration", 0));
        } else {
            setTitle(R.string.funs_pick_audio);
            showMedia(false);
        }
    }

    @Override
    protected void onPicked(EditBean bean) {
        convert(bean.path, bean.duration);
    }

    private void convert(String path, final long duration) {
        // Catches a missing extra, or a path that no longer points at a file, before ffmpeg is
        // started.
        if (path == null || !new File(path).isFile()) {
            ToastUtils.show(getString(R.string.funs_missing));
            return;
        }
        File dir = new File(getFilesDir(), "works");
        dir.mkdirs();
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Strips only the last extension and appends the current millis, so song.wav becomes
        // song_<millis>.mp3 and repeated runs don't clash; a name starting with its only dot, like
        // .wav, is kept whole.
        final File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_" + System.currentTimeMillis() + ".mp3");
        boolean started = FFmpegManager.getInstance().convertToMp3(path, out.getPath(), new ExecuteBinaryResponseHandler() {
            @Override
            public void onSuccess(String message) {
                EditBean bean = new EditBean();
                bean.title = out.getName();
                bean.path = out.getPath();
                bean.duration = duration;
                DbHelper.getInstance().insert(bean);
                // The insert comes first, so anything reacting to event 5 can already read the new
                // row.
                RxBus.post(5);
                ToastUtils.show(getString(R.string.funs_saved));
                finish();
            }

            @Override
            public void onFailure(String message) {
                // Removes any partial output so a failed run leaves no file in the works folder.
                out.delete();
                ToastUtils.show(getString(R.string.funs_failed));
            }
        });
        ToastUtils.show(getString(started ? R.string.funs_converting : R.string.funs_busy));
    }
}
