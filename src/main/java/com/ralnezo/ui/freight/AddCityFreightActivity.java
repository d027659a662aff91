/*
 * Edits the freight rule for one region, given as a ProEntity, and returns it to the caller as a
 * FreightCityCommitEntity. The rule type is chosen with rb1, rb2 and rb3, which map to type "0",
 * "1" and "2". Only type "1" shows the first-item, extra-item and free-shipping sections. When an
 * existing entity is passed in, initView restores its values into the form. onClick keeps type,
 * freeType and freeCondition in step with the controls. On save it validates the form, sets the
 * result with RESULT_OK and finishes; reset restores a per-piece rule with every value at 1.
 */
package com.ralnezo.ui.freight;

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
import com.ralnezo.entity.FreightCityCommitEntity;
import com.ralnezo.entity.ProEntity;
import com.ralnezo.utils.DecimalInputTextWatcher;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;

public class AddCityFreightActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    SuperTextView tvSave;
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
    @BindView(R.id.mswitch)
    Switch mswitch;
    @BindView(R.id.ll_is_bao_you)
    LinearLayout llIsBaoYou;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.rb_jian)
    RadioButton rbJian;
    @BindView(R.id.rb_amount)
    RadioButton rbAmount;
    @BindView(R.id.tv_manzu_title)
    TextView tvManzuTitle;
    @BindView(R.id.et_manzu_num)
    EditText etManzuNum;
    @BindView(R.id.tv_manzu_danwei)
    TextView tvManzuDanwei;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.ll_xu)
    LinearLayout llXu;
    @BindView(R.id.ll_bao_you)
    LinearLayout llBaoYou;
    /**
     * Supplies the region's code and name. It is read in initBundleData, and both initView and the
     * save branch dereference it, so it must be present in the intent.
     */
    private ProEntity proEntity;
    /**
     * Present only when an existing region is being edited; null means a new entry, and then the
     * form keeps its layout defaults.
     */
    private FreightCityCommitEntity freightCityCommitEntity;
    /**
     * Changed by the rb1, rb2 and rb3 clicks or restored from the passed entity. It is copied into
     * the result for every type.
     */
    private String type = "1";//默认1，1是计件，2指定运费，0是包邮
    private String freeType = "1";//默认设置包邮条件 0.关闭包邮 1.开启包邮
    private String freeCondition = "0";//0.件数 1.金额

    /**
     * These hold form text captured at save time. Only the free-condition pair is also filled
     * during restore.
     */
    private String firstCount;//首件数量
    private String firstPrice;//首件价格
    private String joinCount;//续件数量
    private String joinPrice;//续件价格
    private String freeConditionCount;//包邮条件件数
    private String freeConditionPrice;//包邮条件金额

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_freight;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
        proEntity = (ProEntity) getIntent().getSerializableExtra("proEntity");
        freightCityCommitEntity = (FreightCityCommitEntity) getIntent().getSerializableExtra("freightCityCommitEntity");
    }

    @Override
    protected void initView() {

        // All three amount fields get the same DecimalInputTextWatcher(…, 5, 2) and a key listener
        // that accepts only digits and '.'. Input such as "1..5" can still be typed, and the save
        // checks reject it.
        etFirstAmount.addTextChangedListener(new DecimalInputTextWatcher(etFirstAmount, 5, 2));
        etFirstAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        etXuAmount.addTextChangedListener(new DecimalInputTextWatcher(etXuAmount, 5, 2));
        etXuAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        etManzuNum.addTextChangedListener(new DecimalInputTextWatcher(etManzuNum, 5, 2));
        etManzuNum.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

        tvTitle.setText(proEntity.getName());
        //编辑城市进入的 以下数据回显
        if (freightCityCommitEntity != null && MyUtil.checkIsNotNull(freightCityCommitEntity.getType())) {
            type = freightCityCommitEntity.getType();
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
                    // Stored counts and prices are put back as raw text and are not checked until
                    // the next save.
                    etFirstNum.setText(freightCityCommitEntity.getFirstCount());
                    etFirstAmount.setText(freightCityCommitEntity.getFirstPrice());
                    etXuNum.setText(freightCityCommitEntity.getJoinCount());
                    etXuAmount.setText(freightCityCommitEntity.getJoinPrice());
                    // 设置包邮
                    freeType = freightCityCommitEntity.getFreeType();
                    // An empty freeType skips both the switch restore and the free-condition
                    // restore, leaving those controls in their layout state.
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
                        //包邮条件
                        freeCondition = freightCityCommitEntity.getFreeCondition();
                        if (MyUtil.checkIsNotNull(freeCondition)) {
                            switch (freeCondition) {
                                case "0":
                                    rbJian.setChecked(true);
                                    rbAmount.setChecked(false);
                                    // Condition "0" measures a piece count and "1" a money amount;
                                    // the title and unit label switch to match.
                                    tvManzuTitle.setText("满足件数");
                                    tvManzuDanwei.setText("件");
                                    freeConditionCount = freightCityCommitEntity.getFreeConditionCount();
                                    etManzuNum.setText(freeConditionCount);
                                    break;
                                case "1":
                                    rbJian.setChecked(false);
                                    rbAmount.setChecked(true);
                                    tvManzuTitle.setText("满足金额");
                                    tvManzuDanwei.setText("元");
                                    etManzuNum.setHint("请输入满足的金额");
                                    freeConditionPrice = freightCityCommitEntity.getFreeConditionPrice();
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

    @Override
    protected void initData() {

    }

    /**
     * A single handler serves every control, and each case updates both the state fields and the
     * section visibility.
     */
    @OnClick({R.id.iv_back, R.id.rb1, R.id.rb2, R.id.rb3, R.id.mswitch, R.id.rb_jian, R.id.rb_amount, R.id.tv_save, R.id.tv_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb1:
                // rb1 stands for type "0" and hides all three detail sections, as does rb3 with
                // "2" below.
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
            case R.id.mswitch:
                // By the time this click runs, the switch has already toggled, so isChecked is the
                // new state.
                if (mswitch.isChecked()) {
                    llIsBaoYou.setVisibility(View.VISIBLE);
                    tvSet.setText("已设置");
                    freeType = "1";
                } else {
                    llIsBaoYou.setVisibility(View.GONE);
                    tvSet.setText("未设置");
                    freeType = "0";
                }
                break;
            case R.id.rb_jian:
                // Switching to piece count preloads "1", while switching to amount clears the
                // field, so the user has to type an amount.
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
            case R.id.tv_save:
                // This local entity shadows the field of the same name. Code and name always come
                // from proEntity, and type is whatever was last selected.
                FreightCityCommitEntity freightCityCommitEntity = new FreightCityCommitEntity();
                freightCityCommitEntity.setCityCode(proEntity.getCode());
                freightCityCommitEntity.setCityName(proEntity.getName());
                freightCityCommitEntity.setType(type);
                // Only the rb2 rule (type "1") collects the detail fields; for the other types the
                // result carries only code, name and type.
                if (rb2.isChecked()) {
                    firstCount = etFirstNum.getText().toString();
                    firstPrice = etFirstAmount.getText().toString();
                    joinCount = etXuNum.getText().toString();
                    joinPrice = etXuAmount.getText().toString();
                    // Both values come from the same etManzuNum text; rbJian or rbAmount below
                    // decides which one is stored.
                    freeConditionCount = etManzuNum.getText().toString();
                    freeConditionPrice = etManzuNum.getText().toString();
                    //首件数量
                    if (!MyUtil.checkIsNotNull(firstCount)) {
                        ToastUtils.showToast(this, "请输入首件数量");
                        etFirstNum.requestFocus();
                        return;
                    }
                    // Only the exact string "0" is rejected here, so input such as "00" passes
                    // this check.
                    if (firstCount.equals("0")) {
                        ToastUtils.showToast(this, "首件数量不能为0");
                        etFirstNum.requestFocus();
                        return;
                    }
                    freightCityCommitEntity.setFirstCount(firstCount);
                    //首件价格
                    if (!MyUtil.checkIsNotNull(firstPrice)) {
                        ToastUtils.showToast(this, "请输入首件价格");
                        etFirstAmount.requestFocus();
                        return;
                    }
                    // Rejects misplaced dots: "1.5" passes, while ".5", "5." and "1..5" show a
                    // toast and focus the field.
                    if (firstPrice.contains("..") || firstPrice.contains("...") || firstPrice.startsWith(".") || firstPrice.endsWith(".")) {
                        ToastUtils.showToast(this, "请填写正确的首件价格");
                        etFirstAmount.requestFocus();
                        return;
                    }
                    freightCityCommitEntity.setFirstPrice(firstPrice);
                    //续件数量
                    if (!MyUtil.checkIsNotNull(joinCount)) {
                        ToastUtils.showToast(this, "请输入续件数量");
                        etXuNum.requestFocus();
                        return;
                    }
                    // Unlike the first count, the extra-item count is only checked for being
                    // non-empty, so "0" is accepted.
                    freightCityCommitEntity.setJoinCount(joinCount);
                    //续件价格
                    if (!MyUtil.checkIsNotNull(joinPrice)) {
                        ToastUtils.showToast(this, "请输入续件价格");
                        etXuAmount.requestFocus();
                        return;
                    }
                    if (joinPrice.contains("..") || joinPrice.contains("...") || joinPrice.startsWith(".") || joinPrice.endsWith(".")) {
                        ToastUtils.showToast(this, "请填写正确的续件价格");
                        etXuAmount.requestFocus();
                        return;
                    }
                    freightCityCommitEntity.setJoinPrice(joinPrice);
                    //是否包邮
                    freightCityCommitEntity.setFreeType(freeType);
                    // freeType is stored whether or not the switch is on, but the condition and
                    // its value are validated and stored only when it is on.
                    if (mswitch.isChecked()) {
                        freightCityCommitEntity.setFreeCondition(freeCondition);
                        //包邮条件件数量
                        if (rbJian.isChecked()) {
                            if (!MyUtil.checkIsNotNull(freeConditionCount)) {
                                ToastUtils.showToast(this, "请输入满足的件数");
                                etManzuNum.requestFocus();
                                return;
                            }
                            freightCityCommitEntity.setFreeConditionCount(freeConditionCount);
                        }
                        //包邮条件金额量
                        if (rbAmount.isChecked()) {
                            if (!MyUtil.checkIsNotNull(freeConditionPrice)) {
                                ToastUtils.showToast(this, "请输入满足的金额");
                                etManzuNum.requestFocus();
                                return;
                            }
                            if (freeConditionPrice.contains("..") || freeConditionPrice.contains("...") || freeConditionPrice.startsWith(".") || freeConditionPrice.endsWith(".")) {
                                ToastUtils.showToast(this, "请填写正确的满足金额");
                                etManzuNum.requestFocus();
                                return;
                            }
                            freightCityCommitEntity.setFreeConditionPrice(freeConditionPrice);
                        }
                    }
                }
                // Every failed check returns before this point, so a result is set only when all
                // the checks for the chosen type pass.
                Intent intent = new Intent();
                intent.putExtra("freightCityCommitEntity", freightCityCommitEntity);
                setResult(RESULT_OK, intent);
                finish();
                // finish only schedules the activity to close, so this log line still runs with
                // the entity just returned.
                LogUtils.d("devlog", "json1=" + new Gson().toJson(freightCityCommitEntity));
                break;
            case R.id.tv_reset:
                // Reset goes back to a per-piece rule: first and extra items of 1 at 1 each, free
                // shipping on, and a condition of 1 piece.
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

                freeType = "1";
                llIsBaoYou.setVisibility(View.VISIBLE);
                tvSet.setText("已设置");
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

    @Override
    protected void initEvents() {

    }
}
