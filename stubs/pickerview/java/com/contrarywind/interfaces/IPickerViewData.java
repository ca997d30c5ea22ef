// Stand-in for Android-PickerView 4.x com.contrarywind.interfaces.IPickerViewData (text an option shows).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
