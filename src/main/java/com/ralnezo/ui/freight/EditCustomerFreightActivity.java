/*
 * Starts two requests from initData: the template's details and the province list. showFreightInfo
 * fills the name field and the rule rows from the details, and showProList fills the province
 * labels from the list. Tapping a rule row opens the city editor and remembers editPosition, and
 * the rule that comes back replaces that row in the adapter's list. Edits therefore live only in
 * the adapter until tv_save sends the name and that same list to freightEdit, while tv_reset
 * discards them by fetching the details again. initBundleData must run before initView and
 * initData, because both read freightEntity.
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

import com.ralnezo.adapter.EditCustomerFreightAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FreightEntity;
import com.ralnezo.entity.FreightInfoEntity;
import com.ralnezo.entity.ProEntity;
import com.ralnezo.mvp.iface.IFreightView;
import com.ralnezo.mvp.iface.IProView;
import com.ralnezo.mvp.presenter.FreightPresenter;
import com.ralnezo.mvp.presenter.ProPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 编辑运费模版: one of the merchant's own templates (extra "freightEntity") with its name and
 * per-city rules; a rule is changed in EditCityFreightActivity. Saving sends the whole template
 * and closes with RESULT_OK. The free provinces and Hong Kong, Macau and Taiwan are shown as in
 * AddCustomerFreightActivity.
 */
public class EditCustomerFreightActivity extends BaseActivity implements IProView, IFreightView {

    /**
     * Request code of EditCityFreightActivity; the result replaces the row at editPosition.
     */
    public static final int EDIT = 0x100;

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

    private FreightEntity freightEntity;
    private FreightPresenter freightPresenter;
    private ProPresenter proPresenter;
    private RLoadingDialog rLoadingDialog;
    private EditCustomerFreightAdapter editCustomerFreightAdapter;
    /**
     * Shared between the row listener and onActivityResult. It holds the last tapped row, so only
     * one city edit can be outstanding at a time.
     */
    private int editPosition = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_customer_freight;
    }

    @Override
    protected void initBundleData() {
        freightEntity = (FreightEntity) getIntent().getSerializableExtra("freightEntity");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("编辑运费模版");
        rLoadingDialog = new RLoadingDialog(this, true);
        // Shows the name from the list entry at once; showFreightInfo may replace it with the
        // server's name when that arrives.
        etName.setText(freightEntity.getName());
        // Starts empty; the rows arrive with showFreightInfo.
        editCustomerFreightAdapter = new EditCustomerFreightAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(editCustomerFreightAdapter);
        editCustomerFreightAdapter.setOnEditListener(new EditCustomerFreightAdapter.EditOnClickListener() {
            @Override
            public void editOnClickListener(int position, FreightInfoEntity.FreightCityListBean freightCityListBean) {
                editPosition = position;
                Intent intent = new Intent(EditCustomerFreightActivity.this, EditCityFreightActivity.class);
                intent.putExtra("freightCityListBean", freightCityListBean);
                startActivityForResult(intent, EDIT);
            }
        });
    }

    @Override
    protected void initData() {
        freightPresenter = new FreightPresenter(this, this);
        proPresenter = new ProPresenter(this, this);
        TreeMap<String, Object> info = new TreeMap<>();
        info.put("id", freightEntity.getId());
        freightPresenter.freightDetailInfo(this, info);
        TreeMap<String, Object> pro = new TreeMap<>();
        // The proList request carries type "1", and its answer fills the free-province line and
        // the region labels.
        pro.put("type", "1");
        proPresenter.proList(this, pro);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showFreightInfo(FreightInfoEntity freightInfoEntity) {
        // An empty server name leaves whatever the field already shows; otherwise the cursor moves
        // to the end of the new name.
        if (MyUtil.checkIsNotNull(freightInfoEntity.getName())) {
            etName.setText(freightInfoEntity.getName());
            etName.setSelection(etName.getText().length());
        }
        // A null city list becomes a new empty ArrayList, so the adapter always holds a list that
        // set and notifyItemChanged in onActivityResult can work on.
        editCustomerFreightAdapter.setNewData(freightInfoEntity.getFreightCityList() == null
                ? new ArrayList<>() : freightInfoEntity.getFreightCityList());
    }

    /**
     * The free provinces ("0") in one line and the three regions' labels, as the add screen shows
     * them; the template's own rows come from showFreightInfo.
     */
    @Override
    public void showProList(List<ProEntity> proEntityList) {
        // The three regions start at "2", which typeName shows as 不配送, so a region that is missing
        // from the list reads 不配送.
        String normal = "";
        String xiangGang = "2";
        String aoMen = "2";
        String tanWan = "2";
        for (ProEntity proEntity : proEntityList) {
            if ("0".equals(proEntity.getFreightType())) {
                // Puts 、 only between entries: free provinces A and B, with C at type "1", give
                // "A、B".
                normal = normal + (MyUtil.checkIsNotNull(normal) ? "、" : "") + proEntity.getName();
            }
            // Matches by substring, so a longer name such as 香港特别行政区 still counts. If several
            // names match, the last one in the list wins.
            if (proEntity.getName().contains("香港")) {
                xiangGang = proEntity.getFreightType();
            }
            if (proEntity.getName().contains("澳门")) {
                aoMen = proEntity.getFreightType();
            }
            if (proEntity.getName().contains("台湾")) {
                tanWan = proEntity.getFreightType();
            }
        }
        tvProNormal.setText(normal);
        tvXiangGang.setText(typeName(xiangGang));
        tvAoMen.setText(typeName(aoMen));
        tvTanWan.setText(typeName(tanWan));
    }

    private static String typeName(String freightType) {
        // Any value other than "0" or "1", including "2", maps to 不配送.
        switch (freightType) {
            case "0":
                return "包邮";
            case "1":
                return "非包邮";
            default:
                return "不配送";
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_reset, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset:
                // Back to the template as saved.
                TreeMap<String, Object> info = new TreeMap<>();
                // Fetching again runs showFreightInfo, which replaces every row with the server's
                // copy and drops the changes made in the city editor.
                info.put("id", freightEntity.getId());
                freightPresenter.freightDetailInfo(this, info);
                break;
            case R.id.tv_save:
                // The name is sent as typed, without trimming.
                String name = etName.getText().toString();
                if (!MyUtil.checkIsNotNull(name)) {
                    ToastUtils.showToast(this, "请输入运费模版名称");
                    etName.requestFocus();
                    return;
                }
                TreeMap<String, Object> treeMap = new TreeMap<>();
                treeMap.put("id", freightEntity.getId());
                treeMap.put("name", name);
                // Sends the adapter's own list, which already includes the rows replaced by
                // onActivityResult.
                treeMap.put("freightCityList", editCustomerFreightAdapter.getData());
                freightPresenter.freightEdit(this, treeMap);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled city editor changes nothing; only RESULT_OK for EDIT replaces a row.
        if (resultCode == RESULT_OK && requestCode == EDIT) {
            FreightInfoEntity.FreightCityListBean bean =
                    (FreightInfoEntity.FreightCityListBean) data.getSerializableExtra("freightCityCommitEntity");
            // Replaces the row in place and redraws only that row, so a return after tapping row 2
            // rewrites getData().get(2).
            editCustomerFreightAdapter.getData().set(editPosition, bean);
            editCustomerFreightAdapter.notifyItemChanged(editPosition);
        }
    }

    @Override
    public void showFreightEdit() {
        ToastUtils.showToast(this, "保存成功");
        // RESULT_OK makes FreightListActivity reload its list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFreightListResult(List<FreightEntity> t) {

    }

    @Override
    public void showFreightAdd() {

    }

    @Override
    public void showFreightDel() {

    }

    @Override
    public void showLoading() {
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
