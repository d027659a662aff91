/*
 * A bottom popup with two wheels for choosing an hour and a minute, reported as strings to an
 * OnTimeSelected listener on confirm. The wheels' selection listeners write into the hour and
 * minute fields, which confirm then reads, while cancel just dismisses. setTitle uses tvTitle,
 * which initView finds, and the constructor runs initView.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ralnezo.chongdu.R;
import com.ralnezo.utils.DateUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopTime extends BasePopupWindow implements View.OnClickListener {

    OnTimeSelected onTimeSelected;
    private TextView tvTitle;

    public void setOnTimeSelected(OnTimeSelected onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }

    String hour;
    String minute;


    public PopTime(Context context) {
        super(context);
        setContentView(R.layout.pop_time);
        setPopupGravity(Gravity.BOTTOM);

        initView();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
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
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        WheelView wv1 = findViewById(R.id.wv1);
        WheelView wv2 = findViewById(R.id.wv2);

        // The defaults are set directly, not read from the wheels, so confirming without scrolling
        // reports 09 and 00 whatever items sit at indices 9 and 0.
        hour = "09";
        minute = "00";
        List<String> hours = DateUtil.getHours();
        List<String> minutes = DateUtil.getMinutes();
        wv1.setItems(hours, 9);
        wv2.setItems(minutes, 0);

        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // An empty item is ignored and the previous hour is kept.
                if (TextUtils.isEmpty(item)) {
                    return;
                }
                hour = item;
                // Changing the hour resets the minute wheel to its first item; the minute field
                // itself changes only through wv2's listener.
                wv2.setItems(minutes, 0);
            }
        });

        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // An empty item is ignored and the previous minute is kept.
                if (TextUtils.isEmpty(item)) {
                    return;
                }
                minute = item;
            }
        });
    }

    public interface OnTimeSelected {
        void onTimeSelected(String hour, String minute);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // Only confirm notifies the listener, and with no listener set it just dismisses.
            case R.id.tv_confirm:
                // GET 结果 回调
                if (onTimeSelected != null) {
                    onTimeSelected.onTimeSelected(hour, minute);
                }
                dismiss();
                break;
        }
    }
}
