/*
 * Holds one response made of an int state, a message string and a list of DataBean records. Each
 * record is a flat set of mutable fields whose names fall into activity, shop and essay groups
 * alongside a single id. Every accessor only stores or returns a value, with nothing validated,
 * converted or computed. Neither class implements Serializable or overrides toString, so as they
 * stand they cannot pass through ObjectOutputStream, and they print as the class name plus a hash
 * code.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HomeSearchBean {

    /**
     * Until their setters run, state reads 0 and message and data read null, so a bean that was
     * never filled looks like state 0 with no data.
     */
    private int state;
    private String message;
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

    /**
     * Returns the stored list reference itself. It is null when setData was never called or was
     * given null, which differs from an empty list, so code that loops over it needs a null check
     * to avoid NullPointerException.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list rather than a copy, so edits the caller makes afterwards are visible
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so records can be built without a HomeSearchBean instance. One class
     * carries every group's fields, and any field not set keeps its default. For example, a record
     * with only shop fields set still reports activityPrice 0 and activityName null.
     */
    public static class DataBean {

        private int isPraise;
        private int isApply;
        private Object userList;
        private int id;
        private Object contentStr;
        private String activityName;
        private Object activityContent;
        private String activityStartTime;
        private String activityEndTime;
        private String signupStartTime;
        private String signupEndTime;
        private String createdTime;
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
         * activityDayNight is a String here but an Object in HomeHuoDongDataBean, and otherActList
         * is the reverse. Code that copies one bean into the other has to convert these with
         * toString or a cast.
         */
        private String activityDayNight;
        /**
         * Prices are ints here but Strings in HomeHuoDongDataBean. Copying 150 across needs
         * String.valueOf(150) to get "150", and the reverse needs Integer.parseInt, which throws
         * NumberFormatException for input such as "15.5" or an empty string.
         */
        private int activityPrice;
        private int activityVipPrice;
        private String activityPhotoUrl;
        private String activityBannerUrl;
        private Object otherActList;
        private String essayPhotoUrl;
        private String essayUrl;
        private String title;
        private String shopName;
        private String officeHours;
        private String shopAddress;

        /**
         * Like userList, contentStr, activityContent and otherActList, the Object fields trapeze,
         * shopLabel and shopConsumption hold whatever their setter received. Callers should test
         * them with instanceof before casting.
         */
        private Object trapeze;
        private String contactInformation;
        private String shopPhotoUrl;
        private String partition;
        /**
         * shopType and the two jcunited fields are ints with no range enforced. Because 0 is both
         * the default and a storable value, an unset field cannot be told apart from one set to 0.
         */
        private int shopType;
        private String shopDiscount;
        private String consumptionDetails;
        private Object shopLabel;
        private String shopUrl;
        private int jcunitedShopassistant;
        private int jcunitedAuthentication;
        private Object shopConsumption;
        private String indexImgUrl;
        /**
         * activityNumMin, activityNum and activityRealNum are separate ints. No setter checks that
         * the minimum stays at or below the others, so setActivityNumMin(10) after
         * setActivityNum(5) is accepted.
         */
        private int activityNumMin;

        public int getActivityNumMin() {
            return activityNumMin;
        }

        public void setActivityNumMin(int activityNumMin) {
            this.activityNumMin = activityNumMin;
        }

        public String getEssayPhotoUrl() {
            return essayPhotoUrl;
        }

        public void setEssayPhotoUrl(String essayPhotoUrl) {
            this.essayPhotoUrl = essayPhotoUrl;
        }

        public String getEssayUrl() {
            return essayUrl;
        }

        public void setEssayUrl(String essayUrl) {
            this.essayUrl = essayUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The single id field serves every record, whichever group of fields it fills.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getOfficeHours() {
            return officeHours;
        }

        public void setOfficeHours(String officeHours) {
            this.officeHours = officeHours;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        /**
         * Returns the stored object uncast. Assigning it to a narrower type needs an explicit
         * cast, which throws ClassCastException if the stored type differs.
         */
        public Object getTrapeze() {
            return trapeze;
        }

        public void setTrapeze(Object trapeze) {
            this.trapeze = trapeze;
        }

        public String getContactInformation() {
            return contactInformation;
        }

        public void setContactInformation(String contactInformation) {
            this.contactInformation = contactInformation;
        }

        public String getShopPhotoUrl() {
            return shopPhotoUrl;
        }

        public void setShopPhotoUrl(String shopPhotoUrl) {
            this.shopPhotoUrl = shopPhotoUrl;
        }

        public String getPartition() {
            return partition;
        }

        public void setPartition(String partition) {
            this.partition = partition;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public String getShopDiscount() {
            return shopDiscount;
        }

        public void setShopDiscount(String shopDiscount) {
            this.shopDiscount = shopDiscount;
        }

        public String getConsumptionDetails() {
            return consumptionDetails;
        }

        public void setConsumptionDetails(String consumptionDetails) {
            this.consumptionDetails = consumptionDetails;
        }

        public Object getShopLabel() {
            return shopLabel;
        }

        public void setShopLabel(Object shopLabel) {
            this.shopLabel = shopLabel;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        public int getJcunitedShopassistant() {
            return jcunitedShopassistant;
        }

        public void setJcunitedShopassistant(int jcunitedShopassistant) {
            this.jcunitedShopassistant = jcunitedShopassistant;
        }

        public int getJcunitedAuthentication() {
            return jcunitedAuthentication;
        }

        public void setJcunitedAuthentication(int jcunitedAuthentication) {
            this.jcunitedAuthentication = jcunitedAuthentication;
        }

        public Object getShopConsumption() {
            return shopConsumption;
        }

        public void setShopConsumption(Object shopConsumption) {
            this.shopConsumption = shopConsumption;
        }

        public String getIndexImgUrl() {
            return indexImgUrl;
        }

        public void setIndexImgUrl(String indexImgUrl) {
            this.indexImgUrl = indexImgUrl;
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

        public Object getUserList() {
            return userList;
        }

        public void setUserList(Object userList) {
            this.userList = userList;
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

        /**
         * Returns 0 both when the price was never set and when a zero price was stored.
         */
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
         * Returns the stored Object unchanged. No copy is made, so any holder of the same instance
         * sees changes made through it.
         */
        public Object getOtherActList() {
            return otherActList;
        }

        public void setOtherActList(Object otherActList) {
            this.otherActList = otherActList;
        }
    }
}
