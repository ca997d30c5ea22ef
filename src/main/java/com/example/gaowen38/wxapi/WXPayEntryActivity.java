/*
 * Receives the WeChat SDK's payment result. A success is reported through EventBus, cancellation
 * or failure shows a toast, and the screen then finishes. Responses of any other command type only
 * close the screen.
 */
package com.example.gaowen38.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CommunUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：支付成功时发EventBus 1001（eventContent为下单时放入extData的订单号），
 * 会员支付页、订单确认页收到后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Storing the new intent before handling it keeps getIntent pointing at the result being
        // processed when the activity is reused.
        App.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBusBean<Object> eventBusBean = new EventBusBean<>();
                eventBusBean.setEventId(1001);
                // The instanceof check guards the cast; a success that is not a PayResp is still
                // posted, just without content.
                if (baseResp instanceof PayResp) {
                    eventBusBean.setEventContent(((PayResp) baseResp).extData);
                }
                // A plain post, unlike the login callback's sticky one, reaches only subscribers
                // registered at this moment.
                EventBus.getDefault().post(eventBusBean);
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                CommunUtils.toast("支付已取消");
            } else {
                CommunUtils.toast("支付失败");
            }
        }
        finish();
    }
}
