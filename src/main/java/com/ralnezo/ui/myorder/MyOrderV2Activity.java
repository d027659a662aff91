/*
 * Lists the buyer's orders page by page through OrderV2Presenter and acts on them from the row
 * buttons. Every request is shaped by three pieces of state: currentItem (the tab), orderType (the
 * filter) and current (the page). getData sends them, and the presenter answers through
 * showOrderListResult. reload resets paging and the load-more footer and then fetches page 1. A
 * tab tap, a filter choice, a confirmed cancel, delete or receipt, a successful payment, and any
 * RESULT_OK from a screen opened with REFRESH all end in reload. getData relies on the presenter
 * that initData creates.
 */
package com.ralnezo.ui.myorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.MyBaseV2OrderAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.ui.myorder.salse.ApplyReturnProductResultActivity;
import com.ralnezo.ui.myorder.salse.MyReturnOrderDetailActivity;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.PopOrderFilter;
import com.ralnezo.widget.PopPay;
import com.ralnezo.widget.RLoadingDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import razerdp.basepopup.BasePopupWindow;

/**
 * 我的订单: the buyer's pet, goods and service orders, 10 per page, by state tab and by category.
 * Extra "index" picks the first tab (MineFragment2): 0 all, 1 to pay, 2 to ship / to use, 3 to
 * receive, 4 to rate; tab i asks for status i - 1 (-1 all). The title opens PopOrderFilter, whose
 * type goes out as orderType (-1 all, 1 goods, 2 service, 3 pet). A row opens its order's detail;
 * the row buttons act on the label MyBaseV2OrderAdapter gave them.
 */
public class MyOrderV2Activity extends BaseActivity implements IOrderV2View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator_order)
    MagicIndicator indicatorOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    /**
     * Tab captions. titleIds is read at the same index, so both arrays must match titleStr's
     * length, and getData turns a tab index into a status by subtracting one.
     */
    private final String[] titleStr = new String[]{"全部", "待付款", "待发货/使用", "待收货", "待评价"};
    private final int[] titleIds = new int[]{R.id.order_tab_0, R.id.order_tab_1, R.id.order_tab_2, R.id.order_tab_3, R.id.order_tab_4};
    /**
     * Request code of every screen opened from a row: a RESULT_OK reloads the list from page 1.
     */
    private static final int REFRESH = 1010;

    /**
     * Selected tab, 0 to 4. It is also exposed through getCurrentItem.
     */
    private int currentItem = 0;
    /**
     * Sent as orderType. It stays -1 until PopOrderFilter reports a type.
     */
    private int orderType = -1;
    /**
     * 1-based page number. onLoadmore raises it before asking, and reload and onRefresh set it
     * back to 1. showOrderListResult tests it to choose between replacing and appending rows.
     */
    private int current = 1;
    private OrderV2Presenter orderV2Presenter;
    private MyBaseV2OrderAdapter orderAdapter;
    private RLoadingDialog rLoadingDialog;
    /**
     * Created on the first title click and reused afterwards, so its listener is set only once.
     */
    private PopOrderFilter popOrderFilter;
    /**
     * Inflated against the list's parent without being attached, so the adapter can show it when
     * page 1 comes back empty.
     */
    private View emptyView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order_v2;
    }

    @Override
    protected void initBundleData() {
        currentItem = getIntent().getIntExtra("index", 0);
        // Out-of-range extras fall back to the 全部 tab. For example, 7 or -1 becomes 0, which
        // requests status -1.
        if (currentItem < 0 || currentItem >= titleStr.length) {
            currentItem = 0;
        }
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("全部分类");
        rLoadingDialog = new RLoadingDialog(this, true);
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may fire even when a short page does not fill the screen. Only
        // setLoadmoreFinished(true) in showOrderListResult stops it.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the finished flag lets load-more work again after an earlier empty page
                // ended it.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        orderAdapter = new MyBaseV2OrderAdapter(new ArrayList<BaseV2OrderEntity>());
        rvOrder.setLayoutManager(new MyLinearLayoutManager(this));
        rvOrder.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is taken from the adapter's current data at the tapped position.
                openDetail(orderAdapter.getData().get(position));
            }
        });
        orderAdapter.setOnButtonOnClick(new MyBaseV2OrderAdapter.ButtonOnClickListener() {
            @Override
            public void buttonClick1(int position, BaseV2OrderEntity entity) {
                // All three buttons share onButton. Only the view id differs, and onButton uses it
                // to read that button's label from the row.
                onButton(position, entity, R.id.tv_click_1);
            }

            @Override
            public void buttonClick2(int position, BaseV2OrderEntity entity) {
                onButton(position, entity, R.id.tv_click_2);
            }

            @Override
            public void buttonClick3(int position, BaseV2OrderEntity entity) {
                onButton(position, entity, R.id.tv_click_3);
            }

            @Override
            public void subRvClick(int position, BaseV2OrderEntity entity) {
                // Tapping the nested list inside a row opens the same detail screen as tapping the
                // row itself.
                openDetail(entity);
            }
        });
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleStr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // Each tab view gets the fixed id from titleIds at its own index.
                titleView.setId(titleIds[index]);
                titleView.setText(titleStr[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTab(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        indicatorOrder.setNavigator(commonNavigator);
        // No pager drives the indicator, so these two calls move the highlight and the line to the
        // starting tab by hand. selectTab repeats them for later taps.
        indicatorOrder.onPageSelected(currentItem);
        indicatorOrder.onPageScrolled(currentItem, 0, 0);
    }

    /**
     * Shows tab index and reloads the list from page 1 with that tab's status.
     */
    public void selectTab(int index) {
        currentItem = index;
        indicatorOrder.onPageSelected(index);
        indicatorOrder.onPageScrolled(index, 0, 0);
        reload();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void initData() {
        // The activity is passed both as the context and as the IOrderV2View that receives the
        // results.
        orderV2Presenter = new OrderV2Presenter(this, this);
        getData();
    }

    @Override
    protected void initEvents() {

    }

    private void reload() {
        // Shared reset. It reopens load-more, returns to page 1, and fetches with whatever tab and
        // filter are current.
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getData();
    }

    private void getData() {
        // TreeMap keeps the keys sorted, so the parameters always go out in the same order.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("limit", "10");
        params.put("current", current);
        params.put("orderType", orderType);
        // Tab to status: tab 0 sends -1 (all), tab 2 sends 1, and tab 4 sends 3.
        params.put("status", currentItem - 1);
        params.put("queryType", 0);
        orderV2Presenter.getOrderList(this, params);
    }

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                if (popOrderFilter == null) {
                    popOrderFilter = new PopOrderFilter(this);
                    popOrderFilter.setOnTypeSelected(new PopOrderFilter.OnTypeSelected() {
                        @Override
                        public void OnTypeSelected(String orderTitle, int type) {
                            // The chosen title replaces 全部分类 on the bar, so the bar always shows
                            // the active filter.
                            tvTitle.setText(orderTitle);
                            orderType = type;
                            reload();
                        }
                    });
                }
                popOrderFilter.showPopupWindow(tvTitle);
                break;
        }
    }

    /**
     * Opens the detail screen of the order's kind: 1 goods, 2 service, 3 pet.
     */
    private void openDetail(BaseV2OrderEntity item) {
        Class<?> target;
        // The type is compared as text. Any other value, including a null that String.valueOf
        // turns into "null", returns without opening anything.
        switch (String.valueOf(item.getOrderType())) {
            case "1":
                target = ProductOrderDetailActivity.class;
                break;
            case "2":
                target = ServiceOrderDetailActivity.class;
                break;
            case "3":
                target = PetOrderDetailActivity.class;
                break;
            default:
                return;
        }
        Intent intent = new Intent(this, target);
        intent.putExtra("orderNo", item.getOrderNo());
        // The row's current index in the adapter, or -1 if the item is no longer in its data.
        intent.putExtra("position", orderAdapter.getData().indexOf(item));
        intent.putExtra("isMerchant", false);
        // Started for a result, so a detail screen that returns RESULT_OK makes the list reload.
        startActivityForResult(intent, REFRESH);
    }

    /**
     * A row button does what its label, set by MyBaseV2OrderAdapter for the order's type and state,
     * says. Refunds, vouchers and after-sales go through the order's detail screen.
     */
    private void onButton(int position, BaseV2OrderEntity item, int buttonId) {
        // The label is read from the bound row view. A row scrolled off screen has no holder, so
        // the tap does nothing.
        RecyclerView.ViewHolder holder = rvOrder.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        // Dispatch follows the visible text, not the order's state. If a label in
        // MyBaseV2OrderAdapter changes without a matching change here, that button falls through
        // to the default branch.
        String label = ((TextView) holder.itemView.findViewById(buttonId)).getText().toString();
        final String orderNo = item.getOrderNo();
        final String type = item.getOrderType();
        switch (label) {
            case "取消订单":
                // Cancel, delete and receipt each wait for confirm. Their request is built and
                // sent only after the sure button is pressed.
                confirm("确定取消订单吗？取消后无法恢复", new Runnable() {
                    @Override
                    public void run() {
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("orderNo", orderNo);
                        map.put("orderType", type);
                        orderV2Presenter.cancelOrder(MyOrderV2Activity.this, map);
                    }
                });
                break;
            case "删除订单":
                confirm("确定删除订单吗？删除后无法恢复", new Runnable() {
                    @Override
                    public void run() {
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("orderNo", orderNo);
                        map.put("orderType", type);
                        orderV2Presenter.deleteOrder(MyOrderV2Activity.this, map);
                    }
                });
                break;
            case "确认收货":
                confirm("确认收货后,钱会打到商家账户", new Runnable() {
                    @Override
                    public void run() {
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("orderNo", orderNo);
                        // Confirming receipt sends only the order number, without the order type.
                        orderV2Presenter.orderComfirm(MyOrderV2Activity.this, map);
                    }
                });
                break;
            case "提醒卖家发货": {
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("orderNo", orderNo);
                // A reminder changes nothing in the list, so productRemind only shows a toast and
                // does not reload.
                orderV2Presenter.productRemind(this, map);
                break;
            }
            case "立即付款": {
                final PopPay popPay = new PopPay(this, this, orderNo, Double.parseDouble(item.getPrice()));
                popPay.showPopupWindow();
                popPay.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The list reloads only when PopPay reports success on dismiss. A
                        // dismissed payment without success leaves the list as it was.
                        if (popPay.paySuccess) {
                            reload();
                        }
                    }
                });
                // Taps outside the popup cannot close it, so it is dismissed only through its own
                // controls.
                popPay.setOutSideDismiss(false);
                break;
            }
            case "评价": {
                // Type "1" opens the goods review, "2" the service review, and any other value the
                // pet review.
                Class<?> target = "1".equals(type) ? AddProductCommentV2Activity.class
                        : "2".equals(type) ? AddServiceCommentV2Activity.class : AddPetCommentV2Activity.class;
                Intent intent = new Intent(this, target);
                intent.putExtra("orderNo", orderNo);
                startActivityForResult(intent, REFRESH);
                break;
            }
            case "申请退款": {
                Intent intent = new Intent(this, ApplyReturnProductResultActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("orderType", type);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REFRESH);
                break;
            }
            case "售后中":
            case "售后完成": {
                Intent intent = new Intent(this, MyReturnOrderDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("orderType", type);
                // Started without a request code, so returning from the after-sales detail never
                // reloads the list.
                startActivity(intent);
                break;
            }
            case "联系卖家":
                // Passes no number taken from the order; UserHelpUtils.callPhone gets only this
                // activity.
                UserHelpUtils.callPhone(this);
                break;
            default:
                // 立即退款, 退换/售后, 查看券码: the detail screen holds these steps.
                openDetail(item);
                break;
        }
    }

    /**
     * Shows PopDeleteOrderTip with the given message. Both buttons dismiss it, and only the sure
     * button then runs action, after the dismiss.
     */
    private void confirm(String message, final Runnable action) {
        final PopDeleteOrderTip tip = new PopDeleteOrderTip(this, message);
        tip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
            @Override
            public void onSureClicked() {
                tip.dismiss();
                action.run();
            }

            @Override
            public void onCancelClicked() {
                tip.dismiss();
            }
        });
        tip.showPopupWindow();
    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> data) {
        // The same callback answers refresh, load-more and plain reloads, so whichever indicator
        // is running is stopped before the rows change.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list. Old rows are cleared first, and a null or empty answer leaves
        // the empty view showing instead.
        if (current == 1) {
            orderAdapter.getData().clear();
            if (data != null && data.size() > 0) {
                orderAdapter.setNewData(data);
            } else {
                orderAdapter.setEmptyView(emptyView);
                orderAdapter.notifyDataSetChanged();
            }
        } else if (data != null) {
            // Later pages append. A null page adds nothing.
            orderAdapter.addData(data);
        }
        // An empty page ends paging. With 23 orders, pages 1 to 3 bring 10, 10 and 3 rows, page 4
        // brings none, and load-more stays off until the next reload.
        if (data == null || data.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * Cancel, delete and receipt each reload from page 1, since the order may now belong to
     * another tab or be gone.
     */
    @Override
    public void cancelOrder() {
        ToastUtils.showToast(this, "订单已取消");
        reload();
    }

    @Override
    public void deleteOrder() {
        ToastUtils.showToast(this, "删除订单成功");
        reload();
    }

    @Override
    public void orderComfirm() {
        ToastUtils.showToast(this, "收货成功");
        reload();
    }

    @Override
    public void productRemind() {
        ToastUtils.showToast(this, "提醒卖家发货成功");
    }

    @Override
    public void productExpress() {

    }

    @Override
    public void petExpress() {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity t) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity t) {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity t) {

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
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any screen opened with REFRESH that returns RESULT_OK reloads
        // from page 1.
        if (resultCode == RESULT_OK && requestCode == REFRESH) {
            reload();
        }
    }
}
