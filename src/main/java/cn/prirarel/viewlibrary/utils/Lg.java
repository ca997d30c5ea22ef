/*
 * Thin wrappers over android.util.Log. d(String) uses the fixed tag "viewlibrary", and the other
 * methods take the caller's tag.
 */
package cn.prirarel.viewlibrary.utils;

import android.util.Log;

/**
 * 描述:日志<br>
 */
public class Lg {
    private static final String TAG = "viewlibrary";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives a null
        // message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
