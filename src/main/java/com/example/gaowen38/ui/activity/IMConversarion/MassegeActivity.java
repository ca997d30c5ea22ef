package com.example.gaowen38.ui.activity.IMConversarion;

import com.example.gaowen38.ui.activity.MessageAndFriendActivity;

/**
 * 首页、攻略、我的里的消息入口，即MessageAndFriendActivity（消息、好友两页）
 */
public class MassegeActivity extends MessageAndFriendActivity {
}
