/*
 * Shows the logged-in user's two verification states and opens the matching submission screen when
 * a new submission is allowed. initView paints the labels from the cached user. onResume asks
 * UserPresenter to reload that user by id, and the reply arrives in showResult, which stores it
 * and repaints. Clicks read the cached copy, so what a tap allows depends on the last saved user.
 */
package com.ralnezo.ui.auth;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;

/**
 * 我的认证：商家认证（MerchantAuthActivity2）与私舍认证（PrivateAuthActivity2）的入口和审核状态。
 * 状态取自登录用户：companyAuthentStatus / userAuthentPlusStatus，-1 未认证、0 审核中、1 已认证、
 * 2 未通过（与发布弹窗 PopRelease 的判断一致）。每次回到本页都从服务端刷新用户资料。
 */
public class MyAuthActivity extends BaseActivity implements IUserView {

    /**
     * Request code used for both submission screens. The status that follows a submission comes
     * from the refresh in onResume, which runs again when this screen returns to the foreground.
     */
    private static final int REQUEST_AUTH = 0x201;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_merchant_auth)
    LinearLayout llMerchantAuth;
    @BindView(R.id.tv_merchant_status)
    TextView tvMerchantStatus;
    @BindView(R.id.ll_private_auth)
    LinearLayout llPrivateAuth;
    @BindView(R.id.tv_private_status)
    TextView tvPrivateStatus;

    private UserPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_auth;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的认证");
        // Paints from the cached user at once so the labels don't wait for the server refresh. A
        // null cached user leaves them as the layout defines them.
        showStatus(UserHelpUtils.getInstance().getUserBean());
    }

    @Override
    protected void initData() {
        presenter = new UserPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        String userId = UserHelpUtils.getInstance().getUserId();
        // The refresh is skipped if the presenter has not been created yet or if the stored user
        // id is empty.
        if (presenter != null && !userId.isEmpty()) {
            presenter.refreshUserInfo(userId, this);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_merchant_auth, R.id.ll_private_auth})
    public void onClick(View v) {
        // Read from the cache at tap time. With no cached user, neither submission screen opens
        // and no message appears.
        UserBean user = UserHelpUtils.getInstance().getUserBean();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_merchant_auth:
                // tellStatus both shows the message and decides. For example, status 2 or -1
                // returns true and opens MerchantAuthActivity2, while 0 toasts and opens nothing.
                // An unlisted value such as 3 also opens the screen.
                if (user != null && tellStatus(user.getCompanyAuthentStatus(), "企业")) {
                    startActivityForResult(new Intent(this, MerchantAuthActivity2.class), REQUEST_AUTH);
                }
                break;
            case R.id.ll_private_auth:
                if (user != null && tellStatus(user.getUserAuthentPlusStatus(), "私舍")) {
                    startActivityForResult(new Intent(this, PrivateAuthActivity2.class), REQUEST_AUTH);
                }
                break;
        }
    }

    /**
     * 审核中和已认证只提示；未认证、未通过可以（重新）提交，返回 true
     */
    private boolean tellStatus(int status, String name) {
        if (status == 0) {
            ToastUtils.showToast(this, "您的" + name + "认证审核中，请您耐心等待！");
            return false;
        }
        if (status == 1) {
            ToastUtils.showToast(this, "您已通过" + name + "认证");
            return false;
        }
        return true;
    }

    /**
     * Status -1 and any unlisted code fall to the default label, so an unknown server value reads
     * the same as never submitted.
     */
    private static String statusText(int status) {
        switch (status) {
            case 0:
                return "审核中";
            case 1:
                return "已认证";
            case 2:
                return "未通过，重新认证";
            default:
                return "去认证";
        }
    }

    private void showStatus(UserBean user) {
        if (user == null) {
            return;
        }
        tvMerchantStatus.setText(statusText(user.getCompanyAuthentStatus()));
        tvPrivateStatus.setText(statusText(user.getUserAuthentPlusStatus()));
    }

    @Override
    public void showResult(UserBean userBean) {
        // A null reply leaves both the cache and the labels unchanged.
        if (userBean == null) {
            return;
        }
        // 审核状态以服务端为准，存下来，发布弹窗也读这份
        UserHelpUtils.getInstance().saveUserBean(userBean);
        // Painted after the save, so the labels and the cached copy that onClick reads agree.
        showStatus(userBean);
    }

    @Override
    public void showResult(int resultCode) {

    }

    /**
     * Left empty, so the refresh runs with no progress indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
