package com.zenvivik.audiocut;

import android.os.Build;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.zenvivik.audiocut.helper.db.DbHelper;
import com.zenvivik.audiocut.utils.ffmpeg.FFmpegManager;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubs.MediaStoreProvider;

/**
 * The app as the host starts it (robolectric.properties names it), for every test and for the
 * run: each start is a fresh process, so the app's singletons start empty; the device has a media
 * store (the stand-in from stubs/); and it reports an x86 ABI, whose FFmpeg binary the library
 * loads without its ARM check through JNI, and whose stand-in in stubs/assets runs the machine's
 * ffmpeg.
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        ReflectionHelpers.setStaticField(FFmpeg.class, "instance", null);
        ReflectionHelpers.setStaticField(FFmpegManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DbHelper.class, "instance", null);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        super.onCreate();
    }
}
