/*
 * Response model for the details of a single shop: a numeric state, a message and one DataBean
 * shop record, all plain mutable fields with a getter and a setter each and no checks. The record
 * mirrors BusinessBean.DataBean.AdShopBean with three differences. trapeze is typed Object, the
 * cost text is called consumptionDetails rather than consumption, and it adds the int
 * jcunitedAuthentication.
 */
package com.example.gaowen38.data.bean;

public class BusinessDetailsBean {

    /**
     * Reads 0 when it is never set, the same as an explicit 0.
     */
    private int state;
    private String message;
    /**
     * Null until set, so callers must check it before reading any shop field.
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
     * Static nested class holding one shop record, so it can be created and filled without an
     * enclosing BusinessDetailsBean.
     */
    public static class DataBean {

        private int id;
        private String shopName;
        private String officeHours;
        private String shopAddress;
        /**
         * Typed Object here, so unlike AdShopBean.trapeze it can hold a value that is not a
         * string, and callers must check its type before casting.
         */
        private Object trapeze;
        private String contactInformation;
        private String shopPhotoUrl;
        private String partition;
        private int shopType;
        private String shopDiscount;
        private String consumptionDetails;
        /**
         * Also typed Object; together with trapeze, these are the only fields in the record that
         * are neither String nor int.
         */
        private Object shopLabel;
        private String shopUrl;
        private int jcunitedShopassistant;
        /**
         * Exists only in this record, not in AdShopBean, and reads 0 when it is never set.
         */
        private int jcunitedAuthentication;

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
    }
}
