/*
 * Runs the withdrawal screen: it shows the withdrawable balance, lets the user pick Alipay or
 * WeChat, shows whether a payout account is bound, and submits an amount after a
 * phone-verification popup. initData reads login values from the loginToken preferences, creates
 * the two presenters and requests the store page. showStoreResult then sets allMoney, and
 * checkTiXian compares the typed amount against it to enable or disable the submit view.
 * checkAccount and checkTiXian rerun when the method, the typed amount or a bind result changes,
 * and checkTiXian depends on the llBind visibility that checkAccount leaves behind. A result of
 * 200 opens the success screen and finishes this one; failures show a popup.
 */
package com.ralnezo.ui.wallet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.chongdu.wxapi.WXEntryActivity;
import com.ralnezo.entity.StoreBean;
import com.ralnezo.entity.StoreDetailEntity;
import com.ralnezo.entity.TiXianRecord;
import com.ralnezo.mvp.iface.IStoreView;
import com.ralnezo.mvp.iface.ITiXianView;
import com.ralnezo.mvp.presenter.StorePresenter;
import com.ralnezo.mvp.presenter.TiXianPresenter;
import com.ralnezo.ui.login.BindAlipayAccountActivity;
import com.ralnezo.ui.my.wallet.TiXianRecordActivity;
import com.ralnezo.ui.my.wallet.TiXianSuccessActivity;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.InputUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopTiXianFail;
import com.ralnezo.widget.PopVertifyPhone;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.TreeMap;

/**
 * 提现
 */
public class WithdrawMoneyActivity extends BaseActivity implements ITiXianView, IStoreView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_withdraw_wx)
    ImageView ivWithdrawWx;
    @BindView(R.id.rl_withdraw_wx)
    RelativeLayout rlWithdrawWx;
    @BindView(R.id.iv_withdraw_alipay)
    ImageView ivWithdrawAlipay;
    @BindView(R.id.rl_withdraw_alipay)
    RelativeLayout rlWithdrawAlipay;
    @BindView(R.id.ll_un_bind)
    LinearLayout llUnBind;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Assigned in initData and reread by checkAlipayAccount on every checkAccount call. Values
     * written to these preferences after start are therefore picked up by the next check.
     */
    private SharedPreferences sp;
    private String phone;
    String userId;
    private IWXAPI api;
    TiXianPresenter tiXianPresenter;
    private StorePresenter storePresenter;
    /**
     * Withdrawable balance, 0.0 until showStoreResult arrives. Before then no amount can be both
     * at least 0.1 and at most 0.0, so checkTiXian keeps submission disabled.
     */
    private Double allMoney = 0.0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_money;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("钱包");
        tvRight.setText("提现记录");
        ivBack.setOnClickListener(view -> finish());
        tvRight.setOnClickListener(view -> {
            //提现记录
            Intent it = new Intent(WithdrawMoneyActivity.this, TiXianRecordActivity.class);
            startActivity(it);
        });
        // Alipay starts selected with the unbound layout shown. The bound layout appears only once
        // checkAccount runs.
        wxSelected(false);
        alipaySelected(true);
        llBind.setVisibility(View.GONE);
        llUnBind.setVisibility(View.VISIBLE);
        checkTiXian();
        // checkAccount must run before checkTiXian because checkTiXian reads the llBind visibility
        // that checkAccount sets.
        rlWithdrawAlipay.setOnClickListener(view -> {
            wxSelected(false);
            alipaySelected(true);
            checkAccount();//检查是否绑定账户
            checkTiXian();
            tvHint.setText("提现至支付宝账号：");
        });
        rlWithdrawWx.setOnClickListener(view -> {
            wxSelected(true);
            alipaySelected(false);
            checkAccount();//检查是否绑定账户
            checkTiXian();
            tvHint.setText("提现至微信账号：");
        });
        // tvTixian only gets clicks while checkTiXian has enabled it. These checks add the phone
        // and non-empty amount requirements on top of that.
        tvTixian.setOnClickListener(view -> {
            //提现需要校验手机号
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, "未绑定手机号码");
                return;
            }
            if(!MyUtil.checkIsNotNull(etMoney.getText().toString())){
                ToastUtils.showToast(this,"请输入提现金额");
                return;
            }
            // The request is sent only from the popup's success callback. The amount is read from
            // etMoney at that moment, and the payload uses the Alipay account and real name last
            // loaded by checkAlipayAccount. The TreeMap keeps its keys in sorted order.
            PopVertifyPhone popVertifyPhone = new PopVertifyPhone(WithdrawMoneyActivity.this,phone);
            popVertifyPhone.showPopupWindow();
            popVertifyPhone.setOnVerifyListener(new PopVertifyPhone.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    treeMap.put("amount", DefaultValue.setCostDefaultValue(etMoney.getText().toString()));
                    treeMap.put("identity", accountAilpay);
                    treeMap.put("openid", "");
                    treeMap.put("realName", realName);
                    tiXianPresenter.sendTiXian(WithdrawMoneyActivity.this, treeMap, userId);
                }
            });
        });
        // Request code 123 ties this launch to onActivityResult, which rechecks the account on
        // RESULT_OK. With WeChat selected, only a toast is shown.
        llUnBind.setOnClickListener(view -> {
            //绑定新账户
            if (rlWithdrawAlipay.isSelected()) {
                Intent it = new Intent(WithdrawMoneyActivity.this, BindAlipayAccountActivity.class);
                startActivityForResult(it, 123);
            } else {
                ToastUtils.showToast(WithdrawMoneyActivity.this, "暂不支持微信提现,请使用支付宝");
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Empty input skips checkTiXian and only resets the hint.
            @Override
            public void afterTextChanged(Editable editable) {
                if (MyUtil.checkIsNotNull(etMoney.getText().toString())) {
                    checkTiXian();
                } else {
                    etMoney.setHint("0.00");
                }
            }
        });
        // Example: an allMoney of 0.05 shows the minimum toast. An allMoney of 12.3 fills the
        // field with the value formatted by DefaultValue.setCostDefaultValue, which then fires
        // afterTextChanged and checkTiXian.
        tvAllMoney.setOnClickListener(view -> {
            //点击全部提现，判断是否不小于0.1 ，否则提示提现金额不小于0.1元
            if (allMoney == null || allMoney < 0.1) {
                ToastUtils.showToast(this, "提现金额不小于0.1元");
            } else {
                etMoney.setText(DefaultValue.setCostDefaultValue(String.valueOf(allMoney)));
            }
        });
    }

    /**
     * 注册wx
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initData() {
        // A missing phone or userId reads as "". An empty phone blocks
        // withdrawal in the tvTixian handler.
        sp = getSharedPreferences("loginToken", Context.MODE_PRIVATE);
        phone = sp.getString("phone", "");
        userId = sp.getString("userId", "");
        tiXianPresenter = new TiXianPresenter(this, this);
        storePresenter = new StorePresenter(this, this);
        storePresenter.getStorePage(this, userId);
        checkAccount();
        // The receiver is registered for both actions but only acts on the first one; broadcasts
        // for the second action pass through onReceive unhandled.
        IntentFilter filter = new IntentFilter("com.ralnezo.chongdu.get_wx_msg");
        filter.addAction("com.bs.utown.get_bd_msg");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(wxReceiver, filter);
        regToWx();
    }


    private LocalBroadcastManager localBroadcastManager = null;
    /**
     * Logs the WeChat user fields carried by the broadcast. Nothing else in this screen reads
     * them.
     */
    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ralnezo.chongdu.get_wx_msg")) {
                String openid_name = intent.getStringExtra(WXEntryActivity.openid_name);
                String nickName_name = intent.getStringExtra(WXEntryActivity.nickName_name);
                String unionid_name = intent.getStringExtra(WXEntryActivity.unionid_name);
                String headimg_url = intent.getStringExtra(WXEntryActivity.headimg_url);
                LogUtils.d("yang", "openid_name==" + openid_name + "》" +
                        "nickName_name==" + nickName_name + "》" +
                        "unionid_name==" + unionid_name + "》" +
                        "headimg_url==" + headimg_url);
            }
        }
    };

    /**
     * Unregisters the local receiver set up in initData. The null checks cover a destroy that
     * happens before initData ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localBroadcastManager != null && wxReceiver != null) {
            localBroadcastManager.unregisterReceiver(wxReceiver);
        }
    }

    //检查绑定账户（支付宝）
    private void checkAccount() {
        // The Alipay branch counts as bound only when both the account and the real name are
        // stored. Accounts of 11 characters or fewer are passed through InputUtils.hidePhoneNum.
        // Longer ones, such as a 15-character email, are shown as stored.
        if (rlWithdrawAlipay.isSelected()) {
            if (checkAlipayAccount()) {
                llBind.setVisibility(View.VISIBLE);
                llUnBind.setVisibility(View.GONE);
                tvAccount.setText(accountAilpay.length() > 11 ? accountAilpay : InputUtils.hidePhoneNum(accountAilpay));
            } else {
                llBind.setVisibility(View.GONE);
                llUnBind.setVisibility(View.VISIBLE);
            }
        }
        // checkWxAccount returns false, so selecting WeChat leaves the unbound layout visible, and
        // checkTiXian then disables submission.
        if (rlWithdrawWx.isSelected()) {
            if (checkWxAccount()) {
                llBind.setVisibility(View.VISIBLE);
                llUnBind.setVisibility(View.GONE);
                tvAccount.setText(accountAilpay);
            } else {
                llBind.setVisibility(View.GONE);
                llUnBind.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Filled only by checkAlipayAccount and reused by the submit payload and the success screen's
     * extras.
     */
    String realName, accountAilpay;

    private boolean checkAlipayAccount() {
        accountAilpay = sp.getString("alipayAccount", "");
        realName = sp.getString("realName", "");
        if (TextUtils.isEmpty(accountAilpay) || TextUtils.isEmpty(realName)) {
            return false;
        } else {
            return true;
        }
    }

    private boolean checkWxAccount() {
        return false;
    }

    //判断是否可以提现
    private void checkTiXian() {
        // Submission is enabled only with a bound account and an amount from 0.1 to allMoney
        // inclusive. Example with allMoney 5.0: "3" enables it, while "0.05" and "6" disable it.
        // "abc" parses to NaN, which fails every comparison, so it disables submission without
        // touching the hint.
        if (llBind.getVisibility() == View.VISIBLE) {
            if (MyUtil.checkIsNotNull(etMoney.getText().toString()) && parseMoney() >= 0.1 && parseMoney() <= allMoney) {
                tvTixian.setEnabled(true);
            } else {
                if (!TextUtils.isEmpty(etMoney.getText().toString()) && parseMoney() > allMoney) {
                    etMoney.setHint("0.00");
                }
                tvTixian.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(etMoney.getText().toString()) && parseMoney() > allMoney) {
                etMoney.setHint("0.00");
            }
            tvTixian.setEnabled(false);
        }
    }

    /**
     * Returns NaN instead of throwing, so unparseable text such as a lone "." simply fails the
     * range checks.
     */
    private double parseMoney() {
        try {
            return Double.parseDouble(etMoney.getText().toString());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Selection state is stored on the row layout through setSelected, and checkAccount and
     * llUnBind's handler read it from there. INVISIBLE rather than GONE keeps the row's size when
     * the check icon hides.
     */
    private void wxSelected(boolean b) {
        rlWithdrawWx.setSelected(b);
        if (b) {
            ivWithdrawWx.setVisibility(View.VISIBLE);
        } else {
            ivWithdrawWx.setVisibility(View.INVISIBLE);
        }
    }

    private void alipaySelected(boolean b) {
        rlWithdrawAlipay.setSelected(b);
        if (b) {
            ivWithdrawAlipay.setVisibility(View.VISIBLE);
        } else {
            ivWithdrawAlipay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only status 200 navigates; any other status does nothing here. The success screen receives
     * the raw text from etMoney, not the formatted amount.
     */
    @Override
    public void showTiXianResult(int tiXianStatus) {
        if (200 == tiXianStatus) {
            Intent it = new Intent(this, TiXianSuccessActivity.class);
            it.putExtra("account",accountAilpay);
            it.putExtra("money",etMoney.getText().toString());
            startActivity(it);
            finish();
        }

    }

    @Override
    public void showResult(int redPacketResult) {

    }

    @Override
    public void showRecordResult(List<TiXianRecord> balanceRecordBeans) {

    }

    @Override
    public void showFail(String msg) {
        new PopTiXianFail(this).showPopupWindow();
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Refreshes the bound state only for the bind launch with request code 123 and a RESULT_OK
     * result. A cancelled bind leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && 123 == requestCode) {
            checkAccount();
            checkTiXian();
        }
    }

    /**
     * The text views receive String.valueOf of the raw canWithdraw value, including when it is
     * null.
     */
    @Override
    public void showStoreResult(StoreBean storeBean) {
//        可提现余额
        tvMoney.setText(DefaultValue.setCostDefaultValue(String.valueOf(storeBean.canWithdraw)));
        tvMoney1.setText(DefaultValue.setCostDefaultValue(String.valueOf(storeBean.canWithdraw)));
        // The null fallback keeps later comparisons from unboxing null. checkTiXian is not rerun
        // here, so an amount typed before this result arrives stays disabled until the next edit.
        allMoney = storeBean.canWithdraw == null ? 0.0 : storeBean.canWithdraw;
    }

    @Override
    public void showStoreResult2(StoreDetailEntity storeBean) {

    }
}
