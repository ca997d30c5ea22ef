/*
 * Receives the WeChat SDK's callbacks: the SDK reads the launching intent and calls onReq or
 * onResp, and the screen finishes after either one. A successful login response becomes a sticky
 * event carrying one user identifier, while cancellation and other failures only show a toast.
 */
package com.example.gaowen38.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.gaowen38.data.bean.WxUserInfoBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CommunUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录（及分享）回调：授权成功时把SDK交回的用户标识（openId，没有时用授权code）
 * 作为粘性WxUserInfoBean发给LoginActivity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest callback when the
        // activity is reused.
        setIntent(intent);
        App.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                JsonObject json = new JsonObject();
                // With an empty openId, the authorization code goes under the same unionid key, so
                // the receiver cannot tell which of the two it got.
                json.addProperty("unionid", TextUtils.isEmpty(resp.openId) ? resp.code : resp.openId);
                // Posting sticky lets a subscriber that registers after this activity finishes
                // still receive the latest login.
                EventBus.getDefault().postSticky(new Gson().fromJson(json, WxUserInfoBean.class));
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                CommunUtils.toast("授权取消");
            } else {
                CommunUtils.toast("授权失败");
            }
        }
        finish();
    }
}
