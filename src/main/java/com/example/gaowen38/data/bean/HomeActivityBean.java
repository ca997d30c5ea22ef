/*
 * Models a list of activities for a multi-type list adapter from the BaseRecyclerViewAdapterHelper
 * library: each DataBean implements MultiItemEntity, so its getItemType result picks the layout
 * the adapter uses. The outer class holds state, message and data with no getters.
 */
package com.example.gaowen38.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeActivityBean {

    private int state;
    private String message;
    private List<DataBean> data;

    public static class DataBean implements MultiItemEntity {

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

        /** 1 for a two-person activity, 0 for a one-person one. */
        @Override
        public int getItemType() {
            // Only an activityNum of exactly 2 yields 1; any other value, such as 0, 1 or 5,
            // yields 0, so groups larger than two share the type-0 layout.
            return activityNum == 2 ? 1 : 0;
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
