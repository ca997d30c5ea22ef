/*
 * Decides whether the user is logged in and, if not, sends them to LoginActivity. It also posts
 * the login-success event over EventBus. isLogin requires both the saved login flag and a
 * non-empty token. getIsLoginState builds on isLogin: when the check fails, it stores the calling
 * page's simple class name in AppConstant.activity_name_tag and then starts the login screen.
 */
package com.example.gaowen38.lib.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginCheckManager {

    /**
     * 已登录：登录状态为true且保存有token
     */
    public static boolean isLogin(Context context) {
        if (context == null) {
            return false;
        }
        // Reads the global SharedPreferences flag keyed by the loginStatus string resource,
        // defaulting to false when it is absent.
        Boolean status = SharePreferenceUtils.getFormGobalSp(context, context.getString(R.string.loginStatus), false);
        return status && !TextUtils.isEmpty(JniDataUtils.getUserToken(context));
    }

    /**
     * 登录验证
     *
     * @return true：未登录（已打开登录页），调用方不再继续
     */
    public static boolean getIsLoginState(Context context) {
        if (context == null) {
            // A null context counts as not logged in, so callers stop, but no login page can be
            // opened.
            return true;
        }
        if (isLogin(context)) {
            return false;
        }
        //记录发起登录的页面，登录成功后据此通知
        AppConstant.activity_name_tag = context.getClass().getSimpleName();
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an Activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * 登录成功事件（101111）
     */
    public static void sendLoginEventInfo() {
        EventBusBean<Object> eventBusBean = new EventBusBean<>();
        // Subscribers recognise this event only by the id 101111; no data is set on the bean.
        eventBusBean.setEventId(101111);
        EventBus.getDefault().post(eventBusBean);
    }
}
