/*
 * Response holder with a state code, a message and a data object holding only an int id.
 */
package com.example.gaowen38.data.bean;

public class CommunityRelationBean {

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

        private int id;

        public int getId() {
            return id;
        }
    }
}
