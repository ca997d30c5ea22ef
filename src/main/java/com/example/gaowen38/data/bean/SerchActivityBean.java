/*
 * Holds an activity search response: an int state, a message and a list of DataBean entries, one
 * per activity. Each entry carries the activity's name, its times as strings, its location,
 * counters, prices as ints, image URLs, and isApply and isPraise flags as ints. Four fields are
 * typed Object, so their content is whatever was stored. Accessors store and return values
 * unchanged; unset ints read 0 and unset references read null.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class SerchActivityBean {

    /**
     * Status code that this class gives no meaning to; it reads 0 until set.
     */
    private int state;
    private String message;
    /**
     * Null until set; getData returns the same list reference that setData received.
     */
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One activity result; the accessor methods below are not in field order, with isPraise,
     * isApply and userList first, so look fields up by name.
     */
    public static class DataBean {

        private int id;
        /**
         * contentStr, activityContent, otherActList and userList are typed Object, so any value,
         * including null, can be stored, and readers must check its type before casting.
         */
        private Object contentStr;
        private String activityName;
        private Object activityContent;
        /**
         * All time fields are plain strings; nothing here parses or compares them, so no check
         * such as start before end is made in this class.
         */
        private String activityStartTime;
        private String activityEndTime;
        private String signupStartTime;
        private String signupEndTime;
        private String createdTime;
        /**
         * activityNum and activityRealNum are independent ints; no rule here keeps the second
         * within the first.
         */
        private int activityNum;
        private int status;
        private int activityRealNum;
        private String activityStreet;
        private String activityArea;
        /**
         * Counters default to 0, so a missing count and a real zero look the same.
         */
        private int sawCount;
        private int forwardCount;
        private int praiseCount;
        private String activityLabel;
        private String activityDayNight;
        /**
         * Prices are ints here but strings in HuoDongApplyParamsBean, so copying one across needs
         * a conversion; for example, Integer.parseInt("20") gives 20 and throws
         * NumberFormatException on text that is not a whole number.
         */
        private int activityPrice;
        private int activityVipPrice;
        private String activityPhotoUrl;
        private String activityBannerUrl;
        private Object otherActList;
        private Object userList;
        /**
         * isApply and isPraise are ints rather than booleans, and this class does not define which
         * values mean yes.
         */
        private int isApply;
        private int isPraise;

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

        /**
         * Returns the stored object unchanged; its type depends entirely on what setUserList
         * received.
         */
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

        public String getActivityDayNight() {
            return activityDayNight;
        }

        public void setActivityDayNight(String activityDayNight) {
            this.activityDayNight = activityDayNight;
        }

        public int getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(int activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getActivityVipPrice() {
            return activityVipPrice;
        }

        public void setActivityVipPrice(int activityVipPrice) {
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

        /**
         * Typed Object, not a list, so readers must check the runtime type, or null, before using
         * it as a collection.
         */
        public Object getOtherActList() {
            return otherActList;
        }

        public void setOtherActList(Object otherActList) {
            this.otherActList = otherActList;
        }
    }
}
