/*
 * Holds a reply made of an integer state, a message and a list of DataBean entries. Each entry
 * describes one posted message: its own id, the sender's user id, the activity id it belongs to,
 * the sender's nickname and icon URL, the text, and two integer codes for content status and
 * message type.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class RongSysytemBean {

    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One list entry with getters only; any string field that was never set reads as null.
     */
    public static class DataBean {

        private int id;
        private int userId;
        private int activityId;
        private String nickName;
        private String userIconUrl;
        private String msgContent;
        private int msgContentStatus;
        private int messageType;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public int getActivityId() {
            return activityId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public int getMsgContentStatus() {
            return msgContentStatus;
        }

        public int getMessageType() {
            return messageType;
        }
    }
}
