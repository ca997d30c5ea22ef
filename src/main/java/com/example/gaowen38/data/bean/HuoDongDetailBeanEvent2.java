/*
 * Wraps one HomeHuoDongDataBean; of its three fields, only data has a getter.
 */
package com.example.gaowen38.data.bean;

public class HuoDongDetailBeanEvent2 {

    private int state;
    private String message;
    private HomeHuoDongDataBean data;

    public HomeHuoDongDataBean getData() {
        return data;
    }
}
