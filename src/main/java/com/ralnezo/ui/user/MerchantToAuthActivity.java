/*
 * A screen with three actions: back, opening the user's QR code screen, and opening
 * authentication. Both forward actions first require a login through UserHelpUtils and a stored
 * phone number; without a phone number the user is sent to the binding screen. Back, from either
 * the image or the hardware key, goes through myFinish. When the screen was opened with isAdType
 * 2, myFinish also starts MainActivity if none exists.
 */
package com.ralnezo.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.auth.MyAuthActivity;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.push.ServiceHelper;

import qiu.niorgai.StatusBarCompat;

public class MerchantToAuthActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_auth)
    SuperTextView tvAuth;

    /**
     * Read from the launching intent and 0 when absent; only the value 2 changes how the screen
     * closes.
     */
    private int isAdType = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_to_auth;
    }

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(this);
        setImmersiveStatusBar(true);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {
        isAdType = getIntent().getIntExtra("isAdType", 0);
    }

    @OnClick({R.id.img_back, R.id.tv_share, R.id.tv_auth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                myFinish();
                break;
            case R.id.tv_share:
                // Order matters: checkPhone, which may open another screen, runs only after the
                // login check has passed.
                if (UserHelpUtils.checkLogin(this) && checkPhone()) {
                    startActivity(new Intent(this, MyQRCodeActivity.class));
                }
                break;
            case R.id.tv_auth:
                if (UserHelpUtils.checkLogin(this) && checkPhone()) {
                    startActivity(new Intent(this, MyAuthActivity.class));
                }
                break;
        }
    }

    private boolean checkPhone() {
        // Reads the phone number cached in the loginToken preferences; a missing entry counts the
        // same as an empty one.
        String phone = getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("phone", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(MerchantToAuthActivity.this, "\u8bf7\u5148\u7ed1\u5b9a\u624b\u673a\u53f7\u7801");
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            intent.putExtra("isBinding", true);
            startActivity(intent);
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            // super is skipped, so the default back behaviour does not run on top of myFinish.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void myFinish() {
        if (isAdType == 2) {
            //判断MianActivity是否存在，不在则启动
            if (!ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        finish();
    }

}
