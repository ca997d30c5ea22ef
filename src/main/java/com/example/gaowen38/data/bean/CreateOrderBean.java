/*
 * Wraps a response carrying an integer state, a message and a nested DataBean that holds two
 * strings, id and expirationTime, all read through getters with no setters.
 */
package com.example.gaowen38.data.bean;

public class CreateOrderBean {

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

        private String id;
        private String expirationTime;

        public String getId() {
            return id;
        }

        public String getExpirationTime() {
            return expirationTime;
        }
    }
}
