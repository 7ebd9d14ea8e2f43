package com.syrifen.liblibrary.utils.media;

/**
 * One media file on the device: its title, path and duration in ms.
 */
public class MusicInfo {
    private final String title;
    private final String filePath;
    private final long duration;

    public MusicInfo(String title, String filePath, long duration) {
        this.title = title;
        this.filePath = filePath;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        return duration;
    }
}
