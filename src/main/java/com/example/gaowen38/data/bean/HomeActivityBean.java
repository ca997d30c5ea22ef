package com.example.gaowen38.data.bean;

import java.util.List;

public class HomeActivityBean {

    private int state;
    private String message;
    private List<DataBean> data;

    public static class DataBean {

        private String activityName;
        private String activityContent;
        private String activityLabel;
        private String activityTime;
        private int activityNum;
        private UserBean user;

        public String getActivityName() {
            return activityName;
        }

        public String getActivityContent() {
            return activityContent;
        }

        public String getActivityLabel() {
            return activityLabel;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public int getActivityNum() {
            return activityNum;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String nickName;
            private String userIconUrl;

            public String getNickName() {
                return nickName;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }
        }
    }
}
