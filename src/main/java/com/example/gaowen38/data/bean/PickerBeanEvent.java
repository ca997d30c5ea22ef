/*
 * Holds a list of id/name pairs for a wheel picker. Each item implements IPickerViewData, so the
 * picker shows its name.
 */
package com.example.gaowen38.data.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class PickerBeanEvent {

    private List<DataBean> dataList;

    public List<DataBean> getDataList() {
        return dataList;
    }

    public static class DataBean implements IPickerViewData {

        private String id;
        private String name;

        /**
         * Returns name, so the picker label and getName() always match.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
