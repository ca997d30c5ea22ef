/*
 * Response holder whose data is typed only as Object, so callers must check its runtime type
 * before casting.
 */
package com.example.gaowen38.data.bean;

public class CommentBackBean {

    private int state;
    private String message;
    private Object data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
