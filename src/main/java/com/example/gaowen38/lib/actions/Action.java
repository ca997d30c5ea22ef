/*
 * Maps string action names to screen-opening actions and back. getActionName gives each constant a
 * fixed lowercase name. createAction finds a constant by comparing every value against that name,
 * ignoring case, and falls back to INVALID.
 */
package com.example.gaowen38.lib.actions;

import android.text.TextUtils;

import cn.prirarel.viewlibrary.utils.Lg;

public enum Action {
    INVALID,
    OPEN_HUODONG_DETAIL_PAGE,//活动详情
    OPEN_LOGIN_PAGE,
    OPEN_REGISTER_PAGE,
    OPEN_SPLASH_PAGE,
    OPEN_HOME_PAGE,
    OPEN_DYNAMICAETAILS_PAGE,//动态信息
    OPEN_HUODONG_APPLY_PAGE,//发起活动
    OPEN_HUODONG_PAGE, //发起活动界面
    OPEN_MESSAGE_AND_FRIEND_PAGE,
    OPEN_USER_INFO_MATION_PAGE,  //用户个人资料
    OPEN_ME_SHEZHI_PAGE,
    ;

    private static final String TAG = Action.class.getSimpleName();

    /**
     * Empty or null names are logged and return INVALID; unknown names return INVALID without
     * logging. Example: "OPEN_HOME_PAGE" matches OPEN_HOME_PAGE because case is ignored.
     */
    public static Action createAction(String actionName) {
        if (TextUtils.isEmpty(actionName)) {
            Lg.e(TAG, "action name is invalid.");
            return INVALID;
        }

        Action[] actions = Action.values();
        for (Action action : actions) {
            // INVALID's name is the empty string, but empty input has already returned above, so
            // INVALID is never matched here.
            if (getActionName(action).equalsIgnoreCase(actionName)) {
                return action;
            }
        }
        return INVALID;
    }

    /**
     * Null and INVALID yield the empty string. A constant missing from this chain would also yield
     * it, and could then never be created by name.
     */
    public static String getActionName(Action action) {
        if (action == null || action == INVALID) {
            return "";
        }

        if (action == OPEN_HUODONG_APPLY_PAGE) {
            return "open_huodong_apply_page";
        } else if (action == OPEN_SPLASH_PAGE) {
            return "open_splash_page";
        } else if (action == OPEN_HOME_PAGE) {
            return "open_home_page";
        } else if (action == OPEN_LOGIN_PAGE) {
            return "open_login_page";
        } else if (action == OPEN_REGISTER_PAGE) {
            return "open_register_page";
        } else if (action == OPEN_HUODONG_DETAIL_PAGE) {
            return "open_huodong_detail_page";
        } else if (action == OPEN_DYNAMICAETAILS_PAGE) {
            return "open_dynamicaetails_page";
        } else if (action == OPEN_HUODONG_PAGE) {
            return "open_huodong_page";
        }else if (action == OPEN_MESSAGE_AND_FRIEND_PAGE) {
            // Callers must pass this exact string to reach OPEN_MESSAGE_AND_FRIEND_PAGE; it is not
            // spelled like the constant.
            return "open_massage_page";
        }else if (action == OPEN_USER_INFO_MATION_PAGE) {
            return "open_user_info_mation_page";
        }else if (action == OPEN_ME_SHEZHI_PAGE) {
            return "open_me_shezhi_page";
        }

        return "";
    }
}
