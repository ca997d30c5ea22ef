/*
 * Read-only profile reply with a state code, a message and one DataBean of profile fields. Nothing
 * here writes the fields, so they are filled reflectively.
 */
package com.example.gaowen38.data.bean;

public class MyMassgeBean {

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
         * Kept as a String, not an int, so compare it as text with equals rather than as a number.
         */
        private String roleId;
        private String nickName;
        private String userIconUrl;
        private String signature;
        private String presentCity;
        private int gender;
        private String privateId;
        /**
         * Two separate counters, followCount and followedCount, both read 0 when missing.
         */
        private int followCount;
        private int followedCount;
        private int praiseCount;
        /**
         * Height and weight arrive as Strings here, not numbers. Any arithmetic needs parsing
         * first and must handle null.
         */
        private String height;
        private String weight;
        private String hobby;
        /**
         * Education, smoke and drink are raw int codes with no mapping here. Absent keys read as
         * 0, which cannot be told apart from a 0 that was sent.
         */
        private int education;
        private int smoke;
        private int drink;
        private String animals;
        private String religion;
        private String constellation;
        /**
         * Null when absent, so image loading must cope with a missing URL.
         */
        private String backgroundPhotoUrl;
        /**
         * Kept as an unparsed String, so comparing it with the current time requires the caller to
         * parse it.
         */
        private String vipOutTime;

        public String getRoleId() {
            return roleId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getSignature() {
            return signature;
        }

        public String getPresentCity() {
            return presentCity;
        }

        public int getGender() {
            return gender;
        }

        public String getPrivateId() {
            return privateId;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getFollowedCount() {
            return followedCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getHobby() {
            return hobby;
        }

        public int getEducation() {
            return education;
        }

        public int getSmoke() {
            return smoke;
        }

        public int getDrink() {
            return drink;
        }

        public String getAnimals() {
            return animals;
        }

        public String getReligion() {
            return religion;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getBackgroundPhotoUrl() {
            return backgroundPhotoUrl;
        }

        public String getVipOutTime() {
            return vipOutTime;
        }
    }
}
