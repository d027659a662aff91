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
 * Shows a bottom sheet with two linked wheels for year and month, and reports the selection as two
 * strings. The year and month fields start at the current date, with the month padded to two
 * digits. Picking a year rebuilds the month wheel and resets the month to "01". Confirm hands both
 * fields to the OnDateSelected listener and then dismisses.
 */
public class PopDateMonth extends BasePopupWindow implements View.OnClickListener{

    com.ralnezo.widget.PopDateMonth.OnDateSelected onDateSelected;
    public interface OnDateSelected{
        void onDateSelected(String year, String month);
    }

    /**
     * Updated only by the wheel listeners; these values are what confirm reports.
     */
    String year,month;

    public void setOnDateSelected(com.ralnezo.widget.PopDateMonth.OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    public PopDateMonth(Context context) {
        super(context);
        setContentView(R.layout.pop_date_month);
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Nullable
    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from the bottom edge, matching Gravity.BOTTOM.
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

        year=DateUtil.getYear()+"";
        // Zero-padded, so month 7 is stored as "07".
        month=String.format("%02d",DateUtil.getMonth());

        List<String> years= DateUtil.getYears();
        List<String> mths= DateUtil.getMonths(DateUtil.getYear());

        // Both wheels open on their last entry.
        wv1.setItems(years

                , years.size()-1);
        wv2.setItems(mths, mths.size()-1);

        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // An empty item leaves the stored year unchanged.
                if (TextUtils.isEmpty(item))return;
                year=item;
                // The month range depends on the year, so the month wheel is rebuilt at index 0
                // and the stored month is reset to match it.
                wv2.setItems(DateUtil.getMonths(Integer.valueOf(item)),0);
                month="01";
            }
        });

        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // The month change does not affect the year, so nothing else is rebuilt.
                if (TextUtils.isEmpty(item))return;
                month=item;
            }
        });



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            // Reports before dismissing. With no listener set, confirm only closes the popup.
            case R.id.tv_confirm:
                if (onDateSelected!=null){
                    onDateSelected.onDateSelected(year,month);
                }
                dismiss();
                break;
        }
    }
}
