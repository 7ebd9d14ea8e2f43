package com.zenvivik.audiocut.helper;

import android.content.Context;

import com.syrifen.liblibrary.utils.LibUtils;
import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.ui.model.FunsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The features that FunsActivity can run, each a conversion to MP3: of a local audio file, and of
 * a video's sound (type 6, which picks the video first).
 */
public class FunsHelper {
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 6;

    public static List<FunsModel> getFunsList() {
        Context context = LibUtils.getContext();
        List<FunsModel> list = new ArrayList<>();
        list.add(new FunsModel(TYPE_AUDIO, context.getString(R.string.funs_audio)));
        list.add(new FunsModel(TYPE_VIDEO, context.getString(R.string.funs_video)));
        return list;
    }
}
