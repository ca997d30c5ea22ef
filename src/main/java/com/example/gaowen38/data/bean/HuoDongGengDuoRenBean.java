/*
 * Response model listing users, each with an int id, a nickname and an icon URL.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HuoDongGengDuoRenBean {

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

    public static class DataBean {

        /**
         * A primitive int, so a missing id reads as 0, and callers cannot tell that apart from a
         * real id of 0.
         */
        private int userId;
        private String userNickname;
        private String userIconUrl;

        public int getUserId() {
            return userId;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }
    }
}
