/*
 * Fetches a URL with an asynchronous OkHttp GET and hands the raw body text to a
 * SimpleHttpResponseListener2. request checks connectivity, builds a fresh client with 180-second
 * timeouts and enqueues the call. A 2xx reply reaches onSuccess, while a connection failure,
 * another status or a read error reaches onError.
 */
package com.example.gaowen38.lib.jni;

import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.ToastUtils;

import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.NetWorkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RestDataSourceTest {
    private static final String TAG = RestDataSourceTest.class.getSimpleName();

    /**
     * The lock covers only setup and enqueue; the callbacks run later on OkHttp's threads, so the
     * listener must not touch views directly.
     */
    public static synchronized void request(String url, final SimpleHttpResponseListener2 listener) {
        boolean isNetNotAvailable = !NetWorkUtils.isNetworkAvailable(App.mContext);
        // Without a connection only a toast is shown and the listener gets no callback.
        if (isNetNotAvailable) {
            handleNoNetWork();
            return;
        }
        //生成对象
        OkHttpClient client = new OkHttpClient();
        //需要给定超时时间，否则上传/下载文件时间过长会报错，下载大数据量的数据时超时时间要给长一点儿
        client = client.newBuilder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .build();//超时时间可以设置的长点儿

        //创建Request对象
        final Request request;
        // A malformed url makes the builder throw; that is only printed and the listener is not
        // called.
        try {
            request = new Request.Builder()//post、get请求body设置的方式不同
                    .url(url)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //异步请求数据
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {//通常是网络连接方面的问题，如无法解析主机
                Lg.i(TAG, "onFailure == " + e.getMessage());
                // Null listeners are skipped on every path.
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }

            //成功的返回
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Non-2xx replies pass their status reason text to handleFailure.
                    if (!response.isSuccessful()) {
                        String message = response.message();
                        Lg.i(TAG, "onResponse message == " + message);
                        handleFailure(message, listener);
                    } else {
                        // string() reads the whole body into memory and closes it; a read
                        // IOException goes to the catch below.
                        String json = response.body().string();
                        //切忌不能直接在子线程(onResponse方法)拿这个string去使用adapter中更新ui否则报错
                        Lg.i(TAG, "onResponse json == " + json);
                        if (listener != null) {
                            listener.onSuccess(json);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handleFailure(e.getMessage(), listener);
                }
            }
        });
    }

    /**
     * 处理没有网络的情况
     */
    private static void handleNoNetWork() {
        Lg.e(TAG, "当前网络异常，请查看!");
        ToastUtils.show(App.mContext, "当前网络异常，请查看!");
    }

    private static void handleFailure(String msg, SimpleHttpResponseListener2 listener) {
        Lg.e(TAG, "接口请求失败：" + msg);
        postError(msg, listener);
    }

    private static void postError(final String msg, final SimpleHttpResponseListener2 listener){
        if (listener != null) {
            listener.onError(msg);
        }
    }
}
