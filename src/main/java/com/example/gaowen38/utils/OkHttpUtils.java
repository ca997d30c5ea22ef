package com.example.gaowen38.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtils {
    /**
     * One shared client, so all calls reuse its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /** Asynchronous GET; the callback runs on OkHttp's thread. */
    public static void doGet(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }
}
