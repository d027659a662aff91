/*
 * Collects the data needed for an authentication submission: a phone number with an SMS code, a
 * picked location plus a detailed address, ID card front and back photos from a dedicated camera,
 * and gallery images. Each image is uploaded as soon as it is chosen, and the stored URL arrives
 * later through uploadComplete. The upload token is fetched once in initData, and every upload
 * passes the value the field holds at that moment. Before each request, showMessage is set so the
 * loading dialog shows matching text. On submit, the fields are validated in a fixed order and
 * forwarded to PrivateReviewActivity, and this screen finishes when that one returns RESULT_OK.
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
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopDemoView;
import com.ralnezo.widget.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.ArrayList;

/**
 * 类描述：认证
 */
public class PrivateAuthActivity2 extends BaseActivity implements IUserView, IUploadFileView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_private_auth_tip)
    TextView tvPrivateAuthTip;
    @BindView(R.id.img_private_auth)
    ImageView imgPrivateAuth;
    @BindView(R.id.img_private_auth_close)
    ImageView imgPrivateAuthClose;
    @BindView(R.id.tv_shou_id_card_tip)
    TextView tvShouIdCardTip;
    @BindView(R.id.img_shou_id_card)
    ImageView imgShouIdCard;
    @BindView(R.id.img_shou_id_card_close)
    ImageView imgShouIdCardClose;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    /**
     * Agreement checkbox: submission is refused unless it is checked, and its click also recolors
     * the commit button.
     */
    @BindView(R.id.rb)
    CheckBox rb;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    /**
     * Preview target for the image picked with type 5, which is the one the first submit check
     * requires.
     */
    @BindView(R.id.img_store_auth)
    ImageView imgStoreAuth;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;

    /**
     * Text that showLoading puts in the dialog; request paths overwrite it just before calling a
     * presenter, so the dialog shows whatever was assigned last.
     */
    private String showMessage = "加载中";
    /**
     * Sixty-second resend countdown with one-second ticks, started from showResult(int) and
     * cancelled in onDestroy.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division drops the milliseconds, so 59999 ms remaining shows as 59 seconds.
            tvGetCode.setText(millisUntilFinished / 1000 + "s重新发送");
        }

        public void onFinish() {
            tvGetCode.setText("重新获取");
            // Clicking is re-enabled only here, after the full minute has elapsed.
            tvGetCode.setClickable(true);
        }
    };
    private MyDialog myDialog;
    /**
     * Request codes for startActivityForResult; onActivityResult only checks them when the result
     * is RESULT_OK.
     */
    private static final int SELECT_ADDRESS = 0x100;
    private static final int COMMIT = 0x102;
    private UserPresenter mLoginPresenter;
    /**
     * Location fields stay null until a SELECT_ADDRESS result arrives; lat, lng, city and cityCode
     * are passed unchecked on submit.
     */
    private String lat;
    private String lng;
    private String province;
    private String city;
    private String nowAddress;
    /**
     * Image URLs are null until the matching uploadComplete call sets them.
     */
    private String imgIdCardFrontPath;
    private String imgIdCardBackPath;
    private String imgShouIdCardPath;
    private String imgPrivateAuthPath;
    private String headPhoto;
    private String cityCode;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Set asynchronously by showPrivateToken; the upload calls read it at the moment they run.
     */
    private String token;
    private String userId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_private_auth2;
    }

    @Override
    protected void initBundleData() {

    }


    @Override
    protected void initImageLoad() {

    }


    @Override
    protected void initView() {
        tvTitle.setText("私舍认证");
        myDialog = new MyDialog(this);
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);

    }


    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        userId = UserHelpUtils.getInstance().getUserId();
        // Both presenters must exist before getPrivateToken runs and before any click handler uses
        // them.
        mLoginPresenter = new UserPresenter(this, this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        uploadFilePresenter.getPrivateToken(this);
    }

    @Override
    public void showPrivateToken(String token) {
        this.token = token;
    }

    @Override
    public void showToken(String token) {

    }

    @Override
    public void uploadComplete(int type, String path) {
        // Builds the stored URL by prefixing the returned path with
        // BaseInterface.QINIU_TOKEN_BASE; the same string is logged.
        String s = BaseInterface.QINIU_TOKEN_BASE + path;
        LogUtils.d("trace", "path==" + s);
        // The type echoes the imgType given to sendReleaseFile: 1 and 2 come from the ID camera, 3
        // to 5 from the gallery. Any other value is ignored.
        switch (type) {
            case 1:
                imgIdCardFrontPath = s;

                etDetailAddress.requestFocus();

                break;
            case 2:
                imgIdCardBackPath = s;
                break;
            case 3:
                imgShouIdCardPath = s;
                break;
            case 4:
                imgPrivateAuthPath = s;
                break;
            case 5:
                headPhoto = s;
                break;
        }
    }

    @Override
    public void showResult(int code) {
        // Ignores the code value and starts the resend countdown.
        timer.start();
    }

    @Override
    public void showResult(UserBean bean) {

    }

    @Override
    public void showUrl(String path, int type) {

    }

    @Override
    public void showLoading() {
        // Guarded because presenters may report before initView has created the dialog.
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
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.ll_select_address, R.id.iv_back, R.id.tv_get_code, R.id.tv_id_card_tip, R.id.tv_private_auth_tip,
            R.id.tv_shou_id_card_tip, R.id.tv_xy, R.id.tv_commit, R.id.ll_private_logo, R.id.rb,
            R.id.img_id_card_front, R.id.img_id_card_back, R.id.img_id_card_back_close, R.id.img_private_auth,
            R.id.img_shou_id_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_address:
                startActivityForResult(new Intent(this, LocationActivity2.class), SELECT_ADDRESS);
                break;
            case R.id.ll_private_logo:
                addImage(5);
                break;
            case R.id.tv_get_code:
                // This branch trims the phone before the format check; the submit branch reads it
                // without trimming.
                String phone = etPhone.getText().toString().trim();
                if (LoginUtils.isMobileNO(phone)) {
                    showMessage = "验证码发送中";
                    // The result arrives in showResult(int), which starts the timer.
                    mLoginPresenter.getValidateCode(phone, this);
                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                }
                break;
            case R.id.tv_id_card_tip:
                // Each tip label opens a PopDemoView with its own numeric argument.
                new PopDemoView(this, 11).showPopupWindow();
                break;
            case R.id.tv_private_auth_tip:
                new PopDemoView(this, 8).showPopupWindow();
                break;
            case R.id.tv_shou_id_card_tip:
                new PopDemoView(this, 4).showPopupWindow();
                break;
            case R.id.tv_xy:
                Intent intent = new Intent(this, AgreementActivity.class);
                // The agreement page is opened with the "agreement" extra set to 5.
                intent.putExtra("agreement", 5);
                startActivity(intent);
                break;
            case R.id.tv_commit:
                // Checks run in order: logo, area, detailed address, phone present, phone format,
                // SMS code, ID front, ID back, agreement. The first failure shows a toast and
                // returns. Images of types 3 and 4 are not checked and are passed even if null.
                if (!MyUtil.checkIsNotNull(headPhoto)) {
                    ToastUtils.showToast(this, "请上传私舍logo");
                    return;
                }
                // Reads the label text, which onActivityResult fills from the picked address.
                if (!MyUtil.checkIsNotNull(tvSelectAddress.getText().toString())) {
                    ToastUtils.showToast(this, "请选择所在区域");
                    return;
                }
                String address = etDetailAddress.getText().toString();
                if (!MyUtil.checkIsNotNull(address)) {
                    ToastUtils.showToast(this, "请输入详细地址");
                    return;
                }
                String phone2 = etPhone.getText().toString();
                if (!MyUtil.checkIsNotNull(phone2)) {
                    ToastUtils.showToast(this, "请输入手机号码");
                    return;
                }
                if (!LoginUtils.isMobileNO(phone2)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                String code = etSmsCode.getText().toString();
                if (!MyUtil.checkIsNotNull(code)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                if (!MyUtil.checkIsNotNull(imgIdCardFrontPath)) {
                    ToastUtils.showToast(this, "请上传身份证正面");
                    return;
                }
                if (!MyUtil.checkIsNotNull(imgIdCardBackPath)) {
                    ToastUtils.showToast(this, "请上传身份证反面");
                    return;
                }
                if (!rb.isChecked()) {
                    ToastUtils.showToast(this, "请同意协议");
                    return;
                }
                // province and nowAddress are not sent as separate extras; they reach the review
                // screen only through the detailed address text prefilled after picking a
                // location.
                Intent intent2 = new Intent(this, PrivateReviewActivity.class);
                intent2.putExtra("address", address);
                intent2.putExtra("backPhoto", imgIdCardBackPath);
                intent2.putExtra("frontPhoto", imgIdCardFrontPath);
                intent2.putExtra("handPhoto", imgShouIdCardPath);
                intent2.putExtra("headPhoto", headPhoto);
                intent2.putExtra("ssPhoto", imgPrivateAuthPath);
                intent2.putExtra("code", code);
                intent2.putExtra("latitude", lat);
                intent2.putExtra("longitude", lng);
                intent2.putExtra("phone", phone2);
                intent2.putExtra("city", city);
                intent2.putExtra("cityCode", cityCode);
                // Uses COMMIT so that a RESULT_OK from the review screen also finishes this
                // activity.
                startActivityForResult(intent2, COMMIT);
                break;
            case R.id.rb:
                // CheckBox toggles itself before the click handler runs, so isChecked already
                // reflects the new state. Only the color changes here; submission rechecks rb
                // itself.
                if (rb.isChecked()) {
                    tvCommit.setSolid(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
                } else {
                    tvCommit.setSolid(Color.parseColor("#D6D6D6"));
                }
                break;
            case R.id.img_id_card_front:
                //打开身份证拍照
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                break;
            case R.id.img_id_card_back:
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                break;
            case R.id.img_shou_id_card:
                addImage(3);
                break;
            case R.id.img_private_auth:
                addImage(4);
                break;
        }
    }

    /**
     * Opens a single-image gallery picker. On selection it previews the image in the ImageView for
     * imgType, then compresses and uploads it, tagging the upload with imgType so uploadComplete
     * stores the URL in the matching field.
     */
    private void addImage(int imgType) {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).isWebp(false)
                .setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {

                // setMaxSelectNum(1) limits the result to one item, so only index 0 is read.
                String realPath = result.get(0).getRealPath();
                switch (imgType) {
                    case 1:
                        Glide.with(PrivateAuthActivity2.this).load(realPath).centerCrop().placeholder(R.mipmap.img_default_grey).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgIdCardFront);
                        break;
                    case 2:
                        Glide.with(PrivateAuthActivity2.this).load(realPath).centerCrop().placeholder(R.mipmap.img_default_grey).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgIdCardBack);

                        break;
                    case 3:
                        Glide.with(PrivateAuthActivity2.this).load(realPath).centerCrop().placeholder(R.mipmap.img_default_grey).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgShouIdCard);
                        break;
                    case 4:
                        Glide.with(PrivateAuthActivity2.this).load(realPath).centerCrop().placeholder(R.mipmap.img_default_grey).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgPrivateAuth);
                        break;
                    case 5:
                        Glide.with(PrivateAuthActivity2.this).load(realPath).centerCrop().placeholder(R.mipmap.img_default_grey).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgStoreAuth);
                        break;

                }

                // Set before the upload so the loading dialog shows the upload message.
                showMessage = "上传中";
                // The compressed file is uploaded, but the file type is read from the original
                // path; the name combines userId, the "ss" tag and that type.
                File file = CompressUtils.compressImg(PrivateAuthActivity2.this, realPath);
                String fileType = CheckFileFormatUtil.getFileType(realPath);
                String fileName = ImageUtils.parseFileName(userId, "ss", fileType);
                uploadFilePresenter.sendReleaseFile(PrivateAuthActivity2.this, file, fileName, token, imgType);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the location picker and the review screen are handled only on RESULT_OK;
        // other codes fall through to the camera check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_ADDRESS:
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    nowAddress = data.getStringExtra("address");
                    cityCode = data.getStringExtra("cityCode");
                    tvSelectAddress.setText(nowAddress);
                    // Prefills the detailed address by plain concatenation, e.g. "A" + "B" + "C"
                    // gives "ABC"; a null component is concatenated as the text "null".
                    etDetailAddress.setText(province + city + nowAddress);
                    break;
                case COMMIT:
                    finish();
                    break;
            }
        } else if (resultCode == IDCardCamera.RESULT_CODE) {
            // 17: result code of the ID card camera

            String path = IDCardCamera.getImagePath(data);
            LogUtils.d("trace", "path==" + path);

            // An empty or null path skips both the preview and the upload.
            if (!TextUtils.isEmpty(path)) {
                showMessage = "上传中";

                File file = CompressUtils.compressImg(this, path);
                String fileType = CheckFileFormatUtil.getFileType(path);
                // Camera uploads use the "qy" tag, unlike the "ss" tag used for gallery uploads.
                String fileName = ImageUtils.parseFileName(userId, "qy", fileType);
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    // 身份证正面
                    imgIdCardFront.setImageBitmap(BitmapFactory.decodeFile(path));
                    // Type 1 makes uploadComplete fill imgIdCardFrontPath; type 2 fills
                    // imgIdCardBackPath.
                    uploadFilePresenter.sendReleaseFile(this, file, fileName, token, 1);


                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                    imgIdCardBack.setImageBitmap(BitmapFactory.decodeFile(path));
                    uploadFilePresenter.sendReleaseFile(this, file, fileName, token, 2);
                }


            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they cannot update tvGetCode after the activity is destroyed.
        timer.cancel();
    }
}
