/*
 * Bottom-anchored single-date picker limited to the days from yesterday through three days from
 * now. A tap on an enabled day is formatted as "year-month-day", handed to the listener, and
 * closes the popup. A tap on a disabled day shows a toast instead.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.ralnezo.chongdu.R;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.calendar.CalendarView;

import java.util.Calendar;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择日期
 */

public class PopCalendarView extends BasePopupWindow {
    OnItemClickedListener onItemClickedListener;
    Context mContext;
    public PopCalendarView(Context context, int tensileConfig, int compressConfig, boolean isAnimate) {
        super(context, tensileConfig, compressConfig);
        mContext=context;
        setContentView(R.layout.pop_calendar_view);
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener{
        void onItemClicked(String day);
    }


    private void initView(){
        ImageView imgClose=findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        CalendarView calendarView=findViewById(R.id.calendarView);
        Calendar minCal = Calendar.getInstance();
        // The enabled window runs from now minus one day to now plus three days, both computed
        // when the popup is built.
        minCal.add(Calendar.DATE, -1);
        Calendar maxCal = Calendar.getInstance();
        maxCal.add(Calendar.DATE, 3);
        calendarView.setMinimumDate(minCal);//最早日期
        calendarView.setMaximumDate(maxCal);//最晚日期
        calendarView.setOnDayClickListener(eventDay -> {
            // Disabled days are the ones outside the min/max window, so the user is told to pick
            // within three days.
            if (!eventDay.isEnabled()){
                ToastUtils.showToast(mContext,"请选择三天内的时间");
                return;
            }
            // With no listener set, a valid tap neither reports anything nor closes the popup.
            if (onItemClickedListener != null) {
                // MONTH is zero-based, hence +1. Month and day are not zero-padded.
                String day = eventDay.getCalendar().get(Calendar.YEAR)+"-"+(eventDay.getCalendar().get(Calendar.MONTH) + 1)+"-"+eventDay.getCalendar().get(Calendar.DAY_OF_MONTH);// 月份从0开始 后加1
                onItemClickedListener.onItemClicked(day);
                dismiss();
            }


        });
    }


}
