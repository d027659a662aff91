/*
 * Reads an adoption application from radio groups and text fields, checks the required answers,
 * and sends them with the listing id through AdoptPresenter.applyAdopt. The code sent for each
 * answer is the checked radio button's tag, read by checkedCode, so the layout must tag every
 * option with a String. The presenter reports success through applyAdopt, which closes the screen.
 * The other IAdoptView callbacks are empty here.
 */
package com.ralnezo.ui.adoptapp.mine.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.entity.PetAdoptTJEntity;
import com.ralnezo.mvp.iface.IAdoptView;
import com.ralnezo.mvp.presenter.AdoptPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.List;
import java.util.TreeMap;

/**
 * Application form for one adoption listing (the "id" extra). The answers use the codes the
 * record screen reads back (AdoptRecordDetailActivity): sex "0" woman / "1" man, ageType the birth
 * decade ("7", "8", "9", "10" for 00后), hasExp "0"/"1", houseStatus "0" own / "1" whole rent /
 * "2" shared rent, maritalStatus "0" married / "1" single / "2" in a relationship. A sent
 * application finishes the screen with RESULT_OK, which also closes the listing.
 */
public class ApplyPetAdoptActivity extends BaseActivity implements IAdoptView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rg_age)
    RadioGroup rgAge;
    @BindView(R.id.rg_exp)
    RadioGroup rgExp;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rg_house)
    RadioGroup rgHouse;
    @BindView(R.id.rg_marital)
    RadioGroup rgMarital;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_submit)
    SuperTextView tvSubmit;

    private RLoadingDialog rLoadingDialog;
    private AdoptPresenter adoptPresenter;
    /**
     * The listing id from the "id" extra, sent as adoptId; null if the intent lacks it.
     */
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_pet_adopt;
    }

    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        tvTitle.setText("申请领养");
        rLoadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initData() {
        adoptPresenter = new AdoptPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * The checked button's tag is the code sent, or null when nothing in the group is checked.
     */
    private String checkedCode(RadioGroup group) {
        // With nothing checked, getCheckedRadioButtonId returns -1, findViewById finds nothing,
        // and the result is null. A checked button without a tag also yields null and so counts as
        // unanswered. A tag of any other type throws ClassCastException.
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Reads all answers first, then validates them. The first failing check shows its toast and
     * returns without sending a request.
     */
    private void submit() {
        String sex = checkedCode(rgSex);
        String ageType = checkedCode(rgAge);
        String hasExp = checkedCode(rgExp);
        // Trimmed, so an address made only of spaces counts as empty.
        String address = etAddress.getText().toString().trim();
        String houseStatus = checkedCode(rgHouse);
        String maritalStatus = checkedCode(rgMarital);
        String job = etJob.getText().toString().trim();
        // remark has no check and may be sent as an empty string.
        String remark = etRemark.getText().toString().trim();
        // Checked in the order the form reads, so the first gap is the one named.
        if (sex == null) {
            showToast("请选择性别");
            return;
        }
        if (ageType == null) {
            showToast("请选择年龄");
            return;
        }
        if (hasExp == null) {
            showToast("请选择养宠经验");
            return;
        }
        if (address.isEmpty()) {
            showToast("请填写所在地区");
            return;
        }
        if (houseStatus == null) {
            showToast("请选择住房情况");
            return;
        }
        if (maritalStatus == null) {
            showToast("请选择婚姻状况");
            return;
        }
        if (job.isEmpty()) {
            showToast("请填写职业状况");
            return;
        }
        // TreeMap keeps the parameter keys sorted.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("adoptId", id);
        map.put("sex", sex);
        map.put("ageType", ageType);
        map.put("hasExp", hasExp);
        map.put("myAddress", address);
        map.put("houseStatus", houseStatus);
        map.put("maritalStatus", maritalStatus);
        map.put("myJob", job);
        map.put("remark", remark);
        // Asynchronous: the presenter drives showLoading and closeLoading, and a successful
        // request comes back through applyAdopt.
        adoptPresenter.applyAdopt(this, map);
    }

    @Override
    public void applyAdopt() {
        showToast("申请已提交，等待送养人审核");
        // RESULT_OK tells the caller the application was sent.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Listing and management callbacks of IAdoptView; this form never triggers them.
     */
    @Override
    public void showAdoptList(List<AdoptListEntity> t, String refresh) {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity t) {

    }

    @Override
    public void showMyAdoptList(List<MyAdoptListEntity> t) {

    }

    @Override
    public void showMyAdoptReleaseList(List<AdoptListEntity> t) {

    }

    @Override
    public void showAdoptTypeList(List<PetAdoptTJEntity> t) {

    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> t) {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void showAddAdoptPet() {

    }

    @Override
    public void delAdopt() {

    }

    @Override
    public void showLoading() {
        // The dialog is created in initView, so the presenter must not call this earlier.
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
