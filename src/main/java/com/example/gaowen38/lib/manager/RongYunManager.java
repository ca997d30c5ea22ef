/*
 * Opens a one-to-one RongIM chat after seeding RongIM's user-info cache with the current user's
 * and the target's names, so both appear in the conversation. The instance is a lazily created
 * singleton with no state.
 */
package com.example.gaowen38.lib.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.example.gaowen38.utils.JniDataUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongYunManager {
    private static RongYunManager instance;

    public static RongYunManager getInstance() {
        if (instance == null) {
            instance = new RongYunManager();
        }
        return instance;
    }

    /**
     * 发起单聊，先把自己与对方的名字、头像放进融云的用户缓存
     */
    public void startPrivateChat(Context context, String targetId, String targetName, String myName, String myHeadUrl) {
        // Returns silently when there is no context or target id.
        if (context == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        // The current user's id comes from JniDataUtils. An empty avatar URL is passed as a null
        // Uri rather than parsed.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(JniDataUtils.getUserId(context), myName,
                TextUtils.isEmpty(myHeadUrl) ? null : Uri.parse(myHeadUrl)));
        // The target is cached with a name only; no avatar is supplied for them.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, targetName, null));
        RongIM.getInstance().startPrivateChat(context, targetId, targetName);
    }
}
