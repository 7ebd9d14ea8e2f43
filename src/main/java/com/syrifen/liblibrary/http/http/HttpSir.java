package com.syrifen.liblibrary.http.http;

import android.text.TextUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpSir {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * A Retrofit service whose calls return RxJava 2 types. An empty baseUrl is for services that
     * pass full URLs with each call; Retrofit still needs a base, which those calls never use.
     */
    public static <T> T createService(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(baseUrl) ? "http://localhost/" : baseUrl)
                .client(CLIENT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
