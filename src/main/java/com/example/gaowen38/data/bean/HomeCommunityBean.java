/*
 * Models a response holding one community record in DataBean, read through getters only.
 */
package com.example.gaowen38.data.bean;

public class HomeCommunityBean {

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

        private int communityId;
        private String communityName;
        private String communityBase;
        private String communityIconUrl;
        /**
         * communityRealNumber and communityCountActivity are Strings while communityId and
         * totCount are ints, so numeric use of the first two needs parsing.
         */
        private String communityRealNumber;
        private String communityCountActivity;
        /**
         * totCount defaults to 0 when absent; since this bean holds a single record, it is not
         * tied to any list size here.
         */
        private int totCount;

        public int getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityBase() {
            return communityBase;
        }

        public String getCommunityIconUrl() {
            return communityIconUrl;
        }

        public String getCommunityRealNumber() {
            return communityRealNumber;
        }

        public String getCommunityCountActivity() {
            return communityCountActivity;
        }

        public int getTotCount() {
            return totCount;
        }
    }
}
