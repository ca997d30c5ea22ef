/*
 * Sends debug messages to Logcat under the fixed tag "Logger".
 */
package com.example.gaowen38.utils.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
