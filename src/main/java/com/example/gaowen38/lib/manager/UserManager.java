/*
 * Keeps the current user's profile in memory and shows another user's profile dialog. The profile
 * is a plain field on this instance, so only callers holding the same UserManager see it;
 * clearUserInfo resets it to null. getHomeUserInfoActivity hands the other user's id to a
 * HomeDialogUserInfoView. It then routes the dialog's OK button to either chat or follow,
 * depending on the view's friend state.
 */
package com.example.gaowen38.lib.manager;

import android.app.Activity;

import com.example.gaowen38.Base.BaseDialog;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.UserBeanEvent;
import com.example.gaowen38.ui.home.view.HomeDialogUserInfoView;

/**
 * 当前登录用户的资料
 */
public class UserManager {
    private UserBeanEvent.DataBean userInfo;

    public void setUserInfo(UserBeanEvent.DataBean userInfo) {
        this.userInfo = userInfo;
    }

    public UserBeanEvent.DataBean getUserInfo() {
        return userInfo;
    }

    public void clearUserInfo() {
        userInfo = null;
    }

    /**
     * 弹出其他用户资料框：已关注时私聊，否则关注
     */
    public void getHomeUserInfoActivity(Activity activity, String userId) {
        // A finishing or missing Activity cannot host a new dialog, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final HomeDialogUserInfoView userInfoView = new HomeDialogUserInfoView(activity);
        userInfoView.setData(userId);
        BaseDialog.createHomeUserInfoDialog(activity, userInfoView, R.style.dialogStyleByGeneral, true, true, new BaseDialog.OnClickListener() {
            @Override
            public void onDialogClick(int which) {
                // Only the OK button does anything; every other button id is ignored here.
                if (which != BaseDialog.ID_OK) {
                    return;
                }
                // For a friend, the dialog is dismissed before the private chat opens. Otherwise
                // the dialog stays open while the follow request is started.
                if (userInfoView.isFriend()) {
                    BaseDialog.dismissDialog();
                    userInfoView.getPrivateChat();
                } else {
                    userInfoView.requestDynamicAttentionBeanData();
                }
            }
        });
    }
}
