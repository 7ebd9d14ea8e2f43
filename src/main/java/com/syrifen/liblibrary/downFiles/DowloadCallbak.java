package com.syrifen.liblibrary.downFiles;

import java.util.List;

public interface DowloadCallbak {
    /**
     * @param current bytes written so far
     * @param total   the length of the file, -1 when the server doesn't say
     * @param index   the index of the URL being downloaded
     */
    void onProgress(long current, long total, int index);

    /**
     * @param paths the saved files, one for each URL, in the order of the URLs
     */
    void onSuccess(List<String> paths);

    /**
     * @param e why the download failed: the request, or the file that could not be saved
     */
    void onError(Throwable e);
}
