/*
 * Lets the user withdraw wallet balance to a bound Alipay account. initBundleData reads the
 * merchant flag, and initView fills the header, shows any Alipay binding stored in Hawk and asks
 * MerchantInfoPresenter for balances. showMerchantInfo then stores the withdrawable amount in
 * allMoney. Taps go to onClick, whose withdraw branch checks the phone, the amount and the
 * binding, then shows a phone verification popup; TiXianPresenter sends the request only from that
 * popup's success callback. The view methods at the bottom are the callbacks of the two presenter
 * interfaces, and showTiXianResult opens the success screen and closes this one on code 200.
 */
package com.ralnezo.ui.my.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MerchantInfoEntity;
import com.ralnezo.entity.TiXianRecord;
import com.ralnezo.mvp.iface.IMerchantView;
import com.ralnezo.mvp.iface.ITiXianView;
import com.ralnezo.mvp.presenter.MerchantInfoPresenter;
import com.ralnezo.mvp.presenter.TiXianPresenter;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopMoneyTip;
import com.ralnezo.widget.PopTiXianFail;
import com.ralnezo.widget.PopVertifyPhone;
import com.ralnezo.widget.RLoadingDialog;

import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

public class WithDrawMoneyActivity2 extends BaseActivity implements IMerchantView, ITiXianView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_bind_account)
    LinearLayout llBindAccount;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.tv_no_withdraw)
    TextView tvNoWithdraw;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_withdraw)
    SuperTextView tvWithdraw;

    private MerchantInfoPresenter merchantInfoPresenter;
    private TiXianPresenter tiXianPresenter;
    private RLoadingDialog mLoadingDialog;
    private String phone;

    private String alipayAccount;
    private String realName;
    private String userId;
    private String wxAccount = "";

    /**
     * Withdrawable balance from the last merchant info response. It starts at 0.0, so "withdraw
     * all" or a submit made before the response arrives fails the balance checks.
     */
    private Double allMoney = 0.0d;
    private boolean isMerchant;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_money2;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initBundleData() {
        // Defaults to true when the extra is absent, so the income detail link in the header stays
        // hidden unless a caller passes false.
        isMerchant = getIntent().getBooleanExtra("isMerchant", true);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        tvTitle.setText("提现");
        if (!isMerchant) {
            tvRight.setText("收支明细");
            tvRight.setVisibility(View.VISIBLE);
        }

        // Read once here. phone is passed to the verification popup, and userId goes with the
        // withdraw request.
        phone = UserHelpUtils.getInstance().getUserBean().getPhone();
        userId = UserHelpUtils.getInstance().getUserId();
        LogUtils.d("yang", "phone==" + phone);
        LogUtils.d("yang", "userId==" + userId);

        //判断是否绑定支付宝账号
        realName = Hawk.get("realName");
        alipayAccount = Hawk.get("alipayAccount");
        // Both values must pass MyUtil.checkIsNotNull before the account line is filled; otherwise
        // tvAccount keeps its layout text or hint.
        if (MyUtil.checkIsNotNull(alipayAccount) && MyUtil.checkIsNotNull(realName)) {
            tvAccount.setText(realName + " " + alipayAccount);
        }

        /*
         * 提现dialog
         * */
        mLoadingDialog = new RLoadingDialog(mContext, false);
        /*
         * 请求可提现金额
         * */
        merchantInfoPresenter = new MerchantInfoPresenter(this, this);
        // An empty map is sent, so the balance request carries no extra parameters.
        TreeMap<String, Object> maps = new TreeMap<>();
        merchantInfoPresenter.merchantInfo(this, maps);

        tiXianPresenter = new TiXianPresenter(this, this);
    }

    @Override
    protected void initImageLoad() {

    }


    @OnClick({R.id.iv_back, R.id.rb_wx, R.id.rb_zfb, R.id.ll_bind_account, R.id.tv_all_withdraw, R.id.tv_reason, R.id.tv_withdraw, R.id.tv_right})
    public void onClick(View v) {
        // Every tapped view shares this one handler, which dispatches on the view id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_wx:
                // Choosing WeChat blanks only the displayed account. Choosing Alipay again rereads
                // the binding from Hawk.
                tvAccount.setText("");
                tvAccount.setHint("未绑定");
                break;
            case R.id.rb_zfb:
                realName = Hawk.get("realName");
                alipayAccount = Hawk.get("alipayAccount");
                if (MyUtil.checkIsNotNull(alipayAccount) && MyUtil.checkIsNotNull(realName)) {
                    tvAccount.setText(realName + " " + alipayAccount);
                }
                break;
            case R.id.ll_bind_account://绑定
                if (rbWx.isChecked()) {
                    ToastUtils.showToast(this, "暂不支持微信提现,请使用支付宝");
                } else {
                    // Binding is offered only for Alipay. The result comes back through
                    // onActivityResult with request code 256.
                    startActivityForResult(new Intent(this, BindAlipayAccountActivity2.class), 256);
                }
                break;
            case R.id.tv_all_withdraw:
                // Example: with a balance of 0.05 the toast is shown; with 12.5 the field is
                // filled with the value passed through DefaultValue.setCostDefaultValue.
                if (null == allMoney || allMoney < 0.1d) {
                    ToastUtils.showToast(this, "提现金额不能小于0.1元");
                } else {
                    etMoney.setText(DefaultValue.setCostDefaultValue(String.valueOf(allMoney)));
                }
                break;
            case R.id.tv_reason:
                PopMoneyTip m = new PopMoneyTip(this);
                m.showPopupWindow();
                break;
            case R.id.tv_withdraw:
                // The checks run in order and stop at the first failure: phone present, amount
                // entered and numeric, amount at least 0.1, amount not above allMoney, Alipay
                // bound.
                if (rbWx.isChecked()) {
                    //微信提现
                    ToastUtils.showToast(this, "暂不支持微信提现,请使用支付宝");
                } else {
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToast(this, "未绑定手机号码");
                        return;
                    } else {
                        String money = etMoney.getText().toString();
                        if (!MyUtil.checkIsNotNull(money)) {
                            ToastUtils.showToast(this, "请输入提现金额");
                            return;
                        }
                        double amount;
                        try {
                            // Input such as "." or "abc" throws here and gets the same toast as an
                            // empty field.
                            amount = Double.parseDouble(money);
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(this, "请输入提现金额");
                            return;
                        }
                        if (amount < 0.1d) {
                            ToastUtils.showToast(this, "提现金额不能小于0.1元");
                            return;
                        }
                        // Example: with allMoney at 20.0, entering 20.01 stops here, while 20
                        // passes.
                        if (amount > allMoney) {
                            ToastUtils.showToast(this, "提现金额不能大于账户余额");
                            return;
                        }
                        if (!MyUtil.checkIsNotNull(alipayAccount) || !MyUtil.checkIsNotNull(realName)) {
                            ToastUtils.showToast(this, "请先绑定支付宝账号");
                            return;
                        }
                        //验证码验证清弹出
                        PopVertifyPhone ppop = new PopVertifyPhone(this, phone);
                        ppop.showPopupWindow();
                        ppop.setOnVerifyListener(new PopVertifyPhone.OnVerifyListener() {
                            @Override
                            public void onVerifySuccess() {
                                TreeMap<String, Object> maps = new TreeMap<>();
                                // money is the text captured when the button was tapped, so later
                                // edits to the field do not change the amount sent. openid is sent
                                // empty because this path only pays to Alipay.
                                maps.put("amount", DefaultValue.setCostDefaultValue(money));
                                maps.put("identity", alipayAccount);
                                maps.put("openid", "");
                                maps.put("realName", realName);
                                tiXianPresenter.sendTiXian(WithDrawMoneyActivity2.this, maps, userId);
                            }
                        });
                    }
                }

                break;
            case R.id.tv_right://收支明细
                Intent i = new Intent(this, InComeDetailActivity.class);
                i.putExtra("isMerchant", isMerchant);
                startActivity(i);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256 matches the request code used to start BindAlipayAccountActivity2. On success the
        // binding is reread from Hawk with empty-string defaults, so absent keys do not put "null"
        // into the account line.
        if (resultCode == RESULT_OK && 256 == requestCode) {
            alipayAccount = Hawk.get("alipayAccount", "");
            realName = Hawk.get("realName","");
            tvAccount.setText(realName + " " + alipayAccount);

        }
    }

    @Override
    public void showMerchantInfo(MerchantInfoEntity merchantInfo) {
        // The total shown is frozen plus withdrawable, formatted to two decimals. For example,
        // frozen "3.5" and withdrawable "10" show 13.50. The total is skipped if either value is
        // empty.
        if (MyUtil.checkIsNotNull(merchantInfo.getFrozenPrice()) && MyUtil.checkIsNotNull(merchantInfo.getCanWithdraw())) {
            double frozenMoney = Double.parseDouble(merchantInfo.getFrozenPrice());
            double canWithDraw = Double.parseDouble(merchantInfo.getCanWithdraw());
            tvMoney.setText("" + String.format("%.2f", (frozenMoney + canWithDraw)));
        }

        // Only the withdrawable part becomes allMoney, and a null value becomes 0, which blocks
        // every withdrawal in onClick.
        allMoney = merchantInfo.getCanWithdraw() == null ? 0 : Double.parseDouble(merchantInfo.getCanWithdraw());
        tvNoWithdraw.setText("有" + merchantInfo.getFrozenPrice() + "元不可提现");
    }

    @Override
    public void showTiXianResult(int code) {
        // Only code 200 is treated as success; any other code leaves this screen as it is.
        if (200 == code) {
            Intent i = new Intent(WithDrawMoneyActivity2.this, TiXianSuccessActivity.class);
            i.putExtra("account", alipayAccount);
            // The success screen gets the amount as the field reads at this moment.
            i.putExtra("money", etMoney.getText().toString());
            startActivity(i);
            // RESULT_OK is set before finish so that a caller that started this screen for a
            // result receives it.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showFail(String msg) {
        // Every failure shows the same popup; msg itself is not displayed.
        new PopTiXianFail(this).showPopupWindow();
    }

    @Override
    public void showRecordResult(List<TiXianRecord> records) {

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
        ToastUtils.showToast(WithDrawMoneyActivity2.this, msg);
    }
}
