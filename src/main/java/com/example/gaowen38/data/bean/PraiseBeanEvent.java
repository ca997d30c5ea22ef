/*
 * Response listing praise entries, each with a type id, a user id, a nickname and icon, a content
 * URL and an update time kept as a String.
 */
package com.example.gaowen38.data.bean;

import java.io.Serializable;
import java.util.List;

public class PraiseBeanEvent {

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
     * Only this item class is Serializable, so single entries can go through Java serialization,
     * for example as Intent or Bundle extras. The outer response cannot.
     */
    public static class DataBean implements Serializable {

        private int typeId;
        private int userId;
        private String nickName;
        private String userIconUrl;
        private String contentUrl;
        private String updateTime;

        public int getTypeId() {
            return typeId;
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

        public String getContentUrl() {
            return contentUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
