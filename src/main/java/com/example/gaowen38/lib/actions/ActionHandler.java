/*
 * Starts a screen from an action name. The name is resolved through Action.createAction, and the
 * action is mapped to an Intent for a concrete activity. The caller's Bundle is attached before
 * launching from the given Activity. Only five actions have a destination here; the others, such
 * as login, register, splash and home, produce no Intent and are only logged.
 */
package com.example.gaowen38.lib.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.prirarel.viewlibrary.utils.Lg;

import com.example.gaowen38.ui.activity.MessageAndFriendActivity;
import com.example.gaowen38.ui.activity.UserInfoMationActivity;
import com.example.gaowen38.ui.detail.HuoDongDetailActivity2;
import com.example.gaowen38.ui.my.HuoDongActivity;
import com.example.gaowen38.view.activity.MeSheZhiActivity;

public class ActionHandler {
    private static final String TAG = ActionHandler.class.getSimpleName();

    public static void startActivity(Activity context, String actionName, Bundle md) {
        Action action = Action.createAction(actionName);
        Intent intent = getIntentByAction(context, action);
        // Reached for INVALID names and for every action without a case below, so nothing is
        // launched.
        if (intent == null) {
            Lg.e(TAG, "action is invalid.");
            return;
        }
        // Target activities must read the bundle under this key; md may be null and is stored
        // under the same key.
        intent.putExtra("activity_bundle_extra", md);
        context.startActivity(intent);
    }

    /**
     * Builds a new explicit Intent per call, or returns null when the action has no destination
     * screen.
     */
    private static Intent getIntentByAction(Activity context, Action action) {
        Intent intent = null;
        // action comes from createAction, which never returns null, so this switch does not fail
        // on a null value.
        switch (action) {
            case OPEN_HUODONG_DETAIL_PAGE:
                intent = new Intent(context, HuoDongDetailActivity2.class);
                break;
            case OPEN_HUODONG_PAGE:
                intent = new Intent(context, HuoDongActivity.class);
                break;
            case OPEN_MESSAGE_AND_FRIEND_PAGE:
                intent = new Intent(context, MessageAndFriendActivity.class);
                break;
            case OPEN_USER_INFO_MATION_PAGE:
                intent = new Intent(context, UserInfoMationActivity.class);
                break;
            case OPEN_ME_SHEZHI_PAGE:
                intent = new Intent(context, MeSheZhiActivity.class);
                break;

            default:
                break;
        }
        return intent;
    }
}
