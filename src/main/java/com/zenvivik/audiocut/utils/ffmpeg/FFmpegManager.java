/*
 * Keeps one process-wide handle to the libffmpeg wrapper and runs audio conversions through it.
 * The first getInstance call builds the manager, which asks the library to install the ffmpeg
 * binary and records the outcome in status. isAvailable reads that status, and convertToMp3 starts
 * a command whose progress and result go to the caller's handler.
 */
package com.zenvivik.audiocut.utils.ffmpeg;

import android.util.Log;

import com.syrifen.liblibrary.utils.LibUtils;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.util.Arrays;

public class FFmpegManager {
    private static final String TAG = "FFmpegManager";

    public static final int STATUS_FAILED = -1;
    public static final int STATUS_OK = 0;
    public static final int STATUS_CANCELLED = -2;

    private static volatile FFmpegManager instance;
    private FFmpeg ffmpeg;
    /**
     * Static and defaulting to 0, which equals STATUS_OK, so isAvailable returns true until a
     * failure is recorded.
     */
    private static int status;

    private FFmpegManager() {
        ffmpeg = FFmpeg.getInstance(LibUtils.getContext());
        // Installs the ffmpeg binary that every command runs; its result sets status.
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {
                    status = STATUS_OK;
                }

                @Override
                public void onFailure() {
                    status = STATUS_FAILED;
                }
            });
        } catch (FFmpegNotSupportedException e) {
            status = STATUS_FAILED;
        }
    }

    /**
     * Double-checked locking on a volatile field, so the binary load is started only once per
     * process.
     */
    public static FFmpegManager getInstance() {
        if (instance == null) {
            synchronized (FFmpegManager.class) {
                if (instance == null) {
                    instance = new FFmpegManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when ffmpeg accepted the command and false when another command is still
     * running; the conversion itself reports through listener.
     */
    public boolean convertToMp3(String filePath, String outPath, FFmpegExecuteResponseHandler listener) {
        // For libmp3lame, -aq 0 selects the highest variable-bitrate quality.
        int quality = 0;

        // This string form is only logged; the array below is what runs.
        StringBuilder cmd = new StringBuilder();
        cmd.append("-i ");
        cmd.append(filePath);
        // -y lets ffmpeg overwrite an existing output file without asking.
        cmd.append(" -y");
        cmd.append(" -acodec libmp3lame");
        cmd.append(" -aq ");
        cmd.append(quality);
        cmd.append(" ");
        cmd.append(outPath);

        Log.d(TAG, "convertToMp3 cmd:" + cmd.toString());
        // Arguments are passed separately so that paths containing spaces stay whole
        String[] command = new String[]{"-i", filePath, "-y", "-acodec", "libmp3lame", "-aq", String.valueOf(quality), outPath};
        Log.d(TAG, "convertToMp3 cmd:" + Arrays.toString(command));

        try {
            // Five minutes: 5 × 60 × 1000 = 300000 ms, the limit the library applies to this
            // command.
            ffmpeg.setTimeout(5 * 60 * 1000);
            ffmpeg.execute(command, listener);
            return true;
        } catch (FFmpegCommandAlreadyRunningException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void killRunningProcesses() {
        if (null != ffmpeg) {
            ffmpeg.killRunningProcesses();
        }
    }

    public boolean isAvailable() {
        return status == STATUS_OK;
    }

    public FFmpeg getFfmpeg() {
        return ffmpeg;
    }
}
