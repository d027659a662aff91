/*
 * Collects a real name and a payment login account, checks both, and saves them into the
 * "loginToken" preferences before returning RESULT_OK to the caller. The confirm button's handler
 * stops at the first field that fails and shows a toast for it.
 */
package com.ralnezo.ui.login;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.InputUtils;
import com.ralnezo.utils.ToastUtils;

/**
 * 绑定支付宝账号
 */
public class BindAlipayAccountActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_start)
    TextView tvStart;
    /**
     * The confirm handler writes through this, so initData has to assign it before the button can
     * be tapped.
     */
    private SharedPreferences sp;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_alipay_account;
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定支付宝");
        ivBack.setOnClickListener(v->{
            finish();
        });
        tvStart.setOnClickListener(v->{
            // The trimmed name must be non-empty and pass InputUtils.isLegalName, or a toast asks
            // for the real name.
            if (TextUtils.isEmpty(etName.getText().toString().trim())||!InputUtils.isLegalName(etName.getText().toString().trim())){
                ToastUtils.showToast(this,"请输入真实姓名");
                return;
            }
            // The account passes if it is non-empty and matches either the mobile-number check or
            // the email check; failing both checks shows a single toast.
            if (TextUtils.isEmpty(etAccount.getText().toString().trim())||(!InputUtils.isMobileNum(etAccount.getText().toString().trim())&&!InputUtils.isEmail(etAccount.getText().toString().trim()))){
                ToastUtils.showToast(this,"请输入支付宝登录号，支持邮箱和手机号格式");
                return;
            }
            SharedPreferences.Editor editor=sp.edit();
            editor.putString("alipayAccount",etAccount.getText().toString());
            editor.putString("realName",etName.getText().toString());
            // commit writes synchronously, so the stored values exist before the result reaches
            // the caller.
            editor.commit();
            setResult(RESULT_OK);
            finish();

        });
    }

    @Override
    protected void initData() {
        sp=getSharedPreferences("loginToken", MODE_PRIVATE);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }
}
