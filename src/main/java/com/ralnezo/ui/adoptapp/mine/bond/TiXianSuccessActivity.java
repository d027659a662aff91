/*
 * Shows a confirmation screen that closes itself with RESULT_OK after a countdown, or sooner when
 * the back or finish button is tapped. A java.util.Timer fires mTimerTask once a second. Each tick
 * moves to the UI thread, lowers time, shows the count on tvFinish, and finishes the screen when
 * time reaches zero. onDestroy cancels the timer and task so no tick runs against a destroyed
 * activity.
 */
package com.ralnezo.ui.adoptapp.mine.bond;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;

import java.util.Timer;
import java.util.TimerTask;

public class TiXianSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_finish)
    SuperTextView tvFinish;
    private Timer timer = new Timer();
    private int time = 3;
    private TimerTask mTimerTask;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tixian_success2;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("申请提现");

        // initTask must run before schedule, because schedule needs mTimerTask to be non-null.
        timer = new Timer();
        time = 3;
        initTask();
        // The initial delay is time in milliseconds, so 3 ms and the first tick comes almost at
        // once. Starting from 3, the text reads 2, then 1, then 0, and the third tick finishes the
        // screen.
        timer.schedule(mTimerTask, time, 1000L);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.iv_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_finish:
                // Both buttons return RESULT_OK, the same result the countdown gives.
                setResult(RESULT_OK);
                finish();

                break;
        }
    }


    private void initTask() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the view update and finish are
                // posted to the main thread.
                runOnUiThread(() -> {
                    time--;
                    tvFinish.setText(String.valueOf(time) + "秒后返回");
                    if (time <= 0) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });

            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Canceling here keeps later ticks from updating tvFinish or calling finish after the
        // activity is gone.
        stopTimer();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        // Puts the counter back to its starting value of 3 after canceling.
        time = 3;
    }
}
