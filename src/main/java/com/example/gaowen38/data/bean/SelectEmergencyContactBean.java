/*
 * Holds a reply with an integer state, a message and a list of emergency contacts.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class SelectEmergencyContactBean {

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
     * One contact with a numeric id, a name and a phone number, the phone kept as a string so
     * leading zeros and symbols survive.
     */
    public static class DataBean {

        private int id;
        private String userEmergencyName;
        private String userEmergencyPhone;

        public int getId() {
            return id;
        }

        public String getUserEmergencyName() {
            return userEmergencyName;
        }

        public String getUserEmergencyPhone() {
            return userEmergencyPhone;
        }
    }
}
