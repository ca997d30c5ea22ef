/*
 * Models a detail response: an integer state, a message and one DataBean describing an activity,
 * which carries scalar fields plus a list of UserListBean entries and a list of OtherActListBean
 * entries. Every field is private with getters only, so values cannot be changed through this
 * class once filled in.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class DetailOfTheActivityBean {

    /**
     * Primitive ints such as state stay 0 when never assigned, so a missing value and a real 0
     * look the same to callers.
     */
    private int state;
    private String message;
    /**
     * Null when never assigned, so reading any DataBean value needs a null check on getData()
     * first.
     */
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

        private int id;
        private String activityName;
        private String activityLabel;
        private String activityArea;
        private String activityStreet;
        private int activityPrice;
        /**
         * activityPrice is an int while activityVipPrice is a String, so the two cannot be
         * compared or combined without parsing the string first.
         */
        private String activityVipPrice;
        private int sawCount;
        private int praiseCount;
        private String activityStartTime;
        private String contentStr;
        private String activityBannerUrl;
        private String activityPhotoUrl;
        private int activityNum;
        /**
         * No check in this class ties activityNumMin to activityNum; any pair the source gives is
         * kept as is, even a minimum above the total.
         */
        private int activityNumMin;
        /**
         * isApply is an int rather than a boolean, so any integer can reach callers; the class
         * does not limit it to 0 or 1.
         */
        private int isApply;
        /**
         * Both lists stay null, not empty, when never assigned, so iterating them needs a null
         * check.
         */
        private List<UserListBean> userList;
        private List<OtherActListBean> otherActList;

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

        public int getActivityPrice() {
            return activityPrice;
        }

        public String getActivityVipPrice() {
            return activityVipPrice;
        }

        public int getSawCount() {
            return sawCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getContentStr() {
            return contentStr;
        }

        public String getActivityBannerUrl() {
            return activityBannerUrl;
        }

        public String getActivityPhotoUrl() {
            return activityPhotoUrl;
        }

        public int getActivityNum() {
            return activityNum;
        }

        public int getActivityNumMin() {
            return activityNumMin;
        }

        public int getIsApply() {
            return isApply;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public List<OtherActListBean> getOtherActList() {
            return otherActList;
        }

        /**
         * One entry in userList; roleId is a String while userId and gender are ints.
         */
        public static class UserListBean {

            private int userId;
            private String userIconUrl;
            private int gender;
            private String roleId;

            public int getUserId() {
                return userId;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }

            public int getGender() {
                return gender;
            }

            public String getRoleId() {
                return roleId;
            }
        }

        /**
         * Entry in otherActList that carries a subset of the parent DataBean's field names: id,
         * name, label, area, start time, photo and minimum count, with no price, counters or
         * lists.
         */
        public static class OtherActListBean {

            private int id;
            private String activityPhotoUrl;
            private String activityName;
            private String activityLabel;
            private String activityArea;
            private String activityStartTime;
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

            public int getActivityNumMin() {
                return activityNumMin;
            }
        }
    }
}
