// Stand-in for Android-PickerView's WheelView 4.x (not served): an item that names itself in a picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
