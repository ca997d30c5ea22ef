/*
 * Response listing records that each pair an ActivityBean with a UserApplyBean. The two halves are
 * separate nested objects, so either may be null independently of the other.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class PendingRecordBean {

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

        /**
         * All activity fields are Strings, including the start time, which is kept unparsed.
         */
        public static class ActivityBean {

            private String activityName;
            private String activityLabel;
            private String activityArea;
            private String activityStreet;
            private String activityStartTime;
            private String activityPhotoUrl;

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
        }

        public static class UserApplyBean {

            /**
             * A String here, while most ids in sibling beans are ints, so it needs parsing before
             * use where an int id is expected.
             */
            private String id;
            /**
             * A raw int with no mapping here; it reads 0 when absent.
             */
            private int applyStatus;
            /**
             * A double, so sums of amounts pick up binary rounding. For example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double money;
            /**
             * An unparsed String, so any expiry check must parse it first.
             */
            private String expirationTime;

            public String getId() {
                return id;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            public double getMoney() {
                return money;
            }

            public String getExpirationTime() {
                return expirationTime;
            }
        }
    }
}
