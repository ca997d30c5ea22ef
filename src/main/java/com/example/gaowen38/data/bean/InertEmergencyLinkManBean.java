/*
 * Status-only reply: a state code and a message, with no data payload.
 */
package com.example.gaowen38.data.bean;

public class InertEmergencyLinkManBean {

    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
