/*
 * Wraps one Gender string as an IPickerViewData item; getPickerViewText returns it unchanged as
 * the entry's text, null included.
 */
package com.example.gaowen38.data.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ProvinceBean implements IPickerViewData {
    private String Gender;

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public ProvinceBean(String gender) {
        Gender = gender;
    }

    @Override
    public String getPickerViewText() {
        return  Gender;
    }
}
