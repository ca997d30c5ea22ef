/*
 * Holds a list of strings as its data. That list is the only readable field, and it is null when
 * absent.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HuoDongDetailExplainBeanEvent {

    private int state;
    private String message;
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
