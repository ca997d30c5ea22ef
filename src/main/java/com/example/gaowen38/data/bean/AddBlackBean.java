/*
 * Response holder whose state is a boxed Integer, so it stays null rather than 0 if never set,
 * plus a message and a data object with an int code.
 */
package com.example.gaowen38.data.bean;

public class AddBlackBean {

    private Integer state;
    private String message;
    private DataBean data;

    public Integer getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
