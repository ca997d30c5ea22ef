/*
 * Read-only response model holding a state code, a message and a list of activity entries. No
 * setters or constructors write the fields, so they are filled reflectively. Missing keys leave
 * ints at 0 and strings and the list null.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HomeVFiveActivityListBean {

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

        private int id;
        private String activityPhotoUrl;
        private String activityName;
        private String activityLabel;
        private String activityArea;
        /**
         * Kept as a string. Nothing here parses or checks its format, so callers must format or
         * parse it themselves.
         */
        private String activityStartTime;
        /**
         * A plain int, so a price that is absent and a price of zero both read as 0.
         */
        private int activityPrice;
        private int activityNumMin;

        public int getId() {
            return id;
        }

        public String getActivityPhotoUrl() {
            return activityPhotoUrl;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityLabel() {
            return activityLabel;
        }

        public String getActivityArea() {
            return activityArea;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public int getActivityPrice() {
            return activityPrice;
        }

        public int getActivityNumMin() {
            return activityNumMin;
        }
    }
}
