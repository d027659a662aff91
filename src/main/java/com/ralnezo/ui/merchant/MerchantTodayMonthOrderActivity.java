/*
 * Lists a merchant's orders either for today (type 1) or from a chosen day of the current month up
 * to now (type 2), with pull-to-refresh and paged load-more. Every load goes through getData,
 * which builds the query from the shared page counter current and the start date in time, and the
 * presenter answers through showOrderListResult and closeLoading. Refresh, a newly picked date and
 * a successful return from a detail screen reset current to 1 so the list is replaced, while
 * load-more increments it so results are appended. Tapping a row or its inner button opens the
 * product, service or pet detail screen according to the order type.
 */
package com.ralnezo.ui.merchant;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.TodayMonthOrderAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.ui.myorder.PetOrderDetailActivity;
import com.ralnezo.ui.myorder.ProductOrderDetailActivity;
import com.ralnezo.ui.myorder.ServiceOrderDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.RLoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class MerchantTodayMonthOrderActivity extends BaseActivity implements IOrderV2View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_month)
    SuperTextView tvSelectMonth;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Selects the view: 1 is today's orders and 2 is the monthly view with the date picker;
     * initView and getData both branch on it.
     */
    private int type;
    private TimePickerView pvCustomTime;
    /**
     * The MM-dd text of the last picked day, shown on tvSelectMonth.
     */
    private String selectTime;

    private TodayMonthOrderAdapter todayMonthOrderAdapter;
    private OrderV2Presenter orderV2Presenter;
    /**
     * Page number sent as "current"; it starts at 1, grows by one per load-more and goes back to 1
     * on refresh, on a new date and on a successful detail return.
     */
    private int current = 1;
    private RLoadingDialog rLoadingDialog;
    private View emptyView;
    /**
     * Start of the query range for type 2; initView sets it from DateUtil.getYearMonthDay2 and a
     * picked day replaces it with "yyyy-MM-dd 00:00:00".
     */
    private String time;

    /**
     * The three request codes are distinct, but onActivityResult handles all of them the same way
     * by reloading page 1.
     */
    private static final int PRODUCT_PAGE_REFRESH = 1000;
    private static final int SERVICE_PAGE_REFRESH = 1001;
    private static final int PET_PAGE_REFRESH = 1002;

    /**
     * Adapter position of the last tapped order, passed to the detail screen as the "position"
     * extra.
     */
    private int mPosition = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_today_month_merchant_order;
    }

    @Override
    protected void initBundleData() {
        // A missing extra falls back to 1, the today view.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        // Only 1 and 2 set a title; for type 2, time has to be set here before the first getData
        // call further down reads it.
        switch (type){
            case 1:
                tvTitle.setText("今日订单");
                tvSelectMonth.setVisibility(View.GONE);
                break;
            case 2:
                time = DateUtil.getYearMonthDay2();
                tvTitle.setText("本月订单");
                tvSelectMonth.setVisibility(View.VISIBLE);
                break;
        }

        // Inflated against the list's parent without attaching, so it gets matching layout params
        // but only appears once it is handed to the adapter as the empty view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);

        rLoadingDialog = new RLoadingDialog(this, true);
        // 刷新配置
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets load-more fire even when the first page does not fill the screen, and fire on its
        // own on reaching the bottom.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration makes the footer close as soon as loading ends.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks for the next page; after page 1 the request carries current=2 with limit
                // 10, and showOrderListResult appends the result.
                current += 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh has to re-enable load-more, because an earlier empty page switched it
                // off.
                MerchantTodayMonthOrderActivity.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        todayMonthOrderAdapter = new TodayMonthOrderAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new MyLinearLayoutManager(this));
        rvOrder.setAdapter(todayMonthOrderAdapter);
        orderV2Presenter = new OrderV2Presenter(this, this);
        // The first load runs as soon as the presenter exists; for type 2 it uses the time set
        // above.
        getData();
        // The button and row handlers dispatch the same way: orderType "1", "2" or "3" opens the
        // product, service or pet detail screen with orderNo, position and isMerchant=true, and
        // any other value does nothing.
        todayMonthOrderAdapter.setOnButtonOnClick(new TodayMonthOrderAdapter.ButtonOnClickListener() {
            @Override
            public void subRvClick(int position, BaseV2OrderEntity baseV2OrderEntity) {
                mPosition = position;
                // The baseV2OrderEntity argument is not used; the entity is read from the
                // adapter's data at position.
                BaseV2OrderEntity entity = todayMonthOrderAdapter.getData().get(position);
                // A null orderType becomes "" because switching on a null String throws
                // NullPointerException.
                switch (entity.getOrderType() == null ? "" : entity.getOrderType()) {
                    case "1":
                        Intent intent = new Intent(MerchantTodayMonthOrderActivity.this, ProductOrderDetailActivity.class);
                        intent.putExtra("orderNo", entity.getOrderNo());
                        intent.putExtra("position", mPosition);
                        intent.putExtra("isMerchant", true);
                        startActivityForResult(intent, PRODUCT_PAGE_REFRESH);
                        break;
                    case "2":
                        Intent intent2 = new Intent(MerchantTodayMonthOrderActivity.this, ServiceOrderDetailActivity.class);
                        intent2.putExtra("orderNo", entity.getOrderNo());
                        intent2.putExtra("position", mPosition);
                        intent2.putExtra("isMerchant", true);
                        startActivityForResult(intent2, SERVICE_PAGE_REFRESH);
                        break;
                    case "3":
                        Intent intent3 = new Intent(MerchantTodayMonthOrderActivity.this, PetOrderDetailActivity.class);
                        intent3.putExtra("orderNo", entity.getOrderNo());
                        intent3.putExtra("position", mPosition);
                        intent3.putExtra("isMerchant", true);
                        startActivityForResult(intent3, PET_PAGE_REFRESH);
                        break;
                }
            }
        });

        // Same dispatch as the button handler above, triggered by a tap on the whole row.
        todayMonthOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                BaseV2OrderEntity entity = todayMonthOrderAdapter.getData().get(position);
                switch (entity.getOrderType() == null ? "" : entity.getOrderType()) {
                    case "1":
                        Intent intent = new Intent(MerchantTodayMonthOrderActivity.this, ProductOrderDetailActivity.class);
                        intent.putExtra("orderNo",entity.getOrderNo());
                        intent.putExtra("position", mPosition);
                        intent.putExtra("isMerchant", true);
                        startActivityForResult(intent, PRODUCT_PAGE_REFRESH);
                        break;
                    case "2":
                        Intent intent2 = new Intent(MerchantTodayMonthOrderActivity.this, ServiceOrderDetailActivity.class);
                        intent2.putExtra("orderNo", entity.getOrderNo());
                        intent2.putExtra("position", mPosition);
                        intent2.putExtra("isMerchant", true);
                        startActivityForResult(intent2, SERVICE_PAGE_REFRESH);
                        break;
                    case "3":
                        Intent intent3 = new Intent(MerchantTodayMonthOrderActivity.this, PetOrderDetailActivity.class);
                        intent3.putExtra("orderNo", entity.getOrderNo());
                        intent3.putExtra("position", mPosition);
                        intent3.putExtra("isMerchant", true);
                        startActivityForResult(intent3, PET_PAGE_REFRESH);
                        break;
                }
            }
        });
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> list) {
        // Stops whichever indicator started this request before the list changes.
        if (null != refreshLayout && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // Page 1 replaces the list: the old data is cleared, then the new list is set, or, if the
        // list is null or empty, the empty view is shown and the cleared list redrawn. Later pages
        // only append a list that is not null.
        if (current == 1) {
            todayMonthOrderAdapter.getData().clear();
            if (null != list && list.size() > 0) {
                todayMonthOrderAdapter.setNewData(list);
            } else {
                todayMonthOrderAdapter.setEmptyView(emptyView);
                todayMonthOrderAdapter.notifyDataSetChanged();
            }
        } else if (list != null) {
            todayMonthOrderAdapter.addData(list);
        }

        // An empty page marks the end of the data. A pull-to-refresh or a new date clears this
        // flag; a returning detail screen does not.
        if (null == list || list.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity) {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity orderResult) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity serviceOrderDetailEntity) {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Besides hiding the dialog, this stops both indicators; if showOrderListResult already
        // finished them, the isLoading/isRefreshing checks skip the calls.
        rLoadingDialog.dismiss();
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void addComment() {

    }


    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void petExpress() {

    }

    private void getData() {
        // Query for one page of 10 orders; limit goes in as a string, while current goes in as a
        // number.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("limit", "10");
        params.put("current", current);
        params.put("orderType", "-1");
        params.put("status", "-1");
        params.put("queryType", 1);

        // Type 1 starts at today's date from DateUtil.getYearMonthDay and type 2 starts at time;
        // any other type sends no startTime.
        switch (type){
            case 1:
                params.put("startTime", DateUtil.strToTime2(DateUtil.getYearMonthDay()));
                break;
            case 2:
                params.put("startTime", DateUtil.strToTime2(time));
                break;
        }

        // The range always ends at the moment the request is built.
        params.put("endTime", System.currentTimeMillis());
        orderV2Presenter.getOrderList(this, params);
    }

    @OnClick({R.id.iv_back, R.id.tv_select_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_month:
                // The picker is rebuilt on every tap, so its range follows the current day each
                // time it opens.
                initCustomTimePicker();
                pvCustomTime.show();
                break;
        }
    }

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();

        // Calendar months are zero-based, hence the -1 on the month parsed from DateUtil; the
        // range starts on day 1 of that month and ends on the day given by formatTimeDifference4.
        startDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())), Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())), Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1, Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // format builds the query start, and format1 builds the label, so a picked day
                // shows as MM-dd and is queried from 00:00:00 of that day.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                SimpleDateFormat format1 = new SimpleDateFormat("MM-dd", Locale.CHINA);
                selectTime = format1.format(date);
                tvSelectMonth.setText(selectTime);
                // A new date restarts paging and re-enables load-more before reloading.
                current = 1;
                refreshLayout.setLoadmoreFinished(false);
                time = format.format(date) + " 00:00:00";
                LogUtils.d("yang", "time==" + time);
                getData();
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
                                // returnData passes the wheels' date to onTimeSelect; cancel only
                                // dismisses the picker.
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
                .setType(new boolean[]{false, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from one of the three detail screens reloads page 1; any other
        // result leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PRODUCT_PAGE_REFRESH:
                case SERVICE_PAGE_REFRESH:
                case PET_PAGE_REFRESH:
                    current = 1;
                    getData();
                    break;
            }
        }
    }
}
