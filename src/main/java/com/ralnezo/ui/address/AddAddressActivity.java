/*
 * Runs the form screen for creating a new delivery address or editing an existing one.
 * initBundleData looks for an "addressBean" extra: if one is present it fills every field, stores
 * the address id and shows the delete button; otherwise the screen starts empty in "new" mode.
 * initData attaches the listeners. The region picker fills province, city, area and the area code.
 * The confirm button checks the input, builds a parameter map and hands it to an AddressPresenter,
 * choosing add or update by whether id is zero. The presenter reports back through
 * showResult(int), and a code of 200 closes the screen with result code 70000.
 */
package com.ralnezo.ui.address;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.mvp.iface.IAddressView;
import com.ralnezo.mvp.presenter.AddressPresenter;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopCityPicker2;
import com.ralnezo.widget.PopUpdateRelease;

import java.util.List;
import java.util.TreeMap;

/**
 * Acts as the IAddressView for each AddressPresenter it creates, so add, update and delete
 * outcomes all arrive at showResult(int).
 */
public class AddAddressActivity extends BaseActivity implements IAddressView, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    private String userId;
    @BindView(R.id.addaddress_layout_area)
    LinearLayout layout_area;
    @BindView(R.id.addaddress_et_name)
    EditText et_name;
    @BindView(R.id.addaddress_et_phone)
    EditText et_phone;
    @BindView(R.id.addaddress_et_add)
    EditText et_add;
    @BindView(R.id.addaddress_tv_area)
    TextView tv_area_view;
    @BindView(R.id.addaddress_switch)
    Switch switch_address;
    @BindView(R.id.tv_ensure)
    SuperTextView tvEnsure;
    /**
     * Region parts set either by the city picker or by the address being edited, and sent as
     * "province", "city" and "region".
     */
    private String province;
    private String city;
    private String area;
    /**
     * Result code returned on success. AddressListActivity uses the same value as its request code
     * and reloads when any result for that request comes back.
     */
    private final int ADDRESULTCODR = 70000;
    /**
     * 1 or 0 to match the default switch, sent as "status". Both initBundleData and the switch
     * listener write it.
     */
    private int isDefault = 0;
    private AddressPresenter addressPresenter = null;
    TaziApplication app = null;
    /**
     * Stays empty until a region is picked or loaded from an edited address, and an empty value
     * blocks submission.
     */
    private String sand_areacode = "";
    /**
     * 0 means a new address. A nonzero value comes from the edited bean, sends the confirm button
     * to updateAddress and is the id used for delete.
     */
    private int id = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        userId = UserHelpUtils.getInstance().getUserId();
        app = (TaziApplication) getApplicationContext();
        ivBack.setOnClickListener(view -> finish());
        // The keyboard is closed first so the picker popup is not covered.
        layout_area.setOnClickListener(view -> {
            closeKeyboard();
            PopCityPicker2 popCityPicker2 = new PopCityPicker2(this);
            popCityPicker2.setOnCityPickedListener(new PopCityPicker2.onCityPickedListener() {
                @Override
                public void onCityPicked(String p, String c, String a, String sand_area) {
                    province = p;
                    city = c;
                    area = a;
                    // Shown as "province-city-area", for example "P-C-A" when the picker returns
                    // P, C and A.
                    tv_area_view.setText(province + "-" + city + "-" + area);
                    sand_areacode = sand_area;
                }
            });
            popCityPicker2.showPopupWindow();
        });
        switch_address.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isDefault = 1;
            } else {
                isDefault = 0;
            }
        });
        tvEnsure.setOnClickListener(view -> {
            // The id set in initBundleData decides the action: 0 adds, anything else updates that
            // record.
            if (id == 0) {
                sandAddress();
            } else {
                updateAddress();
            }
        });
        // The delete button is only made visible in edit mode, so id here is the loaded address's
        // id. A fresh presenter is created with this activity as its view, and the outcome arrives
        // at showResult(int).
        rlRight.setOnClickListener(view -> {
            PopUpdateRelease popUpdateRelease = new PopUpdateRelease(this, "删除");
            popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                @Override
                public void onClicked() {
                    addressPresenter = new AddressPresenter(AddAddressActivity.this, AddAddressActivity.this);
                    addressPresenter.deleteAddAddress(String.valueOf(id), AddAddressActivity.this);
                }
            });
            popUpdateRelease.showPopupWindow();
        });
    }

    private void updateAddress() {
        // Checks run in order (name, phone, detail address, area code). The first one that fails
        // shows a toast and stops, so only one message appears at a time.
        if (et_name.getText().length() == 0) {
            ToastUtils.showToast(this, "请填写正确的联系人姓名!");
            return;
        }
        if (et_phone.getText().length() == 0 || !LoginUtils.isMobileNO(et_phone.getText().toString())) {
            ToastUtils.showToast(this, "请填写正确的手机号码");
            return;
        }
        if (et_add.getText().length() == 0) {
            ToastUtils.showToast(this, "请填写正确的详细地址");
            return;
        }
        if (sand_areacode.length() == 0) {
            ToastUtils.showToast(this, "请选择正确的城市");
            return;
        }
        // TreeMap keeps the keys in sorted order. The record id is passed separately to
        // updateAddAddress rather than stored in the map.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("city", city);
        map.put("code", sand_areacode);
        map.put("country", "中国");
        map.put("detailAdd", et_add.getText().toString());
        map.put("name", et_name.getText().toString());
        map.put("province", province);
        map.put("region", area);
        map.put("status", isDefault);
        map.put("tel", et_phone.getText().toString());
        addressPresenter = new AddressPresenter(this, this);
        addressPresenter.updateAddAddress(this, map, this, String.valueOf(id));
    }


    /**
     * Builds the same validation and map as updateAddress plus "userId", then creates a new record
     * through sendAddAddress.
     */
    private void sandAddress() {
        if (et_name.getText().length() == 0) {
            ToastUtils.showToast(this, "请填写正确的联系人姓名!");
            return;
        }
        if (et_phone.getText().length() == 0 || !LoginUtils.isMobileNO(et_phone.getText().toString())) {
            ToastUtils.showToast(this, "请填写正确的手机号码");
            return;
        }
        if (et_add.getText().length() == 0) {
            ToastUtils.showToast(this, "请填写正确的详细地址");
            return;
        }
        if (sand_areacode.length() == 0) {
            ToastUtils.showToast(this, "请选择正确的城市");
            return;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("city", city);
        map.put("code", sand_areacode);
        map.put("country", "中国");
        map.put("detailAdd", et_add.getText().toString());
        map.put("name", et_name.getText().toString());
        map.put("province", province);
        map.put("region", area);
        map.put("status", isDefault);
        map.put("tel", et_phone.getText().toString());
        map.put("userId", userId);
        addressPresenter = new AddressPresenter(this, this);
        addressPresenter.sendAddAddress(this, map, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showResult(List<AddressBean> results) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        // A non-null bean means edit mode. Without the extra the fields stay empty and id stays 0.
        AddressBean addressBean = (AddressBean) intent.getSerializableExtra("addressBean");
        if (addressBean != null) {
            et_name.setText(addressBean.name);
            // Moves the cursor to the end of the prefilled text, and likewise for the fields
            // below.
            et_name.setSelection(et_name.getText().length());
            et_phone.setText(addressBean.phoneNumber);
            et_phone.setSelection(et_phone.getText().length());
            // Both branches fill the street text. They differ only in the switch state and
            // isDefault, which is set directly so it does not depend on the switch listener.
            if (addressBean.isDefault == 1) {
                et_add.setText(addressBean.street);
                switch_address.setChecked(true);
                isDefault = 1;
            } else {
                et_add.setText(addressBean.street);
                switch_address.setChecked(false);
                isDefault = 0;
            }
            et_add.setSelection(et_add.getText().length());
            tv_area_view.setText(addressBean.province + "-" + addressBean.city + "-" + addressBean.region);
            province = addressBean.province;
            city = addressBean.city;
            area = addressBean.region;
            sand_areacode = addressBean.code;
            tvTitle.setText("编辑收货地址");
            rlRight.setVisibility(View.VISIBLE);
            // Narrowed to int. A nonzero result switches the confirm button to update mode.
            id = (int) addressBean.id;
        } else {
            tvTitle.setText("新增收货地址");
            rlRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showResult(int code) {
        // Only 200 closes the screen. Any other code leaves the form open so the user can retry.
        if (code == 200) {
            setResult(ADDRESULTCODR);
            finish();
        }
    }

}
