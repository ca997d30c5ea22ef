/*
 * Reports page views and user events to the Umeng analytics agent. The onResume and onPause pair
 * wraps each screen in page start and end calls, and onResume also posts one page event under the
 * same name. Each page name is looked up from the context's simple class name. The send methods
 * build a map holding the page name and a formatted timestamp, and each hands it to postEvent.
 */
package com.example.gaowen38.utils;

import android.content.Context;

import com.example.gaowen38.lib.actions.Action;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class StatisticsUtils {
    /**
     * Call this from an activity's resume, with the activity as the context. Each call both starts
     * page timing and posts one page event. Any exception is caught and dropped, so analytics
     * errors never reach the lifecycle callback.
     */
    public static void onResume(Context context, boolean show) {
        try {
            MobclickAgent.onPageStart(getActionByActivityName(context.getClass().getSimpleName()));
            MobclickAgent.onResume(context);

            sendAllPage(context);
        } catch (Exception e) {
        
        }
    }

    /**
     * This is the counterpart of onResume. It derives the page name the same way, so the start and
     * end calls for one activity carry the same name.
     */
    public static void onPause(Context context, boolean show) {
        try {
            MobclickAgent.onPageEnd(getActionByActivityName(context.getClass().getSimpleName()));
            MobclickAgent.onPause(context);
        } catch (Exception e) {
        
        }
    }

    /**
     * Lets the agent save its data before the process ends. Exceptions are dropped, as in the
     * lifecycle methods.
     */
    public static void onKillProcess(Context context) {
        try {
            MobclickAgent.onKillProcess(context);
        } catch (Exception e) {
        
        }
    }

    /**
     * The event id is the mapped page action name, and its only attribute is the raw class name.
     * For example, MainActivity posts the home-page action id with U_PAGE_NAME=MainActivity.
     */
    public static void sendAllPage(Context mContext) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("U_PAGE_NAME", mContext.getClass().getSimpleName());
        postEvent(mContext, getActionByActivityName(mContext.getClass().getSimpleName()), map);
    }

    public static void sendApply(Context mContext) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("U_PAGE_NAME", mContext.getClass().getSimpleName());
        map.put("U_APPLY_TIME", TimeUtils.getCurTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        postEvent(mContext, "event_huodong_apply", map);
    }

    public static void sendVip(Context mContext) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("U_PAGE_NAME", mContext.getClass().getSimpleName());
        map.put("U_VIP_TIME", TimeUtils.getCurTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        postEvent(mContext, "event_vip", map);
    }

    public static void sendRegister(Context mContext) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("U_PAGE_NAME", mContext.getClass().getSimpleName());
        map.put("U_REGISTER_TIME", TimeUtils.getCurTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        postEvent(mContext, "event_register", map);
    }

    /**
     * A null map is replaced with an empty one, so the agent always receives an attribute map. The
     * senders in this class always pass a filled map.
     */
    private static void postEvent(Context mContext, String eventId, Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<String, Object>();
        }
        MobclickAgent.onEventObject(mContext, eventId, map);
    }

    /**
     * Matching is exact and case-sensitive on the simple class name. Renaming an activity class
     * stops it matching, and any unlisted name yields an empty string.
     */
    private static String getActionByActivityName(String activityName) {
        if ("SplashActivity".equals(activityName)) {
            return Action.getActionName(Action.OPEN_SPLASH_PAGE);
        } else if ("MainActivity".equals(activityName)) {
            return Action.getActionName(Action.OPEN_HOME_PAGE);
        } else if ("LoginActivity".equals(activityName)) {
            return Action.getActionName(Action.OPEN_LOGIN_PAGE);
        } else if ("RegisterActivity".equals(activityName)) {
            return Action.getActionName(Action.OPEN_REGISTER_PAGE);
        } else if ("DetailOfTheActivityActivity".equals(activityName)) {
            return Action.getActionName(Action.OPEN_HUODONG_DETAIL_PAGE);
        } else if ("DynamicAetailsActivity".equals(activityName)) {
            return Action.getActionName(Action.OPEN_DYNAMICAETAILS_PAGE);
        }
        return "";
    }

}
