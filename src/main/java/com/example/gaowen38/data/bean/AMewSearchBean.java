/*
 * Response holder with a state code, a message and a list of entries, each holding a city name.
 * Only the city name has a getter.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class AMewSearchBean {

    private int state;
    private String message;
    private List<DataBean> data;

    public static class DataBean {

        private String cityName;

        public String getCityName() {
            return cityName;
        }
    }
}
