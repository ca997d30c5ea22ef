/*
 * Models a response whose data is a list of DataBean entries, each pairing an ActivityBean with a
 * UserApplyBean. Its ActivityBean has a double activityPrice where GenerationOfConsumptionBean has
 * an end time, and its UserApplyBean adds userName and userPhone strings. Fields are private and
 * read-only.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HasBeenSpendingBean {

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

        private ActivityBean activity;
        private UserApplyBean userApply;

        public ActivityBean getActivity() {
            return activity;
        }

        public UserApplyBean getUserApply() {
            return userApply;
        }

        public static class ActivityBean {

            private String activityName;
            private String activityLabel;
            private String activityArea;
            private String activityStreet;
            private String activityStartTime;
            private String activityPhotoUrl;
            /**
             * Price is a double here, unlike the int price in DetailOfTheActivityBean, so a value
             * such as 19.9 is kept, but sums can show binary rounding error.
             */
            private double activityPrice;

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

            public String getActivityPhotoUrl() {
                return activityPhotoUrl;
            }

            public double getActivityPrice() {
                return activityPrice;
            }
        }

        public static class UserApplyBean {

            private int applyStatus;
            /**
             * money and activityPrice are separate fields, and no check here makes them equal.
             */
            private double money;
            private String userName;
            /**
             * Name and phone are plain Strings; the class does no format check on either.
             */
            private String userPhone;

            public int getApplyStatus() {
                return applyStatus;
            }

            public double getMoney() {
                return money;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }
        }
    }
}
