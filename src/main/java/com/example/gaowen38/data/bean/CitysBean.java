/*
 * Response holder with a state code, a message and a list of cities. Each city has an int fid, a
 * name, a photo URL and an int status.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class CitysBean {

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

    public static class DataBean {

        private int fid;
        private String cityName;
        private String cityPhotoUrl;
        /**
         * An int whose values are not interpreted in this class.
         */
        private int cityStatus;

        public int getFid() {
            return fid;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityPhotoUrl() {
            return cityPhotoUrl;
        }

        public int getCityStatus() {
            return cityStatus;
        }
    }
}
