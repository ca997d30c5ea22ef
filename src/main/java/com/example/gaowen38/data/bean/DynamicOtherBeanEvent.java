/*
 * Holds a response whose DataBean carries five profile strings; state has no getter, so only
 * message and data are readable from outside.
 */
package com.example.gaowen38.data.bean;

public class DynamicOtherBeanEvent {

    private int state;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickName;
        private String userIconUrl;
        /**
         * age is stored as a String, so numeric use needs parsing, which can fail on non-numeric
         * text.
         */
        private String age;
        private String presentCity;
        private String constellation;

        public String getNickName() {
            return nickName;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getAge() {
            return age;
        }

        public String getPresentCity() {
            return presentCity;
        }

        public String getConstellation() {
            return constellation;
        }
    }
}
