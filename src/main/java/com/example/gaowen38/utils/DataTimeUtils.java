/*
 * Turns a Unix timestamp in seconds into a relative label: just now, or minutes, hours, days,
 * months or years ago, counting 30-day months and 360-day years.
 */
package com.example.gaowen38.utils;

/**
 * 功能：时间转换
 */
public class DataTimeUtils {

    /**
     * 时间转n分钟前或n小时前或n天前
     */
    public static String convertTimeToFormat(String timeStamp) {
        long nowtime = System.currentTimeMillis() / 1000;
        // timeStamp must be decimal seconds, or Long.parseLong throws NumberFormatException. A
        // stamp 7200 seconds old gives "2小时前". A future stamp makes sub negative and falls through
        // to the last branch.
        long sub = nowtime - Long.parseLong(timeStamp);
        if (sub < 60 && sub >= 0)
            return "刚刚";
        else if (sub >= 60 && sub < 60 * 60)
            return sub / 60 + "分钟前";
        else if (sub >= 60 * 60 && sub < 60 * 60 * 24)
            return sub / 60 / 60 + "小时前";
        else if (sub >= 60 * 60 * 24 && sub < 60 * 60 * 24 * 30)
            return sub / 60 / 60 / 24 + "天前";
        else if (sub >= 60 * 60 * 24 * 30 && sub < 60 * 60 * 24 * 30 * 12)
            return sub / 60 / 60 / 24 / 30 + "个月前";
        else if (sub >= 60 * 60 * 24 * 30 * 12)
            return sub / 60 / 60 / 24 / 30 / 12 + "年前";
        else
            return nowtime + "-" + Long.parseLong(timeStamp) * 1000 + "-" + sub;
    }

}
