/*
 * Downloads a single URL over HTTP with RxJava and writes the response body to a local path.
 * download creates the shared DownLoadServer on first use, requests the URL on the io scheduler
 * and writes the stream to path inside map. It then delivers the file's absolute path as a
 * one-element list on the Android main thread. Errors from either the request or the write reach
 * the callback's onError. startDownloadTask hands a list of URLs to DownLoadTask instead.
 */
package com.syrifen.liblibrary.downFiles;

import com.syrifen.liblibrary.http.http.HttpSir;
import com.syrifen.liblibrary.utils.file.FileStreamCallback;
import com.syrifen.liblibrary.utils.file.FileUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class Dowload {
    /**
     * Shared by all calls and created only once, by initServer.
     */
    private static DownLoadServer server;

    /**
     * The callback may be null. Success, progress and failure are reported to it.
     */
    public static void download(String url, String path, DowloadCallbak callback) {
        initServer();
        server.downloadFile(url).subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(final ResponseBody responseBody) throws Exception {
                        // Read once here and passed as the total in every progress report, in
                        // place of the totalLen that the writer supplies; OkHttp returns -1 when
                        // the length is unknown.
                        final long contentLength = responseBody.contentLength();
                        // Runs on the io scheduler, so progress reports reach the callback off the
                        // main thread.
                        File file = FileUtils.writeToFile(
                                responseBody.byteStream(),
                                path,
                                new FileStreamCallback() {
                                    @Override
                                    public void onProgress(long curLen, long totalLen) {
                                        if (callback != null) {
                                            callback.onProgress(curLen, contentLength, 0);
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
                                });
                        return file;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(File file) {
                // onSuccess takes a list of paths, so a single download produces one entry.
                List<String> filePaths = new ArrayList<>();
                filePaths.add(file.getAbsolutePath());
                if (callback != null) {
                    callback.onSuccess(filePaths);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private static void initServer() {
        // Double-checked locking: the outer check skips the lock once the service exists, and the
        // inner check stops two threads from both creating it.
        if (server == null) {
            synchronized (Dowload.class) {
                if (server == null) {
                    server = HttpSir.createService(DownLoadServer.class, "");
                }
            }
        }
    }

    public static void startDownloadTask(List<String> urls, String saveDir, DowloadCallbak callbak) {
        // The URLs, the target directory and the callback go to DownLoadTask, and start begins its
        // work.
        DownLoadTask downLoadTask = new DownLoadTask(urls, saveDir, callbak);
        downLoadTask.start();
    }
}
