/*
 * Returns wall-clock time in milliseconds since the Unix epoch.
 */
package cn.prirarel.viewlibrary.utils;

/**
 * 描述:时间工具<br>
 */
public class TimeUtils {
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }
}
