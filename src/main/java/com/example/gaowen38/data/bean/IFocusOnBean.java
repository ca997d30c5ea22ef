/*
 * Response model whose data is a list of entries, each wrapping one user in a nested UserBean,
 * reached as getData().get(i).getUser().getNickName(). It has the same shape as
 * PayAttentionToMyBean, but the types are separate and cannot be assigned to each other.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class IFocusOnBean {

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
         * Null if the entry carries no user object, so check it before dereferencing.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private int userId;
            private String nickName;
            private String userIconUrl;

            public int getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }
        }
    }
}
