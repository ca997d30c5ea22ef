/*
 * Generic mutable carrier of an event id, a text, one payload of type T and a list of
 * UserBaseBean.DataBean entries, each set and read through paired accessors.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class EventBusBean<T> {

    private int eventId;
    private String eventContent;
    private T data;
    private List<UserBaseBean.DataBean> dataList;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<UserBaseBean.DataBean> getDataList() {
        return dataList;
    }

    /**
     * setDataList stores the caller's reference without copying, so later changes to that list
     * show through getDataList.
     */
    public void setDataList(List<UserBaseBean.DataBean> dataList) {
        this.dataList = dataList;
    }
}
