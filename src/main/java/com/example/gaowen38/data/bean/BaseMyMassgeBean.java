/*
 * Holder for a single untyped result value, which is read and replaced through a getter and a
 * setter.
 */
package com.example.gaowen38.data.bean;

public class BaseMyMassgeBean {
    Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
