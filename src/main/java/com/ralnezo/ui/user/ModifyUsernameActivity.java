/*
 * Lets the signed-in user change their username. The confirm button checks the text field and
 * sends its text as the only "username" entry to UserPresenter, which reports back through the
 * IUserView callbacks on this class. The click handler relies on the presenter and userId that
 * initData sets up, with userId read from the "loginToken" preferences. On a 200 result, the new
 * name and an "isaudit" value of "1" are written back into those same preferences and the screen
 * closes. Errors only show the server's message as a toast.
 */
package com.ralnezo.ui.user;

import android.app.Activity;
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

public class ModifyUsernameActivity extends BaseActivity implements IUserView {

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
     * The presenter shows and hides this dialog through showLoading and closeLoading while a
     * request runs.
     */
    private RLoadingDialog mLoadingDialog;
    private UserPresenter presenter;
    /**
     * Holds the id stored at login, or an empty string if none was saved; it is passed to the
     * presenter unchanged.
     */
    private String userId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_username;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(view -> finish());
        tvTitle.setText("用户名设置");
        btnConfirm.setOnClickListener(view -> {
            // Blank input is stopped here with a toast and no request is made;
            // MyUtil.checkIsNotNull decides what counts as blank.
            if (!MyUtil.checkIsNotNull(etUsername.getText().toString())) {
                ToastUtils.showToast(ModifyUsernameActivity.this, "请输入用户名");
                return;
            }

            // A TreeMap keeps request parameters sorted by key; this update carries only the
            // single "username" entry.
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("username", etUsername.getText().toString());
            presenter.updateUserInfo(map, ModifyUsernameActivity.this, userId);
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(this, true);
        userId = getSharedPreferences("loginToken", Activity.MODE_PRIVATE).getString("userId", "");
        presenter = new UserPresenter(this, this);
    }

    @Override
    public void showResult(int code) {
        // Only code 200 is acted on; any other code leaves the screen open with no message from
        // this method.
        if (code == 200) {
            ToastUtils.showToast(this, "修改成功");
            SharedPreferences spf = getSharedPreferences("loginToken", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = spf.edit();
            editor.putString("isaudit", "1");
            // The name is read from the field again at result time rather than kept from when the
            // request was sent.
            editor.putString("username", etUsername.getText().toString());
            // commit writes synchronously, so the new values are stored before finish closes the
            // screen.
            editor.commit();
            finish();
        }
    }

    @Override
    public void showResult(UserBean bean) {

    }


    @Override
    public void showCountResult(MyQZCount myQZCount) {

    }

    @Override
    public void showError(int code, String msg) {
        // The numeric code is ignored and only the message text is shown.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {

    }
}
