/*
 * Receives the list a media query built; the list is empty, never null, when no rows were found.
 */
package com.syrifen.liblibrary.utils.media;

import java.util.List;

public interface LocalAudioCallback {
    void onLoaded(List<MusicInfo> musicInfos);
}
