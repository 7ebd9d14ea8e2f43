package com.syrifen.liblibrary.downFiles;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadServer {
    /**
     * The body is streamed, not read into memory first.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
