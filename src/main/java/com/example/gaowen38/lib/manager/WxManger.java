/*
 * Uses the app-wide WeChat API held by App to check whether WeChat is installed and to request
 * login authorization. The singleton is created lazily and holds no state.
 */
package com.example.gaowen38.lib.manager;

import com.example.gaowen38.globel.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信登录授权
 */
public class WxManger {
    private static WxManger instance;

    public static WxManger getInstance() {
        if (instance == null) {
            instance = new WxManger();
        }
        return instance;
    }

    public boolean isWXAppInstalled() {
        return App.getWxApi().isWXAppInstalled();
    }

    public void requestWXAuth() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile. The fixed state string is sent
        // with the request and returned with the authorization response.
        req.scope = "snsapi_userinfo";
        req.state = "gaowen38_wx_login";
        App.getWxApi().sendReq(req);
    }
}
