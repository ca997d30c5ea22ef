/*
 * Outer class without fields; only the nested DataBean holds data, a community name and an icon
 * URL.
 */
package com.example.gaowen38.data.bean;

public class CommunicationDataBean {


    public static class DataBean {

        private String communityName;
        private String communityIconUrl;

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityIconUrl() {
            return communityIconUrl;
        }
    }
}
