/*
 * Shows a merchant prompt screen with a back button, a share button that opens MyQRCodeActivity,
 * and an authenticate button that opens MyAuthActivity. Share and authenticate navigate only when
 * the login check passes and the user has a non-empty phone; otherwise checkPhone sends the user
 * to BindingPhoneActivity. Leaving by the back button or the back key goes through myFinish, which
 * may first reopen MainActivity depending on the isAdType extra read at start-up.
 */
package com.ralnezo.ui.auth;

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
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.my.qrcode.MyQRCodeActivity;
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
     * Launch mode taken from the intent; only the value 2 changes behaviour, and only in myFinish.
     */
    private int isAdType = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_to_auth;
    }

    @Override
    protected void initBundleData() {
        // A missing extra leaves 0, so myFinish then only finishes.
        isAdType = getIntent().getIntExtra("isAdType", 0);
    }

    @Override
    protected void initImageLoad() {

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
    protected void initEvents() {

    }

    @OnClick({R.id.img_back, R.id.tv_share, R.id.tv_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                myFinish();
                break;
            case R.id.tv_share:
                // checkPhone runs only when checkLogin returns true, because && stops at the first
                // false operand.
                if (UserHelpUtils.checkLogin(this) && checkPhone()) { // 检查是否登录，检测是否绑定手机号
                    Intent intent = new Intent(MerchantToAuthActivity.this, MyQRCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_auth:
                if (UserHelpUtils.checkLogin(this) && checkPhone()) { // 检查是否登录，检测是否绑定手机号
                    Intent intent = new Intent(MerchantToAuthActivity.this, MyAuthActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 检查是否绑定了手机号
     */
    private boolean checkPhone(){
        // TextUtils.isEmpty treats both null and an empty string as no phone; in that case the
        // toast is shown, BindingPhoneActivity starts with isBinding set, and the false result
        // blocks the caller's navigation.
        if (TextUtils.isEmpty(UserHelpUtils.getInstance().getUserBean().getPhone())) { // 如果手机号码为空的话，
            ToastUtils.showToast(this, "请先绑定手机号码");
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
            // Skipping super.onKeyDown for the back key routes it to myFinish instead of the
            // superclass handling.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 自定义方法，使它回到的是主页面
     */
    public void myFinish() {
        // Example: with isAdType 2 and no MainActivity running, back starts MainActivity and then
        // finishes this screen; with isAdType 0, or with 2 while MainActivity exists, it only
        // finishes.
        if (isAdType == 2 && !ServiceHelper.isExsitMianActivity(this, MainActivity.class)) { // isAdType 为 2 且主页已不存在时，先打开主页
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
