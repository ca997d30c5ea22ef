/*
 * Models a response holding one record in DataBean with two int ids, four strings and an int
 * totCount, all read through getters.
 */
package com.example.gaowen38.data.bean;

public class HomeNewDynamicConditionBean {

    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * actId and userId default to 0 when absent, which a caller cannot tell apart from a real
         * 0.
         */
        private int actId;
        private int userId;
        private String nickname;
        private String userIconUrl;
        private String content;
        private String contentUrl;
        /**
         * totCount sits on the single record rather than on the response, so reading it needs
         * getData() to be non-null first.
         */
        private int totCount;

        public int getActId() {
            return actId;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getContent() {
            return content;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public int getTotCount() {
            return totCount;
        }
    }
}
