/*
 * Response holder with a state code, a message and a list of entries. Each entry pairs an activity
 * with the current user's application for it.
 */
package com.example.gaowen38.data.bean;

import java.io.Serializable;
import java.util.List;

public class CompleteDocumentationBean {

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
     * DataBean and both nested classes implement Serializable, so an entry can be put in an Intent
     * or Bundle as a whole. The outer response class does not.
     */
    public static class DataBean implements Serializable {

        private ActivityBean activity;
        private UserApplyBean userApply;

        public ActivityBean getActivity() {
            return activity;
        }

        public UserApplyBean getUserApply() {
            return userApply;
        }

        public static class ActivityBean implements Serializable {

            private int id;
            private String activityName;
            private String activityLabel;
            private String activityArea;
            private String activityStreet;
            private String activityStartTime;
            private String activityEndTime;
            private String activityPhotoUrl;
            /**
             * Stored as a double.
             */
            private double activityPrice;

            public int getId() {
                return id;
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

            public String getActivityStreet() {
                return activityStreet;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public String getActivityPhotoUrl() {
                return activityPhotoUrl;
            }

            public double getActivityPrice() {
                return activityPrice;
            }
        }

        public static class UserApplyBean implements Serializable {

            /**
             * A string, while the activity's id is an int.
             */
            private String id;
            private String userName;
            private String userPhone;
            private String expirationTime;
            /**
             * Int status whose values are not interpreted in this class.
             */
            private int applyStatus;
            /**
             * The amount is a double, like activityPrice, and the two are stored independently.
             */
            private double money;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getExpirationTime() {
                return expirationTime;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}
