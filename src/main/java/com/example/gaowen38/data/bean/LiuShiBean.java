/*
 * Holds a single user name, set by the constructor or the setter and returned unchanged; toString
 * renders it as LiuShiBean{UserName='abc'}.
 */
package com.example.gaowen38.data.bean;

public class LiuShiBean {
    private String UserName;

    public LiuShiBean(String userName) {
        UserName = userName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @Override
    public String toString() {
        return "LiuShiBean{" +
                "UserName='" + UserName + '\'' +
                '}';
    }
}
