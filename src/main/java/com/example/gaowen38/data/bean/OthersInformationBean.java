/*
 * Read-only reply of a state code, a message and one DataBean of a user's profile fields. Nothing
 * here writes the fields, so they are filled reflectively.
 */
package com.example.gaowen38.data.bean;

public class OthersInformationBean {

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

        /**
         * An int id, unlike roleId in MyMassgeBean, which is a String; a missing id reads as 0.
         */
        private int userId;
        private String nickName;
        private String userIconUrl;
        private String backgroundPhotoUrl;
        private String signature;
        /**
         * Age is a String rather than a number, so sorting or comparing by age needs parsing and a
         * null check.
         */
        private String age;
        private String presentCity;
        private String work;
        /**
         * marital is an int code among mostly String fields; an absent key means 0.
         */
        private int marital;
        private String nation;
        /**
         * Height is a String here but an int in MineDataBean.ResultBean, so values cannot move
         * between the two without conversion.
         */
        private String height;
        private String hobby;
        private String constellation;
        private String religion;

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getBackgroundPhotoUrl() {
            return backgroundPhotoUrl;
        }

        public String getSignature() {
            return signature;
        }

        public String getAge() {
            return age;
        }

        public String getPresentCity() {
            return presentCity;
        }

        public String getWork() {
            return work;
        }

        public int getMarital() {
            return marital;
        }

        public String getNation() {
            return nation;
        }

        public String getHeight() {
            return height;
        }

        public String getHobby() {
            return hobby;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getReligion() {
            return religion;
        }
    }
}
