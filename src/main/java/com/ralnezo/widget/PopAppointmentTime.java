/*
 * A bottom popup for choosing an appointment day and time slot for a Service. Days fill a
 * seven-column grid, drawn from the service's effective range when it has one, otherwise from
 * DateUtil.getSevenDate. Time slots fill a five-column grid between the service's start and end
 * times. Tapping the first day reloads slots with getNowTimes, and any other day with getTimes.
 * datePosition and timePos record the taps, and confirm passes year, date and time to
 * OnDateSelected. When the current time is outside the effective range, construction shows a
 * toast, sets isShowPop to false and dismisses.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.AppointmentDateAdapter;
import com.ralnezo.adapter.AppointmentTimeAdapter;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Service;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopAppointmentTime extends BasePopupWindow {
    private Context mContext;
    private OnDateSelected onDateSelected;
    private Service service;
    /**
     * These defaults are always overwritten in the constructor by the service's start and end
     * times.
     */
    String start = "8:30";
    String end = "21:00";
    private int datePosition = 0;
    private int timePos = 0;
    /**
     * False once the effective-period check has failed, so callers can test it before showing the
     * popup.
     */
    private boolean isShowPop = true;

    public PopAppointmentTime(Context context, Service service) {
        super(context);
        setContentView(R.layout.pop_appointment_time);
        this.mContext = context;
        this.service = service;
        setPopupGravity(Gravity.BOTTOM);
        start = DateUtil.time2TimeStr(service.starttime);
        end = DateUtil.time2TimeStr(service.endtime);
        initView();
    }

    public boolean isShowPop() {
        return isShowPop;
    }

    public void setShowPop(boolean showPop) {
        isShowPop = showPop;
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    private void initView() {
        RecyclerView rvDate = findViewById(R.id.rv_date);
        rvDate.setLayoutManager(new GridLayoutManager(mContext, 7));
        List<String> dateList = new ArrayList<>();
        // Both bounds are parsed as millisecond timestamps, because they are compared with
        // Date.getTime().
        if (!TextUtils.isEmpty(service.effectiveStartTime) && !TextUtils.isEmpty(service.effectiveEndTime)) {
            long startTime= 0;
            long endTime= 0;
            try {
                 startTime=Long.parseLong(service.effectiveStartTime);
                 endTime=Long.parseLong(service.effectiveEndTime);
            } catch (Exception e) {
                startTime = 0;
            }
            long nowTime= new Date().getTime();
            // Both ends are inclusive. With start 1000 and end 2000, a current time of 2000 passes
            // and 2001 is refused.
            if (nowTime>endTime||nowTime<startTime){
                ToastUtils.showToast(mContext,"该服务不在有效期内");
                setShowPop(false);
                dismiss();
                // Returns before any adapter is built, so both grids stay empty.
                return;
            }
            dateList.addAll(DateUtil.getRangeSevenDate(service.effectiveStartTime,service.effectiveEndTime));
        } else {
            dateList.addAll(DateUtil.getSevenDate());
        }

        AppointmentDateAdapter appointmentDateAdapter = new AppointmentDateAdapter(mContext, dateList);
        rvDate.setAdapter(appointmentDateAdapter);

        RecyclerView RvTime = findViewById(R.id.rv_time);
        RvTime.setLayoutManager(new GridLayoutManager(mContext, 5));
        List<String> timeList = DateUtil.getNowTimes(start, end);
        AppointmentTimeAdapter appointmentTimeAdapter = new AppointmentTimeAdapter(mContext, timeList);
        RvTime.setAdapter(appointmentTimeAdapter);

        appointmentDateAdapter.setOnItemClickListener(new AppointmentDateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 is the first date in dateList. The list is refilled in place and the
                // adapter is told its data changed.
                if (position == 0) {
                    timeList.clear();
                    timeList.addAll(DateUtil.getNowTimes(start, end));
                    appointmentTimeAdapter.notifyDataSetChanged();
                } else {
                    timeList.clear();
                    timeList.addAll(DateUtil.getTimes(start, end));
                    appointmentTimeAdapter.notifyDataSetChanged();
                }
                datePosition = position;
                // The refilled slots start from the first one again, as the time adapter shows.
                timePos = 0;
            }
        });
        appointmentTimeAdapter.setOnItemClickListener(new AppointmentTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Only the index is kept. The slot string is read from timeList on confirm.
                timePos = position;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // Confirm needs both lists to be non-empty. The year is DateUtil.getYear, plus one when
            // the chosen "MM/dd" date's month is before this month (a January date offered in late
            // December), and the popup is dismissed whether or not the callback runs.
            if (null != onDateSelected && dateList.size() > 0 && timeList.size() > 0) {
                onDateSelected.onDateSelected(DateUtil.getYear() + (Integer.parseInt(dateList.get(datePosition).substring(0, 2)) < DateUtil.getMonth() ? 1 : 0), dateList.get(datePosition), timeList.get(timePos));
            }
            dismiss();
        });
    }

    /**
     * date is a "MM/dd" entry from the date list, and time is the chosen slot string.
     */
    public interface OnDateSelected {
        abstract void onDateSelected(int year, String date, String time);
    }

}
