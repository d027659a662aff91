/*
 * Centered tip whose close button stays disabled during a short countdown. A Timer fires on a
 * background thread and posts each tick to the UI thread. Each tick lowers the counter and updates
 * the label. At zero it stops the timer, recolours the button and enables it, after which tapping
 * the button dismisses the popup.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;

import java.util.Timer;
import java.util.TimerTask;

import razerdp.basepopup.BasePopupWindow;

/**
 * 首次进入聊天小窗口
 */

public class PopChatTip extends BasePopupWindow {
    private Context mContext;
    private OnItemClicked onItemClicked;
    private TimerTask mTimerTask;
    private Timer timer = new Timer();
    /**
     * Both initial values are replaced in initView before the timer starts.
     */
    private int time=3;

    public PopChatTip(Context context) {
        super(context);
        setContentView(R.layout.pop_chat_tip);
        mContext=context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void onCancelClicked();
    }

    private void initView() {
        final SuperTextView tvCancel=findViewById(R.id.tv_close);
        tvCancel.setOnClickListener(v -> dismiss());
        timer = new Timer();
        // Starts at 4 because each tick decrements before displaying. Ticks show 3, 2, 1 and then,
        // at 0, "关闭" with the button enabled, about three seconds after showing.
        time=4;
        tvCancel.setEnabled(false);
        TimerTask timerTask = mTimerTask = new TimerTask() {
            @Override
            public void run() {
                ((BaseFragmentActivity) mContext).runOnUiThread(() -> {
                    time--;
                    tvCancel.setText("关闭"+time+"s");
                    if (time <= 0) {
                        stopTimer();
                        tvCancel.setSolid(Color.parseColor("#FCE112"));
                        tvCancel.setText("关闭");
                        tvCancel.setEnabled(true);
                    }
                });
            }
        };
        // The second argument is an initial delay in milliseconds (4 ms here); after it the task
        // repeats every 1000 ms.
        timer.schedule(timerTask,time, 1000);
    }




    /**
     * Cancels and nulls both the timer and the task, then puts the counter back to 3. It runs from
     * the UI-thread tick once the count reaches zero.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        time=3;
    }
}
