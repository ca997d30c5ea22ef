/*
 * Response model listing communities with an id, name, icon URL and two counts, all filled
 * reflectively and read-only here.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class MyCommunityBean {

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
         * Named id here, while MyAddCommunicationDataBean uses communityId, so the two item types
         * do not share key names.
         */
        private int id;
        private String communityName;
        private String communityIconUrl;
        /**
         * Both counts are plain ints, so absent keys show as 0 rather than failing. Neither is
         * recomputed from any list here.
         */
        private int communityRealNumber;
        private int communityCountActivity;

        public int getId() {
            return id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityIconUrl() {
            return communityIconUrl;
        }

        public int getCommunityRealNumber() {
            return communityRealNumber;
        }

        public int getCommunityCountActivity() {
            return communityCountActivity;
        }
    }
}
