/*
 * Pairs a URL, set once in the constructor and with no setter, with a mutable status flag that
 * starts as false.
 */
package com.example.gaowen38.data.bean;

public class MyPohtoBean {

    private String url;
    private boolean status;

    public MyPohtoBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
