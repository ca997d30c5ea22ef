/*
 * Wraps a state, a message and one HomeHuoDongDataBean, each read through its getter; data may be
 * null.
 */
package com.example.gaowen38.data.bean;

public class HomeHuoDongApplyBeanEvent {

    private int state;
    private String message;
    private HomeHuoDongDataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public HomeHuoDongDataBean getData() {
        return data;
    }
}
