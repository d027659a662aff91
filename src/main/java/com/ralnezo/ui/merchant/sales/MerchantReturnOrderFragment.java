/*
 * Shows a paged list of merchant return or after-sales orders and runs the actions the list's
 * buttons offer. getData sends the current page number and the filter taken from the arguments to
 * SalesOrderPresenter, and showReturnOrderListResult either replaces or appends the adapter's rows
 * depending on whether the page is 1. Pull-to-refresh, becoming the visible tab, a successful
 * audit, delete or confirm, and an OK result from any screen started with REFRESH or REFUSE all
 * reset the page to 1 and reload. Load-more increments the shared page counter before it requests.
 * The button callbacks choose their action by comparing the button's displayed Chinese title, so
 * those strings must match what the adapter shows.
 */
package com.ralnezo.ui.merchant.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.MerchantReturnBaseV2OrderAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ReturnOrderEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.iface.ISalesOrderView;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.mvp.presenter.SalesOrderPresenter;
import com.ralnezo.ui.merchant.MerchantUploadPetLogisticsActivity;
import com.ralnezo.ui.merchant.MerchantUploadProductLogisticsActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MerchantReturnOrderFragment extends LazyBaseFragment implements ISalesOrderView, IOrderV2View {
    /**
     * One-based page number sent as "current"; 1 means the next result replaces the list, and any
     * higher value means it is appended.
     */
    private int current = 1;
    /**
     * Defaults to -1 and is overwritten by the "orderType" argument in initData; it is sent
     * unchanged as a request filter.
     */
    private int orderType = -1;
    /**
     * Defaults to -1; initData overwrites it from the "type" argument, and only a value of -1
     * there triggers a load during initData.
     */
    private int type = -1;

    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    private MerchantReturnBaseV2OrderAdapter merchantReturnBaseV2OrderAdapter;
    private RLoadingDialog rLoadingDialog;
    //空布局
    private View emptyView;
    private SalesOrderPresenter salesOrderPresenter;
    private OrderV2Presenter orderV2Presenter;

    /**
     * Request codes for detail or upload screens (REFRESH) and the refuse screen (REFUSE);
     * onActivityResult handles both the same way.
     */
    private static final int REFRESH = 257;
    private static final int REFUSE = 258;

    /**
     * Builds a request for page current with a fixed page size of 10 and queryType 1; the TreeMap
     * keeps the parameters sorted by key. The result arrives through showReturnOrderListResult.
     */
    private void getData() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("limit", "10");
        treeMap.put("current", current);
        treeMap.put("orderType", orderType);
        treeMap.put("type", type);
        treeMap.put("queryType", 1);
        salesOrderPresenter.getSalesOrderList(getActivity(), treeMap);
    }

    /**
     * Factory that attaches the caller's bundle, which initData later reads for "type" and
     * "orderType".
     */
    public static MerchantReturnOrderFragment getInstance(Bundle bundle) {
        MerchantReturnOrderFragment newFragment = new MerchantReturnOrderFragment();
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_v2_base_order, null);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initView() {
        //空布局
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        //设置智能刷新控件属性
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets load-more fire even when the list is shorter than the screen, so a short first page
        // can still trigger page 2.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration makes the footer drop its loading state immediately when
        // finishLoadmore is called.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request, so the result for page 2 or later is
                // appended rather than replacing the list.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more, which an earlier empty page may have switched off, before
                // reloading from page 1.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        merchantReturnBaseV2OrderAdapter = new MerchantReturnBaseV2OrderAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        rvOrder.setAdapter(merchantReturnBaseV2OrderAdapter);

        // The presenter is created here, after the adapter exists, and initData and every later
        // reload depend on it.
        salesOrderPresenter = new SalesOrderPresenter(this, this);

        //item点击，跳转到退货订单详情页面
        merchantReturnBaseV2OrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, which
                // showReturnOrderListResult keeps in sync with what is shown.
                ReturnOrderEntity returnOrderEntity = merchantReturnBaseV2OrderAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), MerchantReturnOrderDetailActivity.class);
                intent.putExtra("orderNo", returnOrderEntity.getOrderNo());
                intent.putExtra("orderType", returnOrderEntity.getOrderType());
                // Started for a result so that an OK return from the detail screen reloads page 1.
                startActivityForResult(intent, REFRESH);
            }
        });
        //按钮点击
        merchantReturnBaseV2OrderAdapter.setOnButtonOnClick(new MerchantReturnBaseV2OrderAdapter.ButtonOnClickListener() {
            @Override
            public void buttonClick1(int position, ReturnOrderEntity entity, String title) {
                // Buttons with a null or blank title, or any title other than the two handled
                // here, do nothing.
                if (MyUtil.checkIsNotNull(title)) {
                    if (title.equals("拒绝申请")) {
                        Intent intent = new Intent(getActivity(), MerchantRefuseApplyActivity.class);
                        intent.putExtra("orderNo", entity.getOrderNo());
                        intent.putExtra("orderType", entity.getOrderType());
                        startActivityForResult(intent, REFUSE);
                    } else if (title.equals("联系买家")) {
                        // Calls a number chosen by UserHelpUtils; no buyer details from the entity
                        // are passed to it.
                        UserHelpUtils.callPhone(getActivity());
                    }
                }
            }

            @Override
            public void buttonClick2(int position, ReturnOrderEntity item, String title) {
                if (MyUtil.checkIsNotNull(title)) {
                    if (title.equals("删除订单")) {
                        // Deletion goes through a confirmation popup; only onSureClicked sends the
                        // request, keyed by the item's id, and showSalesDeleteOrder then reloads
                        // page 1.
                        PopDeleteOrderTip popDeleteOrderTip1 = new PopDeleteOrderTip(mContext, "确定删除订单吗？删除后无法恢复");
                        popDeleteOrderTip1.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                popDeleteOrderTip1.dismiss();
                                TreeMap<String, Object> map1 = new TreeMap<>();
                                map1.put("id", item.getId());
                                salesOrderPresenter.deleteOrder(getActivity(), map1);
                            }

                            @Override
                            public void onCancelClicked() {
                                popDeleteOrderTip1.dismiss();
                            }
                        });
                        popDeleteOrderTip1.showPopupWindow();
                    } else if (title.equals("查看详情")) {
                        Intent intent = new Intent(getActivity(), MerchantReturnOrderDetailActivity.class);
                        intent.putExtra("orderNo", item.getOrderNo());
                        intent.putExtra("orderType", item.getOrderType());
                        startActivityForResult(intent, REFRESH);
                    } else if (title.equals("同意退款") || title.equals("同意退货退款") || title.equals("同意换货")) {
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        treeMap.put("id", item.getId());
                        treeMap.put("status", 1);
                        salesOrderPresenter.getSalesAudit(getActivity(), treeMap);
                    } else if (title.equals("上传物流信息")) {
                        // The upload screen depends on the order type: "1" opens the product
                        // logistics upload, "3" opens the pet logistics upload, and any other type
                        // does nothing. A null order type would throw here.
                        if (item.getOrderType().equals("1")) {
                            Intent intent = new Intent(getActivity(), MerchantUploadProductLogisticsActivity.class);
                            intent.putExtra("orderNo", item.getOrderNo());
                            intent.putExtra("returnOrder", true);
                            startActivityForResult(intent, REFRESH);
                        } else if (item.getOrderType().equals("3")) {
                            Intent intent = new Intent(getActivity(), MerchantUploadPetLogisticsActivity.class);
                            intent.putExtra("orderNo", item.getOrderNo());
                            intent.putExtra("returnOrder", true);
                            startActivityForResult(intent, REFRESH);
                        }
                    } else if (title.equals("确认收货")) {
                        // Merchant receipt confirmation is sent only after the popup is accepted;
                        // showMerchantConfirm shows a toast and reloads page 1.
                        PopDeleteOrderTip popDeleteOrderTip1 = new PopDeleteOrderTip(mContext, "温馨提示,确认收货?");
                        popDeleteOrderTip1.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                popDeleteOrderTip1.dismiss();
                                TreeMap<String, Object> map1 = new TreeMap<>();
                                map1.put("id", item.getId());
                                salesOrderPresenter.getMerchantConfirm(getActivity(), map1);
                            }

                            @Override
                            public void onCancelClicked() {
                                popDeleteOrderTip1.dismiss();
                            }
                        });
                        popDeleteOrderTip1.showPopupWindow();
                    }
                }
            }

            @Override
            public void subRvClick(int position, ReturnOrderEntity entity) {
                Intent intent = new Intent(getActivity(), MerchantReturnOrderDetailActivity.class);
                intent.putExtra("orderNo", entity.getOrderNo());
                intent.putExtra("orderType", entity.getOrderType());
                startActivityForResult(intent, REFRESH);
            }
        });
    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0 for a missing key, so arguments without "type" give 0 rather
        // than -1, and no load happens here in that case.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            orderType = getArguments().getInt("orderType");
        }
        orderV2Presenter = new OrderV2Presenter(this, this);
        // When type is not -1, the first load is left to setUserVisibleHint for when the tab
        // becomes visible.
        if (type == -1) {
            getData();
        }
    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> data) {

    }

    @Override
    public void showSalesAudit() {
        current = 1;
        getData();
    }

    @Override
    public void showSalesDeleteOrder() {
        ToastUtils.showToast(getActivity(), "删除订单成功");
        current = 1;
        getData();
    }

    @Override
    public void showSalesCancel() {

    }

    /**
     * Completes any running refresh or load-more animation first, then applies the page. For
     * example, with current 1 and 10 rows, the list is replaced; with current 3 and 4 rows, they
     * are appended.
     */
    @Override
    public void showReturnOrderListResult(List<ReturnOrderEntity> data) {
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (current == 1) {
            // Clears the list before deciding, so an empty first page leaves no old rows and shows
            // the empty view instead.
            merchantReturnBaseV2OrderAdapter.getData().clear();

            if (data != null && data.size() > 0) {
                merchantReturnBaseV2OrderAdapter.setNewData(data);

            } else {
                merchantReturnBaseV2OrderAdapter.setEmptyView(emptyView);
                merchantReturnBaseV2OrderAdapter.notifyDataSetChanged();
            }
        } else if (data != null) {
            merchantReturnBaseV2OrderAdapter.addData(data);
        }
        // Only a null or empty page turns off load-more. A final short page, such as 4 of 10 rows,
        // leaves it on, and the next empty response is what stops it.
        if (data == null || data.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showMerchantExPress() {

    }

    @Override
    public void showUserExPress() {

    }

    @Override
    public void showMerchantConfirm() {
        ToastUtils.showToast(getActivity(), "确认收货成功");
        current = 1;
        getData();
    }

    @Override
    public void showUserConfirm() {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity entity) {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity entity) {

    }

    @Override
    public void petExpress() {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Also ends the refresh and load-more animations, so they stop even when the list callback
        // never arrives, for example after a failed request.
        rLoadingDialog.dismiss();
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String error) {
        ToastUtils.showToast(getActivity(), error);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mView is null until the view is created, and visibility can change before that. Each
        // time the tab becomes visible it reloads from page 1.
        if (isVisibleToUser && mView != null) {
            refreshLayout.setLoadmoreFinished(false);
            current = 1;
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out, leaves the list as it is.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case REFRESH:
                case REFUSE:
                    current = 1;
                    getData();
                    break;
            }
        }
    }
}
