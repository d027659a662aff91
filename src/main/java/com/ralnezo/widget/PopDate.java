package com.ralnezo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.ralnezo.chongdu.R;
import com.ralnezo.utils.DateUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Shows a bottom sheet with three linked wheels for year, month and day, and reports the chosen
 * date as strings. The year, month and day fields start as today's values and are updated by the
 * wheel listeners. Changing the year rebuilds the month and day wheels. Changing the month
 * rebuilds the day wheel. Confirm passes the three fields to the OnDateSelected listener and
 * closes the popup.
 */
public class PopDate extends BasePopupWindow implements View.OnClickListener{

    OnDateSelected onDateSelected;
    public interface OnDateSelected{
        void onDateSelected(String year,String month,String day);
    }

    /**
     * Month and day are zero-padded to two digits, because Integer.valueOf parses them back when
     * the day list is rebuilt.
     */
    String year,month,day;

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    public PopDate(Context context) {
        super(context);
        setContentView(R.layout.pop_date);
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Nullable
    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from below, which matches the bottom gravity set in the constructor.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Nullable
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        WheelView wv1= findViewById(R.id.wv1);
        WheelView wv2= findViewById(R.id.wv2);
        WheelView wv3= findViewById(R.id.wv3);

        year=DateUtil.getYear()+"";
        // For example, month 3 is stored as "03".
        month=String.format("%02d",DateUtil.getMonth());
        day=String.format("%02d", DateUtil.getDay());

        List<String> years= DateUtil.getYears();
        List<String> mths= DateUtil.getMonths(DateUtil.getYear());
        List<String> days= DateUtil.getDays(DateUtil.getYear(), DateUtil.getMonth());

        // Each wheel starts on its last item, at index size-1.
        wv1.setItems(years

                , years.size()-1);
        wv2.setItems(mths, mths.size()-1);
        wv3.setItems(days, days.size()-1);

        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // Empty items are ignored, so the stored date keeps its last value.
                if (TextUtils.isEmpty(item))return;
                year=item;
                // The new year can change which months are listed, so the month wheel is rebuilt
                // at index 0. month and day are reset to "01" so that they match the rebuilt
                // wheels.
                wv2.setItems(DateUtil.getMonths(Integer.valueOf(item)),0);
                month="01";
                // The day list is built from the new year and month "01".
                wv3.setItems(DateUtil.getDays(Integer.valueOf(year), Integer.valueOf(month)),0);
                day="01";
            }
        });

        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                if (TextUtils.isEmpty(item))return;
                month=item;
                // For example, choosing "02" rebuilds the days for February of the stored year and
                // resets the day to "01".
                wv3.setItems(DateUtil.getDays(Integer.valueOf(year), Integer.valueOf(month)),0);
                day="01";
            }
        });

        wv3.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                if (TextUtils.isEmpty(item))return;
                day=item;
            }
        });



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            // The callback runs before dismiss. When no listener is set, confirm only closes the
            // popup.
            case R.id.tv_confirm:
                if (onDateSelected!=null){
                    onDateSelected.onDateSelected(year,month,day);
                }
                dismiss();
                break;
        }
    }
}
