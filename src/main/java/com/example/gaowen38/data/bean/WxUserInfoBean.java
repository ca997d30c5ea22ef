/*
 * Holds a user profile with a union id, nickname, an integer sex code and a head image URL, each
 * read through a getter.
 */
package com.example.gaowen38.data.bean;

public class WxUserInfoBean {

    private String unionid;
    private String nickname;
    private int sex;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
