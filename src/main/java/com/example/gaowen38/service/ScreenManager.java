/*
 * Starts and finishes SinglePixelActivity. The manager is a lazily created singleton holding the
 * application context. SinglePixelActivity registers itself through setSingleActivity in its
 * onCreate, and finishActivity later finishes that registered instance. finishActivity does
 * nothing if no instance has registered yet.
 */
package com.example.gaowen38.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * 锁屏时启动一像素的SinglePixelActivity，亮屏时关闭它
 */
public class ScreenManager {
    private static ScreenManager instance;
    private final Context mContext;
    /**
     * A weak reference lets a destroyed Activity be collected even though this singleton lives on.
     */
    private WeakReference<Activity> mActivityWref;

    private ScreenManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static ScreenManager getScreenManagerInstance(Context context) {
        if (instance == null) {
            instance = new ScreenManager(context);
        }
        return instance;
    }

    /**
     * Package-private, so only classes in this package, such as SinglePixelActivity, can register.
     */
    void setSingleActivity(Activity activity) {
        mActivityWref = new WeakReference<>(activity);
    }

    public void startActivity() {
        Intent intent = new Intent(mContext, SinglePixelActivity.class);
        // Required because the application context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void finishActivity() {
        Activity activity = mActivityWref == null ? null : mActivityWref.get();
        if (activity != null) {
            activity.finish();
        }
        // Cleared so that calling finishActivity again does nothing.
        mActivityWref = null;
    }
}
