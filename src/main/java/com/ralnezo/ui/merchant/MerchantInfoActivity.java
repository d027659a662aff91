/*
 * Edits the merchant's store. StorePresenter loads the current store, and the user can change the
 * icon, name, phone, address (picked in LocationActivity2) and business hours; update() sends
 * everything through editStore. The icon is uploaded as soon as it is picked, using the token
 * requested in initData, and uploadComplete turns the upload key into the URL kept in imgStore.
 * The time, location, city and icon fields are first filled from the loaded store and overwritten
 * by later picks, so a save sends the latest value of each. A result code of 200 returns RESULT_OK
 * and closes the screen.
 */
package com.ralnezo.ui.merchant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.StoreBean;
import com.ralnezo.entity.StoreDetailEntity;
import com.ralnezo.map.LocationActivity2;
import com.ralnezo.mvp.iface.IStoreView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.StorePresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.PopTime;
import com.ralnezo.widget.RLoadingDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 店铺管理
 */
public class MerchantInfoActivity extends BaseActivity implements IUploadFileView, IStoreView{

    /**
     * Request code for the address picker; onActivityResult reads the address data only for this
     * code.
     */
    private static final int SELECT_ADDRESS = 256;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private String pathStore; //店铺图标
    private String userId;
    private StorePresenter storePresenter;
    private RLoadingDialog mLoadingDialog;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Upload token, delivered later through showToken; an icon upload uses whatever value it holds
     * at the moment the image is picked.
     */
    private String token;
    /**
     * Icon URL, taken from the loaded store or built as QINIU_BASE plus the upload key; it is sent
     * as "icon" and shown in the preview.
     */
    private String imgStore;
    /**
     * Hour:minute strings; update() converts them back with strTimeToTime, and showStoreResult
     * fills them from the server values.
     */
    private String beginTime;
    private String endTime;
    /**
     * Latitude, longitude, city and cityCode stay as strings from the picker or the loaded store,
     * and are passed to editStore unchanged.
     */
    private String lat;
    private String lng;
    private String city;
    private String cityCode;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_store_manage;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(v-> finish());
        // The chosen address comes back in onActivityResult under SELECT_ADDRESS.
        llLocation.setOnClickListener(v-> startActivityForResult(new Intent(this, LocationActivity2.class),SELECT_ADDRESS));
        ivIcon.setOnClickListener(v->{
            Intent intent = new Intent(this, PreviewPicActivity.class);
            List<String> url = new ArrayList<>();
            // The preview always gets a one-item list; before any icon is loaded or uploaded, that
            // item is null.
            url.add(imgStore);
            intent.putExtra("urls", (Serializable) url);
            startActivity(intent);
        });
        llTime.setOnClickListener(v->{
            // The text is cleared first, so cancelling the pickers or rejecting the end time
            // leaves the field empty, while beginTime and endTime keep their earlier values.
            tvTime.setText("");
            PopTime popTime = new PopTime(this);
            popTime.setTitle("开始营业时间");
            popTime.setOnTimeSelected(new PopTime.OnTimeSelected() {
                @Override
                public void onTimeSelected(String hour, String minute) {
                    tvTime.setText(hour + ":" + minute);
                    // The start is held locally and kept in beginTime only once a valid end is picked.
                    final String start = tvTime.getText().toString();
                    // The end-time picker opens only from inside the start callback, so an end can
                    // never be chosen without a start.
                    PopTime popTime1 = new PopTime(MerchantInfoActivity.this);
                    popTime1.setTitle("结束营业时间");
                    popTime1.setOnTimeSelected(new PopTime.OnTimeSelected() {
                        @Override
                        public void onTimeSelected(String hour, String minute) {
                            // At this point the text holds only the start, such as "09:00". With
                            // an end of "18:00" that passes the check, the text becomes
                            // "09:00-18:00".
                            if (DateUtil.compareTwoTime(tvTime.getText().toString(), hour + ":" + minute)) {
                                tvTime.setText(tvTime.getText().toString() + "-" + hour + ":" + minute);
                                beginTime = start;
                                endTime = hour + ":" + minute;
                            } else {
                                ToastUtils.showToast(MerchantInfoActivity.this, "关闭时间必须大于开始时间");
                                tvTime.setText("");
                            }
                        }
                    });
                    popTime1.showPopupWindow();
                }
            });
            popTime.showPopupWindow();
        });
        tvIcon.setOnClickListener(v->{
            // A single image from the gallery or camera, with WebP excluded.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .isDisplayCamera(true)
                    .isWebp(false)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // With a maximum of one selection, index 0 is the only image.
                            String realPath = result.get(0).getRealPath();
                            // The local file is previewed right away, before the upload finishes.
                            Glide.with(MerchantInfoActivity.this)
                                    .load(realPath)
                                    .centerCrop()
                                    .placeholder(R.mipmap.img_default_grey)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new MyBitmapTransformation(MerchantInfoActivity.this))
                                    .into(ivIcon);
                            // A compressed copy is uploaded under a key built from the user id,
                            // "an" and the detected file type. imgStore changes only when
                            // uploadComplete arrives, so a save made before that still sends the
                            // previous icon.
                            File resultImg = CompressUtils.compressImg(MerchantInfoActivity.this, realPath);
                            String fileType = CheckFileFormatUtil.getFileType(realPath);
                            String key = ImageUtils.parseFileName(UserHelpUtils.getInstance().getUserId(),"an", fileType);
                            uploadFilePresenter.sendFile(MerchantInfoActivity.this,resultImg, key, token, true);
                        }
                        @Override
                        public void onCancel() {
                        }
                    });
        });

        // The confirm text and the right-hand header area both run the same update().
        tvEnsure.setOnClickListener(v->{
            update();
        });
        rlRight.setOnClickListener(v->{
            update();
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // 加载提示
        mLoadingDialog = new RLoadingDialog(mContext, true);
        userId = UserHelpUtils.getInstance().getUserId();
        storePresenter = new StorePresenter(this,this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token request and the store query run independently; nothing here makes the token
        // arrive before an icon is picked.
        uploadFilePresenter.getToken(this);
        // 查询店铺信息
        storePresenter.getStorePage(this,userId);
    }

    /**
     * 编辑或创建店铺信息
     */
    private void update(){
        // 参数校验
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showToast(MerchantInfoActivity.this, "请输入店铺电话");
            return;
        }
        // Only the phone is checked, first for being empty and then with LoginUtils.isMobileNO.
        // The name, address, location and times are sent as they stand.
        if (!LoginUtils.isMobileNO(etPhone.getText().toString())) {
            ToastUtils.showToast(MerchantInfoActivity.this, "请输入正确的店铺电话");
            return;
        }
        // TreeMap keeps the parameter keys in sorted order.
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("name",etStoreName.getText().toString());
        paramsMap.put("longitude",lng);
        paramsMap.put("latitude",lat);
        paramsMap.put("beginTime",DateUtil.strTimeToTime(beginTime));
        paramsMap.put("endTime",DateUtil.strTimeToTime(endTime));
        paramsMap.put("address",tvAddress.getText().toString());
        paramsMap.put("tel",etPhone.getText().toString());
        paramsMap.put("icon",imgStore);
        paramsMap.put("citycode",cityCode);
        paramsMap.put("city",city);
        storePresenter.editStore(this,paramsMap, userId);
    }


    @Override
    public void showUrl(String url, int type) {

    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void uploadComplete(int type, String key) {
        // The bucket key is appended to the fixed base to form the icon URL that update() sends.
        this.imgStore = BaseInterface.QINIU_BASE + key;
    }

    @Override
    public void showLoading() {
        this.mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        this.mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String describe) {
        ToastUtils.showToast(this, describe);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the address and location fields as
        // they were.
        if (requestCode == SELECT_ADDRESS && resultCode == RESULT_OK) {
            String address = data.getStringExtra("address");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            tvAddress.setText(address);
            city = data.getStringExtra("city");
            cityCode = data.getStringExtra("cityCode");
        }
    }

    @Override
    public void showStoreResult(StoreBean data) {
        // Glide is called only on the main thread; off it the icon is not reloaded, but every text
        // and state field below is still filled.
        if(Util.isOnMainThread()){
            Glide.with(this)
                    .load(data.merchant.icon)
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(ivIcon);
        }
        etStoreName.setText(data.merchant.name);
        etStoreName.setSelection(etStoreName.getText().length());
        tvAddress.setText(data.merchant.address);
        // Server times are converted to strings, so saving without touching the hours sends them
        // back unchanged.
        beginTime = DateUtil.time2TimeStr(data.merchant.beginTime);
        endTime = DateUtil.time2TimeStr(data.merchant.endTime);
        tvTime.setText(beginTime+"-"+endTime);
        etPhone.setText(data.merchant.tel);
        etPhone.setSelection(etPhone.getText().length());
        imgStore = data.merchant.icon;
        lat = data.merchant.latitude;
        lng = data.merchant.longitude;
        city = data.merchant.city;
        cityCode = data.merchant.citycode;
    }

    @Override
    public void showResult(int code) {
        // Only 200 shows the saved toast, sets RESULT_OK and closes; any other code leaves the
        // screen open without a message here.
        if(code==200){
            ToastUtils.showToast(this, "保存成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showStoreResult2(StoreDetailEntity data) {

    }

    @Override
    public void showPrivateToken(String token) {

    }
}
