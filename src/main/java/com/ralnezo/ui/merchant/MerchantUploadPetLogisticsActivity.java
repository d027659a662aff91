/*
 * Records the shipment of a pet order for a merchant. It loads the order detail and shows items,
 * prices, the platform guarantee period and the delivery address, then collects a ship time and
 * one proof image. initData creates the presenters, asks for an upload token and fetches the
 * detail. showPetOrderDetail fills the screen and, for a return order, keeps the after-sales id
 * and type. On commit the image is compressed and uploaded, and uploadComplete builds the image
 * URL and submits either an after-sales express request or a pet-order express request, chosen by
 * returnOrder, after which the success callback closes the screen with RESULT_OK.
 */
package com.ralnezo.ui.merchant;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ralnezo.widget.PopDemoView;
import com.ralnezo.widget.RLoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * 上传物流信息
 */
public class MerchantUploadPetLogisticsActivity extends BaseActivity implements IOrderV2View, ISalesOrderView, IUploadFileView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.rv_sub)
    RecyclerView rvSub;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_db_amount)
    TextView tvDbAmount;
    @BindView(R.id.tv_db_num)
    TextView tvDbNum;
    @BindView(R.id.tv_db_time)
    TextView tvDbTime;
    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;

    /**
     * Item list adapter for the order; it starts empty and is refilled by showPetOrderDetail once
     * the detail arrives.
     */
    private PetOrderDetailSubAdapter petOrderDetailSubAdapter;


    /**
     * Holds the single proof image chosen in the gallery; its data decides both the commit button
     * colour and whether commit is allowed.
     */
    private GridImageAdapter mDesAdapter;

    /**
     * Submits the after-sales express request, used only when returnOrder is true.
     */
    private SalesOrderPresenter salesOrderPresenter;

    /**
     * Fetches the pet order detail and submits the normal express request when returnOrder is
     * false.
     */
    private OrderV2Presenter orderV2Presenter;

    //7牛的token
    private String token;

    //七牛图片地址
    private String imgPath1;

    private RLoadingDialog rLoadingDialog;
    /**
     * Supplies the upload token through showToken and reports the uploaded file key through
     * uploadComplete.
     */
    private UploadFilePresenter uploadFilePresenter;
    //用户id
    private String userId;
    private String orderNo;
    /**
     * Chooses the submit path in uploadComplete and whether showPetOrderDetail reads the
     * after-sales data.
     */
    private boolean returnOrder;
    /**
     * After-sales record id, filled from the order detail only for return orders and sent as "id"
     * in the after-sales request.
     */
    private String id;
    /**
     * Set only when the after-sales asType is "3"; for any other value it keeps whatever it held
     * before. It is distinct from the local file-type variable used in the commit handler.
     */
    private String type;

    @Override
    protected void initBundleData() {
        // Order number used both to fetch the detail and as the key of the normal express request.
        orderNo = getIntent().getStringExtra("orderNo");
        // Defaults to false, so a caller that omits the extra gets the normal pet-order path.
        returnOrder = getIntent().getBooleanExtra("returnOrder", false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_upload_pet_logistics;
    }

    @Override
    protected void initView() {
        tvTitle.setText("物流信息");
        // Created before any presenter can call showLoading or closeLoading, because those
        // callbacks use it directly.
        rLoadingDialog = new RLoadingDialog(this, true);
        petOrderDetailSubAdapter = new PetOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(petOrderDetailSubAdapter);


        // Four-column grid for the image picker; with setSelectMax(1) it shows at most one image
        // cell, plus the add cell when no image is chosen.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvImg.setLayoutManager(manager);
        rvImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mDesAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for images only, limited to one pick; passing the current data
                // pre-selects an image already chosen, so a new pick replaces it.
                PictureSelector.create(MerchantUploadPetLogisticsActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .isWebp(false)
                        .setSelectMaxFileSize(10 * 1024)
                        .setSelectedData(mDesAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Replaces the adapter data with the returned selection, then
                                // recolours the commit button to match.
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
        mDesAdapter.setSelectMax(1);

        rvImg.setAdapter(mDesAdapter);

    }


    private void refresh() {
        // Detail query with the order number and queryType 1; the result comes back asynchronously
        // through showPetOrderDetail.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("queryType", 1);
        orderV2Presenter.getPetOrderDetail(this, map);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // Presenters are built here rather than in initView; refresh depends on orderV2Presenter,
        // so it has to run after this line.
        orderV2Presenter = new OrderV2Presenter(this, this);
        salesOrderPresenter = new SalesOrderPresenter(this, this);

        userId = UserHelpUtils.getInstance().getUserId();

        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token arrives later through showToken; commit uploads with whatever value token
        // holds at that moment.
        uploadFilePresenter.getToken(this);
        refresh();
    }

    @Override
    protected void initEvents() {

    }


    @Override
    public void showUrl(String url, int code) {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> mList) {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void showReturnOrderListResult(List<ReturnOrderEntity> mList) {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity result) {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity result) {
        // For return orders the after-sales data supplies the id and type that uploadComplete
        // later sends.
        if (returnOrder) {
            id = result.getAftersales().getId();
            switch (result.getAftersales().getAsType()) {
                case "3":
                    type = "3";
                    break;
                default:
                    break;

            }
        }
        petOrderDetailSubAdapter.setNewData(result.getItemBeanList());
        // The coupon part is added only when getCouponPrice passes MyUtil.checkIsNotNull;
        // otherwise only the total price is shown.
        if (MyUtil.checkIsNotNull(result.getCouponPrice())) {
            tvAllPrice.setText("总价¥" + result.getTotalPrice() + "，" + " 优惠¥" + result.getCouponPrice());
        } else {
            tvAllPrice.setText("总价¥" + result.getTotalPrice());
        }
        tvActualPrice.setText("实付款¥" + result.getPrice());
        llPlatform.setVisibility(View.VISIBLE);
        tvDbAmount.setText("¥" + result.getPlatform());
        tvOrderNo.setText("订单编号: " + result.getOrderNo());
        //产品收货流程展示手机 和 地址
        if (!MyUtil.checkIsNotNull(result.getUserExpressName()) || !MyUtil.checkIsNotNull(result.getUserExpressPhone()) || !MyUtil.checkIsNotNull(result.getUserExpressAddress())) {
            llAddress.setVisibility(View.GONE);
        } else {
            llAddress.setVisibility(View.VISIBLE);
            tvNamePhone.setText(result.getUserExpressName() + "   " + result.getUserExpressPhone());
            tvDetailAddress.setText(result.getUserExpressAddress());
        }
        llPlatform.setVisibility(View.VISIBLE);
        // getCt is parsed as epoch milliseconds; a value that is not a number makes Long.parseLong
        // throw NumberFormatException.
        Long startTime = Long.parseLong(result.getCt());
        // Guarantee end is seven days later: 60 * 60 * 24 * 7 = 604800 seconds, times 1000 gives
        // 604800000 ms added to the start time.
        Long endTime = Long.parseLong(result.getCt()) + (60 * 60 * 24 * 7) * 1000L;
        tvDbTime.setText(DateUtil.formatTimeDifference5(startTime) + "-" + DateUtil.formatTimeDifference5(endTime) + "为平台担保期");
    }

    @Override
    public void showUserExPress() {

    }

    @Override
    public void showMerchantExPress() {
        // Success of the after-sales express request; it ends the same way as petExpress so the
        // caller sees RESULT_OK on either path.
        ToastUtils.showToast(this, "上传物流信息成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUserConfirm() {

    }

    @Override
    public void showMerchantConfirm() {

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
    public void showToast(String str) {
        ToastUtils.showToast(this, str);
    }

    @Override
    public void showSalesAudit() {

    }

    @Override
    public void showSalesCancel() {

    }

    @Override
    public void showSalesDeleteOrder() {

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
    public void petExpress() {
        // Success of the normal pet-order express request, finishing with RESULT_OK for the
        // caller.
        ToastUtils.showToast(this, "上传物流信息成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity result) {

    }


    private TimePickerView pvCustomTime;
    private String selectTime;

    /**
     * Builds a new picker on each call, so every opening starts again at the current time instead
     * of the last choice.
     */
    private void initCustomTimePicker() {//时间选择器 ———自定义布局

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Start bound is today: the year, month and day strings are parsed and the month is
        // reduced by one because Calendar months count from 0; with month "5" and day "12" this
        // sets month index 4, day 12.
        startDate.set(Integer.parseInt(DateUtil.formatTimeDifference6(System.currentTimeMillis())), Integer.parseInt(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1, Integer.parseInt(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        //可选范围到一个月之后
        Calendar endDate = Calendar.getInstance();
        // End bound uses the month number without subtracting one, so it lands one month after the
        // start: month "5" becomes index 5, the next month, same day.
        endDate.set(Integer.parseInt(DateUtil.formatTimeDifference6(System.currentTimeMillis())), Integer.parseInt(DateUtil.formatTimeDifference2(System.currentTimeMillis())), Integer.parseInt(DateUtil.formatTimeDifference4(System.currentTimeMillis())));


        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen time is stored as "yyyy-MM-dd HH:mm:ss" text; commit later reads this
                // text back from tvTime and passes it to DateUtil.strToTime2.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                selectTime = format.format(date);
                tvTime.setText(selectTime);
                buttonCheck();
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker deliver the current wheel values to
                                // onTimeSelect, so it has to run before dismiss.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))

                .setLineSpacingMultiplier(2.0f)
                .build();
    }

    @OnClick({R.id.iv_back, R.id.tv_ad_tip, R.id.tv_commit, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ad_tip:

                new PopDemoView(this, 10).showPopupWindow();
                break;
            case R.id.ll_time:
                // The picker is built on demand, so pvCustomTime is never used before it exists.
                initCustomTimePicker();
                pvCustomTime.show();
                break;
            case R.id.tv_commit:
                // Commit checks the time first, then the image, and shows one message per missing
                // input; the button colour alone does not block the click.
                if (!MyUtil.checkIsNotNull(tvTime.getText().toString())) {
                    ToastUtils.showToast(this, "请选择发货时间");
                } else {
                    if (mDesAdapter.getData() == null || mDesAdapter.getData().size() == 0) {
                        ToastUtils.showToast(this, "请上传发货凭证");
                    } else {
                        // Only the first image is used, which the single-select limit guarantees
                        // is the one chosen.
                        String path = mDesAdapter.getData().get(0).getRealPath();
                        LogUtils.d("yang", "path==" + path);
                        //图片压缩
                        File zip = CompressUtils.compressImg(this, path);
                        String type = CheckFileFormatUtil.getFileType(path);
                        String parseFileName = ImageUtils.parseFileName(userId, "wuliu", type);
                        // Upload with the held token; the key comes back through uploadComplete,
                        // which continues the submission.
                        uploadFilePresenter.sendReleaseFile(this, zip, parseFileName, token, 2);
                    }
                }
                break;
        }
    }

    /**
     * Only recolours the commit button: the theme primary colour when both time and image are
     * present, a fixed grey otherwise.
     */
    public void buttonCheck() {
        if (MyUtil.checkIsNotNull(tvTime.getText().toString()) && (mDesAdapter.getData() != null && mDesAdapter.getData().size() > 0)) {
            tvCommit.setSolid(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
        } else {
            tvCommit.setSolid(Color.parseColor("#D6D6D6"));
        }
    }

    //七牛token
    @Override
    public void showToken(String str) {
        // Keeps the token for the next upload from the commit handler.
        token = str;
    }

    //七牛返回图片key
    @Override
    public void uploadComplete(int code, String key) {
        // The result code is ignored; the image URL is the base address from BaseInterface with
        // the returned key appended.
        imgPath1 = BaseInterface.QINIU_BASE + key;
        // Return orders go to the after-sales request keyed by id and type; others go to the
        // pet-order request keyed by orderNo, and both carry the image URL and the parsed ship
        // time.
        if (returnOrder) {
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("id", id);
            map.put("image", imgPath1);
            map.put("time", DateUtil.strToTime2(tvTime.getText().toString()));//发货时间
            map.put("type", type);
            salesOrderPresenter.getMerchantExpress(this, map);
        } else {
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("orderNo", orderNo);
            map.put("time", DateUtil.strToTime2(tvTime.getText().toString()));//发货时间
            map.put("image", imgPath1);
            orderV2Presenter.petExpress(this, map);
        }

    }

    @Override
    public void showPrivateToken(String str) {

    }
}
