/*
 * Helpers for stored session data and home-screen activity items: they read the token and user id
 * from SPUtils, detect session-expiry messages and respond by clearing user info and showing a
 * dialog, copy a home activity bean into apply parameters, format a price, and forward carousel
 * timer calls to HomeActivity2.
 */
package com.example.gaowen38.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeHuoDongDataBean;
import com.example.gaowen38.data.bean.HuoDongApplyParamsBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.home.HomeActivity2;

public class JniDataUtils {
    public static String getUserToken(Context context) {
        String token = "";
        String[] tokens = SPUtils.getTokens(context);
        // Only the second element is used; null or fewer than two elements gives the empty string.
        if (tokens != null && tokens.length > 1) {
            token = tokens[1];
        }
        return token;
    }

    public static String getUserId(Context context) {
        String userId = "";
        String[] userIds = SPUtils.getUserIds(context);
        if (userIds != null && userIds.length > 1) {
            userId = userIds[1];
        }
        return userId;
    }

    public static boolean getTokenFailure(Activity activity, String message) {
        // Matches "token" anywhere in the message, case-sensitively; a match clears user info and
        // shows the token-failure dialog before returning true.
        if (!TextUtils.isEmpty(message) && message.indexOf("token") != -1) {
            App.getUserManager().clearUserInfo();
            App.getDialogManager().showTokenFailure(activity, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
            return true;
        }
        return false;
    }

    public static boolean getRongYunTokenFailure(Activity activity, String message) {
        // Same handling as getTokenFailure, triggered by a fixed Chinese phrase instead of
        // "token".
        if (!TextUtils.isEmpty(message) && message.indexOf("校验失效") != -1) {
            App.getUserManager().clearUserInfo();
            App.getDialogManager().showTokenFailure(activity, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
            return true;
        }
        return false;
    }

    public static HuoDongApplyParamsBean resetHomeApplyParamsBeanData(HomeHuoDongDataBean homeHuoDongDataBean) {
        // Fields are passed by position, so their order must match the HuoDongApplyParamsBean
        // constructor; a null bean throws NullPointerException.
        return new HuoDongApplyParamsBean(homeHuoDongDataBean.getId(), homeHuoDongDataBean.getIsPraise(), homeHuoDongDataBean.getIsApply(),
                homeHuoDongDataBean.getActivityLabel(), homeHuoDongDataBean.getActivityName(), homeHuoDongDataBean.getActivityPhotoUrl(),
                homeHuoDongDataBean.getActivityStartTime(), homeHuoDongDataBean.getActivityEndTime(), homeHuoDongDataBean.getActivityNum(),
                homeHuoDongDataBean.getStatus(), homeHuoDongDataBean.getActivityRealNum(), homeHuoDongDataBean.getActivityNumMin(),
                homeHuoDongDataBean.getActivityArea(), homeHuoDongDataBean.getActivityStreet(), homeHuoDongDataBean.getSawCount(),
                homeHuoDongDataBean.getActivityPrice(), homeHuoDongDataBean.getActivityVipPrice());
    }

    /**
     * 活动 返回活动金额的格式需要加上 ¥和 /人
     *
     * @param activityPrice
     * @return
     */
    public static String getHuoDongPrice(String activityPrice) {
        // Joins "¥", the price and "/人" in that order, so "30" becomes "¥30/人".
        return cn.prirarel.viewlibrary.utils.StringUtils.concat("¥", activityPrice, "/人");
    }

    /**
     * 开启轮播
     * @param context
     */
    public static void startHuodongGroupTimer(Context context) {
        // Any other context is ignored, so calls from other screens do nothing.
        if (context instanceof HomeActivity2) {
            ((HomeActivity2) context).startHuodongGroupTimer();
        }
    }

    /**
     * 停止轮播
     * @param context
     */
    public static void stopHuodongGroupTimer(Context context) {
        if (context instanceof HomeActivity2) {
            ((HomeActivity2) context).stopHuodongGroupTimer();
        }
    }

}
