/*
 * Holds a private integer state and a text message.
 */
package com.example.gaowen38.data.bean;

public class SwoprBean {

    private int state;
    private String message;
}
