// Stand-in for RongCloud IMKit 2.x io.rong.imkit.model.UIConversation (not served): parameter type of RongIM.ConversationListBehaviorListener.
package io.rong.imkit.model;

public class UIConversation {
}
