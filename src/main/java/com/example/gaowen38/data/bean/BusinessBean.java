/*
 * Response model for a business page, holding a numeric state, a message and a DataBean. The
 * DataBean holds one shop record (AdShopBean) and a list of activity records (ActListBean). Every
 * type is a plain mutable bean with a getter and a setter per field and no checks, so a field that
 * is never set keeps its Java default: 0 for int fields and null for String, Object and List
 * fields.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class BusinessBean {

    /**
     * Stays 0 when it is never set, which cannot be told apart from an explicit 0.
     */
    private int state;
    private String message;
    /**
     * Null until set, so a caller reaching getData().getAdShop() has to check both levels for
     * null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups one shop with many activities. Nothing here links the two records; the only values
     * they hold in matching form are the int id on the shop and the int shopId on each activity.
     */
    public static class DataBean {

        /**
         * Unlike every other field, this name starts with a capital letter, so any mapping that
         * works by field name has to match AdShop exactly.
         */
        private AdShopBean AdShop;
        private List<ActListBean> actList;

        public AdShopBean getAdShop() {
            return AdShop;
        }

        public void setAdShop(AdShopBean AdShop) {
            this.AdShop = AdShop;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it also changes
         * this bean.
         */
        public List<ActListBean> getActList() {
            return actList;
        }

        /**
         * Stores the caller's list reference as it is, so later changes the caller makes to that
         * list show through getActList; null is accepted too.
         */
        public void setActList(List<ActListBean> actList) {
            this.actList = actList;
        }

        /**
         * Shop record that is close to BusinessDetailsBean.DataBean but cannot be swapped for it.
         * Here trapeze is a String, the cost field is called consumption, and there is no
         * jcunitedAuthentication.
         */
        public static class AdShopBean {

            private int id;
            private String shopName;
            private String officeHours;
            private String shopAddress;
            private String trapeze;
            private String contactInformation;
            private String shopPhotoUrl;
            private String partition;
            private int shopType;
            private String shopDiscount;
            private String consumption;
            /**
             * This is the only field in the shop record typed Object, so callers must check its
             * runtime type before casting it.
             */
            private Object shopLabel;
            private String shopUrl;
            private int jcunitedShopassistant;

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

            public String getTrapeze() {
                return trapeze;
            }

            public void setTrapeze(String trapeze) {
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

            public String getConsumption() {
                return consumption;
            }

            public void setConsumption(String consumption) {
                this.consumption = consumption;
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
        }

        /**
         * Activity record in which every value except the int id and shopId is a plain string,
         * activityTime included, so no date or number parsing happens here.
         */
        public static class ActListBean {

            private int id;
            private String activityName;
            private String activityAddress;
            private String activityTime;
            private String memberDiscount;
            private String memberConsumption;
            private int shopId;
            private String recommendationUrl;
            private String activityPhoto;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getActivityAddress() {
                return activityAddress;
            }

            public void setActivityAddress(String activityAddress) {
                this.activityAddress = activityAddress;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public String getMemberDiscount() {
                return memberDiscount;
            }

            public void setMemberDiscount(String memberDiscount) {
                this.memberDiscount = memberDiscount;
            }

            public String getMemberConsumption() {
                return memberConsumption;
            }

            public void setMemberConsumption(String memberConsumption) {
                this.memberConsumption = memberConsumption;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getRecommendationUrl() {
                return recommendationUrl;
            }

            public void setRecommendationUrl(String recommendationUrl) {
                this.recommendationUrl = recommendationUrl;
            }

            public String getActivityPhoto() {
                return activityPhoto;
            }

            public void setActivityPhoto(String activityPhoto) {
                this.activityPhoto = activityPhoto;
            }
        }
    }
}
