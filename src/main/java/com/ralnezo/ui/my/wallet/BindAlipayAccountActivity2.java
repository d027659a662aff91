/*
 * Lets the user enter a real name and an Alipay login, checks both, and stores them in Hawk under
 * realName and alipayAccount before finishing with RESULT_OK. initView prefills the two inputs
 * from those same keys, so a later visit shows the saved pair.
 */
package com.ralnezo.ui.my.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.InputUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;

//绑定支付宝账号

public class BindAlipayAccountActivity2 extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;

    @Override
    protected void initView() {

        tvTitle.setText("绑定支付宝");

        // The inputs are prefilled only when both stored values pass the check; if only one was
        // saved, both inputs keep what the layout gives them.
        String realName = Hawk.get("realName");
        String alipayAccount = Hawk.get("alipayAccount");

        if (MyUtil.checkIsNotNull(alipayAccount) && MyUtil.checkIsNotNull(realName)) {
            etName.setText(realName);
            etAccount.setText(alipayAccount);
        }


    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_alipay_account;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start:
                String account = etAccount.getText().toString().trim();
                String name = etName.getText().toString().trim();

                // The name is checked before the account, so when both are invalid only the name
                // prompt appears. The account must be a mobile number or an email to pass.
                if (TextUtils.isEmpty(name) || !InputUtils.isLegalName(name)) {
                    ToastUtils.showToast(this, "请输入真实姓名");
                    return;
                }

                if (TextUtils.isEmpty(account) || (!InputUtils.isMobileNum(account) && !InputUtils.isEmail(account))) {
                    ToastUtils.showToast(this, "请输入支付宝登录号，支持邮箱和手机号格式");
                    return;
                }

                // Values are saved only after both checks pass. RESULT_OK lets the caller know
                // that new values are now in Hawk.
                Hawk.put("alipayAccount", account);
                Hawk.put("realName", name);

                setResult(RESULT_OK);
                finish();

                break;
        }
    }
}
