/*
 * Holds a search reply: an integer state, a message and a list of DataBean communities.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class SearchCommunityBean {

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
     * One community with its numeric id, display name and icon URL; getData() is null, not empty,
     * if no list was set.
     */
    public static class DataBean {

        private int id;
        private String communityName;
        private String communityIconUrl;

        public int getId() {
            return id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityIconUrl() {
            return communityIconUrl;
        }
    }
}
