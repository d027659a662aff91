/*
 * A centered dialog for choosing a start and an end time of day from four wheels, an hour wheel
 * and a minute wheel for each end. Wheel callbacks keep four string fields current, and the two
 * tabs switch which pair of wheels is visible. Confirm checks that the end comes after the start,
 * then passes both on as hour:minute strings and closes.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnezo.chongdu.R;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.ToastUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopServiceTime extends BasePopupWindow {

    private Context context;
    private TextView tvStart,tvEnd;

    /**
     * These hold the current wheel values as strings; they start at 09:00 and 23:59, matching the
     * initial wheel positions set in initView.
     */
    String hourStart,minuteStart,hourEnd,minuteEnd;

    public interface OnTimeSelected{
        void onTimeSelected(String start, String end);
    }

    OnTimeSelected onTimeSelected;
    public void setOnTimeSelected(OnTimeSelected onTimeSelected){
        this.onTimeSelected = onTimeSelected;
    }

    public PopServiceTime(Context context) {
        super(context);
        setContentView(R.layout.pop_service_time);
        this.context = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }


    private void initView() {
        tvStart = (TextView) findViewById(R.id.tv_start);
        tvEnd = (TextView) findViewById(R.id.tv_end);

        WheelView wv1 = (WheelView) findViewById(R.id.wv1);
        WheelView wv2 = (WheelView) findViewById(R.id.wv2);

        WheelView wv3 = (WheelView) findViewById(R.id.wv3);
        WheelView wv4 = (WheelView) findViewById(R.id.wv4);

        LinearLayout llStart = (LinearLayout) findViewById(R.id.ll_start);
        LinearLayout llEnd = (LinearLayout) findViewById(R.id.ll_end);


        // The fields are read only when confirm is tapped, and by then the rest of initView has
        // assigned all four.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {

            // The order check compares strings, which matches numeric order while both values have
            // the same digit count. Start 09:30 with end 09:15 fails on minutes, start 10:00 with
            // end 09:59 fails on hours, and an equal start and end is also refused. A failed check
            // shows a toast and leaves the dialog open.
            if (hourStart.compareTo(hourEnd) == 0) {
                if (minuteStart.compareTo(minuteEnd) >= 0) {
                    ToastUtils.showToast(context,"结束时间要大于开始时间");
                    return;
                }
            } else {
                if (hourStart.compareTo(hourEnd) > 0) {
                    ToastUtils.showToast(context,"结束时间要大于开始时间");
                    return;
                }

            }

            if (onTimeSelected != null) {
                onTimeSelected.onTimeSelected(hourStart + ":" + minuteStart, hourEnd + ":" + minuteEnd);

            }
            dismiss();

        });

        // The start pane is shown first, with the start tab marked selected.
        llStart.setVisibility(View.VISIBLE);
        llEnd.setVisibility(View.GONE);
        startChoose(true);

        tvStart.setOnClickListener(v -> {
            startChoose(true);
            llStart.setVisibility(View.VISIBLE);
            llEnd.setVisibility(View.GONE);
        });

        tvEnd.setOnClickListener(v -> {
            startChoose(false);
            llEnd.setVisibility(View.VISIBLE);
            llStart.setVisibility(View.GONE);
        });


        hourStart = "09";
        minuteStart = "00";

        List<String> hours = DateUtil.getHours();
        List<String> minutes = DateUtil.getMinutes();
        wv1.setItems(hours,9);
        wv2.setItems(minutes,0);

        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (TextUtils.isEmpty(item))
                    return;
                // Changing the start hour resets the stored minute to 00 and moves the minute
                // wheel back to its first item, so the stored minute and the wheel restart
                // together.
                hourStart = item;
                minuteStart = "00";
                wv2.setItems(minutes,0);
            }
        });
        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (TextUtils.isEmpty(item))
                    return;
                minuteStart = item;
            }
        });

        hourEnd = "23";
        minuteEnd = "59";
        wv3.setItems(hours,23);
        wv4.setItems(minutes,59);

        wv3.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (TextUtils.isEmpty(item))
                    return;
                // The end hour resets its minute the same way, so picking an end hour gives hh:00
                // until the end minute wheel is moved.
                hourEnd = item;
                minuteEnd = "00";
                wv4.setItems(minutes,0);

            }
        });

        wv4.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (TextUtils.isEmpty(item))
                    return;
                minuteEnd = item;
            }
        });


    }

    /**
     * Marks exactly one of the two tabs as selected.
     */
    private void startChoose(boolean isStart) {
        tvStart.setSelected(isStart);
        tvEnd.setSelected(!isStart);
    }

}
