/*
 * Wraps one ResultBean of profile-like fields (gender, city, height, education and so on) under a
 * result key. Sibling beans use a state/message/data envelope instead.
 */
package com.example.gaowen38.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MineDataBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Implements the adapter library's MultiItemEntity, so a multi-type list adapter can call
     * getItemType to pick this item's layout.
     */
    public static class ResultBean implements MultiItemEntity {

        private int gender;
        private String nation;
        private String presentCity;
        private int marital;
        private int children;
        private int height;
        private String hobby;
        private String work;
        private int education;
        /**
         * Nothing in this class sets it, so it stays 0 unless the payload carries an itemType key.
         * In that case every such item maps to the same view type.
         */
        private int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }

        public int getGender() {
            return gender;
        }

        public String getNation() {
            return nation;
        }

        public String getPresentCity() {
            return presentCity;
        }

        public int getMarital() {
            return marital;
        }

        public int getChildren() {
            return children;
        }

        public int getHeight() {
            return height;
        }

        public String getHobby() {
            return hobby;
        }

        public String getWork() {
            return work;
        }

        public int getEducation() {
            return education;
        }
    }
}
