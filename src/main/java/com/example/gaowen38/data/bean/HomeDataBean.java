/*
 * Holds only a list of entries with two strings each, indexItem and extraUrl; the list is null
 * when absent.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HomeDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String indexItem;
        private String extraUrl;

        public String getIndexItem() {
            return indexItem;
        }

        public String getExtraUrl() {
            return extraUrl;
        }
    }
}
