/*
 * Holds a profile reply: an integer state, a message and one DataBean with the user's nickname,
 * icon URL, signature, birthday, gender, private id, city, hobby and constellation.
 */
package com.example.gaowen38.data.bean;

public class UserBeanEvent {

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

    /**
     * All fields but gender are strings, so birthday arrives as text in whatever form the server
     * sends and gender as an integer code; getData() is null when the reply has no profile.
     */
    public static class DataBean {

        private String nickName;
        private String userIconUrl;
        private String signature;
        private String birthday;
        private int gender;
        private String privateId;
        private String presentCity;
        private String hobby;
        private String constellation;

        public String getNickName() {
            return nickName;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getSignature() {
            return signature;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGender() {
            return gender;
        }

        public String getPrivateId() {
            return privateId;
        }

        public String getPresentCity() {
            return presentCity;
        }

        public String getHobby() {
            return hobby;
        }

        public String getConstellation() {
            return constellation;
        }
    }
}
