/*
 * Holds a reply with an integer state, a message and a list of one user's posts as DataBean
 * entries. Each entry carries the author's id, nickname and icon URL, the text, date and position
 * as strings, an integer content type with a content URL, and praise and comment counts.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class SelectOneUserBean {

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

    /**
     * One post; contentDate stays a string, so any parsing or ordering by date has to happen
     * outside this class.
     */
    public static class DataBean {

        private int id;
        private int userId;
        private String nickName;
        private String userIconUrl;
        private String content;
        private String contentDate;
        private String contentPosition;
        private int contentType;
        private String contentUrl;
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

        public String getContentDate() {
            return contentDate;
        }

        public String getContentPosition() {
            return contentPosition;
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
}
