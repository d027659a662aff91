/*
 * Settings screen with two switches stored in Hawk under RECOMMEND and PUSH, plus rows that open
 * the about, feedback, account security and privacy screens; all but about require a login check.
 * One row calls UserHelpUtils.callPhone, and logout passes through a confirm popup to
 * UserPresenter.systemExit, whose status arrives in showResult(int). initView also runs from
 * onResume, so switch states are reread from storage and listeners set again whenever the screen
 * returns to the foreground.
 */
package com.ralnezo.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.coorchice.library.SuperTextView;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.badges.ShortcutBadger;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.ui.login.LoginActivity;
import com.ralnezo.ui.login.OneKeyLoginActivity;
import com.ralnezo.ui.my.account.AccountSecurity;
import com.ralnezo.ui.my.setting.AboutActivity;
import com.ralnezo.ui.my.setting.PrivateActivity;
import com.ralnezo.ui.user.FeedbackActivity;
import com.ralnezo.utils.NetworkUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopLogOut;

public class SettingActivity extends BaseActivity implements IUserView {
    @BindView(R.id.iv_back)
    ImageView ivBack2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_advice)
    RelativeLayout rlAdvice;
    @BindView(R.id.rl_account_security)
    RelativeLayout rlAccountSecurity;
    @BindView(R.id.tv_log_out)
    SuperTextView tvLogOut;
    @BindView(R.id.rl_private)
    RelativeLayout rlPrivate;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.switch_push)
    Switch switchPush;
    @BindView(R.id.switch_push2)
    Switch switchPush2;
    private UserPresenter mUserPresenter;
    /**
     * Hawk keys for the two switches; both read as false when nothing has been stored.
     */
    private static final String RECOMMEND = "RECOMMEND";
    private static final String PUSH = "PUSH";

    private String userId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        userId = UserHelpUtils.getInstance().getUserId();

        tvTitle.setText("设置");
        ivBack2.setOnClickListener(v -> finish());

        switchPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click listener, not a checked-change listener, so only user taps write the
                // value; the setChecked calls below do not write it back.
                Hawk.put(RECOMMEND, switchPush.isChecked());
            }
        });
        switchPush2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the choice, then for a logged-in user sets or deletes the push alias with
                // sequence 1. The alias is the user id with "-" turned into "_", so "ab-12"
                // becomes "ab_12".
                Hawk.put(PUSH, switchPush2.isChecked());
                if (UserHelpUtils.checkLogin2(SettingActivity.this)) {
                    if (switchPush2.isChecked()) {
                        String realUserId = UserHelpUtils.getInstance().getUserId().replace("-", "_");
                        JPushInterface.setAlias(SettingActivity.this,1,realUserId);
                    }else{
                        JPushInterface.deleteAlias(SettingActivity.this,1);
                    }
                }
            }
        });

        // Restores both switches from storage each time initView runs.
        boolean recommend = Hawk.get(RECOMMEND, false);
        boolean push = Hawk.get(PUSH, false);
        switchPush.setChecked(recommend);
        switchPush2.setChecked(push);

        rlAbout.setOnClickListener(v -> startActivity(new Intent(SettingActivity.this, AboutActivity.class)));

        rlAdvice.setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(this)) {
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
            }
        });
        rlAccountSecurity.setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(this)) {
                startActivity(new Intent(SettingActivity.this, AccountSecurity.class));
            }
        });
        // Logout asks for confirmation in a popup; only its item click calls systemExit.
        tvLogOut.setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(this)) {
                PopLogOut popLogOut = new PopLogOut(SettingActivity.this);
                popLogOut.setOnItemClicked(new PopLogOut.OnItemClicked() {
                    @Override
                    public void onItemClicked() {
                        mUserPresenter.systemExit(SettingActivity.this, userId);
                    }
                });
                popLogOut.showPopupWindow();
            }
        });

        rlPrivate.setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(this)) {
                startActivity(new Intent(SettingActivity.this, PrivateActivity.class));
            }
        });

        rlKefu.setOnClickListener(v -> UserHelpUtils.callPhone(this));
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // The logout handler uses this presenter, so it must exist before a confirm tap.
        mUserPresenter = new UserPresenter(SettingActivity.this, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showResult(UserBean userBean) {

    }

    @Override
    public void showResult(int status) {
        // Status 200 means logout succeeded. The push alias, the stored login entity and the app
        // badge are cleared first. Then mobile data without Wi-Fi opens OneKeyLoginActivity, while
        // Wi-Fi or no network opens LoginActivity; finish then closes settings.
        if (status == 200) {
            JPushInterface.deleteAlias(SettingActivity.this,1);
            Hawk.delete("CD_LOGIN_ENTITY");
            ShortcutBadger.removeCount(SettingActivity.this);
            Intent intent = new Intent();
            if( !NetworkUtils.isWifiConnected(SettingActivity.this) && NetworkUtils.isMobileConnected(SettingActivity.this)){
                intent.setClass(SettingActivity.this,OneKeyLoginActivity.class);
            }else{
                intent.setClass(SettingActivity.this,LoginActivity.class);}
            startActivity(intent);
            finish();
        } else {
            // Any other status leaves the user signed in and shows a network error toast.
            ToastUtils.showToast(SettingActivity.this, "退出失败，请检查您的网络");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads both switch states from storage each time the screen comes back to the
        // foreground.
        initView();
    }
}
