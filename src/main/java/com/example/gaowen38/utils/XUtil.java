/*
 * Posts runnables to the main-thread looper, so any thread can queue work for the UI thread.
 */
package com.example.gaowen38.utils;

import android.os.Handler;
import android.os.Looper;

public class XUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
