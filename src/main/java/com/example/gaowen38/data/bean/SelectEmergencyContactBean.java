package com.example.gaowen38.data.bean;

import java.util.List;

public class SelectEmergencyContactBean {

    private int state;
    private String message;
    private List<DataBean> data;

    public static class DataBean {

        private String userEmergencyName;
        private String userEmergencyPhone;

        public String getUserEmergencyName() {
            return userEmergencyName;
        }

        public String getUserEmergencyPhone() {
            return userEmergencyPhone;
        }
    }
}
