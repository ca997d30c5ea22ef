/*
 * Models a response reduced to an integer state and a message.
 */
package com.example.gaowen38.data.bean;

public class HomeDrawALotteryOrRaffleBean {

    private int state;
    private String message;
}
