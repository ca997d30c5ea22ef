/*
 * Read-only holder for a reply's integer state and its text message.
 */
package com.example.gaowen38.data.bean;

public class UserRegistrationBean {

    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
