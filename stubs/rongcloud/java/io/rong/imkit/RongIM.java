// Stand-in for RongCloud IMKit 2.x io.rong.imkit.RongIM (not served; no IM server here): registrations and user info are kept, a private chat is asked for with IMKit's rong:// intent.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM instance = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private String quietStartTime;
    private int quietSpanMinutes;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public static void init(Context context) {
    }

    /**
     * Both init overloads do nothing here, while the library initialises the IM SDK with the app
     * key.
     */
    public static void init(Context context, String appKey) {
    }

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * isCacheUserInfo is ignored, so the cache here fills only through refreshUserInfoCache, not
     * from the provider's answers.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        quietStartTime = startTime;
        quietSpanMinutes = spanMinutes;
        // Quiet hours are only stored and success is posted to the main thread; nothing here mutes
        // notifications.
        succeed(callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        quietStartTime = null;
        quietSpanMinutes = 0;
        succeed(callback);
    }

    /**
     * This does nothing here, while the library disconnects from the IM server.
     */
    public void logout() {
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon().appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName()).appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** The IM connection's side: a message arrives and goes to the registered listener (false if none). */
    public static boolean receive(Message message, int left) {
        return receiveMessageListener != null && receiveMessageListener.onReceived(message, left);
    }

    /** What IMKit shows for a user: the cached info, else the provider's answer (which may arrive later through refreshUserInfoCache). */
    public UserInfo getUserInfo(String userId) {
        UserInfo u = userInfoCache.get(userId);
        return u != null || userInfoProvider == null ? u : userInfoProvider.getUserInfo(userId);
    }

    private static void succeed(RongIMClient.OperationCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }
}
