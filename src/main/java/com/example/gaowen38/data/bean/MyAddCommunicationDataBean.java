/*
 * Response of a state code and a list of communities, each with an id, name, URL and member
 * status. Unlike most sibling beans, it has no message field.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class MyAddCommunicationDataBean {

    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int communityId;
        private String communityName;
        private String communityUrl;
        /**
         * A raw int. No constants or checks here restrict its values, and an absent key reads as
         * 0.
         */
        private int memberStatus;

        public int getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityUrl() {
            return communityUrl;
        }

        public int getMemberStatus() {
            return memberStatus;
        }
    }
}
