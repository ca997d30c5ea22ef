/*
 * Holds a response's integer state and message, both read-only through getters.
 */
package com.example.gaowen38.data.bean;

public class DeleteEmergencyLinkManBean {

    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
