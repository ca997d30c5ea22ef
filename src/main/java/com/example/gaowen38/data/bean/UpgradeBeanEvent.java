/*
 * Holds a reply whose DataBean gives a version string and an integer isForce value;
 * force_upgrade_type is the constant 1.
 */
package com.example.gaowen38.data.bean;

import java.io.Serializable;

public class UpgradeBeanEvent implements Serializable {

    public static final int force_upgrade_type = 1;
    private int state;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable too, since serializing the outer object also writes this instance and would
     * fail otherwise.
     */
    public static class DataBean implements Serializable {

        private String versionNumber;
        private int isForce;

        public String getVersionNumber() {
            return versionNumber;
        }

        public int getIsForce() {
            return isForce;
        }
    }
}
