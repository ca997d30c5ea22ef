/*
 * Builds Retrofit service proxies and caches one per base URL and interface, so callers share it.
 */
package com.example.gaowen38.lib.jni;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class  ServiceFactory {

    protected final static Object monitor = new Object();
    /**
     * Read and filled only under monitor, so one key never gets two proxies.
     */
    static Map<String, Object> apiServiceMap = new HashMap<>();

    /**
     * 根据baseUrl和Retrofit子Service获取Service对象，按baseUrl和Service缓存
     */
    public static Object getApiService(String baseUrl, Class serviceClzz) {
        synchronized (monitor) {
            // E.g. a base URL plus "|" plus com.example.gaowen38.lib.jni.GaoWenApiService.
            String key = baseUrl + "|" + serviceClzz.getName();
            Object apiService = apiServiceMap.get(key);
            if (apiService == null) {
                // Retrofit throws if baseUrl does not end in "/"; reply bodies are parsed with
                // Gson.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        // what Retrofit does by itself only on Dalvik: replies reach the listeners on the main thread
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                        .build();
                apiService = retrofit.create(serviceClzz);
                apiServiceMap.put(key, apiService);
            }
            // Callers cast this Object to the interface they passed in.
            return apiService;
        }
    }

}
