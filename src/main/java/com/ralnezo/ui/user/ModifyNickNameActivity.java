/*
 * Lets the user change their nickname. The confirm button checks the input, then sends it to
 * UserPresenter.updateUserInfo with the userId from the loginToken preferences. The presenter
 * reports back through the IUserView callbacks: on code 200, showResult(int) caches the nickname
 * in the same preferences and closes the screen. showLoading and closeLoading drive a loading
 * dialog. The presenter and dialog are created in initData and used by the click handler and the
 * callbacks.
 */
package com.ralnezo.ui.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyQZCount;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.TreeMap;

/**
 * 修改昵称
 */

public class ModifyNickNameActivity extends BaseActivity implements IUserView {

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * An empty string when no userId is stored; it is passed to the presenter unchanged.
     */
    private String userId;
    private UserPresenter presenter;
    private RLoadingDialog mLoadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(v -> {
            finish();
        });

        tvTitle.setText("\u6635\u79f0\u8bbe\u7f6e");

        //确认修改昵称
        btnConfirm.setOnClickListener(v -> {
            // Input is rejected first when MyUtil.checkIsNotNull fails, then when it is under two
            // characters; for example, a single letter passes the first check and fails the
            // second.
            if (!MyUtil.checkIsNotNull(etUsername.getText().toString())) {
                ToastUtils.showToast(this, "\u8bf7\u8f93\u5165\u4fee\u6539\u7684\u6635\u79f0");
                return;
            }
            if (etUsername.getText().toString().length() < 2) {
                ToastUtils.showToast(this, "\u6635\u79f0\u957f\u5ea6\u4e0d\u80fd\u4f4e\u4e8e2\u4e2a\u5b57\u7b26");
                return;
            }
            // Only the nickname key is sent.
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("nickname", etUsername.getText().toString());
            presenter.updateUserInfo(map, this, userId);
        });
    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(this, true);
        userId = getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", "");
        presenter = new UserPresenter(this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showCountResult(MyQZCount countBean) {

    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void showResult(int code) {
        // Any other code leaves the screen open with no message, since showError and showToast are
        // empty.
        if (code == 200) {
            ToastUtils.showToast(this, "\u4fee\u6539\u6210\u529f");
            //缓存昵称
            SharedPreferences sp = getSharedPreferences("loginToken", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("nickname", etUsername.getText().toString());
            // commit writes synchronously, so the cached nickname is saved before finish returns
            // to the previous screen.
            editor.commit();
            finish();
        }
    }

    @Override
    public void showResult(UserBean userBean) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }
}
