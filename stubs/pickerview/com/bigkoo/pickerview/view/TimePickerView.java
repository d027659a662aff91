// Stand-in for Android-PickerView 4.x (not served): year/month/day/hour/minute/second NumberPickers; returnData() hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            final String label = pickerOptions.labels != null && i < pickerOptions.labels.length && pickerOptions.labels[i] != null
                    ? pickerOptions.labels[i] : "";
            wheel.setFormatter(value -> value + label);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            boolean shown = pickerOptions.type == null || i >= pickerOptions.type.length || pickerOptions.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            mWheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        int startYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int endYear = pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : 2100;
        // Only the year wheel follows startDate and endDate here. The month, day and time wheels
        // always span their full range, and getSelectedDate clamps an out-of-range pick
        // afterwards. The library instead narrows those wheels at the first and last year of the
        // range.
        mWheels[0].setMinValue(Math.min(startYear, endYear));
        mWheels[0].setMaxValue(Math.max(startYear, endYear));
        mWheels[1].setMinValue(1);
        mWheels[1].setMaxValue(12);
        mWheels[2].setMinValue(1);
        mWheels[2].setMaxValue(31);
        mWheels[3].setMinValue(0);
        mWheels[3].setMaxValue(23);
        mWheels[4].setMinValue(0);
        mWheels[4].setMaxValue(59);
        mWheels[5].setMinValue(0);
        mWheels[5].setMaxValue(59);
        NumberPicker.OnValueChangeListener dayFixer = (picker, oldVal, newVal) -> updateDayRange();
        mWheels[0].setOnValueChangedListener(dayFixer);
        mWheels[1].setOnValueChangedListener(dayFixer);
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
        initViews(row);
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        mWheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        Calendar c = clamp((Calendar) date.clone());
        mWheels[0].setValue(c.get(Calendar.YEAR));
        mWheels[1].setValue(c.get(Calendar.MONTH) + 1);
        updateDayRange();
        mWheels[2].setValue(c.get(Calendar.DAY_OF_MONTH));
        mWheels[3].setValue(c.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setValue(c.get(Calendar.MINUTE));
        mWheels[5].setValue(c.get(Calendar.SECOND));
    }

    private Calendar clamp(Calendar c) {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        return c;
    }

    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
        return clamp(c).getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate(), resultView());
        }
    }
}
