/*
 * Holds two doubles, c and r, which can be read only through their getters.
 */
package com.example.gaowen38.data.bean;

public class LayoutItemBean {

    private double c;
    private double r;

    public double getC() {
        return c;
    }

    public double getR() {
        return r;
    }
}
