/*
 * Runs the whole sequence as one RxJava callable on the io scheduler. For each URL in order, it
 * blocks on a streaming Retrofit call, writes the body into saveDir through FileUtils, and
 * collects the absolute path. The list, or the first error, is observed on the main thread and
 * handed to the callback, which may be null. Progress goes through a FileStreamCallback built for
 * each URL, which carries that URL's index and the response's own content length.
 */
package com.syrifen.liblibrary.downFiles;

import com.syrifen.liblibrary.http.http.HttpSir;
import com.syrifen.liblibrary.utils.file.FileStreamCallback;
import com.syrifen.liblibrary.utils.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Downloads each URL into saveDir, one after another, under the last part of its path. Progress
 * is reported with the URL's index, and at the end every saved path, on the main thread. A URL
 * that fails ends the task with its error.
 */
public class DownLoadTask {
    private final List<String> urls;
    private final String saveDir;
    private final DowloadCallbak callback;

    public DownLoadTask(List<String> urls, String saveDir, DowloadCallbak callback) {
        this.urls = urls;
        this.saveDir = saveDir;
        this.callback = callback;
    }

    public void start() {
        // An empty base URL is fine here because each call passes its full URL through @Url.
        final DownLoadServer server = HttpSir.createService(DownLoadServer.class, "");
        Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    // Single, not first: taking the first item would cancel the call before its
                    // body is read.
                    ResponseBody body = server.downloadFile(url).blockingSingle();
                    File file = FileUtils.writeToFile(body.byteStream(),
                            new File(saveDir, url.substring(url.lastIndexOf('/') + 1)).getPath(),
                            progress(body.contentLength(), i));
                    // A null from writeToFile counts as failure: throwing here skips the remaining
                    // URLs and sends this error to onError.
                    if (file == null) {
                        throw new IOException("could not save " + url);
                    }
                    paths.add(file.getAbsolutePath());
                }
                // paths[i] belongs to urls[i], because the loop either finishes every URL or
                // throws.
                return paths;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> paths) {
                if (callback != null) {
                    callback.onSuccess(paths);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                if (callback != null) {
                    callback.onError(throwable);
                }
            }
        });
    }

    /**
     * The total reported is the response's content length, taken before writing, not the writer's
     * totalLen. Start, error and finish events from the writer are ignored, and success is
     * reported only once, after every URL.
     */
    private FileStreamCallback progress(final long total, final int index) {
        return new FileStreamCallback() {
            @Override
            public void onProgress(long curLen, long totalLen) {
                if (callback != null) {
                    callback.onProgress(curLen, total, index);
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish(File file) {
            }

            @Override
            public void start() {
            }
        };
    }
}
