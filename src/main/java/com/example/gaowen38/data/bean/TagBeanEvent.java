/*
 * Wraps a list, dataList, of DataBean entries that each carry only a name string.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class TagBeanEvent {

    private List<DataBean> dataList;

    public List<DataBean> getDataList() {
        return dataList;
    }

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
