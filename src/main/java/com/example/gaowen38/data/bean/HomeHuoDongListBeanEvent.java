/*
 * Wraps a list of HomeHuoDongDataBean entries, readable through getData and null when absent.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HomeHuoDongListBeanEvent {

    private int state;
    private String message;
    private List<HomeHuoDongDataBean> data;

    public List<HomeHuoDongDataBean> getData() {
        return data;
    }
}
