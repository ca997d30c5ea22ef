package com.example.gaowen38.data.bean;

import java.util.List;

/**
 * Holder with a message and a list of entries, each wrapping a user with an int id. The state
 * field has no getter.
 */
public class AttentionBeanEvent {

    private int state;
    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null if never assigned, so getUser().getUserId() needs a check first.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private int userId;

            public int getUserId() {
                return userId;
            }
        }
    }
}
