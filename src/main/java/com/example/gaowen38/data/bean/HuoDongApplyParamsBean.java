/*
 * Carries the fields of one activity as a Serializable value, so it can be written out with Java
 * serialization and read back. It is built in one step through its only constructor, which takes
 * all seventeen values in field order. After that, each field can be changed through a setter that
 * stores the value unchanged. toString renders every field on one line.
 */
package com.example.gaowen38.data.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field makes earlier serialized copies fail to load.
 */
public class HuoDongApplyParamsBean implements Serializable {
    private int id;
    /**
     * isPraise and isApply are ints, not booleans, and this class gives no meaning to their
     * values.
     */
    private int isPraise;
    private int isApply;
    private String activityLabel;
    private String activityName;
    private String activityPhotoUrl;
    private String activityStartTime;
    private String activityEndTime;
    /**
     * activityNum, activityRealNum and activityNumMin are three independent ints; nothing here
     * keeps them in any order relative to each other.
     */
    private int activityNum;
    private int status;
    private int activityRealNum;
    private int activityNumMin;
    private String activityArea;
    private String  activityStreet;
    private int sawCount;
    /**
     * Prices are strings here, while SerchActivityBean.DataBean holds them as ints, so moving a
     * price between the two needs a conversion; for example, String.valueOf(20) gives "20".
     */
    private String activityPrice;
    private String activityVipPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getActivityLabel() {
        return activityLabel;
    }

    public void setActivityLabel(String activityLabel) {
        this.activityLabel = activityLabel;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityPhotoUrl() {
        return activityPhotoUrl;
    }

    public void setActivityPhotoUrl(String activityPhotoUrl) {
        this.activityPhotoUrl = activityPhotoUrl;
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

    public int getActivityNumMin() {
        return activityNumMin;
    }

    public void setActivityNumMin(int activityNumMin) {
        this.activityNumMin = activityNumMin;
    }

    public String getActivityArea() {
        return activityArea;
    }

    public void setActivityArea(String activityArea) {
        this.activityArea = activityArea;
    }

    public String getActivityStreet() {
        return activityStreet;
    }

    public void setActivityStreet(String activityStreet) {
        this.activityStreet = activityStreet;
    }

    public int getSawCount() {
        return sawCount;
    }

    public void setSawCount(int sawCount) {
        this.sawCount = sawCount;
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

    /**
     * This is the only constructor, so no no-argument form exists; many int and String parameters
     * sit side by side, so swapping two of the same type still compiles and silently stores values
     * in the wrong fields.
     */
    public HuoDongApplyParamsBean(int id, int isPraise, int isApply, String activityLabel, String activityName, String activityPhotoUrl, String activityStartTime, String activityEndTime, int activityNum, int status, int activityRealNum, int activityNumMin, String activityArea, String activityStreet, int sawCount, String activityPrice, String activityVipPrice) {
        this.id = id;
        this.isPraise = isPraise;
        this.isApply = isApply;
        this.activityLabel = activityLabel;
        this.activityName = activityName;
        this.activityPhotoUrl = activityPhotoUrl;
        this.activityStartTime = activityStartTime;
        this.activityEndTime = activityEndTime;
        this.activityNum = activityNum;
        this.status = status;
        this.activityRealNum = activityRealNum;
        this.activityNumMin = activityNumMin;
        this.activityArea = activityArea;
        this.activityStreet = activityStreet;
        this.sawCount = sawCount;
        this.activityPrice = activityPrice;
        this.activityVipPrice = activityVipPrice;
    }

    /**
     * String fields appear in single quotes except activityPrice and activityVipPrice, which print
     * bare; for example, a price "20" shows as activityPrice=20, while a name "Run" shows as
     * activityName='Run'.
     */
    @Override
    public String toString() {
        return "HuoDongApplyParamsBean{" +
                "id=" + id +
                ", isPraise=" + isPraise +
                ", isApply=" + isApply +
                ", activityLabel='" + activityLabel + '\'' +
                ", activityName='" + activityName + '\'' +
                ", activityPhotoUrl='" + activityPhotoUrl + '\'' +
                ", activityStartTime='" + activityStartTime + '\'' +
                ", activityEndTime='" + activityEndTime + '\'' +
                ", activityNum=" + activityNum +
                ", status=" + status +
                ", activityRealNum=" + activityRealNum +
                ", activityNumMin=" + activityNumMin +
                ", activityArea='" + activityArea + '\'' +
                ", activityStreet='" + activityStreet + '\'' +
                ", sawCount=" + sawCount +
                ", activityPrice=" + activityPrice +
                ", activityVipPrice=" + activityVipPrice +
                '}';
    }
}
