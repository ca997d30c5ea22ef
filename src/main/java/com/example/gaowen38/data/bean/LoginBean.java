/*
 * Reply envelope whose data is a single plain string rather than an object. It is null when
 * absent.
 */
package com.example.gaowen38.data.bean;

public class LoginBean {

    private int state;
    private String message;
    private String data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
