/*
 * The outer class only groups DataBean, a Serializable name with a select flag; unlike the other
 * beans here, DataBean has setters, so callers can toggle selection in place.
 */
package com.example.gaowen38.data.bean;

import java.io.Serializable;

public class UserBaseBean {


    public static class DataBean implements Serializable {

        private String name;
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
