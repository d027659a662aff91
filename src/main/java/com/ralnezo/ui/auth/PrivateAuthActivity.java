/*
 * Collects the fields of a verification form and passes them on to PrivateReviewActivity. On start
 * it reads the saved userId and asks UploadFilePresenter for an upload token, which
 * showPrivateToken stores for every later upload. Each photo is either picked from the gallery in
 * addImage or shot with IDCardCamera and returned through onActivityResult. It is then previewed,
 * compressed and uploaded under an index from 1 to 4, and uploadComplete stores the returned URL
 * in the matching path field by that index. The shared showMessage text is set before presenter
 * calls so the loading dialog shows the matching label. The commit button checks the fields in a
 * fixed order, opens the review screen, and this screen closes when that one returns RESULT_OK.
 */
package com.ralnezo.ui.auth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.iface.IUserView;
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

/**
 * 私舍认证界面
 */
public class PrivateAuthActivity extends BaseActivity implements IUserView, IUploadFileView {
    /**
     * Request code for the address picker; onActivityResult matches it to read the location
     * extras.
     */
    private final static int SELECT_ADDRESS=256;
    /**
     * Request code for the review screen; a RESULT_OK reply under it finishes this activity too.
     */
    private final static int COMMIT=258;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.tv_private_auth_tip)
    TextView tvPrivateAuthTip;
    @BindView(R.id.img_private_auth)
    ImageView imgPrivateAuth;
    @BindView(R.id.img_private_auth_close)
    ImageView imgPrivateAuthClose;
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
    @BindView(R.id.tv_id_card_tip)
    TextView tvIdCardTip;
    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;
    @BindView(R.id.img_id_card_front_close)
    ImageView imgIdCardFrontClose;
    @BindView(R.id.img_id_card_back)
    ImageView imgIdCardBack;
    @BindView(R.id.img_id_card_back_close)
    ImageView imgIdCardBackClose;
    @BindView(R.id.tv_shou_id_card_tip)
    TextView tvShouIdCardTip;
    @BindView(R.id.img_shou_id_card)
    ImageView imgShouIdCard;
    @BindView(R.id.img_shou_id_card_close)
    ImageView imgShouIdCardClose;
    @BindView(R.id.rb)
    CheckBox rb;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Sends the SMS code request; its success comes back through showResult(int).
     */
    private UserPresenter mLoginPresenter;
    /**
     * Fetches the upload token and uploads photos; results arrive in showPrivateToken and
     * uploadComplete.
     */
    private UploadFilePresenter uploadFilePresenter;
    /**
     * lat, lng, province, city and cityCode stay null until an address is picked, and are passed
     * to the review screen as they are.
     */
    private String lat;
    private String lng;
    /**
     * Set by showPrivateToken; each sendReleaseFile call passes whatever value this holds at that
     * moment.
     */
    private String token;
    /**
     * Read from the loginToken preferences, empty string if absent, and used to build upload file
     * names.
     */
    private String userId;
    /**
     * Label read by showLoading; callers overwrite it just before a presenter call, so it keeps
     * the last value set, e.g. 上传中 after an upload.
     */
    private String showMessage="加载中";
    /**
     * Created in initView; showLoading and closeLoading skip it while it is null.
     */
    private MyDialog myDialog;
    private String nowAddress;
    private String province;
    private String city;
    private String cityCode;

    /**
     * These four hold remote URLs set by uploadComplete, not local file paths, and stay null until
     * the upload for their index finishes.
     */
    private String imgIdCardFrontPath;//身份证正面
    private String imgIdCardBackPath;//身份证反面
    private String imgShouIdCardPath;//手持身份证
    private String imgPrivateAuthPath;//私舍证明照片


    @Override
    protected int getContentViewId() {
        return R.layout.activity_private_auth;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("私舍认证");
        myDialog = new MyDialog(this);
        // Back can cancel the dialog, but a touch outside it cannot.
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {
        SharedPreferences sp = getSharedPreferences("loginToken", MODE_PRIVATE);
        userId = sp.getString("userId", "");
        mLoginPresenter = new UserPresenter(this, this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // Requested once here; the reply lands in showPrivateToken and every upload uses the
        // stored value.
        uploadFilePresenter.getPrivateToken(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPrivateToken(String token) {
        this.token = token;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void uploadComplete(int index, String result) {
        // The result is appended to the fixed base URL, e.g. a result of abc.jpg becomes
        // QINIU_TOKEN_BASE followed by abc.jpg.
        String path = BaseInterface.QINIU_TOKEN_BASE + result;
        LogUtils.d("dev", "path==" + path);
        // The index matches the one passed to sendReleaseFile: 1 and 2 for the ID card sides, 3
        // for the hand-held photo and 4 for the proof photo; any other index is ignored.
        switch (index) {
            case 1:
                //身份证正面
                imgIdCardFrontPath = path;
                etDetailAddress.requestFocus();
                break;
            case 2:
                //身份证反面
                imgIdCardBackPath = path;
                break;
            case 3:
                //手持身份证
                imgShouIdCardPath = path;
                break;
            case 4:
                //私舍证明照片
                imgPrivateAuthPath = path;
                break;
        }
    }

    /**
     * A 60 second cooldown ticking once per second, started from showResult(int) after a code is
     * requested; the button stays unclickable until onFinish.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Whole seconds by integer division, e.g. 42500 ms left shows 42s重新发送.
            tvGetCode.setText(millisUntilFinished / 1000 + "s重新发送");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setClickable(true);
        }
    };

    @Override
    public void showResult(int success) {
        // Starts the cooldown regardless of the int argument.
        timer.start();
    }


    @Override
    public void showResult(UserBean bean) {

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
    public void showToken(String tokenResult) {

    }

    @Override
    public void showUrl(String url, int type) {

    }


    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showError(int code, String message) {

    }

    @Override
    public void showCountResult(MyQZCount myQZCount) {

    }

    /**
     * One handler for all the form's clickable views, dispatched by view id.
     */
    @OnClick({R.id.tv_xy, R.id.tv_private_auth_tip, R.id.img_private_auth, R.id.ll_select_address, R.id.tv_get_code,
            R.id.tv_id_card_tip, R.id.img_id_card_front, R.id.img_id_card_back, R.id.tv_shou_id_card_tip,
            R.id.img_shou_id_card, R.id.rb, R.id.tv_commit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xy:
                //查看协议
                Intent intent = new Intent(PrivateAuthActivity.this, AgreementActivity.class);
                intent.putExtra("agreement",5);
                startActivity(intent);
                break;
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_private_auth_tip:
                //私舍证明照片示例
                new PopDemoView(this, 8).showPopupWindow();
                break;
            case R.id.img_private_auth:
                //上传私舍证明照片
                addImage(4);
                break;
            case R.id.ll_select_address:
                //跳转到选择地址界面
                Intent addressIntent = new Intent(PrivateAuthActivity.this, LocationActivity2.class);
                // The chosen location comes back in onActivityResult under SELECT_ADDRESS.
                startActivityForResult(addressIntent, SELECT_ADDRESS);
                break;
            case R.id.tv_get_code:
                //获取验证码
                String phoneNumber = etPhone.getText().toString().trim();
                // Only a number accepted by LoginUtils.isMobileNO is sent; the cooldown starts
                // later in showResult(int), not here.
                if (LoginUtils.isMobileNO(phoneNumber)) {
                    // Set before the request so that a loading dialog opened by the presenter
                    // shows this label.
                    showMessage = "验证码发送中";
                    mLoginPresenter.getValidateCode(phoneNumber, this);
                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                }
                break;
            case R.id.tv_id_card_tip:
                //身份证示例
                new PopDemoView(this, 11).showPopupWindow();
                break;
            case R.id.img_id_card_front:
                //正面
                IDCardCamera.create(PrivateAuthActivity.this)
                        .openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                break;
            case R.id.img_id_card_back:
                //反面
                IDCardCamera.create(PrivateAuthActivity.this)
                        .openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                break;
            case R.id.tv_shou_id_card_tip:
                //手持身份证示例
                new PopDemoView(this, 4).showPopupWindow();
                break;
            case R.id.img_shou_id_card:
                //上传手持身份证照片
                addImage(3);
                break;
            case R.id.rb:
                //协议选中状态
                if (rb.isChecked()) {
                    // Only the button colour follows the checkbox; the commit branch still checks
                    // rb itself.
                    tvCommit.setSolid(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvCommit.setSolid(Color.parseColor("#D6D6D6"));
                }
                break;
            // Checks run in this order and stop at the first failure with a toast: agreement,
            // selected address, detail address, phone present, phone format, SMS code, then the
            // two ID card photo URLs.
            case R.id.tv_commit:
                //跳转到审核界面
                if (!rb.isChecked()){
                    ToastUtils.showToast(this,"请同意协议");
                    return;
                }
                String tvAddress = tvSelectAddress.getText().toString();
                if (!MyUtil.checkIsNotNull(tvAddress)) {
                    ToastUtils.showToast(PrivateAuthActivity.this, "请选择私舍地址");
                    return;
                }
                String detailAddress = etDetailAddress.getText().toString();
                if (!MyUtil.checkIsNotNull(detailAddress)) {
                    ToastUtils.showToast(PrivateAuthActivity.this, "请输入详细地址");
                    return;
                }
                String phone = etPhone.getText().toString();
                if (!MyUtil.checkIsNotNull(phone)) {
                    ToastUtils.showToast(PrivateAuthActivity.this, "请输入手机号码");
                    return;
                }
                if (!LoginUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(PrivateAuthActivity.this, "请输入正确的手机号码");
                    return;
                }
                String smsCode = etSmsCode.getText().toString();
                if (!MyUtil.checkIsNotNull(smsCode)){
                    ToastUtils.showToast(PrivateAuthActivity.this,"请输入验证码");
                    return;
                }
                if (!MyUtil.checkIsNotNull(imgIdCardFrontPath)){
                    ToastUtils.showToast(PrivateAuthActivity.this,"请上传身份证正面");
                    return;
                }
                if (!MyUtil.checkIsNotNull(imgIdCardBackPath)){
                    ToastUtils.showToast(PrivateAuthActivity.this,"请上传身份证反面");
                    return;
                }

                // The address extra carries the editable detail text, not the picked label; lat,
                // lng, city and cityCode come from the last address pick.
                Intent intentToCommit = new Intent(this, PrivateReviewActivity.class);
                intentToCommit.putExtra("address", detailAddress);
                intentToCommit.putExtra("backPhoto", imgIdCardBackPath);
                intentToCommit.putExtra("code", smsCode);
                intentToCommit.putExtra("frontPhoto", imgIdCardFrontPath);
                intentToCommit.putExtra("handPhoto", imgShouIdCardPath);
                intentToCommit.putExtra("latitude", lat);
                intentToCommit.putExtra("longitude", lng);
                intentToCommit.putExtra("phone", phone);
                intentToCommit.putExtra("ssPhoto", imgPrivateAuthPath);
                intentToCommit.putExtra("city", city);
                intentToCommit.putExtra("cityCode", cityCode);
                // Started for a result so that a RESULT_OK from the review screen closes this form
                // as well.
                startActivityForResult(intentToCommit, COMMIT);
                break;
        }
    }

    /**
     * 添加图片
     *
     * @param imgType 发起请求的图片索引
     */
    @SuppressLint("CheckResult")
    private void addImage(int imgType) {
        // Opens the gallery limited to one image; onResult runs with the selection, and onCancel
        // does nothing.
        PictureSelector.create(PrivateAuthActivity.this).openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isWebp(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //取所选图片的真实路径
                        String path = result.get(0).getRealPath();
                        // imgType picks which ImageView gets the preview and is passed unchanged
                        // as the upload index.
                        switch (imgType) {
                            case 1:
                                RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.img_default_grey).diskCacheStrategy(DiskCacheStrategy.ALL);
                                Glide.with(PrivateAuthActivity.this)
                                        .load(path)
                                        .apply(myOptions)
                                        .into(imgIdCardFront);
                                break;
                            case 2:
                                RequestOptions myOptions2 = new RequestOptions().centerCrop().placeholder(R.mipmap.img_default_grey).diskCacheStrategy(DiskCacheStrategy.ALL);
                                Glide.with(PrivateAuthActivity.this)
                                        .load(path)
                                        .apply(myOptions2)
                                        .into(imgIdCardBack);
                                break;
                            case 3:
                                RequestOptions myOptions3 = new RequestOptions().centerCrop().placeholder(R.mipmap.img_default_grey).diskCacheStrategy(DiskCacheStrategy.ALL);
                                Glide.with(PrivateAuthActivity.this).load(path).apply(myOptions3).into(imgShouIdCard);
                                break;
                            case 4:
                                RequestOptions myOptions4 = new RequestOptions().centerCrop().placeholder(R.mipmap.img_default_grey).diskCacheStrategy(DiskCacheStrategy.ALL);
                                Glide.with(PrivateAuthActivity.this).load(path).apply(myOptions4).into(imgPrivateAuth);
                                break;
                        }
                        // The local file is previewed at once, while the upload sends a compressed
                        // copy named from userId, the ss tag and the original file's type.
                        showMessage = "上传中";
                        File file = CompressUtils.compressImg(PrivateAuthActivity.this, path);
                        String type = CheckFileFormatUtil.getFileType(path);
                        String imgName = ImageUtils.parseFileName(userId, "ss", type);
                        // The reply returns through uploadComplete with the same imgType, which
                        // fills the matching URL field.
                        uploadFilePresenter.sendReleaseFile(PrivateAuthActivity.this, file, imgName, token, imgType);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address and review replies use RESULT_OK; the ID card camera replies with its own result
        // code and is told apart by the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_ADDRESS:
                    // Every location field is overwritten on each pick, so the review screen
                    // always gets the latest selection.
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    nowAddress = data.getStringExtra("address");
                    cityCode = data.getStringExtra("cityCode");
                    tvSelectAddress.setText(nowAddress);
                    // Prefills the detail field with province, city and address joined without
                    // separators, e.g. A, B and C give ABC; the user can edit it before commit.
                    etDetailAddress.setText(province + city + nowAddress);
                    break;
                case COMMIT:
                    finish();
                    break;
                default:
                    break;
            }
        } else if (resultCode == IDCardCamera.RESULT_CODE) {
            //身份证拍照返回
            String path = IDCardCamera.getImagePath(data);
            // IDCardCamera.getImagePath reads the photo's local file path from the returned
            // intent.
            LogUtils.d("dev", "path==" + path);
            // An empty or null path stops here, before any compression or upload.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // Compression and naming happen once for either side; the name uses the qy tag rather
            // than the gallery's ss.
            showMessage = "上传中";
            File file = CompressUtils.compressImg(PrivateAuthActivity.this, path);
            String type = CheckFileFormatUtil.getFileType(path);
            String imgName = ImageUtils.parseFileName(userId, "qy", type);
            // The request code equals the camera type passed to openCamera; front maps to upload
            // index 1 and back to index 2.
            if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                //身份证正面
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // The preview decodes the full-size original, while the upload uses the compressed
                // file.
                imgIdCardFront.setImageBitmap(bitmap);
                uploadFilePresenter.sendReleaseFile(PrivateAuthActivity.this, file, imgName, token,1);
            } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                //身份证反面
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                imgIdCardBack.setImageBitmap(bitmap);
                uploadFilePresenter.sendReleaseFile(PrivateAuthActivity.this, file, imgName, token,2);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the cooldown so no further ticks update tvGetCode after the activity is gone.
        timer.cancel();
    }
}
