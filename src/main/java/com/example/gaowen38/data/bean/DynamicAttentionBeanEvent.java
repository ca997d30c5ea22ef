/*
 * Holds a response state and message, of which only the message has a getter.
 */
package com.example.gaowen38.data.bean;

public class DynamicAttentionBeanEvent {

    private int state;
    private String message;

    public String getMessage() {
        return message;
    }
}
