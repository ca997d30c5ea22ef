/*
 * Holds only a state code and a message, and declares no accessors.
 */
package com.example.gaowen38.data.bean;

public class OpeningTheAdvertisingBean {

    private int state;
    private String message;
}
