/*
 * Runs the statement step of an authentication flow. It shows the address and phone passed in by
 * the previous screen, collects a handwritten name signature and a handwritten date signature,
 * composes them onto a statement image, uploads that image, and then submits the whole
 * application. initData requests an upload token. Each signature area asks for storage permission
 * and opens a handwriting popup, whose callback records the saved path and sets a flag. Commit
 * checks both flags, draws the text and signatures onto a template, saves and compresses it, and
 * uploads it. uploadComplete then builds the request with the uploaded URL, and showAuthResult
 * finishes with RESULT_OK. showMessage is shared state that picks the loading text shown for
 * whichever network call comes next.
 */
package com.ralnezo.ui.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.mvp.iface.IAuthView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.AuthPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.WaterMarkUtil;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopHandWriterView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements both presenter view interfaces, so the upload and auth presenters report their
 * results and loading state back through the same dialog and toast methods.
 */
public class PrivateReviewActivity extends BaseActivity implements IAuthView, IUploadFileView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_sign_name)
    ImageView imgSignName;
    @BindView(R.id.ll_sign_name)
    LinearLayout llSignName;
    @BindView(R.id.img_sign_date)
    ImageView imgSignDate;
    @BindView(R.id.ll_sign_date)
    LinearLayout llSignDate;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    private AuthPresenter authPresenter;
    /**
     * Upload token from getPrivateToken. It stays null until showPrivateToken runs, and the upload
     * passes whatever value is present at commit time.
     */
    private String token;
    private String userId;
    /**
     * Each flag is set only in its signature callback and never reset. Re-signing just replaces
     * the path.
     */
    private boolean isSignName;
    private boolean isSignDate;
    /**
     * Absolute paths of the signature images, built by joining the popup's file name onto the
     * chongdu folder.
     */
    private String signNamePath;
    private String signDatePath;
    private String address;
    /**
     * These request fields come straight from the launching intent. A missing extra stays null and
     * is sent as null, except ssPhoto, which is left out when empty.
     */
    private String backPhoto;
    private String code;
    private String cityCode;
    private String city;
    private String frontPhoto;
    private String handPhoto;
    private String headPhoto;
    private String latitude;
    private String longitude;
    private String phone;
    private String ssPhoto;
    private UploadFilePresenter uploadFilePresenter;
    private MyDialog myDialog;
    /**
     * Read by showLoading. It is reassigned to the upload text before uploading and to the apply
     * text before privateAuth, so the dialog describes the current call.
     */
    private String showMessage = "加载中";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_private_review;
    }

    @Override
    protected void initBundleData() {
        // The extra keys must match those used by the screen that starts this activity.
        address = getIntent().getStringExtra("address");
        backPhoto = getIntent().getStringExtra("backPhoto");
        code = getIntent().getStringExtra("code");
        frontPhoto = getIntent().getStringExtra("frontPhoto");
        handPhoto = getIntent().getStringExtra("handPhoto");
        headPhoto = getIntent().getStringExtra("headPhoto");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        phone = getIntent().getStringExtra("phone");
        ssPhoto = getIntent().getStringExtra("ssPhoto");
        city = getIntent().getStringExtra("city");
        cityCode = getIntent().getStringExtra("cityCode");
    }

    @Override
    protected void initView() {
        tvTitle.setText("私舍声明");
        tvAddress.setText("经营地址:" + address);
        tvPhone.setText("联系方式:" + phone);
        // Created here, so showLoading and closeLoading skip silently if a presenter calls them
        // before initView.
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
        authPresenter = new AuthPresenter(this, this);
        userId = UserHelpUtils.getInstance().getUserId();
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // Requested up front so the token is usually ready by the time both signatures exist and
        // commit uploads the image.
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
    public void uploadComplete(int type, String result) {
        // The upload result is appended to QINIU_TOKEN_BASE to form the statement image URL sent
        // as signingPhoto. The type argument is not checked.
        String signUrl = BaseInterface.QINIU_TOKEN_BASE + result;
        // TreeMap keeps the keys sorted, so the request fields go out in alphabetical order.
        TreeMap<String, Object> postMap = new TreeMap<>();
        postMap.put("address", address);
        postMap.put("backPhoto", backPhoto);
        postMap.put("code", code);
        postMap.put("frontPhoto", frontPhoto);
        postMap.put("handPhoto", handPhoto);
        postMap.put("headPhoto", headPhoto);
        postMap.put("latitude", latitude);
        postMap.put("longitude", longitude);
        postMap.put("phone", phone);
        // ssPhoto and handPhoto are optional; ssPhoto is omitted entirely when empty.
        if (MyUtil.checkIsNotNull(ssPhoto)) {
            postMap.put("ssPhoto", ssPhoto);
        }
        postMap.put("city", city);
        postMap.put("cityCode", cityCode);
        postMap.put("signingPhoto", signUrl);
        LogUtils.d("mika", "map==" + postMap.toString());
        // Set before privateAuth so the loading dialog it triggers shows the apply text instead of
        // the upload text.
        showMessage = "申请中";
        authPresenter.privateAuth(this, postMap);
    }

    @Override
    public void showUrl(String result, int type) {

    }


    @Override
    public void showAuthResult() {
        // Opens the success screen, then reports RESULT_OK to whoever started this activity and
        // closes it. The user therefore cannot navigate back to the statement.
        Intent intent = new Intent(this, CommitSuccessActivity.class);
        startActivity(intent);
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
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.iv_back, R.id.ll_sign_name, R.id.ll_sign_date, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sign_name:
                // The handwriting popup saves its image under external storage, so the popup opens
                // only after XXPermissions reports the grant.
                XXPermissions.with(this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The popup returns a file name relative to the chongdu folder.
                                // The "1" and "2" arguments are the only difference between the
                                // name and date popups.
                                PopHandWriterView popHandWriterView = new PopHandWriterView(PrivateReviewActivity.this, "1");
                                popHandWriterView.setOnItemClickedListener(new PopHandWriterView.OnItemClickedListener() {
                                    @Override
                                    public void onItemClicked(String path) {
                                        signNamePath = Environment.getExternalStorageDirectory() + "/chongdu/" + path;
                                        LogUtils.d("mika", "signNamePath==" + signNamePath);
                                        Glide.with(PrivateReviewActivity.this).load(signNamePath).into(imgSignName);
                                        isSignName = true;
                                        llSignName.setBackgroundResource(R.mipmap.sign_name_bg2);
                                        // Recolours the commit button each time a signature is
                                        // captured. This is only a visual cue; the commit case
                                        // still checks both flags itself.
                                        if (isSignName && isSignDate) {
                                            tvCommit.setSolid(Color.parseColor("#1BBBAF"));
                                        } else {
                                            tvCommit.setSolid(Color.parseColor("#D6D6D6"));
                                        }
                                    }
                                });
                                popHandWriterView.showPopupWindow();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // On denial the popup is not shown and the flags stay as they
                                // were.
                                ToastUtils.showToast(PrivateReviewActivity.this, "获取文件权限失败，请手动授予权限");
                            }
                        });
                break;
            case R.id.ll_sign_date:
                XXPermissions.with(this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Same flow as the name signature, but it fills the date slot and
                                // sets isSignDate.
                                PopHandWriterView popHandWriterView = new PopHandWriterView(PrivateReviewActivity.this, "2");
                                popHandWriterView.setOnItemClickedListener(new PopHandWriterView.OnItemClickedListener() {
                                    @Override
                                    public void onItemClicked(String path) {
                                        signDatePath = Environment.getExternalStorageDirectory() + "/chongdu/" + path;
                                        Glide.with(PrivateReviewActivity.this).load(signDatePath).into(imgSignDate);
                                        isSignDate = true;
                                        llSignDate.setBackgroundResource(R.mipmap.sign_date_bg2);
                                        if (isSignName && isSignDate) {
                                            tvCommit.setSolid(Color.parseColor("#1BBBAF"));
                                        } else {
                                            tvCommit.setSolid(Color.parseColor("#D6D6D6"));
                                        }
                                    }
                                });
                                popHandWriterView.showPopupWindow();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils.showToast(PrivateReviewActivity.this, "获取文件权限失败，请手动授予权限");
                            }

                        });
                break;
            case R.id.tv_commit:
                // The name signature is checked before the date, so with neither one signed only
                // the name prompt appears.
                if (!isSignName) {
                    ToastUtils.showToast(this, "请签名");
                    return;
                }
                if (!isSignDate) {
                    ToastUtils.showToast(this, "请签署日期");
                    return;
                }
                // Draw address (split after 20 chars), phone and both signatures onto the statement template
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.private_sign_bg);
                Bitmap bitmap1 = null;
                // An address longer than 20 characters is split into two lines. For example, 35
                // characters put characters 0–19 at y=250 and the remaining 15 at y=280. Anything
                // past 20 characters goes on the second line, with no further wrapping.
                if (address.length() > 20) {
                    Bitmap b1 = WaterMarkUtil.drawTextToLeftTop(PrivateReviewActivity.this, bitmap, address.substring(0, 20), 24, getResources().getColor(R.color.black), 230, 250);
                    bitmap1 = WaterMarkUtil.drawTextToLeftTop(PrivateReviewActivity.this, b1, address.substring(20, address.length()), 24, getResources().getColor(R.color.black), 230, 280);
                } else {
                    bitmap1 = WaterMarkUtil.drawTextToLeftTop(PrivateReviewActivity.this, bitmap, address, 24, getResources().getColor(R.color.black), 230, 250);
                }
                // The phone line is drawn on the address result at y=335, with the same x, size
                // and colour, so each step builds on the previous bitmap.
                Bitmap bitmap2 = WaterMarkUtil.drawTextToLeftTop(PrivateReviewActivity.this, bitmap1, phone, 24, getResources().getColor(R.color.black), 230, 335);
                // Reloads both signatures from the files the popups saved, using the recorded
                // paths.
                Bitmap bitmap3 = BitmapFactory.decodeFile(signNamePath);
                Bitmap bitmap4 = BitmapFactory.decodeFile(signDatePath);
                // Stamps the name signature first and then the date signature onto that result.
                // Only the last bitmap, bitmap6, is saved.
                Bitmap bitmap5 = WaterMarkUtil.createWaterMaskRightBottom(PrivateReviewActivity.this, bitmap2, bitmap3, 100, 460);
                Bitmap bitmap6 = WaterMarkUtil.createWaterMaskRightBottom(PrivateReviewActivity.this, bitmap5, bitmap4, 100, 360);
                saveBitmap2(bitmap6);

                break;
        }
    }

    public void saveBitmap2(Bitmap bitmap) {
        // Creates the chongdu folder if needed, writes the bitmap as a PNG and uploads a
        // compressed copy. The quality value 90 has no effect on lossless PNG output.
        String path = Environment.getExternalStorageDirectory() + "/chongdu/";
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        // A single timestamp names the saved file, and originalFilePath at 582 rebuilds the same
        // path from it. For example, time 123 gives cd123.png in both places.
        long time = System.currentTimeMillis();
        String fileName = "cd" + time + ".png";
        File saveFile = new File(path, fileName);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(saveFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            String originalFilePath = Environment.getExternalStorageDirectory() + "/chongdu/cd" + time + ".png";
            // Set before sendReleaseFile so the upload's loading dialog shows the upload text.
            showMessage = "上传中";
            File noFile = CompressUtils.compressImg(PrivateReviewActivity.this, originalFilePath);
            // The file type is detected on the saved original, not the compressed copy. The upload
            // name is then built from userId, "sign" and that type, and type 1 tags the upload.
            String fileFormat = CheckFileFormatUtil.getFileType(originalFilePath);
            String mFileName = ImageUtils.parseFileName(userId, "sign", fileFormat);
            uploadFilePresenter.sendReleaseFile(PrivateReviewActivity.this, noFile, mFileName, token, 1);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
