/*
 * Holds one flag telling whether an ffmpeg run succeeded, false by default.
 */
package com.zenvivik.audiocut.utils.ffmpeg;

public class FFmpegResult {

    public boolean success = false;
}
