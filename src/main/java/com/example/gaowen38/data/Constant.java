/*
 * Endpoint addresses for the app. Most are built by appending a path to BASE_URL, which is read
 * once from the system property gaowen.server when the class initialises. The two web page
 * addresses are fixed strings, and the geocoder host is read from its own property on every call.
 */
package com.example.gaowen38.data;

public class Constant {
    /**
     * 服务器基础地址
     */
    public static final String BASE_URL = System.getProperty("gaowen.server", "http://203.0.113.10:28080");

    /**
     * 逆地理编码（百度geocoder）的地址：设置gaowen.geocoder，默认代码所写的百度地址；每次发布时读
     */
    public static String geocoderHost() {
        // Nothing here is cached, so a property set later takes effect at the next call.
        return System.getProperty("gaowen.geocoder", "http://api.map.baidu.com");
    }
    /**
     * 注册手机号
     */
    public static final String REGISTER_URL = BASE_URL + "/isphone";
    /**
     * 获取验证码
     */
    public static final String GET_CODE_URL = BASE_URL + "/getVerificationCode";
    /**
     * 手机注册
     */
    public static final String REGISTER_PHONE_URL = BASE_URL + "/register";

    /**
     * 手机修改密码
     */
    public static final String RREGISTER_PHONE_URL = BASE_URL + "/resetPwd";
    /**
     * 登录
     */
    public static final String LOGIN__URL = BASE_URL + "/login";
    /**
     * 上传头像
     */
    public static final String UPLOAD__URL = BASE_URL + "/updateISN";
    /**
     * 获取app首页的活动数据
     */
    public static final String HOME_ACTIVITY_URL = BASE_URL + "/selectActivityList?page=1&position=";
    /**
     * 获取app首页的精彩瞬间的数据
     */
    public static final String SHOW_WEB_URL = "http://www.media-host.example/spx";
    /**
     * 获取app首页的活动h5页面的数据
     */
    public static final String ACTIVITY_WEB_URL = "http://www.media-host.example/Hd";
    /**
     * 获取交流页面的数据
     */
    public static final String COMMUNICATION_URL = BASE_URL + "/selectCommunityPage?token=";
    /**
     * 获取热门圈子的数据
     */
    public static final String HOT_COMMUNICATION_URL = BASE_URL + "/staticIndexD";
    /**
     * 获取视频列表的数据
     */
    public static final String SHOW_VIDEO_URL = BASE_URL + "/selectUserActivityList?page=1&contentPosition=&contentType=1";
    /**
     * 获取我页面的消息数据
     */
    public static final String MY_MESSAGE_URL = BASE_URL + "/oneTotal?token=";
    /**
     * 添加圈子数据
     */
    public static final String ADD_COMMUNICATION_URL = BASE_URL + "/myCommunity?token=";
}
