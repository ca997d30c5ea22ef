/*
 * Keeps a list of open activities without duplicates so AppExit can finish all of them and the
 * caller in one call.
 */
package com.example.gaowen38.lib.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的Activity栈，由MyBaseActivity登记与移除
 */
public class AppManager {
    private final List<Activity> activityStack = new ArrayList<>();

    public void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public void AppExit(Activity activity) {
        // Iterates over a copy so removeActivity calls made while finishing cannot disturb the
        // loop.
        for (Activity a : new ArrayList<>(activityStack)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        activityStack.clear();
        // The given activity is finished even if it was never registered.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
