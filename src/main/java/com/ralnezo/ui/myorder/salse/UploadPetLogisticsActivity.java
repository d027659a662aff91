/*
 * Loads a pet order's details by order number and lets the buyer submit after-sales shipping info:
 * a ship time chosen in a time picker and one photo as proof. initBundleData reads the order
 * number and type, then initData creates the presenters, requests an upload token and fetches the
 * order detail. showPetOrderDetail fills the screen and stores the after-sales id and type. On
 * commit the photo is compressed and uploaded with the stored token; uploadComplete turns the
 * returned key into a URL and posts id, type, time and URL, and showUserExPress closes the screen
 * with RESULT_OK. buttonCheck recolors the commit button whenever the time or photo changes.
 */
package com.ralnezo.ui.myorder.salse;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.adapter.GridImageAdapter;
import com.ralnezo.adapter.PetOrderDetailSubAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ReturnOrderEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.iface.ISalesOrderView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.mvp.presenter.SalesOrderPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Implements three view interfaces so each presenter reports back through these callbacks; only
 * the token, upload, pet detail, user express and loading callbacks have bodies, and the rest are
 * empty.
 */
public class UploadPetLogisticsActivity extends BaseActivity implements IUploadFileView, IOrderV2View, ISalesOrderView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.rv_sub)
    RecyclerView rvSub;
    @BindView(R.id.tv_db_time)
    TextView tvDbTime;
    @BindView(R.id.tv_db_amount)
    TextView tvDbAmount;
    @BindView(R.id.tv_db_num)
    TextView tvDbNum;
    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;

    /**
     * orderNo comes from the intent; id is the after-sales record id copied from the pet detail
     * and later sent with the shipping info.
     */
    private String orderNo, id;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Upload token delivered asynchronously by showToken and passed to sendReleaseFile on commit.
     */
    private String token;
    private String userId;
    private OrderV2Presenter orderV2Presenter;
    private String orderType;
    private SalesOrderPresenter salesOrderPresenter;
    /**
     * After-sales type sent with the shipping info; assigned only in showPetOrderDetail.
     */
    private String type;
    private MyDialog myDialog;
    private GridImageAdapter mDesAdapter;
    /**
     * Full URL of the uploaded proof image, built in uploadComplete from the upload result.
     */
    private String imgPath1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_upload_pet_logistics;
    }

    @Override
    protected void initBundleData() {
        // orderType selects which detail request getData sends.
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getStringExtra("orderType");
    }

    private void getData() {
        // Every detail request sends queryType 0. An orderType outside "1" to "3" sends no
        // request, and only the pet result fills the screen because the product and service
        // callbacks are empty.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("queryType", 0);
        switch (orderType) {
            case "1"://商品
                orderV2Presenter.getProductOrderDetail(this, map);
                break;
            case "2"://服务
                orderV2Presenter.getServiceOrderDetail(this, map);
                break;
            case "3"://宠物
                orderV2Presenter.getPetOrderDetail(this, map);
                break;
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("物流信息");
        myDialog = new MyDialog(this, "加载中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);

        llPlatform.setVisibility(View.GONE);

        // Four-column grid for proof thumbnails, with 8dp spacing converted to pixels.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvImg.setLayoutManager(manager);
        rvImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mDesAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for one non-WebP image, with a size cap set through
                // setSelectMaxFileSize. The adapter's current list is passed as the selection, so
                // reopening the gallery shows the existing choice.
                PictureSelector.create(UploadPetLogisticsActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .isWebp(false)
                        .setSelectMaxFileSize(10240)
                        .setSelectedData(mDesAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The result replaces the adapter list instead of appending to it;
                                // buttonCheck then recolors the commit button.
                                mDesAdapter.setList(result);
                                mDesAdapter.notifyDataSetChanged();
                                buttonCheck();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Matches the selector's one-image limit.
        mDesAdapter.setSelectMax(1);
        rvImg.setAdapter(mDesAdapter);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // userId is used later to build the upload file name.
        userId = UserHelpUtils.getInstance().getUserId();

        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token arrives later through showToken; commit uses whatever token is stored at that
        // moment.
        uploadFilePresenter.getToken(this);

        orderV2Presenter = new OrderV2Presenter(this, this);
        salesOrderPresenter = new SalesOrderPresenter(this, this);

        // getData calls orderV2Presenter, so both presenters must be created before this call.
        getData();
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void showPrivateToken(String token) {

    }

    @Override
    public void showUrl(String url, int code) {

    }

    @Override
    public void uploadComplete(int code, String result) {
        // Shows the loading dialog again to cover the follow-up express request.
        if (null != myDialog) {
            myDialog.show();
        }
        // The upload result is appended to QINIU_BASE to form the image URL stored in imgPath1.
        imgPath1 = BaseInterface.QINIU_BASE + result;

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        map.put("type", type);
        // Converts the picker's "yyyy-MM-dd HH:mm:ss" text with DateUtil.strToTime2 before
        // sending.
        map.put("time", DateUtil.strToTime2(tvTime.getText().toString()));
        map.put("image", imgPath1);
        // On success the presenter calls showUserExPress.
        salesOrderPresenter.getUserExpress(this, map);
    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity entity) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity entity) {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity) {
        // type is set only when the after-sales type is "3"; any other value leaves it as it was,
        // which is null if it was never set.
        switch (entity.getAftersales().getAsType()) {
            case "3":
                type = "3";
                break;
        }

        // A new adapter and linear layout are attached on each call, and then the order items are
        // supplied.
        PetOrderDetailSubAdapter subAdapter = new PetOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(subAdapter);
        subAdapter.setNewData(entity.getItemBeanList());

        // Stored for uploadComplete, which sends it as the record id.
        id = entity.getAftersales().getId();

        tvOrderNo.setText("订单编号: " + entity.getOrderNo());

        // With total 100 and coupon 10 the line reads "总价¥100， 优惠¥10"; without a coupon, only the
        // total is shown.
        if (MyUtil.checkIsNotNull(entity.getCouponPrice())) {
            tvAllPrice.setText("总价¥" + entity.getTotalPrice() + "，" + " 优惠¥" + entity.getCouponPrice());
        } else {
            tvAllPrice.setText("总价¥" + entity.getTotalPrice());
        }

        tvActualPrice.setText("实付款¥" + entity.getPrice());

        llPlatform.setVisibility(View.GONE);
    }

    @Override
    public void showMerchantExPress() {

    }

    @Override
    public void showUserExPress() {
        ToastUtils.showToast(this, "上传物流信息成功");
        // Reports success to the starting activity before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUserConfirm() {

    }

    @Override
    public void showLoading() {
        if (myDialog != null) {
            myDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (null != myDialog) {
            myDialog.dismiss();
        }
    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> list) {

    }

    @Override
    public void showSalesAudit() {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void showReturnOrderListResult(List<ReturnOrderEntity> list) {

    }

    @Override
    public void petExpress() {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void showSalesCancel() {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void showMerchantConfirm() {

    }

    @Override
    public void showSalesDeleteOrder() {

    }

    @Override
    public void deleteOrder() {

    }

    @OnClick({R.id.iv_back, R.id.ll_time, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:

                initCustomTimePicker();
                pvCustomTime.show();
                break;
            case R.id.tv_commit:
                // Time is checked before the photo. Each failure toasts and returns before the
                // dialog or the upload starts. These are the same conditions buttonCheck uses, but
                // the button color does not block clicks, so the checks here are the real gate.
                if (!MyUtil.checkIsNotNull(tvTime.getText().toString())) {
                    ToastUtils.showToast(this, "请选择发货时间");
                    return;
                }

                if (mDesAdapter.getData() == null || mDesAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传发货凭证");
                    return;
                }

                if (null != myDialog) {
                    myDialog.show();
                }
                // Only the first item is used, since selection is capped at one image.
                String path = mDesAdapter.getData().get(0).getRealPath();
                LogUtils.d("yang", "path==" + path);

                // The compressed file is uploaded, but the file type is detected from the original
                // path, and the name is built from userId, "wuliu" and that type.
                File file1 = CompressUtils.compressImg(this, path);

                //获取图片类型并生成文件名
                String imgType = CheckFileFormatUtil.getFileType(path);
                String imgName = ImageUtils.parseFileName(this.userId, "wuliu", imgType);

                // The result arrives in uploadComplete.
                uploadFilePresenter.sendReleaseFile(this, file1, imgName, token, 2);
                break;
        }
    }

    /**
     * The picker is rebuilt on every ll_time click; selectTime keeps the last formatted choice.
     */
    private TimePickerView pvCustomTime;
    private String selectTime;

    private void initCustomTimePicker() {
        // The picker opens on the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar.set(year, month, day) expects a zero-based month. The start subtracts one from
        // the second DateUtil value, but the end does not, so the end's month field is one above
        // the start's.
        startDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())), Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1, Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())), Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())), Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The pattern goes down to seconds to match the six picker columns, and strToTime2
                // parses this text on upload.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                selectTime = sdf.format(date);
                tvTime.setText(selectTime);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect first, which writes tvTime, so
                                // buttonCheck afterwards sees the new time.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                buttonCheck();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the picker and keeps any previous time.
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setLineSpacingMultiplier(2.0f)
                .build();
    }


    public void buttonCheck() {
        // Only changes the color: primary when a time and a photo are both present, grey
        // otherwise.
        if (MyUtil.checkIsNotNull(tvTime.getText().toString()) && mDesAdapter.getData() != null && mDesAdapter.getData().size() > 0) {
            tvCommit.setSolid(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
        } else {
            tvCommit.setSolid(Color.parseColor("#D6D6D6"));
        }
    }
}
