/*
 * Mutable holder for the same cn_name and eg_name pair as AtesstationDataBean. It has a
 * two-argument constructor and no no-argument one. toString gives CommunityBean{cn_name='x',
 * eg_name='y'}, with each value in single quotes.
 */
package com.example.gaowen38.data.bean;

public class CommunityBean {

    private String cn_name;
    private String eg_name;

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public String getEg_name() {
        return eg_name;
    }

    public void setEg_name(String eg_name) {
        this.eg_name = eg_name;
    }

    public CommunityBean(String cn_name, String eg_name) {
        this.cn_name = cn_name;
        this.eg_name = eg_name;
    }

    @Override
    public String toString() {
        return "CommunityBean{" +
                "cn_name='" + cn_name + '\'' +
                ", eg_name='" + eg_name + '\'' +
                '}';
    }
}
