/*
 * Third and final step of publishing a pet: it collects price, shipping city, delivery options
 * with their fees and agreement consent, then submits. Validated input is written into the shared
 * SelectPetReleaseActivity.addPetV2Entity, which earlier steps filled, and all of its fields are
 * copied into a sorted map for ReleasePetPresenter.releasePet. The presenter reports back through
 * the IReleasePetView callbacks, which show or hide the loading dialog, show messages, or move on
 * to the user's release list on success. The selectPosition extra decides whether the express
 * option is shown and counted.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PostageSelectEntity;
import com.ralnezo.mvp.iface.IReleasePetView;
import com.ralnezo.mvp.presenter.ReleasePetPresenter;
import com.ralnezo.ui.myrelease.MyReleaseActivity;
import com.ralnezo.ui.webview.AgreementActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopCityPicker;
import com.ralnezo.widget.PxUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ReleasePetThreeActivity extends BaseActivity implements IReleasePetView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.view_line_price)
    View viewLinePrice;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.view_line_city)
    View viewLineCity;
    @BindView(R.id.cb_qy)
    CheckBox cbQy;
    @BindView(R.id.et_qy_price)
    EditText etQyPrice;
    @BindView(R.id.cb_ky)
    CheckBox cbKy;
    @BindView(R.id.et_ky_price)
    EditText etKyPrice;
    @BindView(R.id.cb_zt)
    CheckBox cbZt;
    @BindView(R.id.rb)
    CheckBox rb;
    @BindView(R.id.tv_release)
    SuperTextView tvRelease;
    @BindView(R.id.cb_kd)
    CheckBox cbKd;
    @BindView(R.id.et_kd_price)
    EditText etKdPrice;
    @BindView(R.id.ll_cb0)
    LinearLayout llCb0;

    /**
     * Created in initView; tv_release clicks rely on it being set by then.
     */
    private ReleasePetPresenter releasePetPresenter;
    /**
     * Start empty so the entity gets an empty string, not null, if no stored location exists.
     */
    private String Lng = "";
    private String Lat = "";
    /**
     * Stays null until the city picker returns a code, and is then written to the entity as is.
     */
    private String citycode;
    /**
     * Read from the intent in initView; 1 selects the ordinary title, any other value the premium
     * one. The button text is the same either way.
     */
    private int type=1;
    private RLoadingDialog rLoadingDialog;
    /**
     * Comes from the previous step; -1 when the extra is absent. Only 2, 3 and 4 enable the
     * express option, and 0 to 4 take part in the at-least-one-method check.
     */
    private int selectPosition;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_pet_three;
    }

    @Override
    protected void initBundleData() {
        // This method touches bound views, so it depends on view binding having run before it.
        selectPosition = getIntent().getIntExtra("selectPosition", -1);
        // For any value outside 0 to 4, including the -1 default, both branches are skipped and
        // the express row keeps its layout visibility.
        if (selectPosition == 0 || selectPosition == 1) {
            llCb0.setVisibility(View.GONE);
            etKdPrice.setVisibility(View.GONE);
        }else if (selectPosition == 2 ||selectPosition == 3||selectPosition == 4){
            llCb0.setVisibility(View.VISIBLE);
            etKdPrice.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 1);
        if (type==1){
            tvTitle.setText("发布宠物");
            tvRelease.setText("发布");
        }else {
            tvTitle.setText("发布精品宠物");
            tvRelease.setText("发布");
        }
        tvSubTitle.setText("第3步，共3步");

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tints the underline with the accent colour while the price field has text and
                // returns it to light grey when it is emptied.
                if (MyUtil.checkIsNotNull(s.toString())) {
                    viewLinePrice.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    viewLinePrice.setBackgroundColor(Color.parseColor("#EBEBEB"));
                }
            }
        });

        releasePetPresenter = new ReleasePetPresenter(this, this);
        // Not cancelable, so the user cannot dismiss it while a request is in progress.
        rLoadingDialog = new RLoadingDialog(this, false);
    }

    @Override
    protected void initImageLoad() {

    }
    @Override
    protected void initData() {
        // Falls back to an empty string when Hawk holds no stored coordinates.
        Lng = Hawk.get("longitude", "");
        Lat = Hawk.get("latitude", "");
    }

    @Override
    protected void initEvents() {

    }

    /**
     * The numeric id is bound like the named ones; the switch below has no case for it, so
     * clicking it does nothing here.
     */
    @OnClick({R.id.iv_back, R.id.ll_city, R.id.tv_release,R.id.ll_cb0, R.id.ll_cb1, R.id.ll_cb2, R.id.ll_cb3, R.id.tv_xy, 2131297436})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the whole row toggles its checkbox; the same pattern is used for freight,
            // car transport and self-pickup below.
            case R.id.ll_cb0:
                if (cbKd.isChecked()) {
                    cbKd.setChecked(false);
                } else {
                    cbKd.setChecked(true);
                }
                break;
            case R.id.ll_cb1:
                if (cbKy.isChecked()) {
                    cbKy.setChecked(false);
                } else {
                    cbKy.setChecked(true);
                }
                break;
            case R.id.ll_cb2:
                if (cbQy.isChecked()) {
                    cbQy.setChecked(false);
                } else {
                    cbQy.setChecked(true);
                }
                break;
            case R.id.ll_cb3:
                if (cbZt.isChecked()) {
                    cbZt.setChecked(false);
                } else {
                    cbZt.setChecked(true);
                }
                break;
            case R.id.ll_city:
                // The keyboard is hidden first so it does not cover the picker popup.
                PxUtils.hideSoftKeyBoard(this, etPrice);
                PopCityPicker mCityPickerPopupWindow = new PopCityPicker(this);
                mCityPickerPopupWindow.setOnCityPickedListener(new PopCityPicker.onCityPickedListener() {
                    // The callback stores the code for submission and shows the province, city and
                    // district joined without separators; the field's non-empty text is what
                    // release validation checks.
                    @Override
                    public void onCityPicked(String province, String city, String district, String code) {
                        citycode = code;

                        tvCity.setText(province + city + district);
                        viewLineCity.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    }
                });
                mCityPickerPopupWindow.showPopupWindow();
                break;
            case R.id.tv_xy:
                // Opens the agreement page; the extra 2 selects which agreement is shown.
                Intent intentWeb = new Intent(this, AgreementActivity.class);
                intentWeb.putExtra("agreement",2);
                startActivity(intentWeb);
                break;
            // Checks run in order and the first failure shows a toast and returns, so nothing is
            // written to the shared entity until every check passes.
            case R.id.tv_release:
                if (!MyUtil.checkIsNotNull(etPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入宠物价格");
                    etPrice.requestFocus();
                    return;
                }
                if (!MyUtil.checkIsNotNull(tvCity.getText().toString())) {
                    ToastUtils.showToast(this, "请选择发货城市");
                    return;
                }
                // The express fee is required only when express is both offered for this
                // selectPosition and checked; a checked box in a hidden row is otherwise ignored.
                if ((selectPosition == 2 ||selectPosition == 3||selectPosition == 4)&&cbKd.isChecked())
                {
                    if (MyUtil.checkIsNotNull(etKdPrice.getText().toString())){

                    }else{
                        ToastUtils.showToast(this, "请输入快递价格");
                        etKdPrice.requestFocus();
                        return;
                    }
                }
                if (cbKy.isChecked()) {
                    if (MyUtil.checkIsNotNull(etKyPrice.getText().toString())) {

                    } else {
                        ToastUtils.showToast(this, "请输入空运价格");
                        etKyPrice.requestFocus();
                        return;
                    }
                }
                if (cbQy.isChecked()) {
                    if (MyUtil.checkIsNotNull(etQyPrice.getText().toString())) {

                    } else {
                        ToastUtils.showToast(this, "请输入汽运价格");
                        etQyPrice.requestFocus();
                        return;
                    }
                }
                // At least one delivery method must be checked, and express counts only where it
                // is offered; for selectPosition outside 0 to 4 this check does not run.
                if (selectPosition == 0 || selectPosition == 1) {
                    if (cbKy.isChecked()||cbQy.isChecked() || cbZt.isChecked()) {

                    } else {
                        ToastUtils.showToast(this, "请最少选择一种配送方式");
                        return;
                    }

                }else if (selectPosition == 2 ||selectPosition == 3||selectPosition == 4){
                    if (cbKd.isChecked() ||cbKy.isChecked()||cbQy.isChecked() || cbZt.isChecked()) {

                    } else {
                        ToastUtils.showToast(this, "请最少选择一种配送方式");
                        return;
                    }
                }

                if (!rb.isChecked()) {
                    ToastUtils.showToast(this, "请承诺同意宠都发布协议");
                    return;
                }

                // Writes to the static entity shared with the earlier steps, so values from
                // previous steps stay in place and only these fields are overwritten.
                SelectPetReleaseActivity.addPetV2Entity.setPrice(etPrice.getText().toString());
                SelectPetReleaseActivity.addPetV2Entity.setCitycode(citycode);
                //获取经纬度
                SelectPetReleaseActivity.addPetV2Entity.setLatitude(Lat);
                SelectPetReleaseActivity.addPetV2Entity.setLongitude(Lng);
                //运费
                List<PostageSelectEntity> list = new ArrayList<>();
                if ((selectPosition == 2 ||selectPosition == 3||selectPosition == 4)&&cbKd.isChecked()) {
                    PostageSelectEntity entity = new PostageSelectEntity();
                    entity.setId("3");
                    entity.setPrice(etKdPrice.getText().toString());
                    list.add(entity);
                }
                if (cbKy.isChecked()) {
                    PostageSelectEntity entity = new PostageSelectEntity();
                    entity.setId("2");
                    entity.setPrice(etKyPrice.getText().toString());
                    list.add(entity);
                }
                if (cbQy.isChecked()) {
                    PostageSelectEntity entity = new PostageSelectEntity();
                    entity.setId("1");
                    entity.setPrice(etQyPrice.getText().toString());
                    list.add(entity);
                }
                if (cbZt.isChecked()) {
                    PostageSelectEntity entity = new PostageSelectEntity();
                    entity.setId("0");
                    entity.setPrice("0");
                    list.add(entity);
                }

                String postText = "";
                String postType = "";

                // Builds two parallel comma lists, so position i in postageType matches position i
                // in postage. For example, with freight at 50 and self-pickup checked, postageType
                // gets ids 2 and 0 and postage gets 50 and 0.
                for (int i = 0; i < list.size(); i++) {
                    //邮费类型
                    postType = postType + (MyUtil.checkIsNotNull(postType) ? "," : "") + list.get(i).getId();
                    //邮费
                    postText = postText + (MyUtil.checkIsNotNull(postText) ? "," : "") + list.get(i).getPrice();
                }
                SelectPetReleaseActivity.addPetV2Entity.setPostage(postText);
                SelectPetReleaseActivity.addPetV2Entity.setPostageType(postType);

                // TreeMap keeps the keys in alphabetical order, so the presenter receives the
                // parameters sorted by name.
                TreeMap<String, Object> arries = new TreeMap<>();
                arries.put("birthday", SelectPetReleaseActivity.addPetV2Entity.getBirthday());
                arries.put("citycode", SelectPetReleaseActivity.addPetV2Entity.getCitycode());
                arries.put("content", SelectPetReleaseActivity.addPetV2Entity.getContent());
                arries.put("killWormCount", SelectPetReleaseActivity.addPetV2Entity.getKillWormCount());
                arries.put("killWormList", SelectPetReleaseActivity.addPetV2Entity.getKillWormList());
                arries.put("latitude", SelectPetReleaseActivity.addPetV2Entity.getLatitude());
                arries.put("level", SelectPetReleaseActivity.addPetV2Entity.getLevel());
                arries.put("longitude", SelectPetReleaseActivity.addPetV2Entity.getLongitude());
                arries.put("petImgs", SelectPetReleaseActivity.addPetV2Entity.getPetImgs());
                arries.put("postage", SelectPetReleaseActivity.addPetV2Entity.getPostage());
                arries.put("postageType", SelectPetReleaseActivity.addPetV2Entity.getPostageType());
                arries.put("price", SelectPetReleaseActivity.addPetV2Entity.getPrice());
                arries.put("sendType", SelectPetReleaseActivity.addPetV2Entity.getSendType());
                arries.put("sex", SelectPetReleaseActivity.addPetV2Entity.getSex());
                arries.put("title", SelectPetReleaseActivity.addPetV2Entity.getTitle());
                arries.put("typeId", SelectPetReleaseActivity.addPetV2Entity.getTypeId());
                arries.put("vaccineCount", SelectPetReleaseActivity.addPetV2Entity.getVaccineCount());
                arries.put("vaccineList", SelectPetReleaseActivity.addPetV2Entity.getVaccineList());

                // Results come back asynchronously through releasePetResultSuccess or showToast.
                releasePetPresenter.releasePet(this, arries);
                // Logs the whole entity as JSON after the request is started.
                LogUtils.d("yang","json=="+new Gson().toJson(SelectPetReleaseActivity.addPetV2Entity));
                break;
        }
    }

    @Override
    public void updatePetResultSuccess() {

    }

    @Override
    public void releasePetResultSuccess(String result) {
        LogUtils.d("yang", "releasePetResultSuccess==" + result);
        //发布成功
        Intent orderIntent = new Intent(this, MyReleaseActivity.class);
        orderIntent.putExtra("orderType", "3");
        orderIntent.putExtra("index", 0);
        startActivity(orderIntent);
        ToastUtils.showToast(this, "发布成功,等待审核");
        // RESULT_OK lets the activity that started this step react to a completed release.
        setResult(RESULT_OK);
        finish();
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
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
        // Also dismisses the loading dialog, because the presenter may report failures only
        // through this message.
        rLoadingDialog.dismiss();
    }
}
