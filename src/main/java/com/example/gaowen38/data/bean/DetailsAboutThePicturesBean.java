/*
 * Models a response whose DataBean groups one UserActivityBean, a list of UserCommentListBean
 * entries and a list of plain strings under praiseIcon. Each comment may hold a
 * ReceivedUserIconBean that carries only a nickname. Every class keeps private fields behind
 * getters and offers no setters.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class DetailsAboutThePicturesBean {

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
         * Null when absent, in which case getUserActivity() returns null rather than an empty
         * object.
         */
        private UserActivityBean userActivity;
        private List<UserCommentListBean> userCommentList;
        /**
         * Holds plain strings rather than beans, so each entry has no fields beyond the string
         * itself.
         */
        private List<String> praiseIcon;

        public UserActivityBean getUserActivity() {
            return userActivity;
        }

        public List<UserCommentListBean> getUserCommentList() {
            return userCommentList;
        }

        public List<String> getPraiseIcon() {
            return praiseIcon;
        }

        public static class UserActivityBean {

            private int id;
            private int userId;
            private String nickName;
            private String userIconUrl;
            private String contentPosition;
            private String content;
            /**
             * contentType is an int with no range enforced here; callers decide how each value is
             * handled.
             */
            private int contentType;
            private String contentUrl;
            /**
             * The counts are ints defaulting to 0, and nothing here links them to the sizes of
             * userCommentList or praiseIcon.
             */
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

            public String getContentPosition() {
                return contentPosition;
            }

            public String getContent() {
                return content;
            }

            public int getContentType() {
                return contentType;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public int getUserPraiseCount() {
                return userPraiseCount;
            }

            public int getUserCommentCount() {
                return userCommentCount;
            }
        }

        public static class UserCommentListBean {

            /**
             * replyFromUser is an int, 0 when absent; the class attaches no meaning to its values.
             */
            private int replyFromUser;
            private String nickName;
            private String userIconUrl;
            private String content;
            private String commentTime;
            /**
             * May be null when the source has no such object, so
             * getReceivedUserIcon().getUserNickname() needs a null check first.
             */
            private ReceivedUserIconBean receivedUserIcon;

            public int getReplyFromUser() {
                return replyFromUser;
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

            public String getCommentTime() {
                return commentTime;
            }

            public ReceivedUserIconBean getReceivedUserIcon() {
                return receivedUserIcon;
            }

            /**
             * Stores only userNickname; no other value is kept.
             */
            public static class ReceivedUserIconBean {

                private String userNickname;

                public String getUserNickname() {
                    return userNickname;
                }
            }
        }
    }
}
