/*
 * Response holder for one community, read-only through getters. Its data groups four parts: the
 * community's own details, one role record, a list of member entries, and a list of member posts.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class CommnityDatilsBean {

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
         * Any of the four parts stays null if never assigned, and the two lists likewise, so
         * callers check before reading.
         */
        private CommunityBean community;
        private CommunityAndCommunityRoleBean communityAndCommunityRole;
        private List<CommunityAndCommunityRoleListBean> communityAndCommunityRoleList;
        private List<MemberUserActivityListBean> memberUserActivityList;

        public CommunityBean getCommunity() {
            return community;
        }

        public CommunityAndCommunityRoleBean getCommunityAndCommunityRole() {
            return communityAndCommunityRole;
        }

        public List<CommunityAndCommunityRoleListBean> getCommunityAndCommunityRoleList() {
            return communityAndCommunityRoleList;
        }

        public List<MemberUserActivityListBean> getMemberUserActivityList() {
            return memberUserActivityList;
        }

        /**
         * Int id, name and base text, plus background and icon image URLs, all as strings.
         */
        public static class CommunityBean {

            private int id;
            private String communityName;
            private String communityBase;
            private String communityBackUrl;
            private String communityIconUrl;

            public int getId() {
                return id;
            }

            public String getCommunityName() {
                return communityName;
            }

            public String getCommunityBase() {
                return communityBase;
            }

            public String getCommunityBackUrl() {
                return communityBackUrl;
            }

            public String getCommunityIconUrl() {
                return communityIconUrl;
            }
        }

        /**
         * A single record linking a community id to a role id, with an int member status.
         */
        public static class CommunityAndCommunityRoleBean {

            private int communityId;
            private int communityRoleId;
            private int memberStatus;

            public int getCommunityId() {
                return communityId;
            }

            public int getCommunityRoleId() {
                return communityRoleId;
            }

            public int getMemberStatus() {
                return memberStatus;
            }
        }

        /**
         * One member entry: user id, member status, nickname and icon URL.
         */
        public static class CommunityAndCommunityRoleListBean {

            private int userId;
            private int memberStatus;
            private String nickName;
            private String userIconUrl;

            public int getUserId() {
                return userId;
            }

            public int getMemberStatus() {
                return memberStatus;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }
        }

        /**
         * One member post: post id, author id, nickname and icon, text, media URL, date and
         * position strings, and int praise and comment counts.
         */
        public static class MemberUserActivityListBean {

            private int id;
            private int userId;
            private String nickName;
            private String userIconUrl;
            private String content;
            private String contentUrl;
            /**
             * Kept as a string, and no date parsing happens here.
             */
            private String contentDate;
            private String contentPosition;
            private int userPraiseCount;
            private int userCommentCount;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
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

            public String getContentDate() {
                return contentDate;
            }

            public String getContentPosition() {
                return contentPosition;
            }

            public int getUserPraiseCount() {
                return userPraiseCount;
            }

            public int getUserCommentCount() {
                return userCommentCount;
            }
        }
    }
}
