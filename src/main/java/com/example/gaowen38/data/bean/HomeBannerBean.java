/*
 * Models a response whose data is a list of banner entries, each with three strings: indexItem,
 * extraUrl and bannerText.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HomeBannerBean {

    private int state;
    private String message;
    /**
     * Null rather than empty when absent, so callers sizing a banner from getData() must check it
     * first.
     */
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

    public static class DataBean {

        private String indexItem;
        private String extraUrl;
        private String bannerText;

        public String getIndexItem() {
            return indexItem;
        }

        public String getExtraUrl() {
            return extraUrl;
        }

        public String getBannerText() {
            return bannerText;
        }
    }
}
