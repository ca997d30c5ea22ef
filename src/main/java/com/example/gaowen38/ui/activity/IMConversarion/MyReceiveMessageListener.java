/*
 * Receives each incoming RongIMClient message and returns false, using neither the message nor the
 * count of messages still left.
 */
package com.example.gaowen38.ui.activity.IMConversarion;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 消息页的融云消息接收：返回false，由融云按默认方式处理（通知、未读数）
 */
public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int left) {
        return false;
    }
}
