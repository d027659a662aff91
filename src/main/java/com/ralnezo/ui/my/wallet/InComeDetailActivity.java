/*
 * Shows a paged list of wallet income records that the user can narrow by type, year and search
 * text, and opens one record's detail on tap. Every filter change resets current to 1 and calls
 * getData, which builds the request from the shared fields type, dateTime and current plus the
 * search box, and hands it to WalletRecordPresenter. The presenter answers through
 * walletRecordList, which replaces the list on page 1 and appends to it otherwise, and through
 * closeLoading, which stops any open spinner. getData uses the presenter created in initData, so
 * it cannot run before that.
 */
package com.ralnezo.ui.my.wallet;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.InComeDetailAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.LabelEntity;
import com.ralnezo.entity.WalletRecordEntity;
import com.ralnezo.entity.WalletRecordInfoEntity;
import com.ralnezo.mvp.iface.WalletRecordView;
import com.ralnezo.mvp.presenter.WalletRecordPresenter;
import com.ralnezo.ui.wallet.BillCommonActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopInComeFilter;
import com.ralnezo.widget.PxUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

//钱包 - 收入明细

public class InComeDetailActivity extends BaseActivity implements WalletRecordView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;

    /**
     * The page number sent as current, starting at 1. Load-more raises it by one, each reset sets
     * it back to 1, and walletRecordList reads it to choose between replacing and appending.
     */
    private int current = 1;
    private View emptyView;
    private RLoadingDialog rLoadingDialog;
    private InComeDetailAdapter inComeDetailAdapter;
    private WalletRecordPresenter walletRecordPresenter;
    private PopInComeFilter popInComeFilter;
    private TimePickerView pvCustomTime;
    /**
     * Filter code from the popup. An empty string means no type filter and is still sent as type.
     */
    private String type = "";
    /**
     * Year sent as dateTime. It starts as a fixed year and is replaced by the four-digit year
     * chosen in the picker.
     */
    private String dateTime = "2022";

    private boolean isMerchant; //是否是商家账单（true：是，false：不是）

    @Override
    protected void initView() {

        // Inflated against the list's parent without attaching it, so the adapter can show it in
        // place of rows when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);

        rLoadingDialog = new RLoadingDialog(this, true);

        // Load-more is allowed even when the first page does not fill the screen, and it starts on
        // its own at the bottom of the list.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);

        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks for the next page; after page 1, the first load-more sends current 2.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Reopens load-more, which an earlier empty page may have closed, before asking
                // for page 1 again.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });


        // Search text passes MyInputFilter and is capped at 20 characters.
        searchEt.setFilters(new InputFilter[]{
                new MyInputFilter(),
                new InputFilter.LengthFilter(20)
        });

        // The empty check runs before the action check, so any editor action on blank text shows
        // the prompt and is consumed. Only the search action with text starts a new page-1 query.
        searchEt.setOnEditorActionListener((v, keyCode, event) -> {
            if (!MyUtil.checkIsNotNull(searchEt.getText().toString())) {
                ToastUtils.showToast(this, "请输入搜索内容");
                return true;
            }
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                PxUtils.hideSoftKeyBoard(this, searchEt);

                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
                return true;
            }
            return false;
        });

        // The adapter starts with an empty list; rows arrive later through walletRecordList.
        inComeDetailAdapter = new InComeDetailAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(inComeDetailAdapter);

        inComeDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id and the isMerchant flag go to BillCommonActivity, which
                // shows that one record.
                WalletRecordEntity entity = inComeDetailAdapter.getData().get(position);
                Intent intent = new Intent(InComeDetailActivity.this, BillCommonActivity.class);
                intent.putExtra("id", entity.getId());
                intent.putExtra("isMerchant", isMerchant);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_income_detail;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {

        // Without this extra the screen counts as a merchant bill, because the default is true.
        isMerchant = getIntent().getBooleanExtra("isMerchant", true);
    }

    @Override
    protected void initData() {

        walletRecordPresenter = new WalletRecordPresenter(this, this);

        getData();

    }

    private void getData() {
        // A TreeMap keeps the parameters sorted by key. limit is fixed at 10 rows per page.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", "10");
        map.put("type", type);
        map.put("dateTime", dateTime); //传个年就行

        // searchName is added only when the box has text, so an empty box leaves the key out
        // instead of sending it blank.
        if (MyUtil.checkIsNotNull(searchEt.getText().toString())) {
            map.put("searchName", searchEt.getText().toString());
        }

        walletRecordPresenter.getWalletRecordList(this, map);
    }

    @Override
    public void walletRecordList(List<WalletRecordEntity> walletRecordEntityList) {

        // Spinners are stopped here as well as in closeLoading, so a reply ends the refresh or
        // load-more gesture either way.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // Page 1 replaces the list: a refresh returning 10 rows shows exactly those 10, and one
        // returning none shows the empty view. Later pages append, so 3 rows on page 2 give 13 in
        // all.
        if (current == 1) {
            inComeDetailAdapter.getData().clear();
            if (walletRecordEntityList != null && walletRecordEntityList.size() > 0) {
                inComeDetailAdapter.setNewData(walletRecordEntityList);
            } else {
                inComeDetailAdapter.setEmptyView(emptyView);
                inComeDetailAdapter.notifyDataSetChanged();
            }
        } else {
            if (walletRecordEntityList != null) {
                inComeDetailAdapter.addData(walletRecordEntityList);
            }
        }

        // An empty or null page turns load-more off until a reset calls
        // setLoadmoreFinished(false). A short page that is not empty, such as 3 of 10, leaves
        // load-more on.
        if (walletRecordEntityList == null || walletRecordEntityList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }

    }

    @Override
    public void walletRecordInfo(WalletRecordInfoEntity walletRecordInfoEntity) {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Besides hiding the dialog, any open refresh or load-more spinner is finished, the same
        // way walletRecordList does it.
        rLoadingDialog.dismiss();

        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_sx, R.id.tv_time, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sx:
                // The popup is created once and reused, but its selection listener is set again
                // each time it opens.
                if (popInComeFilter == null) {
                    popInComeFilter = new PopInComeFilter(this);
                }
                popInComeFilter.showPopupWindow(llFilter);
                popInComeFilter.setOnItemSelected(new PopInComeFilter.OnItemSelected() {
                    @Override
                    public void onItemSelected(LabelEntity entity) {

                        tvSx.setText(entity.getName());
                        // Picking an item stores its code as type and shows its name. Reset clears
                        // type to empty and restores the label. Both restart from page 1.
                        type = entity.getCode();

                        refreshLayout.setLoadmoreFinished(false);
                        current = 1;
                        getData();
                    }

                    @Override
                    public void onItemReset() {

                        tvSx.setText("筛选");
                        type = "";

                        refreshLayout.setLoadmoreFinished(false);
                        current = 1;
                        getData();
                    }
                });
                break;
            // The picker is rebuilt on every tap before it is shown, so its end date is today at
            // the moment of that tap.
            case R.id.tv_time:
                //弹出时间选择器
                initCustomTimePicker();
                pvCustomTime.show();
                break;
        }
    }

    /**
     * 自定义时间选择器
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 1, 31);
        Calendar endDate = Calendar.getInstance();
        // The end date is built from three DateUtil values for the current time. The middle value
        // is reduced by one because Calendar months count from zero.
        endDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis()))); //结束时间今天

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The picker shows only the year column, since only the first flag given to
                // setType is true. So only the four-digit year is kept, and a new page-1 query
                // runs for that year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.CHINA);
                dateTime = simpleDateFormat.format(date);

                tvTime.setText(dateTime + "年");

                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current value to the
                                // OnTimeSelectListener above, and then the picker closes. Cancel
                                // closes the picker without calling that listener.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();

    }
}
