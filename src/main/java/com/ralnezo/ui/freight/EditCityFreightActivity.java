/*
 * Lets the user edit the freight rule for one city and hands the result back to the caller.
 * initBundleData reads the city bean from the intent extra "freightCityListBean". initView copies
 * its charging type, first and continuation counts and prices, free-shipping flag and free
 * condition onto the bound widgets. onClick keeps the string fields type, freeType and
 * freeCondition in step with radio, switch and reset clicks. On save it checks the inputs in
 * order, builds a new bean and returns it under "freightCityCommitEntity" with RESULT_OK. The
 * widget fields are filled in by EditCityFreightActivity_ViewBinding.
 */
package com.ralnezo.ui.freight;

import android.app.Activity;
import android.content.Intent;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FreightInfoEntity;
import com.ralnezo.utils.DecimalInputTextWatcher;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;

/**
 * 设置计费方式
 */

public class EditCityFreightActivity extends BaseActivity {

    /**
     * rb1, rb2 and rb3 select the charging types "0", "1" and "2". Only "1" shows the first-item,
     * continuation and free-shipping sections.
     */
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.et_first_num)
    EditText etFirstNum;
    @BindView(R.id.et_first_amount)
    EditText etFirstAmount;
    @BindView(R.id.et_xu_num)
    EditText etXuNum;
    @BindView(R.id.et_xu_amount)
    EditText etXuAmount;
    /**
     * When checked, free shipping is on (freeType "1") and the condition panel llIsBaoYou is
     * shown.
     */
    @BindView(R.id.mswitch)
    Switch mswitch;
    @BindView(R.id.rb_jian)
    RadioButton rbJian;
    @BindView(R.id.rb_amount)
    RadioButton rbAmount;
    @BindView(R.id.et_manzu_num)
    EditText etManzuNum;
    @BindView(R.id.tv_save)
    SuperTextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.ll_xu)
    LinearLayout llXu;
    @BindView(R.id.ll_bao_you)
    LinearLayout llBaoYou;
    @BindView(R.id.tv_manzu_title)
    TextView tvManzuTitle;
    @BindView(R.id.tv_manzu_danwei)
    TextView tvManzuDanwei;
    @BindView(R.id.ll_is_bao_you)
    LinearLayout llIsBaoYou;
    @BindView(R.id.tv_set)
    TextView tvSet;

    /**
     * City entry passed in by the caller. Its code, name and id are copied into the bean returned
     * on save.
     */
    private FreightInfoEntity.FreightCityListBean freightCityListBean;
    /**
     * Sent back as-is in the result bean. It holds "0", "1" or "2" to match rb1 to rb3, and
     * defaults to "1" when the incoming bean has no usable type.
     */
    private String type = "1";//运费计算方式
    private String freeType = "1";//0不包邮 1包邮
    /**
     * Set to "" when the switch is turned off. Save stores it only while the switch is on.
     */
    private String freeCondition = "0";//0:按照件数 1:按照金额 满足条件时候包邮
    /**
     * Text snapshots of the input fields, taken at save time and only when rb2 is checked.
     */
    private String firstCount;
    private String firstPrice;
    private String joinCount;
    private String joinPrice;
    /**
     * Both are read from the same field, etManzuNum. Whether rbJian or rbAmount is checked decides
     * which one is validated and stored.
     */
    private String freeConditionCount;
    private String freeConditionPrice;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_freight;
    }

    @Override
    protected void initBundleData() {
        // The save handler later reads the code, name and id of this bean, so the caller is
        // expected to supply it.
        freightCityListBean = (FreightInfoEntity.FreightCityListBean) getIntent().getSerializableExtra("freightCityListBean");
    }

    @Override
    protected void initView() {
        //控制金额和件数的digit,限制小数点后2位
        etFirstAmount.addTextChangedListener(new DecimalInputTextWatcher(etFirstAmount, 5, 2));
        etFirstAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

        etXuAmount.addTextChangedListener(new DecimalInputTextWatcher(etXuAmount, 5, 2));
        etXuAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

        // etManzuNum serves both condition modes, so it gets the decimal rules even when it holds
        // an item count.
        etManzuNum.addTextChangedListener(new DecimalInputTextWatcher(etManzuNum, 5, 2));
        etManzuNum.setKeyListener(DigitsKeyListener.getInstance("0123456789."));



        tvTitle.setText(freightCityListBean.getCityName());
        if (freightCityListBean != null) {
            // When checkIsNotNull rejects the stored type, the default "1" stays and no widget is
            // changed here.
            if (MyUtil.checkIsNotNull(freightCityListBean.getType())) {
                type = freightCityListBean.getType();
                // A type other than "0", "1" or "2" matches no case, so the field keeps that value
                // and it is returned unchanged on save.
                switch (type) {
                    case "0":
                        rb1.setChecked(true);
                        rb2.setChecked(false);
                        rb3.setChecked(false);
                        llFirst.setVisibility(View.GONE);
                        llXu.setVisibility(View.GONE);
                        llBaoYou.setVisibility(View.GONE);
                        break;
                    case "1":
                        rb1.setChecked(false);
                        rb2.setChecked(true);
                        rb3.setChecked(false);
                        llFirst.setVisibility(View.VISIBLE);
                        llXu.setVisibility(View.VISIBLE);
                        llBaoYou.setVisibility(View.VISIBLE);
                        etFirstNum.setText(freightCityListBean.getFirstCount());//首件数量
                        etFirstAmount.setText(freightCityListBean.getFirstPrice());//首件金额

                        etXuNum.setText(freightCityListBean.getJoinCount());//续件数量
                        etXuAmount.setText(freightCityListBean.getJoinPrice());//续件金额

                        // The bean's value replaces the default even when it is null. In that case
                        // the switch cases below are skipped and the switch keeps its layout
                        // state.
                        freeType = freightCityListBean.getFreeType();
                        if (MyUtil.checkIsNotNull(freeType)) {
                            switch (freeType) {
                                case "0":
                                    mswitch.setChecked(false);
                                    llIsBaoYou.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    mswitch.setChecked(true);
                                    llIsBaoYou.setVisibility(View.VISIBLE);
                                    break;

                            }

                            // The free condition is restored only when freeType passed the check.
                            // A bean without freeType therefore keeps the default condition "0".
                            freeCondition = freightCityListBean.getFreeCondition();
                            if (MyUtil.checkIsNotNull(freeCondition)) {
                                switch (freeCondition) {
                                    case "0":
                                        rbJian.setChecked(true);
                                        rbAmount.setChecked(false);

                                        tvManzuTitle.setText("满足件数");
                                        tvManzuDanwei.setText("件");
                                        // Only the threshold matching the saved condition is
                                        // loaded into etManzuNum. The other field stays null until
                                        // save reads the input again.
                                        freeConditionCount = freightCityListBean.getFreeConditionCount();
                                        etManzuNum.setText(freeConditionCount);
                                        break;
                                    case "1":
                                        rbJian.setChecked(false);
                                        rbAmount.setChecked(true);

                                        tvManzuTitle.setText("满足金额");
                                        tvManzuDanwei.setText("元");
                                        etManzuNum.setHint("请输入满足的金额");
                                        freeConditionPrice = freightCityListBean.getFreeConditionPrice();
                                        etManzuNum.setText(freeConditionPrice);
                                        break;

                                }
                            }
                        }

                        break;
                    case "2":
                        rb1.setChecked(false);
                        rb2.setChecked(false);
                        rb3.setChecked(true);
                        llFirst.setVisibility(View.GONE);
                        llXu.setVisibility(View.GONE);
                        llBaoYou.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @OnClick({R.id.iv_back, R.id.rb1, R.id.rb2, R.id.rb3, R.id.tv_reset, R.id.mswitch, R.id.rb_jian, R.id.rb_amount, R.id.tv_save})
    public void onClick(View view) {
        // Handles every view listed in @OnClick. Each branch updates the string state and the
        // visibility of the sections, which save then reads.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            /**
             *算运费方式
             */
            case R.id.rb1:
                // rb1 and rb3 hide the price rows, and the save handler then skips all price
                // checks because it tests rb2.
                type = "0";
                llFirst.setVisibility(View.GONE);
                llXu.setVisibility(View.GONE);
                llBaoYou.setVisibility(View.GONE);
                break;
            case R.id.rb2:
                type = "1";
                llFirst.setVisibility(View.VISIBLE);
                llXu.setVisibility(View.VISIBLE);
                llBaoYou.setVisibility(View.VISIBLE);
                break;
            case R.id.rb3:
                type = "2";
                llFirst.setVisibility(View.GONE);
                llXu.setVisibility(View.GONE);
                llBaoYou.setVisibility(View.GONE);
                break;

            /**
             * 按件数还是按金额包邮
             */
            case R.id.rb_jian:
                // Count mode pre-fills "1". Amount mode empties the field, so the user must enter
                // a sum before save succeeds.
                freeCondition = "0";
                tvManzuTitle.setText("满足件数");
                tvManzuDanwei.setText("件");
                etManzuNum.setHint("");
                etManzuNum.setText("1");
                break;
            case R.id.rb_amount:
                freeCondition = "1";
                tvManzuTitle.setText("满足金额");
                tvManzuDanwei.setText("元");
                etManzuNum.setHint("请输入满足的金额");
                etManzuNum.setText("");
                break;

            case R.id.mswitch:
                // The switch has already toggled when the click arrives. Turning it on re-derives
                // freeCondition from whichever radio is checked, because turning it off cleared it
                // to "".
                if (mswitch.isChecked()) {
                    llIsBaoYou.setVisibility(View.VISIBLE);
                    tvSet.setText("已设置");
                    freeType = "1";
                    if (rbJian.isChecked()) {
                        freeCondition = "0";
                    }
                    if (rbAmount.isChecked()) {
                        freeCondition = "1";
                    }
                } else {
                    llIsBaoYou.setVisibility(View.GONE);
                    tvSet.setText("未设置");
                    freeType = "0";
                    freeCondition = "";
                }
                break;

            case R.id.tv_save://保存
                // A new bean is built instead of editing freightCityListBean. For types "0" and
                // "2" it carries only code, name, type and id.
                FreightInfoEntity.FreightCityListBean bean = new FreightInfoEntity.FreightCityListBean();
                bean.setCityCode(freightCityListBean.getCityCode());
                bean.setCityName(freightCityListBean.getCityName());
                bean.setType(type);
                bean.setId(freightCityListBean.getId());

                // Checks run in field order and stop at the first failure. That failure shows a
                // toast, focuses the field and returns before setResult, so the screen stays open.
                if (rb2.isChecked()) {
                    firstCount = etFirstNum.getText().toString();//首件
                    firstPrice = etFirstAmount.getText().toString();
                    joinCount = etXuNum.getText().toString();//续件
                    joinPrice = etXuAmount.getText().toString();
                    freeConditionCount = etManzuNum.getText().toString();//满足
                    // Both condition strings come from etManzuNum. The radio checks further down
                    // decide which one goes into the bean.
                    freeConditionPrice = etManzuNum.getText().toString();

                    //首件
                    if (!MyUtil.checkIsNotNull(firstCount)) {
                        ToastUtils.showToast(this, "请输入首件数量");
                        etFirstNum.requestFocus();
                        return;
                    }else if(firstCount.equals("0")){
                        ToastUtils.showToast(this, "首件数量不能为0");
                        etFirstNum.requestFocus();
                        return;
                    } else {
                        if (MyUtil.checkIsNotNull(firstCount)) {
                            bean.setFirstCount(firstCount);
                        }
                    }

                    //首件
                    if (!MyUtil.checkIsNotNull(firstPrice)) {
                        ToastUtils.showToast(this, "请输入首件价格");
                        etFirstAmount.requestFocus();
                        return;
                    } else if (firstPrice.contains("..") || firstPrice.contains("...") || firstPrice.startsWith(".") || firstPrice.endsWith(".")) {
                        ToastUtils.showToast(this, "请填写正确的首件价格");
                        etFirstAmount.requestFocus();
                        return;
                    } else {
                        if (MyUtil.checkIsNotNull(firstPrice)) {
                            bean.setFirstPrice(firstPrice);
                        }
                    }

                    //续件
                    if (!MyUtil.checkIsNotNull(joinCount)) {
                        ToastUtils.showToast(this, "请输入续件数量");
                        etXuNum.requestFocus();
                        return;
                    } else {
                        if (MyUtil.checkIsNotNull(joinCount)) {
                            bean.setJoinCount(joinCount);
                        }
                    }

                    if (!MyUtil.checkIsNotNull(joinPrice)) {
                        ToastUtils.showToast(this, "请输入续件价格");
                        etXuAmount.requestFocus();
                        return;
                    } else if (joinPrice.contains("..") || joinPrice.contains("...") || joinPrice.startsWith(".") || joinPrice.endsWith(".")) {
                        ToastUtils.showToast(this, "请填写正确的续件价格");
                        etXuAmount.requestFocus();
                        return;
                    } else {
                        if (MyUtil.checkIsNotNull(joinPrice)) {
                            bean.setJoinPrice(joinPrice);
                        }
                    }

                    //是否包邮
                    bean.setFreeType(freeType);
                    //满足条件
                    if (mswitch.isChecked()) {
                        bean.setFreeCondition(freeCondition);
                        // Each radio is tested on its own. The checked one decides whether the
                        // count or the amount threshold is validated and stored.
                        if (rbJian.isChecked()) {
                            if (!MyUtil.checkIsNotNull(freeConditionCount)) {
                                ToastUtils.showToast(this, "请输入满足的件数");
                                etManzuNum.requestFocus();
                                return;
                            } else {
                                if (MyUtil.checkIsNotNull(freeConditionCount)) {
                                    bean.setFreeConditionCount(freeConditionCount);
                                }
                            }
                        }
                        if (rbAmount.isChecked()) {
                            if (!MyUtil.checkIsNotNull(freeConditionPrice)) {
                                ToastUtils.showToast(this, "请输入满足的金额");
                                etManzuNum.requestFocus();
                                return;
                            } else if (freeConditionPrice.contains("..") || freeConditionPrice.contains("...") || freeConditionPrice.startsWith(".") || freeConditionPrice.endsWith(".")) {
                                ToastUtils.showToast(this, "请填写正确的满足金额");
                                etManzuNum.requestFocus();
                                return;
                            } else {
                                if (MyUtil.checkIsNotNull(freeConditionPrice)) {
                                    bean.setFreeConditionPrice(freeConditionPrice);
                                }
                            }
                        }
                    }

                }

                // The result is set before finish, so the caller receives the bean with RESULT_OK
                // in onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("freightCityCommitEntity", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();

                // The bean is also turned into JSON with Gson for a debug log. This still runs
                // after finish(), which only schedules the close.
                Gson gson = new Gson();
                String json1 = gson.toJson(bean);
                LogUtils.d("dev", "json1=" + json1);

                break;
            case R.id.tv_reset://还原默认
                // Restores defaults. Type is "1" with all sections shown, counts and prices are
                // "1", and free shipping is on with the count condition set to "1" item.
                type = "1";
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb1.setChecked(false);
                llFirst.setVisibility(View.VISIBLE);
                llXu.setVisibility(View.VISIBLE);
                llBaoYou.setVisibility(View.VISIBLE);
                etFirstNum.setText("1");
                etFirstAmount.setText("1");
                etXuNum.setText("1");
                etXuAmount.setText("1");
                //是否包邮
                freeType = "1";
                //满足条件
                llIsBaoYou.setVisibility(View.VISIBLE);
                tvSet.setText("已设置");
                // setChecked does not fire the click handler, so freeType, tvSet and llIsBaoYou
                // are set by hand around it.
                mswitch.setChecked(true);
                freeCondition = "0";
                rbJian.setChecked(true);
                rbAmount.setChecked(false);

                tvManzuTitle.setText("满足件数");
                tvManzuDanwei.setText("件");
                etManzuNum.setText("1");
                break;
        }
    }
}
