/*
 * Shows the account and amount of a finished withdrawal and closes itself after a three-step
 * countdown. initBundleData reads the "account" and "money" extras. initData formats them and
 * starts a Timer whose task runs on the UI thread once a second. onDestroy cancels the timer.
 */
package com.ralnezo.ui.my.wallet;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.InputUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * description：提现成功-详情
 */
public class TiXianSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private String account;
    private String money;
    private Timer timer = new Timer();
    private TimerTask mTimerTask;
    private int time = 3;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tixian_success;
    }

    @Override
    protected void initBundleData() {
        account = getIntent().getStringExtra("account");
        money = getIntent().getStringExtra("money");
    }

    @Override
    protected void initView() {
        tvTitle.setText("提现详情");
        ivBack.setOnClickListener(v->finish());
        tvBack.setOnClickListener(v->finish());
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // Accounts longer than 11 characters are shown unchanged, while shorter ones go through
        // InputUtils.hidePhoneNum. A missing "account" extra leaves account null and makes this
        // line throw.
        tvAccount.setText(account.length()>11?account:InputUtils.hidePhoneNum(account));
        tvMoney.setText(DefaultValue.setCostDefaultValue(money));

        //重置倒计时
        stopTimer();
        timer = new Timer();
        time = 3;
        initTask();
        timer.schedule(mTimerTask, time, 1000);
    }

    //停止定时器
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        time = 3;
    }
    private void initTask() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(()->{
                    // time starts at 3, so successive ticks show 返回(2), 返回(1) and 返回(0), and the
                    // last tick finishes the activity.
                    time -= 1;
                    // A tick queued before onDestroy can still run after the bound views are
                    // cleared, so it stops here when tvBack is null.
                    if (tvBack == null) return;
                    tvBack.setText("返回(" + String.valueOf(time) + ")");

                    if (time <= 0) {
                        finish();
                    }
                });
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

}
