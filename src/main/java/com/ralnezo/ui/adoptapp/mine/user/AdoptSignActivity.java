/*
 * Collects a handwritten signature on a LinePathView, saves it as a PNG in the cache directory,
 * then runs a chain of asynchronous presenter callbacks. onClick saves the file and asks for an
 * upload token, showToken sends the file, uploadComplete posts the resulting address with the
 * record id, and showUpdateImage opens the payment screen. The signFile field carries state
 * between these steps, which is why the token is requested only after the file is written. The
 * other IAdoptDetailNewView and IUploadFileView callbacks are left empty because this flow never
 * triggers them.
 */
package com.ralnezo.ui.adoptapp.mine.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptPayInfoEntity;
import com.ralnezo.entity.AdoptRecordDetailEntity;
import com.ralnezo.mvp.iface.IAdoptDetailNewView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.AdoptDetailPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.LinePathView;
import com.ralnezo.widget.RLoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TreeMap;

/**
 * Signs the adoption agreement: the applicant writes a signature on the pad, the picture is
 * uploaded (upload token, then the file), and its address is sent with the record id to the
 * sign-update endpoint. Once signed, the deposit payment opens with the extras this screen was
 * given; when it returns, this screen reports RESULT_OK (the agreement screen closes too and the
 * record reloads).
 */
public class AdoptSignActivity extends BaseActivity implements IAdoptDetailNewView, IUploadFileView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.line_path_view)
    LinePathView linePathView;
    @BindView(R.id.tv_clean)
    SuperTextView tvClean;
    @BindView(R.id.tv_sign)
    SuperTextView tvSign;

    /**
     * The three extras read in initBundleData; each is null if the starting intent lacks it. All
     * three are passed on unchanged to AdoptPaidActivity.
     */
    private String adoptNo;
    private String price;
    private String id;
    private RLoadingDialog rLoadingDialog;
    private AdoptDetailPresenter adoptPresenter;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * The signature picture written on "sign", uploaded once the token arrives.
     */
    private File signFile;
    /**
     * Request code of the deposit payment opened after signing.
     */
    private static final int PAY = 200;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adopt_sign;
    }

    @Override
    protected void initBundleData() {
        adoptNo = getIntent().getStringExtra("adoptNo");
        price = getIntent().getStringExtra("price");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        tvTitle.setText("签署领养协议");
        // price is shown exactly as given, so a missing extra prints the text null.
        tvPrice.setText("签署后需交纳领养保证金: " + price + "元");
        // Shared by both presenters through showLoading and closeLoading.
        rLoadingDialog = new RLoadingDialog(this, true);
        linePathView.setPaintWidth(10);
        linePathView.setPenColor(Color.BLACK);
    }

    @Override
    protected void initData() {
        adoptPresenter = new AdoptDetailPresenter(this, this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @OnClick({R.id.iv_back, R.id.tv_clean, R.id.tv_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clean:
                linePathView.clear();
                // Sets the same width and colour as initView before the next signature is drawn.
                linePathView.setPaintWidth(10);
                linePathView.setPenColor(Color.BLACK);
                break;
            case R.id.tv_sign:
                // An untouched pad is not a signature.
                if (!linePathView.getTouched() || linePathView.getBitMap() == null) {
                    showToast("请签名");
                    return;
                }
                try {
                    // The id and the current time in the name give each sign tap its own file in
                    // the cache directory instead of reusing the last one.
                    signFile = new File(getCacheDir(), "cd_adopt_sign_" + id + "_" + System.currentTimeMillis() + ".png");
                    // try-with-resources closes the stream before the upload starts. A failed
                    // write or close lands in the catch, so no token is requested.
                    try (FileOutputStream out = new FileOutputStream(signFile)) {
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        linePathView.getBitMap().compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                } catch (IOException e) {
                    showToast("签名保存失败");
                    return;
                }
                // Only starts the chain; the upload itself happens when the presenter calls
                // showToken.
                uploadFilePresenter.getToken(this);
                break;
        }
    }

    @Override
    public void showToken(String token) {
        // Uses the signFile written by the most recent sign tap, and its file name becomes the
        // upload name.
        uploadFilePresenter.sendFile(this, signFile, signFile.getName(), token, true);
    }

    @Override
    public void uploadComplete(int tag, String key) {
        // TreeMap keeps the request parameters in key order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        // The stored address is BaseInterface.QINIU_BASE followed by the key the upload returned.
        map.put("qmImage", BaseInterface.QINIU_BASE + key);
        adoptPresenter.adoptUpdateImg(this, map);
    }

    @Override
    public void showUpdateImage() {
        showToast("签署成功");
        // Reached once the sign-update request succeeds; forwards the same three extras.
        Intent intent = new Intent(this, AdoptPaidActivity.class);
        intent.putExtra("adoptNo", adoptNo);
        intent.putExtra("price", price);
        intent.putExtra("id", id);
        startActivityForResult(intent, PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Signed either way: whether the deposit was paid or left for later, the agreement screen
        // closes and the record reloads to show where the application stands.
        if (requestCode == PAY) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Left empty: the flow above requests its token through getToken and receives it in showToken.
     */
    @Override
    public void showPrivateToken(String token) {

    }

    @Override
    public void showUrl(String key, int tag) {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity entity) {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void showConfirmSend() {

    }

    @Override
    public void showConfirmBackHome() {

    }

    @Override
    public void showAdoptOrderCancel() {

    }

    @Override
    public void showAdoptPayInfo(AdoptPayInfoEntity entity) {

    }

    @Override
    public void showAdoptDel() {

    }

    @Override
    public void showAdoptRecordDetail(AdoptRecordDetailEntity entity) {

    }

    @Override
    public void showLoading() {
        // The dialog is created in initView, so presenter calls must come after it, as initData
        // ensures.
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
