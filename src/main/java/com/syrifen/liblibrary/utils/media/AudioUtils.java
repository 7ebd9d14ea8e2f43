/*
 * Queries MediaStore for audio or video rows and turns each row into a MusicInfo. The whole list
 * goes to the callback synchronously. Both public loaders share one query helper and one column
 * projection, and differ only in the content URI they pass.
 */
package com.syrifen.liblibrary.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media from MediaStore. The callback runs on the caller's thread, before the
 * call returns.
 */
public class AudioUtils {
    /**
     * Column order matters: query reads title, path and duration by index 0, 1 and 2.
     */
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DURATION};

    public static void loadLocalAudio(Context context, LocalAudioCallback callback) {
        callback.onLoaded(query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
    }

    public static void loadLocalVideo(Context context, LocalAudioCallback callback) {
        callback.onLoaded(query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
    }

    private static List<MusicInfo> query(Context context, Uri uri) {
        List<MusicInfo> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
        // A null cursor yields an empty list rather than an error, so the callback still runs.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(new MusicInfo(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        } finally {
            // Closed in finally, so a failing row read doesn't leave the cursor open.
            cursor.close();
        }
        return list;
    }
}
