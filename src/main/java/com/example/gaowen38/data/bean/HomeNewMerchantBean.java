/*
 * Models a response holding one shop record in DataBean: an int shopId, four strings and an int
 * totCount.
 */
package com.example.gaowen38.data.bean;

public class HomeNewMerchantBean {

    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int shopId;
        private String shopName;
        private String shopPhotoUrl;
        /**
         * shopDiscount and officeHours are free Strings, so any numeric discount or time range
         * needs parsing by the caller.
         */
        private String shopDiscount;
        private String officeHours;
        /**
         * totCount defaults to 0 when absent, as does shopId, so a missing id reads as 0.
         */
        private int totCount;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhotoUrl() {
            return shopPhotoUrl;
        }

        public String getShopDiscount() {
            return shopDiscount;
        }

        public String getOfficeHours() {
            return officeHours;
        }

        public int getTotCount() {
            return totCount;
        }
    }
}
