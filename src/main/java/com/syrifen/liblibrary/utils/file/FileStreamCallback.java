package com.syrifen.liblibrary.utils.file;

import java.io.File;

public interface FileStreamCallback {
    /**
     * @param curLen   bytes written so far
     * @param totalLen the stream's length, -1 as the stream doesn't tell it
     */
    void onProgress(long curLen, long totalLen);

    void onError();

    void onFinish(File file);

    void start();
}
