// Stand-in for Android-PickerView 4.x (not served): the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    /**
     * All six columns default to shown here; the library's default shows only year, month and day.
     */
    public boolean[] type = new boolean[]{true, true, true, true, true, true};
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public int[] textXOffset = new int[6];
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int textSizeContent = 18;
    public boolean isCenterLabel = true;
    public ViewGroup decorView;
    public float lineSpacingMultiplier = 1.6f;
}
