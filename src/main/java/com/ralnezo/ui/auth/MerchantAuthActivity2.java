/*
 * Collects a merchant verification application and submits it as one map through AuthPresenter.
 * The form covers a logo, shop name, business categories, a map-picked area, a detail address, a
 * phone number with SMS code, business hours, a business licence image and both sides of an ID
 * card. Each image is compressed and uploaded through UploadFilePresenter, and uploadComplete
 * turns the returned key into a URL in a path field, which submit requires. Upload tokens are
 * requested in initData and stored by the token callbacks. An integer type from 1 to 4 ties each
 * image pick to its token, its upload and its callback branch. showMessage is set before each
 * request so that showLoading shows text matching the pending work.
 */
package com.ralnezo.ui.auth;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.adapter.StoreAuthFilterAdapter2;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FilterData;
import com.ralnezo.entity.SearchResultFilterEntity;
import com.ralnezo.entity.UserBean;
import com.ralnezo.map.LocationActivity2;
import com.ralnezo.mvp.iface.IAuthView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.AuthPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.ui.webview.AgreementActivity;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopDemoView;
import com.ralnezo.widget.PopTime;
import com.ralnezo.widget.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MerchantAuthActivity2 extends BaseActivity implements IUserView, IUploadFileView, IAuthView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shop_name)
    EditText etShopName;

    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;

    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;

    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Agreement checkbox. Its checked state gates submission and decides the commit button's fill
     * colour.
     */
    @BindView(R.id.rb)
    CheckBox rb;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.img_store_auth)
    ImageView imgStoreAuth;
    @BindView(R.id.img_store_auth_close)
    ImageView imgStoreAuthClose;

    @BindView(R.id.img_yyzz_auth)
    ImageView imgYYZZAuth;


    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;

    @BindView(R.id.img_id_card_back)
    ImageView imgIdCardBack;
    @BindView(R.id.img_yyzz_auth_close)
    ImageView imgYYZZAuthClose;
    @BindView(R.id.img_id_card_front_close)
    ImageView imgIdCardFrontClose;
    @BindView(R.id.img_id_card_back_close)
    ImageView imgIdCardBackClose;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;

    /**
     * Request code for the location picker. onActivityResult matches it to read the picked place.
     */
    private static final int SELECT_ADDRESS = 256;

    private UploadFilePresenter uploadFilePresenter;
    private UserPresenter mLoginPresenter;
    private AuthPresenter authPresenter;

    /**
     * Token for the gallery upload now in progress. addImage sets it from the public or private
     * token by type, just before sendReleaseFile.
     */
    private String myToken;
    /**
     * Filled by showToken. Used only for the logo (type 1).
     */
    private String publicToken;
    /**
     * Filled by showPrivateToken. Used for the licence and both ID card sides.
     */
    private String privateToken;

    /**
     * Remote URLs of uploaded images. Each stays null until uploadComplete arrives with its type,
     * and submit refuses to send while any of the four is empty.
     */
    private String imgStoreAuthPath;
    private String imgIdCardFrontPath;
    private String imgIdCardBackPath;
    private String imgYYZZAuthPath;

    private String userId;
    /**
     * Comma-joined ids of the selected shop categories, e.g. "2,5". It is empty when nothing is
     * selected.
     */
    private String businessType;

    /**
     * Defaults sent as business hours when the time picker is never used. Format is HH:mm.
     */
    private String beginTime = "09:00";
    private String endTime = "18:00";

    /**
     * Set only from the location picker result. They stay null until an area is picked.
     */
    private String lat;
    private String lng;

    private String nowAddress;

    private String merchantName;
    private String province;
    private String city;
    private String cityCode;

    /**
     * Text that showLoading puts in the dialog. It is reassigned before each request: sending the
     * code, uploading or applying.
     */
    private String showMessage = "加载中";
    private MyDialog myDialog;

    @BindView(R.id.rv_store_type)
    RecyclerView rvStoreType;
    private StoreAuthFilterAdapter2 storeAuthFilterAdapter2;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_auth2;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        // The dialog can be cancelled with back but not by touching outside it.
        tvTitle.setText("商家认证");

        myDialog = new MyDialog(this);
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);

        // The adapter starts empty, is laid out as a 3-column grid, then gets the fixed shop type
        // list.
        storeAuthFilterAdapter2 = new StoreAuthFilterAdapter2(new ArrayList<>());
        rvStoreType.setLayoutManager(new GridLayoutManager(this, 3));
        rvStoreType.setAdapter(storeAuthFilterAdapter2);
        storeAuthFilterAdapter2.setNewData(FilterData.shopTypeList());

        storeAuthFilterAdapter2.setSelectListener(new StoreAuthFilterAdapter2.SelectListener() {
            @Override
            public void onSelectChange(List<SearchResultFilterEntity> mlsits) {
                // The listener receives the whole current selection each time, so businessType is
                // rebuilt from scratch rather than appended to.
                if(mlsits!=null && mlsits.size()!=0) {
                    businessType = "";
                    for (int i = 0; i < mlsits.size(); i++) {
                        // A comma goes before an id only when businessType is already non-empty,
                        // so there is no leading comma: ids 2, 5, 9 build "2", then "2,5", then
                        // "2,5,9".
                        businessType = businessType + (!MyUtil.checkIsNotNull(businessType) ? "" : ",") + mlsits.get(i).getId();
                    }
                }else{
                    businessType = "";
                }
            }
        });

    }


    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // userId is used later to build upload file names.
        userId = UserHelpUtils.getInstance().getUserId();
        mLoginPresenter=new UserPresenter(this,this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // Both tokens are requested up front. Their values arrive later through showPrivateToken
        // and showToken, and the fields are null until then.
        uploadFilePresenter.getPrivateToken(this);
        uploadFilePresenter.getToken(this);
        authPresenter = new AuthPresenter(this,this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showResult(UserBean result) {

    }

    @Override
    public void showToken(String result) {
        publicToken = result;
    }

    @Override
    public void showPrivateToken(String result) {
        privateToken = result;
    }

    @Override
    public void showUrl(String result, int type) {

    }

    /**
     * Stores the URL of a finished upload under the slot given by type: 1 logo, 2 licence, 3 ID
     * front, 4 ID back.
     */
    @Override
    public void uploadComplete(int type, String data) {
        switch (type){
            case 1://shop
                // The logo was uploaded with the public token and gets the QINIU_BASE prefix. The
                // other three used the private token and get QINIU_TOKEN_BASE. Focus then moves to
                // the detail address field.
                imgStoreAuthPath = BaseInterface.QINIU_BASE+data;
                etDetailAddress.requestFocus();
                break;
            case 3:
                imgIdCardFrontPath = BaseInterface.QINIU_TOKEN_BASE+data;
                break;
            case 4:
                imgIdCardBackPath = BaseInterface.QINIU_TOKEN_BASE+data;
                break;
            case 2:
                imgYYZZAuthPath = BaseInterface.QINIU_TOKEN_BASE+data;
                break;
        }
    }

    /**
     * The flag is ignored. The call only starts the 60-second resend countdown on the get-code
     * button.
     */
    @Override
    public void showResult(int flag) {
        timer.start();
    }

    /**
     * On a successful application, opens the success screen, reports RESULT_OK to the caller and
     * closes this form.
     */
    @Override
    public void showAuthResult() {
        startActivity(new Intent(MerchantAuthActivity2.this, CommitSuccessActivity.class));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        if (myDialog != null) {
            myDialog.setMyMessage(showMessage);
            myDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (myDialog != null) {
            myDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(MerchantAuthActivity2.this, msg);
    }

    /**
     * Counts down 60 s in 1 s steps. onTick shows whole seconds left by integer division, e.g.
     * 59400 ms shows 59. The button stays unclickable until onFinish, and onDestroy cancels the
     * timer.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setText((millisUntilFinished / 1000) + "s重新发送");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setClickable(true);
        }
    };

    /**
     * Handles every clickable control. Each branch either validates and sends, starts a picker, or
     * shows a popup.
     */
    @OnClick({R.id.tv_commit,R.id.iv_back, R.id.img_yyzz_auth, R.id.tv_yyzz_auth_tip, R.id.img_id_card_front, R.id.img_id_card_back, R.id.tv_id_card_tip, R.id.ll_select_address, R.id.rb, R.id.tv_xy, R.id.ll_select_time,R.id.img_store_auth,R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Checks run in a fixed order: logo, name, categories, area, address, phone, code,
                // licence, ID front, ID back, agreement. The first one that fails shows a toast
                // and returns, so nothing is sent.
                if(!MyUtil.checkIsNotNull(imgStoreAuthPath)) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请上传商家logo");
                    return;
                }

                merchantName = etShopName.getText().toString();
                if(!MyUtil.checkIsNotNull(merchantName)) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请输入店铺名称");
                    return;
                }

                if(!MyUtil.checkIsNotNull(businessType)) {
                    ToastUtils.showToast(this, "请选择店铺主营类目");
                    return;
                }

                // The area is judged by the label's text, which onActivityResult sets from the
                // picker's address.
                if(!MyUtil.checkIsNotNull(tvSelectAddress.getText().toString())) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请选择所在区域");
                    return;
                }

                String address = etDetailAddress.getText().toString();
                if(!MyUtil.checkIsNotNull(address)) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请输入详细地址");
                    return;
                }

                String phone = etPhone.getText().toString();
                if(!MyUtil.checkIsNotNull(phone)) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请输入手机号码");
                    return;
                }
                // Format is checked only after the empty check, so an empty field gets the "enter
                // phone" message rather than the "invalid phone" one.
                if(!LoginUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请输入正确的手机号码");
                    return;
                }

                String code = etSmsCode.getText().toString();
                if(!MyUtil.checkIsNotNull(code)) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请输入验证码");
                    return;
                }

                if(!MyUtil.checkIsNotNull(imgYYZZAuthPath)) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请上传营业执照");
                    return;
                }

                if(!MyUtil.checkIsNotNull(imgIdCardFrontPath)) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请上传身份证正面");
                    return;
                }

                if(!MyUtil.checkIsNotNull(imgIdCardBackPath)) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请上传身份证反面");
                    return;
                }

                if (!rb.isChecked()) {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请同意协议");
                    return;
                }

                // TreeMap keeps the keys in sorted order, so the logged keySet lists them
                // alphabetically.
                TreeMap<String,Object> map = new TreeMap<>();
                map.put("backPhoto",imgIdCardBackPath);
                map.put("bisPhoto",imgYYZZAuthPath);
                map.put("businessType",businessType);
                map.put("city",city);
                map.put("citycode",cityCode);
                map.put("frontPhoto",imgIdCardFrontPath);
                map.put("headPhoto",imgStoreAuthPath);
                map.put("isSame","0");
                map.put("latitude",lat);
                map.put("longitude",lng);
                map.put("legalTel", phone);
                // Each hour string is joined with today's year, month and day plus ":00" seconds,
                // e.g. "<year>-<month>-<day> 09:00:00", then converted by DateUtil.strTimeToTime2.
                map.put("merchantStartTime", DateUtil.strTimeToTime2(DateUtil.getYear()+"-"+DateUtil.getMonth()+"-"+DateUtil.getDay()+" "+beginTime+":00"));
                map.put("merchantEndTime", DateUtil.strTimeToTime2(DateUtil.getYear()+"-"+DateUtil.getMonth()+"-"+DateUtil.getDay()+" "+endTime+":00"));
                map.put("merchantName",merchantName);
                // The "nowAddress" key gets the editable detail address text, not the nowAddress
                // field from the picker.
                map.put("nowAddress", address);
                map.put("smsCode",code);
                LogUtils.d("yang","map=="+map.keySet());
                // Set before the call so the loading dialog shows the applying text.
                showMessage = "申请中";
                authPresenter.merchantAuth(MerchantAuthActivity2.this,map);
                break;
            case R.id.tv_get_code:
                // The number is trimmed here, while the submit branch checks the untrimmed text.
                String mobile = etPhone.getText().toString().trim();
                if (LoginUtils.isMobileNO(mobile)) {
                    showMessage = "验证码发送中";
                    mLoginPresenter.getValidateCode(mobile, this);
                } else {
                    ToastUtils.showToast(MerchantAuthActivity2.this, "请输入正确的手机号码");
                }
                break;
            // The logo and licence come from the gallery with upload types 1 and 2. The ID card
            // sides use the ID card camera instead.
            case R.id.img_store_auth:
                addImage(1);
                break;
            case R.id.img_yyzz_auth:
                addImage(2);
                break;
            case R.id.img_id_card_front:
                // The camera's type constant is used as the request code. onActivityResult
                // compares requestCode against the same constants to tell front from back.
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                break;
            case R.id.img_id_card_back:
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                break;
            case R.id.ll_select_address:
                startActivityForResult(new Intent(MerchantAuthActivity2.this, LocationActivity2.class), SELECT_ADDRESS);
                break;
            case R.id.rb:
                // The click arrives after the box toggles, so isChecked is the new state. Only the
                // colour changes; the button stays clickable, and submit checks rb again.
                if(rb.isChecked()){
                    tvCommit.setSolid(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
                }else{
                    tvCommit.setSolid(Color.parseColor("#D6D6D6"));
                }
                break;
            case R.id.tv_id_card_tip:
                new PopDemoView(MerchantAuthActivity2.this, 11).showPopupWindow();
                break;
            case R.id.tv_yyzz_auth_tip:
                new PopDemoView(MerchantAuthActivity2.this, 5).showPopupWindow();
                break;
            case R.id.tv_xy:
                //协议
                Intent intent = new Intent(MerchantAuthActivity2.this, AgreementActivity.class);
                // Extra "agreement" with value 5 is read by AgreementActivity.
                intent.putExtra("agreement",5);
                startActivity(intent);
                break;
            case R.id.ll_select_time:
                PopTime popTime = new PopTime(this);
                popTime.setTitle("开始营业时间");
                // The end-time picker opens only after a start time is picked. The start is held
                // locally and kept in beginTime only once a valid end is picked.
                popTime.setOnTimeSelected(new PopTime.OnTimeSelected() {
                    @Override
                    public void onTimeSelected(String h, String m) {
                        final String start = h+":"+m;
                        PopTime popTime = new PopTime(MerchantAuthActivity2.this);
                        popTime.setTitle("结束营业时间");
                        popTime.setOnTimeSelected(new PopTime.OnTimeSelected() {
                            @Override
                            public void onTimeSelected(String h2, String m2) {
                                // beginTime, endTime and the label change only when compareTwoTime
                                // accepts the start and end pair. Otherwise a toast is shown and
                                // all three keep their old values.
                                if(DateUtil.compareTwoTime(start, h2+":"+m2)){
                                    beginTime = start;
                                    endTime = h2+":"+m2;
                                    tvTime.setText(beginTime+"-"+h2+":"+m2);
                                }else{
                                    ToastUtils.showToast(MerchantAuthActivity2.this,"关闭时间必须大于开始时间");
                                }
                            }
                        });
                        popTime.showPopupWindow();
                    }
                });
                popTime.showPopupWindow();
                break;
        }
    }

    /**
     * Opens a single-image gallery pick and uploads the chosen image under the given type.
     * onViewClicked passes only 1 and 2, though the switch also handles 3 and 4.
     */
    private void addImage(int type) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isWebp(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The selection limit is one, so the first entry is the chosen image.
                        String path = result.get(0).getRealPath();
                        switch (type) {
                            case 1:
                                // The logo is the only type that uses the public token.
                                myToken = publicToken;
                                Glide.with(MerchantAuthActivity2.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imgStoreAuth);
                                break;
                            case 2:
                                myToken = privateToken;
                                Glide.with(MerchantAuthActivity2.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imgYYZZAuth);
                                break;
                            case 3:
                                myToken = privateToken;
                                Glide.with(MerchantAuthActivity2.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imgIdCardFront);
                                break;
                            case 4:
                                myToken = privateToken;
                                Glide.with(MerchantAuthActivity2.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imgIdCardBack);
                                break;
                        }

                        // The preview above loads at once from the local path, but the matching
                        // path field is set only when uploadComplete reports this type.
                        showMessage = "上传中";
                        // The upload sends a compressed copy. The file name is built from userId,
                        // "qy" and the extension detected from the original path.
                        File file = CompressUtils.compressImg(MerchantAuthActivity2.this, path);
                        String fileType = CheckFileFormatUtil.getFileType(path);
                        String fileName = ImageUtils.parseFileName(userId,"qy",fileType);
                        uploadFilePresenter.sendReleaseFile(MerchantAuthActivity2.this, file, fileName, myToken, type);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Handles two sources: the location picker, matched by request code, and the ID card camera,
     * matched by its own result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // lat, lng, city and cityCode are kept for submission. The area label shows the address.
        if (resultCode == RESULT_OK && requestCode == SELECT_ADDRESS) {
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            nowAddress = data.getStringExtra("address");
            cityCode = data.getStringExtra("cityCode");
            tvSelectAddress.setText(nowAddress);
            // The detail address is pre-filled with province, city and address joined with no
            // separator, and the user can then edit it.
            etDetailAddress.setText(province + city + nowAddress);
        } else if (resultCode == IDCardCamera.RESULT_CODE) {
            // result code returned by the ID card camera
            String path = IDCardCamera.getImagePath(data);
            LogUtils.d("yang","path=="+path);
            if (!TextUtils.isEmpty(path)) {
                //上传
                (MerchantAuthActivity2.this).showMessage = "上传中";
                File file = CompressUtils.compressImg(MerchantAuthActivity2.this, path);
                String type =  CheckFileFormatUtil.getFileType(path);
                String fileName = ImageUtils.parseFileName(userId,"qy",type);
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {//身份证人像面 身份证正面
                    // The preview decodes the full image from path, while the compressed file is
                    // uploaded with the private token. Type 3 here matches the ID front branch in
                    // uploadComplete.
                    imgIdCardFront.setImageBitmap(BitmapFactory.decodeFile(path));
                    uploadFilePresenter.sendReleaseFile(MerchantAuthActivity2.this, file, fileName, privateToken, 3);
                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {//身份证国徽面  反面
                    imgIdCardBack.setImageBitmap(BitmapFactory.decodeFile(path));
                    // Type 4 routes the result to the ID back branch in uploadComplete.
                    uploadFilePresenter.sendReleaseFile(MerchantAuthActivity2.this, file,  fileName, privateToken, 4);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running after the activity is destroyed.
        timer.cancel();
    }

}
