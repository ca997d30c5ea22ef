/*
 * Response holder with a state code, a message and a list of members. Each member pairs a role
 * record (record id, community id, role id) with a user's nickname and icon URL.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class CommunityMenberBean {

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
         * Both parts stay null if never assigned, so the role and the user are checked separately
         * before reading.
         */
        private CommunityAndCommunityRoleBean communityAndCommunityRole;
        private UserBean user;

        public CommunityAndCommunityRoleBean getCommunityAndCommunityRole() {
            return communityAndCommunityRole;
        }

        public UserBean getUser() {
            return user;
        }

        public static class CommunityAndCommunityRoleBean {

            /**
             * The record's own id, separate from the community and role ids below it.
             */
            private int id;
            private int communityId;
            private int communityRoleId;

            public int getId() {
                return id;
            }

            public int getCommunityId() {
                return communityId;
            }

            public int getCommunityRoleId() {
                return communityRoleId;
            }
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
