package com.example.gaowen38.data.bean;

import java.util.List;

/**
 * Response holder with a state code, a message and a list of entries. Each entry has an int id and
 * a nested user with a nickname, an icon URL and a checkble flag.
 */
public class AttentionListBean {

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

        private int id;
        private UserBean user;

        public int getId() {
            return id;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String nickName;
            private String userIconUrl;
            /**
             * The only field with a setter, so callers can toggle it in memory; it starts false.
             */
            private boolean checkble;

            public String getNickName() {
                return nickName;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }

            public boolean isCheckble() {
                return checkble;
            }

            public void setCheckble(boolean checkble) {
                this.checkble = checkble;
            }
        }
    }
}
