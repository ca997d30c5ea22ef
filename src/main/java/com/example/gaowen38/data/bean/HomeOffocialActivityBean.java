/*
 * Response model for a list of activities, each with an id, a photo URL, a link URL and a list of
 * user icons. No setter or constructor writes these fields. They hold 0 or null until something
 * fills them reflectively, such as a JSON parser.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HomeOffocialActivityBean {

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

        private int actId;
        private String actPhotoUrl;
        private String actUrl;
        /**
         * This list belongs to one activity. It is null rather than empty when the payload leaves
         * it out, so check for null before iterating.
         */
        private List<UserIconListBean> userIconList;

        public int getActId() {
            return actId;
        }

        public String getActPhotoUrl() {
            return actPhotoUrl;
        }

        public String getActUrl() {
            return actUrl;
        }

        public List<UserIconListBean> getUserIconList() {
            return userIconList;
        }

        public static class UserIconListBean {

            private int userId;
            private String userIconUrl;

            public int getUserId() {
                return userId;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }
        }
    }
}
