/*
 * Holds an integer state and a message; only the message has a getter.
 */
package com.example.gaowen38.data.bean;

public class UserInfoMationEvent {

    private int state;
    private String message;

    public String getMessage() {
        return message;
    }
}
