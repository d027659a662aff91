/*
 * Runs a merchant verification form that collects a picked location, a detailed address, a phone
 * number with an SMS code and five photos, then submits them through AuthPresenter. Gallery photos
 * (store, business licence, hand-held) go through addImage, and ID card front and back go through
 * IDCardCamera and come back in onActivityResult. Each photo is compressed, named from userId and
 * uploaded with the public or private token, tagged with a type number from 1 to 5. uploadComplete
 * later turns that same number into the matching URL field. The tokens arrive asynchronously after
 * initData, and showMessage is set before each presenter call so showLoading shows matching text.
 */
package com.ralnezo.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyQZCount;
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
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopDemoView;
import com.ralnezo.widget.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements three view interfaces, so all three presenters created in initData call back into
 * this one activity for results, errors and the shared loading dialog.
 */
public class MerchantAuthActivity extends BaseActivity implements IUserView, IUploadFileView, IAuthView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.img_store_auth)
    ImageView imgStoreAuth;
    @BindView(R.id.img_store_auth_close)
    ImageView imgStoreAuthClose;
    @BindView(R.id.img_yyzz_auth)
    ImageView imgYYZZAuth;
    @BindView(R.id.img_yyzz_auth_close)
    ImageView imgYYZZAuthClose;
    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;
    @BindView(R.id.img_id_card_front_close)
    ImageView imgIdCardFrontClose;
    @BindView(R.id.img_id_card_back)
    ImageView imgIdCardBack;
    @BindView(R.id.img_id_card_back_close)
    ImageView imgIdCardBackClose;
    @BindView(R.id.img_shou_id_card)
    ImageView imgShouIdCard;
    @BindView(R.id.img_shou_id_card_close)
    ImageView imgShouIdCardClose;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.rb)
    CheckBox rb;
    @BindView(R.id.switch_is_user)
    Switch switchIsUser;
    @BindView(R.id.tv_cb_id_card_title)
    TextView tvCbIdCardTitle;
    @BindView(R.id.tv_cb_id_card_sub_title)
    TextView tvCbIdCardSubTitle;
    @BindView(R.id.tv_cb_shou_id_card_title)
    TextView tvCbShouIdCardTitle;
    @BindView(R.id.tv_id_card_tip)
    TextView tvIdCardTip;
    @BindView(R.id.tv_shou_id_card_tip)
    TextView tvShouIdCardTip;



    /**
     * Request code for the location picker, checked in onActivityResult to tell its result apart
     * from the ID card camera result.
     */
    private static final int SELECT_ADDRESS = 0x100;
    private MyDialog myDialog;
    private String userId;
    /**
     * Upload tokens stay null until showToken and showPrivateToken deliver them; a photo picked
     * before that is uploaded with a null token.
     */
    private String publicToken;
    private String privateToken;
    /**
     * Holds the token chosen in the addImage callback for the upload that follows: the public
     * token for type 1 and the private token for types 2 to 5.
     */
    private String myToken;

    /**
     * Each path is null until uploadComplete stores the full uploaded URL for its type; submit
     * checks these fields, not the images shown on screen.
     */
    private String imgStoreAuthPath;
    private String imgYYZZAuthPath;
    private String imgIdCardFrontPath;
    private String imgIdCardBackPath;
    private String imgShouIdCardPath;
    /**
     * Filled only from a successful location picker result; they stay null if the user never picks
     * a place.
     */
    private String lat;
    private String lng;
    private String province;
    private String city;
    private String nowAddress;
    private String cityCode;


    private UserPresenter mLoginPresenter;
    private UploadFilePresenter uploadFilePresenter;
    private AuthPresenter authPresenter;
    /**
     * Text for the loading dialog, read by showLoading; every presenter call first sets it so the
     * dialog names the current action.
     */
    private String showMessage ="加载中";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_auth;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("商家认证");
        // The dialog can be cancelled with the back key but not by touching outside it.
        myDialog = new MyDialog(this);
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // The stored user id is only used to build upload file names in ImageUtils.parseFileName.
        SharedPreferences sharedPreferences = getSharedPreferences("loginToken", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        mLoginPresenter = new UserPresenter(this, this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // Both token requests run at start so that uploads made later can pass the right token to
        // sendReleaseFile.
        uploadFilePresenter.getPrivateToken(this);
        uploadFilePresenter.getToken(this);
        authPresenter = new AuthPresenter(this, this);
    }


    @Override
    public void showResult(UserBean result) {

    }

    /**
     * Called with the SMS code request result; the countdown starts whatever int arrives, which
     * locks tvGetCode for 60 seconds.
     */
    @Override
    public void showResult(int result) {
        timer.start();
    }

    @Override
    public void showCountResult(MyQZCount result) {

    }

    @Override
    public void showError(int code, String message) {

    }

    @Override
    public void showToken(String token) {
        publicToken = token;
    }

    @Override
    public void showPrivateToken(String token) {
        privateToken = token;
    }

    /**
     * Type matches the number passed to sendReleaseFile: 1 store, 2 business licence, 3 ID front,
     * 4 ID back, 5 hand-held.
     */
    @Override
    public void uploadComplete(int type,String path) {
        LogUtils.d("yang","type=="+type);
        switch (type){
            case 1:
                // Only the store photo, uploaded with the public token, gets the QINIU_BASE
                // prefix; the others use QINIU_TOKEN_BASE. Focus then moves to the detailed
                // address field.
                imgStoreAuthPath = BaseInterface.QINIU_BASE + path;//图片地址
                etDetailAddress.requestFocus();
                break;
            case 2:
                imgYYZZAuthPath = BaseInterface.QINIU_TOKEN_BASE + path;//图片地址
                break;
            case 3:
                imgIdCardFrontPath = BaseInterface.QINIU_TOKEN_BASE + path;//图片地址
                break;
            case 4:
                imgIdCardBackPath = BaseInterface.QINIU_TOKEN_BASE + path;//图片地址
                break;
            case 5:
                imgShouIdCardPath = BaseInterface.QINIU_TOKEN_BASE + path;//图片地址
                break;
        }
    }

    @Override
    public void showUrl(String url, int type) {

    }

    /**
     * One handler for every clickable view; each case either opens a picker or camera, switches
     * labels, or validates and submits.
     */
    @OnClick({R.id.tv_get_code,R.id.tv_xy,R.id.tv_commit,R.id.img_yyzz_auth,
            R.id.img_shou_id_card,R.id.iv_back,R.id.img_store_auth,R.id.rb,
            R.id.ll_select_address,R.id.img_id_card_front,R.id.img_id_card_back,
            R.id.switch_is_user,R.id.tv_id_card_tip,R.id.tv_shou_id_card_tip,
            R.id.tv_yyzz_auth_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_id_card_tip:
                new PopDemoView(this, 11).showPopupWindow();
                break;
            case R.id.tv_shou_id_card_tip:
                // The demo popup shown depends on the switch, matching the hand-held photo wording
                // that the switch sets.
                if (switchIsUser.isChecked()){
                    new PopDemoView(this, 4).showPopupWindow();
                }else {
                    new PopDemoView(this, 9).showPopupWindow();
                }
                break;
            case R.id.tv_yyzz_auth_tip:
                new PopDemoView(this, 5).showPopupWindow();
                break;
            // Only labels and the hand-held placeholder change here; the switch state is read
            // again at submit and sent as isSame, 1 when checked and 0 when not.
            case R.id.switch_is_user:
                if(switchIsUser.isChecked()){
                    tvCbIdCardTitle.setText("法人身份证照");
                    tvCbIdCardSubTitle.setText("（仅支持法人/门店kp身份证照片信息）");
                    tvCbShouIdCardTitle.setText("法人手持身份证照");
                    imgShouIdCard.setImageResource(R.mipmap.shou_id_card_bg);
                } else {
                    tvCbIdCardTitle.setText("身份证照");
                    tvCbIdCardSubTitle.setText("（仅支持门店kp身份证照片信息）");
                    tvCbShouIdCardTitle.setText("手持身份证+营业执照照片");
                    imgShouIdCard.setImageResource(R.mipmap.shou_id_card_bg2);
                }
                break;
            case R.id.rb:
                // Only the button colour follows the checkbox; the button stays clickable and the
                // submit case checks rb itself.
                if (rb.isChecked()) {
                    tvCommit.setSolid(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvCommit.setSolid(Color.parseColor("#D6D6D6"));
                }
                break;
            case R.id.ll_select_address:
                Intent intent = new Intent(MerchantAuthActivity.this, LocationActivity2.class);
                startActivityForResult(intent, SELECT_ADDRESS);
                break;
            case R.id.img_store_auth:
                addImage(1);
                break;
            case R.id.img_yyzz_auth:
                addImage(2);
                break;
            case R.id.img_id_card_front:
                // The camera result arrives in onActivityResult with this type as requestCode,
                // which maps front to upload type 3 and back to 4.
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);

                break;
            case R.id.img_id_card_back:
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                break;
            case R.id.img_shou_id_card:
                addImage(5);
                break;
            case R.id.tv_xy:
                Intent intentXy = new Intent(this, AgreementActivity.class);
                intentXy.putExtra("agreement", 5);
                startActivity(intentXy);
                break;
            // Checks run in a fixed order and stop at the first failure with a toast, so the user
            // sees one missing item at a time.
            case R.id.tv_commit:
                if (!rb.isChecked()) {
                    ToastUtils.showToast(this, "请同意协议");
                    return;
                }
                // This is the address text shown from the picker; without a picked location the
                // submission stops here, so lat, lng, city and cityCode are filled by the time the
                // map is built.
                String getNowAddress = tvSelectAddress.getText().toString();
                if (!MyUtil.checkIsNotNull(getNowAddress)){
                    ToastUtils.showToast(this, "请选择商家地址");
                    return;
                }
                String address = etDetailAddress.getText().toString();
                if (!MyUtil.checkIsNotNull(address)){
                    ToastUtils.showToast(this, "请输入详细地址");
                    return;
                }
                String legalTel = etPhone.getText().toString();
                if (!MyUtil.checkIsNotNull(legalTel)){
                    ToastUtils.showToast(this, "请输入手机号码");
                    return;
                }
                // LoginUtils.isMobileNO decides the number format; an empty number has already
                // stopped at the check above.
                if (!LoginUtils.isMobileNO(legalTel)){
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                String smsCode = etSmsCode.getText().toString();
                if (!MyUtil.checkIsNotNull(smsCode)){
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                // Four photo URLs are required; the hand-held photo is not checked here and goes
                // into the map as it stands.
                if (!MyUtil.checkIsNotNull(imgStoreAuthPath)){
                    ToastUtils.showToast(this, "请上传门店形象照");
                    return;
                }
                if (!MyUtil.checkIsNotNull(imgYYZZAuthPath)){
                    ToastUtils.showToast(this, "请上传营业执照");
                    return;
                }
                if (!MyUtil.checkIsNotNull(imgIdCardFrontPath)){
                    ToastUtils.showToast(this, "请上传身份证正面");
                    return;
                }
                if (!MyUtil.checkIsNotNull(imgIdCardBackPath)){
                    ToastUtils.showToast(this, "请上传身份证反面");
                    return;
                }
                // TreeMap keeps the keys in sorted order, so the request map always lists its
                // fields alphabetically.
                TreeMap<String,Object> map = new TreeMap<>();
                map.put("backPhoto",imgIdCardBackPath);
                map.put("bisPhoto",imgYYZZAuthPath);
                map.put("city",city);
                map.put("citycode",cityCode);
                map.put("frontPhoto",imgIdCardFrontPath);
                map.put("handPhoto",imgShouIdCardPath);
                map.put("headPhoto",imgStoreAuthPath);
                map.put("isSame",switchIsUser.isChecked()?1:0);
                map.put("latitude",lat);
                map.put("longitude",lng);
                map.put("legalTel",legalTel);
                // nowAddress gets the detailed address text from the form, not the nowAddress
                // field from the picker.
                map.put("nowAddress",address);
                map.put("smsCode",smsCode);
                LogUtils.d("yang","map=="+ map.toString());
                showMessage ="申请中";
                // The dialog text is set first because the presenter is expected to call
                // showLoading during this request; showAuthResult handles success.
                authPresenter.merchantAuth(this,map);
                break;
            case R.id.tv_get_code:
                // The number is trimmed before the format check, so surrounding spaces do not
                // block sending the code.
                String mobile = etPhone.getText().toString().trim();
                if (LoginUtils.isMobileNO(mobile)) {
                    showMessage ="验证码发送中";
                    mLoginPresenter.getValidateCode(mobile,this);
                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                }
                break;
        }
    }
    /**
     * imgType flows through to the upload so that uploadComplete can store the returned path in
     * the right field.
     */
    private void addImage(int imgType) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isWebp(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // At most one image can be picked, so the first entry is the chosen file.
                        String path = result.get(0).getRealPath();
                        // Each case shows a local preview and picks the token before the shared
                        // upload steps below.
                        switch (imgType) {
                            case 1:
                                myToken = publicToken;
                                Glide.with(MerchantAuthActivity.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imgStoreAuth);
                                break;
                            case 2:
                                myToken = privateToken;
                                Glide.with(MerchantAuthActivity.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imgYYZZAuth);
                                break;
                            case 3:
                                myToken = privateToken;
                                Glide.with(MerchantAuthActivity.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imgIdCardFront);
                                break;
                            case 4:
                                myToken = privateToken;
                                Glide.with(MerchantAuthActivity.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imgIdCardBack);
                                break;
                            case 5:
                                myToken = privateToken;
                                Glide.with(MerchantAuthActivity.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imgShouIdCard);
                                break;
                        }
                        showMessage ="上传中";
                        // The compressed file is uploaded, but the file type for the name is taken
                        // from the original path.
                        File file = CompressUtils.compressImg(MerchantAuthActivity.this,path);
                        String fileType = CheckFileFormatUtil.getFileType(path);
                        String name = ImageUtils.parseFileName(userId, "qy", fileType);
                        uploadFilePresenter.sendReleaseFile(MerchantAuthActivity.this, file,name,myToken,imgType);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Handles two result sources: the location picker identified by SELECT_ADDRESS, and the ID
     * card camera identified by its own result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== Activity.RESULT_OK&&requestCode==SELECT_ADDRESS){
            // data is only read on RESULT_OK for the picker request, so these extras come from
            // LocationActivity2.
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            nowAddress = data.getStringExtra("address");
            cityCode = data.getStringExtra("cityCode");
            tvSelectAddress.setText(nowAddress);
            // Pre-fills the detailed address by joining province, city and address with no
            // separators; the user can edit it before submitting.
            etDetailAddress.setText(province+city+nowAddress);
        }else if(resultCode == IDCardCamera.RESULT_CODE){
            // result delivered by the ID card camera
            String path = IDCardCamera.getImagePath(data);
            LogUtils.d("yang","path=="+ path);
            // An empty path means no photo, so nothing is shown or uploaded.
            if(!TextUtils.isEmpty(path)){
                showMessage ="上传中";
                File file = CompressUtils.compressImg(this,path);
                String fileType = CheckFileFormatUtil.getFileType(path);
                String name = ImageUtils.parseFileName(userId, "qy", fileType);
                // requestCode is the camera type passed to openCamera; front uploads as type 3 and
                // back as type 4, both with the private token.
                if(requestCode ==IDCardCamera.TYPE_IDCARD_FRONT){
                    // Shows the original image at full size while the compressed copy is the one
                    // uploaded.
                    imgIdCardFront.setImageBitmap(BitmapFactory.decodeFile(path));
                    uploadFilePresenter.sendReleaseFile(MerchantAuthActivity.this, file,name,privateToken,3);
                }else if(requestCode==IDCardCamera.TYPE_IDCARD_BACK){
                    imgIdCardBack.setImageBitmap(BitmapFactory.decodeFile(path));
                    uploadFilePresenter.sendReleaseFile(MerchantAuthActivity.this, file,name,privateToken,4);
                }
            }
        }
    }

    @Override
    public void showAuthResult() {
        ToastUtils.showToast(this,"申请成功,等待审核");
        // RESULT_OK tells the calling screen that the application was sent before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        // Guards against a loading call arriving before initView has created the dialog.
        if (myDialog != null){
            myDialog.setMyMessage(showMessage);
            myDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (myDialog != null){
            myDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(MerchantAuthActivity.this,msg);
    }
    /**
     * Counts down 60 seconds in 1-second ticks; each tick shows whole seconds left, e.g. 45,300 ms
     * left shows 45. onFinish makes the button clickable again.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "s重新发送");
        }
        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching tvGetCode after the activity is destroyed.
        timer.cancel();
    }
}
