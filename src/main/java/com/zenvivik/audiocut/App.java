package com.zenvivik.audiocut;

import android.app.Application;

import com.syrifen.liblibrary.utils.LibUtils;
import com.zenvivik.audiocut.utils.ffmpeg.FFmpegManager;

/**
 * Starts the libraries: the library context, and the ffmpeg binary that every feature runs.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LibUtils.init(this);
        FFmpegManager.getInstance();
    }
}
