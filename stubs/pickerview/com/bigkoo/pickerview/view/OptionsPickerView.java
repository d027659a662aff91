// Stand-in for Android-PickerView 4.x (not served): a single-column picker over a list; returnData() hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        LinearLayout row = new LinearLayout(context);
        mWheel = new NumberPicker(context);
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(0);
        row.addView(mWheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        initViews(row);
    }

    /**
     * Only the one-list form is here; the library also has setPicker overloads that take second
     * and third level lists for linked wheels.
     */
    public void setPicker(List<T> optionsItems) {
        int size = optionsItems == null ? 0 : optionsItems.size();
        String[] names = new String[Math.max(1, size)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            T item = optionsItems.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(names.length - 1);
        mWheel.setDisplayedValues(names);
        mWheel.setValue(0);
        mWheel.setEnabled(size > 0);
    }

    public void setSelectOptions(int option1) {
        mWheel.setValue(Math.max(mWheel.getMinValue(), Math.min(mWheel.getMaxValue(), option1)));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && mWheel.isEnabled()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel.getValue(), 0, 0, resultView());
        }
    }
}
