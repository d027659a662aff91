/*
 * Lets the user enter a product or a pet into the activity passed in the launching intent. The
 * screen reads that activity, shows or hides the stock row and the date-range row, and lets the
 * user choose an item, a discount on a counter and, for timed activities, a start day and an end
 * day. The chosen item comes back from a selection screen through onActivityResult, and the
 * counter's listener then keeps the discounted price label in step. The confirm click checks the
 * inputs in a fixed order, builds a key-sorted parameter map and passes it to ActivePresenter,
 * whose success callback closes the screen with RESULT_OK. The two date pickers share startDate,
 * endDate and endTime, and they open in order: the start picker first, then the end picker.
 */
package com.ralnezo.ui.active;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.entity.ActiveItemEntity;
import com.ralnezo.entity.HomeActiveEntity;
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.mvp.iface.IActiveView;
import com.ralnezo.mvp.presenter.ActivePresenter;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PxUtils;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.TrolleyNumCounterView2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Implements IActiveView so ActivePresenter can report back to this screen; only the add-result,
 * loading and toast callbacks do anything here.
 */
public class ActiveSignUpActivity extends BaseActivity implements IActiveView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_active_type)
    TextView tvActiveType;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.et_stock)
    EditText etStock;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_num)
    TrolleyNumCounterView2 tvNum;
    @BindView(R.id.tv_select_pet)
    TextView tvSelectPet;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_item_type)
    TextView tvItemType;
    /**
     * Read from the "activeEntity" extra in initBundleData, and initView dereferences it at once,
     * so the launching intent must carry that extra.
     */
    private ActiveEntity activeEntity;

    private ActivePresenter activePresenter;
    private RLoadingDialog rLoadingDialog;
    private TimePickerView pvCustomTime, pvCustomTime2;
    /**
     * Set only when a selection screen returns; each stays null until then, and the one that is
     * used matches itemType.
     */
    private MyReleasePetEntity myReleasePetEntity;
    private MyReleaseProductEntity myReleaseProductEntity;
    /**
     * A timeType of "1" means the user must pick a date range. startDate and endDate hold numeric
     * timestamp strings written by the pickers and stay null until a day is chosen.
     */
    private String timeType, startDate, endDate, activityId, title;
    /**
     * The activity's end timestamp. It is the last selectable day on both pickers and the bound
     * that chosen start and end values are compared against once they are parsed from their
     * strings.
     */
    private long endTime;
    /**
     * Formats prices to exactly two decimals with at least one integer digit, for example 85
     * becomes "85.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * 0 means product, 1 pet and 2 service, as the labels in initView show; it defaults to 0 when
     * the extra is missing.
     */
    private int itemType = 0;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_active_sign_up;
    }

    @Override
    protected void initBundleData() {
        activeEntity = (ActiveEntity) getIntent().getSerializableExtra("activeEntity");
        itemType = getIntent().getIntExtra("itemType", 0);
    }


    @Override
    protected void initView() {
        tvTitle.setText("活动报名");
        title = activeEntity.getTitle();
        activityId = activeEntity.getId();
        timeType = activeEntity.getTimeType();
        endTime = activeEntity.getEndTime();
        tvActiveType.setText(title);

        // Only "0" and "1" are handled, so any other value leaves ll_time at its layout
        // visibility. A null time type would throw in this string switch.
        switch (activeEntity.getTimeType()) {
            case "0":
                llTime.setVisibility(View.GONE);
                break;
            case "1":
                llTime.setVisibility(View.VISIBLE);
                break;
        }
        // Only product mode shows the stock row, and onClick asks for a stock value only in that
        // mode.
        switch (itemType) {
            case 0:
                tvItemType.setText("匹配商品");
                llRule.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvItemType.setText("匹配宠物");
                llRule.setVisibility(View.GONE);
                break;
            case 2:
                tvItemType.setText("匹配服务");
                llRule.setVisibility(View.GONE);
                break;
        }
        // Created here and used by showLoading and closeLoading, so those callbacks must not run
        // before initView.
        rLoadingDialog = new RLoadingDialog(this, true);
        // The counter's maximum is set to 9.5. After the division by 10 used below, that
        // corresponds to a price factor of 0.95.
        tvNum.mMaxCount = 9.5f;
        // Recomputes the price label on every counter change as the price times number / 10, with
        // a floor of 0.01. For example, a price of "100" with the counter at 8.5 gives 100 × 0.85
        // = 85, shown as "85.00元". A price of "0.05" with the counter at 1 gives 0.005, shown as
        // "0.01元". If both entities were set, the product block runs second and its text wins.
        tvNum.setUpdateGoodsNumberListener(new TrolleyNumCounterView2.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(float number) {
                LogUtils.d("yang", "number==" + number);
                // Double.parseDouble throws NumberFormatException if the price string is not
                // numeric.
                if (myReleasePetEntity != null && MyUtil.checkIsNotNull(myReleasePetEntity.getPrice())) {
                    double price = Double.parseDouble(myReleasePetEntity.getPrice()) * (number / 10);
                    if (price < 0.01) {
                        tvPrice.setText(0.01 + "元");
                    } else {
                        tvPrice.setText(df.format(price) + "元");
                    }
                }
                if (myReleaseProductEntity != null && MyUtil.checkIsNotNull(myReleaseProductEntity.getPrice())) {
                    double price = Double.parseDouble(myReleaseProductEntity.getPrice()) * (number / 10);
                    if (price < 0.01) {
                        tvPrice.setText(0.01 + "元");
                    } else {
                        tvPrice.setText(df.format(price) + "元");
                    }
                }
            }
        });

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // The presenter gets this activity both as a context and as the IActiveView it reports to.
        activePresenter = new ActivePresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showActiveResult(List<ActiveItemEntity> activeItemEntityList) {

    }

    /**
     * Success callback for activeAdd. RESULT_OK tells the screen that started this one for a
     * result that the entry was added, and then this screen closes.
     */
    @Override
    public void showAddActiveResult() {
        ToastUtils.showToast(this, "参加活动成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showActiveManagerResult(List<ActiveEntity> activeEntityList) {

    }

    @Override
    public void showHomeActiveResult(HomeActiveEntity homeActiveEntity) {

    }

    @Override
    public void showLoading() {
        // Relies on initView having created the dialog.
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

    /**
     * Single handler for the four clickable views wired up in the binding class.
     */
    @OnClick({R.id.tv_sure, R.id.iv_back, R.id.ll_item_type, R.id.ll_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // Hides the keyboard that the stock field may have opened. startTimePicker must
                // run before show because it is the call that assigns pvCustomTime, so each click
                // builds a fresh picker.
                PxUtils.hideSoftKeyBoard(this, etStock);
                startTimePicker();
                pvCustomTime.show();
                break;
            case R.id.tv_sure:
                // Validation stops at the first failing check, shows a toast and sends nothing.
                // The checks run in this order: stock (product mode only), then the date range
                // (timeType "1" only), then the chosen item. The TreeMap keeps the request
                // parameters ordered by key.
                TreeMap<String, Object> treeMap = new TreeMap<>();
                if (itemType == 0) {
                    String stock = etStock.getText().toString();
                    if (!MyUtil.checkIsNotNull(stock)) {
                        ToastUtils.showToast(this, "请选择输入库存");
                        return;
                    }
                    treeMap.put("stock", stock);
                }

                if (timeType.equals("1")) {
                    // Both ends are required, and endDate is only written after the end picker's
                    // checks pass.
                    if (!MyUtil.checkIsNotNull(startDate) || !MyUtil.checkIsNotNull(endDate)) {
                        ToastUtils.showToast(this, "请选择活动期限");
                        return;
                    }
                    treeMap.put("startTime", startDate);
                    treeMap.put("endTime", endDate);
                }

                switch (itemType) {
                    case 0:
                        if (myReleaseProductEntity == null) {
                            ToastUtils.showToast(this, "请选择匹配商品");
                            return;
                        }
                        treeMap.put("itemIcon", myReleaseProductEntity.getIcon());
                        treeMap.put("itemId", myReleaseProductEntity.getId());
                        treeMap.put("itemTitle", myReleaseProductEntity.getTitle());
                        break;
                    case 1:
                        if (myReleasePetEntity == null) {
                            ToastUtils.showToast(this, "请选择匹配宠物");
                            return;
                        }
                        treeMap.put("itemIcon", myReleasePetEntity.getIcon());
                        treeMap.put("itemId", myReleasePetEntity.getId());
                        treeMap.put("itemTitle", myReleasePetEntity.getTitle());
                        break;
                }
                treeMap.put("activityId", activityId);
                // Sent as the same factor used for the price label, so a counter value of 8.5 is
                // sent as 0.85.
                treeMap.put("discount", tvNum.mGoodsNumber / 10);
                treeMap.put("itemType", itemType);
                // The outcome comes back through the IActiveView callbacks such as
                // showAddActiveResult and showToast.
                activePresenter.activeAdd(this, treeMap);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_item_type:
                // Request codes 100 and 101 are how onActivityResult tells a product selection
                // from a pet selection. Other item types open no screen.
                switch (itemType) {
                    case 0:
                        startActivityForResult(new Intent(this, ActiveSelectProductActivity.class), 100);
                        break;
                    case 1:
                        startActivityForResult(new Intent(this, ActiveSelectPetActivity.class), 101);
                        break;
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and data is then read without a null check, so the selection
        // screens must return an "item" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    myReleaseProductEntity = (MyReleaseProductEntity) data.getSerializableExtra("item");
                    tvSelectPet.setText(myReleaseProductEntity.getTitle());
                    llPrice.setVisibility(View.VISIBLE);
                    // Uses the same price rule as the counter listener, with the counter's current
                    // value, so the label reflects a discount the user has already set. The
                    // confirm button is recoloured only when the item has a price.
                    if (MyUtil.checkIsNotNull(myReleaseProductEntity.getPrice())) {
                        double price = Double.parseDouble(myReleaseProductEntity.getPrice()) * (tvNum.mGoodsNumber / 10);
                        if (price < 0.01) {
                            tvPrice.setText(0.01 + "元");
                        } else {
                            tvPrice.setText(df.format(price) + "元");
                        }
                        tvSure.setSolid(Color.parseColor("#1BBBAF"));
                    }
                    break;
                case 101:
                    myReleasePetEntity = (MyReleasePetEntity) data.getSerializableExtra("item");
                    tvSelectPet.setText(myReleasePetEntity.getTitle());
                    llPrice.setVisibility(View.VISIBLE);
                    // Mirrors the product branch for a selected pet.
                    if (MyUtil.checkIsNotNull(myReleasePetEntity.getPrice())) {
                        double price = Double.parseDouble(myReleasePetEntity.getPrice()) * (tvNum.mGoodsNumber / 10);
                        if (price < 0.01) {
                            tvPrice.setText(0.01 + "元");
                        } else {
                            tvPrice.setText(df.format(price) + "元");
                        }
                        tvSure.setSolid(Color.parseColor("#1BBBAF"));
                    }
                    break;
            }
        }
    }

    /**
     * Builds the start-day picker, limited to days from today through the activity's end day.
     * Choosing a day stores its midnight timestamp in startDate. After a 500 ms delay it closes
     * this picker and opens the end-day picker.
     */
    private void startTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        // selectable range: today up to the activity's end date
        Calendar rangeStart = Calendar.getInstance();
        // The DateUtil helpers supply the year, the one-based month and the day, as the
        // Calendar.set arguments show. The month is reduced by 1 because Calendar months count
        // from 0, and the time of day keeps the current time from getInstance.
        rangeStart.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));

        Calendar rangeEnd = Calendar.getInstance();
        rangeEnd.set(Integer.valueOf(DateUtil.formatTimeDifference6(endTime)),
                Integer.valueOf(DateUtil.formatTimeDifference2(endTime)) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(endTime)));

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
                // Turns the chosen day into its 00:00:00 timestamp. The check below parses the
                // result with Long.parseLong, so strToTime4 must return digits.
                startDate = DateUtil.strToTime4(sdf.format(date) + " 00:00:00");
                LogUtils.d("yang", "startDate==" + startDate);

                // When the start is after the activity end, this picker is not dismissed, so the
                // user can pick again.
                if (endTime < Long.parseLong(startDate)) {
                    ToastUtils.showToast(ActiveSignUpActivity.this, "开始日期不能大于活动结束日期" + DateUtil.timeToStr(endTime + ""));
                    return;
                }
                // endTimePicker must run before pvCustomTime2.show because it is the call that
                // creates that picker. The work is posted 500 ms later on a Handler bound to the
                // current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pvCustomTime.dismiss();
                        endTimePicker();
                        pvCustomTime2.show();
                    }
                }, 500);

            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setRangDate(rangeStart, rangeEnd)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's finish button calls returnData, which delivers the
                        // wheel's day to onTimeSelect above. Cancel only dismisses the picker and
                        // does not move on to the end picker.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.returnData();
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();

    }

    /**
     * Uses the same selectable range as the start picker, so the wheel still allows a day before
     * startDate; such a day is rejected only in onTimeSelect.
     */
    private void endTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        // selectable range: today up to the activity's end date
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));

        Calendar rangeEnd = Calendar.getInstance();
        rangeEnd.set(Integer.valueOf(DateUtil.formatTimeDifference6(endTime)),
                Integer.valueOf(DateUtil.formatTimeDifference2(endTime)) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(endTime)));
        pvCustomTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
                // Uses the end of the chosen day at 23:59:59. Picking the start day again
                // therefore gives a one-day range: its 00:00:00 start is less than this end, so
                // the first check passes.
                String pickedEnd = DateUtil.strToTime4(sdf.format(date) + " 23:59:59");
                LogUtils.d("yang", "endDate==" + pickedEnd);

                // On a failed check the picker stays open and tvTime keeps its old text; endDate
                // keeps its earlier value.
                if (Long.parseLong(startDate) > Long.parseLong(pickedEnd)) {
                    ToastUtils.showToast(ActiveSignUpActivity.this, "结束日期要大于开始日期");
                    return;
                }


                // An end after the activity's end timestamp is rejected the same way as an
                // inverted range, with the picker left open.
                if (endTime < Long.parseLong(pickedEnd)) {
                    ToastUtils.showToast(ActiveSignUpActivity.this, "结束日期不能大于活动结束日期" + DateUtil.timeToStr(endTime + ""));
                    return;
                }
                // endDate is written only after both checks pass. tvTime then shows both days in
                // timeToStr3 form, joined by "-".
                endDate = pickedEnd;
                pvCustomTime2.dismiss();

                tvTime.setText(DateUtil.timeToStr3(startDate) + "-" + DateUtil.timeToStr3(endDate));
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setRangDate(rangeStart, rangeEnd)
                .setLayoutRes(R.layout.pickerview_custom_time3, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Finish and cancel behave like the start picker's buttons, but apply to
                        // pvCustomTime2.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime2.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime2.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();

    }

}
