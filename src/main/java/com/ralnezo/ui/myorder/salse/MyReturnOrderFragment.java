/*
 * Shows a paged list of ReturnOrderEntity rows and lets each row open its detail screen, upload
 * return shipping, cancel, delete or confirm receipt. Requests go out through SalesOrderPresenter
 * in getData, which sends the shared page index current, and results come back through
 * showReturnOrderListResult, which replaces the list for page 1 and appends later pages.
 * Pull-to-refresh, load-more, the tab becoming visible, the cancel, delete and express callbacks,
 * and an OK result from a launched screen all reset or advance current and then call getData.
 * initView must run before any of these paths, because it creates the adapter and the presenter
 * they use.
 */
package com.ralnezo.ui.myorder.salse;

import android.app.Activity;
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
import com.ralnezo.adapter.MyReturnProductOrderAdapter;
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
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Acts as the view for both presenter interfaces, but only the sales-order callbacks and the
 * loading and toast methods do work here; the order-V2 callbacks have empty bodies.
 */
public class MyReturnOrderFragment extends LazyBaseFragment implements ISalesOrderView, IOrderV2View {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    /**
     * Layout shown by the adapter when page 1 comes back empty; it is inflated once in initView
     * and reused for every empty result.
     */
    private View emptyView;
    /**
     * 1-based page index sent with each list request; it is reset to 1 before a full reload and
     * incremented before a load-more, so it always names the page being requested.
     */
    private int current = 1;
    private OrderV2Presenter orderV2Presenter;
    private MyReturnProductOrderAdapter myReturnProductOrderAdapter;


    private SalesOrderPresenter salesOrderPresenter;
    /**
     * Filter sent as "type" in each list request; it stays -1 unless the arguments override it in
     * initData.
     */
    private int type = -1;
    private RLoadingDialog rLoadingDialog;
    /**
     * Request code for every screen launched from this list; onActivityResult reloads only when
     * this code comes back with RESULT_OK.
     */
    private static final int REFRESH = 256;
    private int mPosition = 0;

    /**
     * Builds the list request for the current page with a fixed page size of 10 and fixed
     * orderType -1 and queryType 0; the sorted TreeMap is passed straight to the presenter, whose
     * answer arrives in showReturnOrderListResult.
     */
    private void getData() {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("limit", "10");
        param.put("current", current);
        param.put("type", type);
        param.put("orderType", -1);
        param.put("queryType", 0);
        salesOrderPresenter.getSalesOrderList(getActivity(), param);
    }

    /**
     * Factory that attaches the given bundle as arguments, so initData can read "type" from it
     * later.
     */
    public static MyReturnOrderFragment getInstance(Bundle bundle) {
        MyReturnOrderFragment baseOrderFragment = new MyReturnOrderFragment();
        baseOrderFragment.setArguments(bundle);
        return baseOrderFragment;
    }


    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_v2_base_order, null);
    }

    @Override
    protected void initView() {
        // Inflated against the RecyclerView's parent for correct layout params but not attached,
        // because the adapter adds it itself through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A finish duration of 0 makes the footer close at once when loading ends, with no delay
        // before the next auto load-more.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page index is advanced before the request, so after a refresh two load-mores
                // ask for page 3.
                current = current + 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the "no more data" flag set after an earlier empty page, otherwise
                // load-more would stay disabled after the refresh.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();

            }
        });
        myReturnProductOrderAdapter = new MyReturnProductOrderAdapter(new ArrayList<ReturnOrderEntity>());
        rvOrder.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        rvOrder.setAdapter(myReturnProductOrderAdapter);
        // Created here, not in initData, because the refresh and load-more listeners above can
        // call getData as soon as the view is shown.
        salesOrderPresenter = new SalesOrderPresenter(this, this);

        myReturnProductOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReturnOrderEntity item = myReturnProductOrderAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), MyReturnOrderDetailActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                intent.putExtra("orderType", item.getOrderType());
                // Launched for a result so that an OK return from the detail screen reloads the
                // list from page 1.
                startActivityForResult(intent, REFRESH);
            }
        });

        myReturnProductOrderAdapter.setOnButtonOnClick(new MyReturnProductOrderAdapter.ButtonOnClickListener() {
            @Override
            public void buttonClick1(int position, ReturnOrderEntity item, String type) {
                mPosition = position;
                // The adapter passes the label of the tapped button as type; the first button only
                // reacts to one label, which places a phone call through UserHelpUtils.
                if (MyUtil.checkIsNotNull(type)) {
                    if (type.equals("联系卖家")) {
                        UserHelpUtils.callPhone(getActivity());
                    }

                }

            }

            @Override
            public void buttonClick2(int position, ReturnOrderEntity item, String type) {
                mPosition = position;
                if (MyUtil.checkIsNotNull(type)) {
                    if (type.equals("取消售后")) {
                        PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "确定取消售后订单吗？");
                        popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                // Each confirmation sends only the row's id; the list is refreshed
                                // later by the matching presenter callback, not here.
                                popDeleteOrderTip.dismiss();
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("id", item.getId());
                                salesOrderPresenter.getSalesCancel(getActivity(), map);
                            }

                            @Override
                            public void onCancelClicked() {
                                popDeleteOrderTip.dismiss();
                            }
                        });
                        popDeleteOrderTip.showPopupWindow();

                    } else if (type.equals("查看详情")) {
                        Intent intent = new Intent(getActivity(), MyReturnOrderDetailActivity.class);
                        intent.putExtra("orderNo", item.getOrderNo());
                        intent.putExtra("orderType", item.getOrderType());
                        startActivityForResult(intent, REFRESH);
                    } else if (type.equals("上传物流信息")) {
                        // The upload screen depends on the string orderType: "1" opens the product
                        // form, "3" the pet form, and any other value does nothing.
                        if (item.getOrderType().equals("1")) {
                            Intent intent = new Intent(getActivity(), UploadProductLogisticsActivity.class);
                            intent.putExtra("orderNo", item.getOrderNo());
                            intent.putExtra("orderType", item.getOrderType());
                            startActivityForResult(intent, REFRESH);
                        } else if (item.getOrderType().equals("3")) {
                            Intent intent = new Intent(getActivity(), UploadPetLogisticsActivity.class);
                            intent.putExtra("orderNo", item.getOrderNo());
                            intent.putExtra("orderType", item.getOrderType());
                            startActivityForResult(intent, REFRESH);
                        }
                    } else if (type.equals("查看物流详情")) {
                        Intent intent = new Intent(getActivity(), MyReturnOrderDetailActivity.class);
                        intent.putExtra("orderNo", item.getOrderNo());
                        intent.putExtra("orderType", item.getOrderType());
                        startActivityForResult(intent, REFRESH);
                    } else if (type.equals("删除订单")) {
                        PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "确定删除订单吗？删除后无法恢复");
                        popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                popDeleteOrderTip.dismiss();
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("id", item.getId());
                                salesOrderPresenter.deleteOrder(getActivity(), map);
                            }

                            @Override
                            public void onCancelClicked() {
                                popDeleteOrderTip.dismiss();
                            }
                        });
                        popDeleteOrderTip.showPopupWindow();

                    } else if (type.equals("确认收货")) {

                        PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "确认收货后,钱会打到商家账户");
                        popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                popDeleteOrderTip.dismiss();
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("id", item.getId());
                                salesOrderPresenter.getUserConfirm(getActivity(), map);
                            }

                            @Override
                            public void onCancelClicked() {
                                popDeleteOrderTip.dismiss();
                            }
                        });
                        popDeleteOrderTip.showPopupWindow();

                    }
                }

            }

            @Override
            public void subRvClick(int position, ReturnOrderEntity item) {
                mPosition = position;
                Intent intent = new Intent(getActivity(), MyReturnOrderDetailActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                intent.putExtra("orderType", item.getOrderType());
                startActivityForResult(intent, REFRESH);
            }
        });


    }

    @Override
    protected void initData() {
        // Arguments are optional; without them type keeps its default of -1.
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing, so a bundle without "type" gives 0,
            // not -1, and skips the first load below.
            type = getArguments().getInt("type");
            LogUtils.d("devtag", "bb==" + type);
        }
        orderV2Presenter = new OrderV2Presenter(this, this);
        // The first load happens here only for type -1; other types load through
        // setUserVisibleHint when the tab is shown.
        if (type == -1) {
            getData();
        }
    }


    /**
     * After a delete the list reloads from page 1, so the removed row disappears and paging starts
     * over.
     */
    @Override
    public void showSalesDeleteOrder() {
        ToastUtils.showToast(getActivity(), "删除订单成功");
        current = 1;
        getData();
    }

    @Override
    public void showReturnOrderListResult(List<ReturnOrderEntity> results) {
        if (refreshLayout != null && refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (current == 1) {
            // Page 1 replaces the whole list; clearing first also removes old rows when the new
            // result is empty and only the empty view is shown.
            myReturnProductOrderAdapter.getData().clear();
            if (results != null && results.size() > 0) {
                myReturnProductOrderAdapter.setNewData(results);
            } else {
                myReturnProductOrderAdapter.setEmptyView(emptyView);
                myReturnProductOrderAdapter.notifyDataSetChanged();

            }
        } else if (results != null) {
            // Later pages are appended; a null page leaves the list unchanged.
            myReturnProductOrderAdapter.addData(results);
        }
        // An empty page means there is nothing more to load
        if (results == null || results.size() == 0)
            refreshLayout.setLoadmoreFinished(true);

    }

    @Override
    public void showSalesCancel() {
        // A successful cancel and an uploaded express both reload from page 1 so the rows show
        // their new state.
        current = 1;
        getData();
    }

    @Override
    public void showUserExPress() {
        current = 1;
        getData();
    }


    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> results) {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void petExpress() {

    }


    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity entity) {

    }

    @Override
    public void showMerchantExPress() {

    }

    @Override
    public void showMerchantConfirm() {

    }

    @Override
    public void showUserConfirm() {

    }

    @Override
    public void showSalesAudit() {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity results) {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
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
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible, but only after the view exists, because
        // getData reaches the presenter created in initView. The page index is reset here, so the
        // list reloads from page 1.
        if (isVisibleToUser) {
            if (mView != null) {
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with the REFRESH request code reloads from page 1; a cancelled screen or
        // any other code leaves the list as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REFRESH:
                        current = 1;
                        getData();
                        break;
                    default:
                        break;

                }
                break;

            default:
                break;
        }

    }
}
