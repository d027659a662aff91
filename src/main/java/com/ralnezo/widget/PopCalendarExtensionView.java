/*
 * Bottom-anchored popup for picking several dates on or after yesterday, kept as "year-month-day"
 * strings. Tapping a day adds its string, or removes it if already present, and the confirm button
 * shows the count. Confirm rejects an empty list or more than 30 entries; otherwise it passes the
 * list to the listener and closes. The constructor sets the layout before initView, because
 * initView finds its views in that layout.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.calendar.CalendarView;
import com.ralnezo.widget.calendar.EventDay;
import com.ralnezo.widget.calendar.OnDayClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择日期
 */

public class PopCalendarExtensionView extends BasePopupWindow {
    private OnItemClickedListener onItemClickedListener;
    /**
     * Selected dates as unpadded strings such as "…-3-5". Toggling uses string equality, so adds
     * and removes must build the string the same way.
     */
    private List<String> selectDataList=new ArrayList<>();
    /**
     * Set again on each tap. True means the tapped date was already in the list and has just been
     * removed.
     */
    private boolean isSelect=false;
    private Context mContext;

    public PopCalendarExtensionView(Context context, int tensileConfig, int compressConfig, boolean isAnimate) {
        super(context, tensileConfig, compressConfig);
        // Must come before initView, whose findViewById calls look up views in this layout.
        setContentView(R.layout.pop_extension_calendar_view);
        mContext=context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(List<String> data);
    }


    private void initView() {
        final SuperTextView tvSure=findViewById(R.id.tv_sure);
        ImageView imgClose=findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
     final CalendarView calendarView=findViewById(R.id.calendarView);
        Calendar minCal = Calendar.getInstance();
        // Today minus one day, so yesterday is the earliest date the calendar enables.
        minCal.add(Calendar.DATE, -1);
        calendarView.setMinimumDate(minCal);//最早日期
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                // Days outside the enabled range do nothing in this picker.
                if (!eventDay.isEnabled())return;
                // Only runs when the month label has text. It compares the tapped day's
                // "year-month" with the label, so days from the next or previous month shown in
                // the grid are ignored. The label must use the same unpadded form, e.g. MONTH
                // index 2 becomes "-3".
                if (MyUtil.checkIsNotNull(calendarView.getmCurrentMonthLabel().getText().toString())){
                    String day = eventDay.getCalendar().get(Calendar.YEAR)+"-"+(eventDay.getCalendar().get(Calendar.MONTH) + 1);// 月份从0开始后加1
                    String monthDay = calendarView.getmCurrentMonthLabel().getText().toString();
                    if (!day.equals(monthDay))return;//点击非当前月份中的日期：
                }
                isSelect=false;
                // Calendar.MONTH is zero-based, so index 2 with day 5 gives "…-3-5".
                String result= eventDay.getCalendar().get(Calendar.YEAR)+"-"+(eventDay.getCalendar().get(Calendar.MONTH) + 1)+"-"+eventDay.getCalendar().get(Calendar.DAY_OF_MONTH);;
              // Linear search for the same string. break right after remove(i) stops the loop
              // before shifted indexes could be used.
              for (int i=0;i<selectDataList.size();i++){
                    if (selectDataList.get(i).equals(result)){
                        isSelect=true;
                        selectDataList.remove(i);
                        break;
                    }
                }
                if (!isSelect){
                    selectDataList.add(result);
                }
                // Button text and colour follow the count: teal with "确认N天" when at least one date
                // is picked, grey with "确认0天" after the last one is removed.
                if (selectDataList!=null&&selectDataList.size()>0){
                    tvSure.setText("确认"+selectDataList.size()+"天");
                    tvSure.setSolid(Color.parseColor("#1BBBAF"));
                }else {
                    tvSure.setText("确认0天");
                    tvSure.setSolid(Color.parseColor("#cccccc"));
                }
            }
        });



       tvSure.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (selectDataList==null||selectDataList.size()==0){
                   ToastUtils.showToast(mContext,"请选择日期");
                   return;
               }
               // The 30-day limit is only checked here, so more than 30 dates can be picked but
               // not confirmed.
               if (selectDataList.size()>30){
                   ToastUtils.showToast(mContext,"最多只能选择30天");
                   return;
               }
               // The listener gets this popup's own list object, not a copy. With no listener set,
               // the popup stays open and nothing is reported.
               if (onItemClickedListener != null) {//已选好日期
                   onItemClickedListener.onItemClicked(selectDataList);
                   dismiss();
               }

           }
       });
    }


}
