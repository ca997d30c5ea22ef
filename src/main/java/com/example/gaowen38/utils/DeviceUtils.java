package com.example.gaowen38.utils;

import android.content.pm.PackageManager;

import com.example.gaowen38.globel.App;

public class DeviceUtils {

    /**
     * App.mContext must be set before either method here is called.
     */
    public static String getAppPackageName() {
        return App.mContext.getPackageName();
    }

    /** The installed versionCode as a string, "" when it cannot be read. */
    public static String getVersionCode() {
        try {
            return String.valueOf(App.mContext.getPackageManager().getPackageInfo(getAppPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
