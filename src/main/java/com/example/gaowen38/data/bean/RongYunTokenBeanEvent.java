/*
 * Holds a msg string and a nested TokenResultBean whose only field is a token string;
 * getTokenResult() is null when that object was never set.
 */
package com.example.gaowen38.data.bean;

public class RongYunTokenBeanEvent {

    private String msg;
    private TokenResultBean tokenResult;

    public String getMsg() {
        return msg;
    }

    public TokenResultBean getTokenResult() {
        return tokenResult;
    }

    public static class TokenResultBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
