/*
 * Holds one record's values as plain mutable fields, each with a getter and a setter, plus a
 * nested list of user icon entries. Nothing is computed, converted or validated: each setter
 * stores its argument as given and each getter returns the stored value or reference. The outer
 * class and its nested class both implement Serializable, so a whole record, icon entries
 * included, can be written and read back with Java object serialization.
 */
package com.example.gaowen38.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to deserialize with InvalidClassException.
 */
public class HomeHuoDongDataBean implements Serializable{

    /**
     * These flags are plain ints with no fixed range here. A fresh bean reads 0 for every int
     * field, so a stored 0 cannot be told apart from a value that was never set.
     */
    private int isPraise;
    private int isApply;
    /**
     * These Object fields keep whatever instance is assigned, and callers must check the type
     * before casting. Serializing the bean also serializes them, so an assigned instance that is
     * not Serializable makes writeObject throw NotSerializableException.
     */
    private Object userList;
    private int id;
    private Object contentStr;
    private String activityName;
    private Object activityContent;
    private Object activityDayNight;
    /**
     * Times are kept as raw strings and are never parsed or compared here. Any check that a start
     * comes before its end has to be done by the caller after parsing.
     */
    private String activityStartTime;
    private String activityEndTime;
    private String signupStartTime;
    private String signupEndTime;
    private String createdTime;
    /**
     * activityNum, activityRealNum and activityNumMin are independent ints. No setter keeps one
     * within the bounds of another.
     */
    private int activityNum;
    private int status;
    private int activityRealNum;
    private String activityStreet;
    private String activityArea;
    private int sawCount;
    private int forwardCount;
    private int praiseCount;
    private String activityLabel;
    /**
     * Prices are strings here, while HomeSearchBean.DataBean stores the same-named fields as int.
     * Copying between the two needs an explicit parse or format, and Integer.parseInt throws
     * NumberFormatException on text such as "15.5" or an empty string.
     */
    private String activityPrice;
    private String activityVipPrice;
    private String activityPhotoUrl;
    private String activityBannerUrl;
    private int activityNumMin;
    private String isShopActivity;
    private String activityType;
    private String otherActList;
    /**
     * This stays null until setUserIconList runs. Serializing the bean writes this list and every
     * element, so both the list implementation and UserIconListBean must be Serializable.
     */
    private List<UserIconListBean> userIconList;

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public Object getUserList() {
        return userList;
    }

    public void setUserList(Object userList) {
        this.userList = userList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getContentStr() {
        return contentStr;
    }

    public void setContentStr(Object contentStr) {
        this.contentStr = contentStr;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Object getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(Object activityContent) {
        this.activityContent = activityContent;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getSignupStartTime() {
        return signupStartTime;
    }

    public void setSignupStartTime(String signupStartTime) {
        this.signupStartTime = signupStartTime;
    }

    public String getSignupEndTime() {
        return signupEndTime;
    }

    public void setSignupEndTime(String signupEndTime) {
        this.signupEndTime = signupEndTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActivityRealNum() {
        return activityRealNum;
    }

    public void setActivityRealNum(int activityRealNum) {
        this.activityRealNum = activityRealNum;
    }

    public String getActivityStreet() {
        return activityStreet;
    }

    public void setActivityStreet(String activityStreet) {
        this.activityStreet = activityStreet;
    }

    public String getActivityArea() {
        return activityArea;
    }

    public void setActivityArea(String activityArea) {
        this.activityArea = activityArea;
    }

    public int getSawCount() {
        return sawCount;
    }

    public void setSawCount(int sawCount) {
        this.sawCount = sawCount;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getActivityLabel() {
        return activityLabel;
    }

    public void setActivityLabel(String activityLabel) {
        this.activityLabel = activityLabel;
    }

    public Object getActivityDayNight() {
        return activityDayNight;
    }

    public void setActivityDayNight(Object activityDayNight) {
        this.activityDayNight = activityDayNight;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getActivityVipPrice() {
        return activityVipPrice;
    }

    public void setActivityVipPrice(String activityVipPrice) {
        this.activityVipPrice = activityVipPrice;
    }

    public String getActivityPhotoUrl() {
        return activityPhotoUrl;
    }

    public void setActivityPhotoUrl(String activityPhotoUrl) {
        this.activityPhotoUrl = activityPhotoUrl;
    }

    public String getActivityBannerUrl() {
        return activityBannerUrl;
    }

    public void setActivityBannerUrl(String activityBannerUrl) {
        this.activityBannerUrl = activityBannerUrl;
    }

    public int getActivityNumMin() {
        return activityNumMin;
    }

    public void setActivityNumMin(int activityNumMin) {
        this.activityNumMin = activityNumMin;
    }

    public String getIsShopActivity() {
        return isShopActivity;
    }

    public void setIsShopActivity(String isShopActivity) {
        this.isShopActivity = isShopActivity;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getOtherActList() {
        return otherActList;
    }

    public void setOtherActList(String otherActList) {
        this.otherActList = otherActList;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this bean's contents.
     */
    public List<UserIconListBean> getUserIconList() {
        return userIconList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getUserIconList.
     */
    public void setUserIconList(List<UserIconListBean> userIconList) {
        this.userIconList = userIconList;
    }

    /**
     * Concatenates the fields in a fixed order, and null references print as the text null. The
     * icon list prints through List.toString, which calls each UserIconListBean.toString. Example:
     * activityName "Run" gives activityName='Run', but a null activityName gives
     * activityName='null', which looks the same as the four-letter string "null".
     */
    @Override
    public String toString() {
        return "HomeHuoDongDataBean{" +
                "isPraise=" + isPraise +
                ", isApply=" + isApply +
                ", userList=" + userList +
                ", id=" + id +
                ", contentStr=" + contentStr +
                ", activityName='" + activityName + '\'' +
                ", activityContent=" + activityContent +
                ", activityStartTime='" + activityStartTime + '\'' +
                ", activityEndTime='" + activityEndTime + '\'' +
                ", signupStartTime='" + signupStartTime + '\'' +
                ", signupEndTime='" + signupEndTime + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", activityNum=" + activityNum +
                ", status=" + status +
                ", activityRealNum=" + activityRealNum +
                ", activityStreet='" + activityStreet + '\'' +
                ", activityArea='" + activityArea + '\'' +
                ", sawCount=" + sawCount +
                ", forwardCount=" + forwardCount +
                ", praiseCount=" + praiseCount +
                ", activityLabel='" + activityLabel + '\'' +
                ", activityDayNight=" + activityDayNight +
                ", activityPrice=" + activityPrice +
                ", activityVipPrice=" + activityVipPrice +
                ", activityPhotoUrl=" + activityPhotoUrl +
                ", activityBannerUrl='" + activityBannerUrl + '\'' +
                ", activityNumMin=" + activityNumMin +
                ", isShopActivity='" + isShopActivity + '\'' +
                ", activityType='" + activityType + '\'' +
                ", otherActList=" + otherActList +
                ", userIconList=" + userIconList +
                '}';
    }

    /**
     * Declared static, so it holds no reference to an outer instance and can be created and
     * serialized on its own. Each entry pairs a user id with an icon URL, a nickname, a role value
     * and a gender value.
     */
    public static class UserIconListBean implements Serializable{

        private int userId;
        private String userIconUrl;
        private String userNickname;
        /**
         * roleId is an Object, so its concrete type is whatever was assigned. gender, declared
         * next, is an int with no range enforced and reads 0 when never set.
         */
        private Object roleId;
        private int gender;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public void setUserIconUrl(String userIconUrl) {
            this.userIconUrl = userIconUrl;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public Object getRoleId() {
            return roleId;
        }

        public void setRoleId(Object roleId) {
            this.roleId = roleId;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Prints all five fields on one line; for example, an entry with only userId 7 set prints
         * userId=7, userIconUrl='null' and roleId=null.
         */
        @Override
        public String toString() {
            return "UserIconListBean{" +
                    "userId=" + userId +
                    ", userIconUrl='" + userIconUrl + '\'' +
                    ", userNickname='" + userNickname + '\'' +
                    ", roleId=" + roleId +
                    ", gender=" + gender +
                    '}';
        }
    }
}
