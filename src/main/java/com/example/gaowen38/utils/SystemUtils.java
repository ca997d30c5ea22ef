/*
 * Reads the default display's size and checks whether a named process is running. Both size
 * getters follow one pattern. They return 0 for a null context and call Display.getSize(Point)
 * through reflection. If the lookup or the call throws, they fall back to the older getHeight or
 * getWidth.
 */
package com.example.gaowen38.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.List;

public class SystemUtils {
    public static int getDisplayHeight(Context context) {
        int screenHeight = 0;
        if (context == null) {
            return screenHeight;
        }

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        try {
            Class<?> cls = Display.class;
            Class<?>[] parameterTypes = {Point.class};
            Point parameter = new Point();
            // getSize is looked up by name, so a platform lacking it raises NoSuchMethodException.
            // The catch below then takes the fallback path.
            Method method = cls.getMethod("getSize", parameterTypes);
            method.invoke(display, parameter);
            screenHeight = parameter.y;
        } catch (Exception e) {
            screenHeight = display.getHeight();
        }

        return screenHeight;
    }

    public static int getDisplayWidth(Context context) {
        int screenWidth = 0;
        if (context == null) {
            return screenWidth;
        }

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        try {
            Class<?> cls = Display.class;
            Class<?>[] parameterTypes = {Point.class};
            Point parameter = new Point();
            Method method = cls.getMethod("getSize", parameterTypes);
            method.invoke(display, parameter);
            // Width reads the x field of the same kind of point whose y field gives the height.
            screenWidth = parameter.x;
        } catch (Exception e) {
            screenWidth = display.getWidth();
        }

        return screenWidth;
    }

    /**
     * 判断应用是否在运行
     */
    public static boolean isAPPALive(Context context, String PackageName) {
        // Matching uses the exact process name, so a process running under a suffixed name such as
        // package:remote does not count. The loop returns true at the first match.
        boolean isAppRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        for (RunningAppProcessInfo runningAppProcessInfo : list) {
            if (PackageName.equals(runningAppProcessInfo.processName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

}
