/*
 * Reads the time a web server reports in its HTTP Date response header and formats it as
 * "yyyy-MM-dd HH:mm:ss"; the constants are site URLs to pass in as webUrl.
 */
package com.example.gaowen38.utils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GetNetworkTime {
    public static final String BJ_TIME = "http://www.bjtime.cn";
    public static final String TAOBAO_TIME = "http://www.taobao.com";
    public static final String BEIJING_TIME = "http://www.beijing-time.org";
    public static final String CN_SHOUSHIZHONGXIN_TIME = "http://www.ntsc.ac.cn";
    public static final String BAIDU_TIME = "http://www.baidu.com";
    public static final String H360TIME = "http://www.360.cn";

    /**
     * 得到网站的日期时间
     *
     * @param webUrl
     * @return
     */
    public static String getWebsiteDatetime(String webUrl) {
        try {
            URL url = new URL(webUrl);// 取得资源对象
            URLConnection uc = url.openConnection();// 生成连接对象
            // Connecting does network I/O, so on Android this must not run on the main thread.
            uc.connect();// 发出连接
            // getDate() returns 0 when the response has no Date header, which formats as the epoch
            // instant.
            long ld = uc.getDate();// 读取网站日期时间
            Date date = new Date(ld);// 转换为标准时间对象
            // The result is in the device's default time zone; the locale does not change the
            // zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return sdf.format(date);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A malformed URL or any I/O failure is printed and the caller gets null.
        return null;
    }
}
