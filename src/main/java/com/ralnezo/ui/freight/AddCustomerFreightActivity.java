/*
 * Builds a new freight template. It loads the province list and shows which provinces have free
 * shipping and which need per-city rules, along with the delivery status of Hong Kong, Macau and
 * Taiwan. Each province with rules becomes a RecyclerView row, and tapping its edit action opens
 * AddCityFreightActivity. The returned FreightCityCommitEntity is stored in
 * freightDetailInfoEntityList, replacing any earlier entry with the same city code. Saving needs a
 * name and every row to be edited, and then sends the name and the collected city entries through
 * FreightPresenter; editPosition and isAdd carry state from the edit tap to onActivityResult.
 */
package com.ralnezo.ui.freight;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralnezo.adapter.AddCustomerFreightAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FreightCityCommitEntity;
import com.ralnezo.entity.FreightEntity;
import com.ralnezo.entity.FreightInfoEntity;
import com.ralnezo.entity.ProEntity;
import com.ralnezo.mvp.iface.IFreightView;
import com.ralnezo.mvp.iface.IProView;
import com.ralnezo.mvp.presenter.FreightPresenter;
import com.ralnezo.mvp.presenter.ProPresenter;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AddCustomerFreightActivity extends BaseActivity implements IProView,IFreightView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_pro_normal)
    TextView tvProNormal;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_xiang_gang)
    TextView tvXiangGang;
    @BindView(R.id.tv_ao_men)
    TextView tvAoMen;
    @BindView(R.id.tv_tan_wan)
    TextView tvTanWan;

    private RLoadingDialog rLoadingDialog;
    private AddCustomerFreightAdapter customerFreightAdapter;

    private ProPresenter proPresenter;

    private FreightPresenter freightPresenter;

    /**
     * Holds at most one entry per city code, each returned by AddCityFreightActivity; it is sent
     * as "freightCityList" on save and emptied by reset.
     */
    private List<FreightCityCommitEntity> freightDetailInfoEntityList=new ArrayList<>();

    /**
     * Cleared when a save request is sent; showToast sets it back to true so the user can try
     * again after an error message.
     */
    private boolean isEnable = true;//是否可点击提交

    /**
     * Request code for AddCityFreightActivity; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int EDIT = 0x100;//编辑城市运费

    /**
     * Adapter row whose edit is in progress; onActivityResult marks this row as edited.
     */
    private int editPosition = 0;
    /**
     * Set to false when an edit starts; onActivityResult sets it to true only when the returned
     * entry replaced one with the same city code, and appends the entry otherwise.
     */
    private boolean isAdd;//是否是编辑

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_customer_freight;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("新建运费模版");
        rLoadingDialog = new RLoadingDialog(this, true);

        // The adapter starts empty and is filled by showProList.
        customerFreightAdapter = new AddCustomerFreightAdapter(new ArrayList<>());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(customerFreightAdapter);
        customerFreightAdapter.setOnEditListener(new AddCustomerFreightAdapter.EditOnClickListener() {
            @Override
            public void editOnClickListener(int position, ProEntity proEntity) {
                // Both values are set before the launch because onActivityResult relies on them to
                // place the result.
                isAdd = false;
                editPosition = position;
                Intent intent = new Intent(AddCustomerFreightActivity.this, AddCityFreightActivity.class);
                intent.putExtra("proEntity", proEntity);
                // The saved entry whose city code equals the province code is passed along so the
                // city screen can be prefilled; with no match, only proEntity is sent.
                if (null != freightDetailInfoEntityList && freightDetailInfoEntityList.size() > 0) {
                    for (int i = 0; i < freightDetailInfoEntityList.size(); i++) {
                        if (freightDetailInfoEntityList.get(i).getCityCode().equals(proEntity.getCode())) {
                            intent.putExtra("freightCityCommitEntity", freightDetailInfoEntityList.get(i));
                            break;
                        }
                    }
                }

                startActivityForResult(intent, EDIT);

            }
        });
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initData() {
        freightPresenter = new FreightPresenter(this, this);
        proPresenter = new ProPresenter(this, this);
        // Requests the province list with type "1"; the list comes back through the IProView
        // callback showProList.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("type", "1");
        proPresenter.proList(this, treeMap);
    }

    /**
     * Sorts provinces by freightType: names of type "0" are joined into tvProNormal, and entries
     * of type "1" become adapter rows. Hong Kong, Macau and Taiwan each start at "2" and take the
     * type of any entry whose name contains them, so a region missing from the list shows 不配送 (no
     * delivery). Every entry must have a non-null freightType and name, because equals and
     * contains are called on them.
     */
    @Override
    public void showProList(List<ProEntity> proEntityList) {
        List<ProEntity> list = new ArrayList<>();
        String normal = "";
        String xiangGang = "2";
        String aoMen = "2";
        String tanWan = "2";
        for (int i = 0; i < proEntityList.size(); i++) {
            if (proEntityList.get(i).getFreightType().equals("0")) {
                // checkIsNotNull on the running string decides whether a "、" separator is needed,
                // so types "0" for A then B give "A、B", and the first name gets no separator.
                normal = normal +
                        (MyUtil.checkIsNotNull(normal) ? "、" : "")
                        + proEntityList.get(i).getName();
            }
            if (proEntityList.get(i).getFreightType().equals("1")) {
                list.add(proEntityList.get(i));
            }

            // The region checks run after the type checks, so a region of type "1" is also added
            // as an editable row.
            if (proEntityList.get(i).getName().contains("香港")) {
                xiangGang = proEntityList.get(i).getFreightType();
            }
            if (proEntityList.get(i).getName().contains("澳门")) {
                aoMen = proEntityList.get(i).getFreightType();
            }
            if (proEntityList.get(i).getName().contains("台湾")) {
                tanWan = proEntityList.get(i).getFreightType();
            }

        }

        tvProNormal.setText(normal);
        customerFreightAdapter.setNewData(list);

        // Code "0" shows 包邮 (free shipping), "1" shows 非包邮 (not free) and "2" shows 不配送 (no
        // delivery); any other code leaves the label unchanged.
        switch (xiangGang) {
            case "0":
                tvXiangGang.setText("包邮");
                break;
            case "1":
                tvXiangGang.setText("非包邮");
                break;
            case "2":
                tvXiangGang.setText("不配送");
                break;
        }

        switch (aoMen) {
            case "0":
                tvAoMen.setText("包邮");
                break;
            case "1":
                tvAoMen.setText("非包邮");
                break;
            case "2":
                tvAoMen.setText("不配送");
                break;
        }

        switch (tanWan) {
            case "0":
                tvTanWan.setText("包邮");
                break;
            case "1":
                tvTanWan.setText("非包邮");
                break;
            case "2":
                tvTanWan.setText("不配送");
                break;
        }
    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    /**
     * Re-enabling save here is what lets the user retry once a message, such as a failed request,
     * has been shown.
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        isEnable = true;
    }

    /**
     * Returns RESULT_OK to the caller and closes the screen.
     */
    @Override
    public void showFreightAdd() {
        ToastUtils.showToast(this, "添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFreightEdit() {

    }

    @Override
    public void showFreightDel() {

    }

    @Override
    public void showFreightListResult(List<FreightEntity> freightEntityList) {

    }

    @Override
    public void showFreightInfo(FreightInfoEntity freightInfoEntity) {

    }

    /**
     * Back closes without saving. Reset clears the name, every collected city entry and each row's
     * edit flag and type, then redraws the list.
     */
    @OnClick({R.id.iv_back, R.id.tv_reset, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset:
                etName.setText("");
                etName.setHint("请输入运费模版名称");
                freightDetailInfoEntityList.clear();
                if (null != customerFreightAdapter.getData() && customerFreightAdapter.getData().size()>0){
                    for (int i = 0; i < customerFreightAdapter.getData().size(); i++) {
                        customerFreightAdapter.getData().get(i).setEdit(false);
                        customerFreightAdapter.getData().get(i).setmType("");
                    }
                    customerFreightAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_save:
                // The checks run in order: an empty name, then the first row not yet edited. For
                // example, with row A edited and row B not, the user sees "请编辑B" and nothing is
                // sent; isEnable stays true in both cases.
                if (isEnable) {
                    String name = etName.getText().toString();
                    if (!MyUtil.checkIsNotNull(name)) {
                        ToastUtils.showToast(this, "请输入运费模版名称");
                        etName.requestFocus();
                        return;
                    }
                    for (int i = 0; i < customerFreightAdapter.getData().size(); i++) {
                        if (!customerFreightAdapter.getData().get(i).isEdit()) {
                            ToastUtils.showToast(this, "请编辑" + customerFreightAdapter.getData().get(i).getName());
                            return;
                        }
                    }
                    // Cleared before sending, so further taps do nothing while the request is
                    // pending.
                    isEnable = false;

                    if (null == freightDetailInfoEntityList || freightDetailInfoEntityList.size()==0){
                        ToastUtils.showToast(this,"网络连接错误,请稍后重试");
                        return;
                    }
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    // The list object itself goes into the map, and the presenter handles how it
                    // is sent.
                    treeMap.put("freightCityList", freightDetailInfoEntityList);
                    treeMap.put("name", name);

                    freightPresenter.freightAdd(this, treeMap);
                }
                break;
        }
    }

    /**
     * On RESULT_OK for EDIT, data must carry "freightCityCommitEntity". With saved codes [A, B], a
     * result for B replaces index 1 and sets isAdd, while a result for C is appended.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == EDIT) {
            FreightCityCommitEntity freightCityCommitEntity = (FreightCityCommitEntity) data.getSerializableExtra("freightCityCommitEntity");

            if (null != freightDetailInfoEntityList && freightDetailInfoEntityList.size() > 0) {
                for (int i = 0; i < freightDetailInfoEntityList.size(); i++) {
                    if (freightDetailInfoEntityList.get(i).getCityCode().equals(freightCityCommitEntity.getCityCode())) {
                        freightDetailInfoEntityList.set(i, freightCityCommitEntity);
                        isAdd = true;
                        break;
                    }
                }
            }
            if (!isAdd)
                freightDetailInfoEntityList.add(freightCityCommitEntity);

            // The row at editPosition is marked edited and shows the returned type; the save check
            // requires this of every row.
            customerFreightAdapter.getData().get(editPosition).setEdit(true);
            customerFreightAdapter.getData().get(editPosition).setmType(freightCityCommitEntity.getType());
            customerFreightAdapter.notifyItemChanged(editPosition);


            // Logs the whole collected list as JSON for debugging.
            Gson gson = new Gson();
            String json = gson.toJson(freightDetailInfoEntityList);
            LogUtils.d("yang", "json2=" + json);
        }

    }
}
