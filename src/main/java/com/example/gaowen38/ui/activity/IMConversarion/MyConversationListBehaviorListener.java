/*
 * Implements all four RongIM conversation-list callbacks (portrait tap, portrait long press, item
 * long press, item tap), and each one returns false without reading its arguments.
 */
package com.example.gaowen38.ui.activity.IMConversarion;

import android.content.Context;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

/**
 * 会话列表的点击行为：返回false，全部交给融云默认处理（打开会话）
 */
public class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        // Returning true would mark the tap as consumed here and suppress the kit's own handling
        // of it.
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation conversation) {
        return false;
    }

    /**
     * Any custom navigation on an item tap would go here, returning true once it is handled.
     */
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation conversation) {
        return false;
    }
}
