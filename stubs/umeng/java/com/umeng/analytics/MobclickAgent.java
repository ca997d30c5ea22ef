// Stand-in for Umeng analytics com.umeng.analytics.MobclickAgent (served common 9.8.9 fails JVM bytecode verification under Robolectric): calls are ignored.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
