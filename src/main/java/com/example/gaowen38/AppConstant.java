/*
 * Mutable static values shared by the whole app process: current screen names, the update download
 * URL, folder, file name and status, payment and WeChat-related values, counters and profile
 * strings. Any screen can read or overwrite them, and they start from the values assigned here.
 */
package com.example.gaowen38;

import android.os.Environment;

import com.example.gaowen38.data.Constant;

public class AppConstant {
    //当前界面的类名
    public static String activity_name_tag = "";
    public static String pageName = "";

    /**
     * Built once, when the class loads, from Constant.BASE_URL.
     */
    public static String DOWNLOAD_URL = Constant.BASE_URL + "/version/download";
    /**
     * The download folder sits under the external storage root and is also fixed when the class
     * loads.
     */
    public static String DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory().getPath() + "/gaowen38/download";
    public static String DOWNLOAD_APK_NAME = "gaowen38.apk";
    //0 失败 1 完成 2 下载中
    public static int DOWNLOAD_STATUS = 0;
    /**
     * Starts false and has no logic attached in this class.
     */
    public static boolean UPGRADE_STATUS = false;

    public static String PAY_TYPE = "";
    public static int wx_click_type = 0;
    public static String unionidvalue = "";
    public static String wechatgender = "";

    public static int RONGIM_NUMBER = 0;
    public static int message_huodong_count = 0;
    public static int home_click_list_type = 0;

    public static String dynamicBgUrl = "";
    public static String hright = "";
    public static String weight = "";
    public static String smoking = "";
}
