/*
 * Holds a reply with an integer state, a message and a list of shops, each with a numeric id,
 * photo URL, name, discount text and address.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class ShangQuanBean {

    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop entry; the discount is stored as text, not a number, so no arithmetic is possible
     * on it without parsing.
     */
    public static class DataBean {

        private int id;
        private String shopPhotoUrl;
        private String shopName;
        private String shopDiscount;
        private String shopAddress;

        public int getId() {
            return id;
        }

        public String getShopPhotoUrl() {
            return shopPhotoUrl;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopDiscount() {
            return shopDiscount;
        }

        public String getShopAddress() {
            return shopAddress;
        }
    }
}
