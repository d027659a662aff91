/*
 * Shows a merchant's product orders as a paged, pull-to-refresh list, and lets the merchant open
 * an order's detail or upload logistics for it. getData sends page requests to OrderV2Presenter,
 * and the list comes back through the IOrderV2View callbacks. showOrderListResult replaces the
 * rows or appends to them, depending on the paging field current. Every click stores the row index
 * in mPosition before it starts an activity for result. onActivityResult then uses that index to
 * change the row's status in place. The status filter is read from the fragment arguments in
 * initData and is sent with every request.
 */
package com.ralnezo.ui.merchant;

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
import com.ralnezo.adapter.MerchantBaseV2OrderAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.ui.myorder.ProductOrderDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MerchantProductOrderFragment extends LazyBaseFragment implements IOrderV2View {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;

    private OrderV2Presenter orderV2Presenter;
    private MerchantBaseV2OrderAdapter baseV2OrderAdapter;
    private RLoadingDialog rLoadingDialog;
    /**
     * 1-based page number sent as "current". onRefresh and setUserVisibleHint reset it to 1, and
     * onLoadmore increments it before requesting. showOrderListResult treats 1 as a replace and
     * any other value as an append.
     */
    private int current=1;
    /**
     * Status filter sent with every request. It stays -1 when there are no arguments. When
     * arguments exist but lack "status", Bundle.getInt gives 0.
     */
    private int status=-1;

    /**
     * Adapter index of the last clicked row, read by onActivityResult to update that row. It has
     * to still point at the same row when the result arrives.
     */
    private int mPosition=0;
    private View emptyView;

    /**
     * Request code shared by the detail screen and the logistics upload screen, so an OK result
     * from either one updates the row at mPosition.
     */
    public static final int PRODUCT_UPLOAD_EXPRESS = 1001;

    /**
     * Requests one page of 10 orders with orderType 1 for the current page and status. It must not
     * run before initView, which creates orderV2Presenter. The results are handled in
     * showOrderListResult.
     */
    private void getData() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("limit", "10");
        params.put("current", current);
        params.put("orderType", 1);
        params.put("status", status);
        params.put("queryType", 1);
        orderV2Presenter.getOrderList(getActivity(), params);
    }

    /**
     * Factory that attaches the caller's bundle as arguments; initData later reads its "status"
     * entry.
     */
    public static MerchantProductOrderFragment getInstance(Bundle bundle) {
        MerchantProductOrderFragment fragment =new MerchantProductOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getContentView() {
        // Inflated without a parent, so the root view's layout params are not resolved against a
        // container here.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_v2_base_order, null);
    }

    @Override
    protected boolean isLazyLoad() {
        // Returns false, so the base class does not treat this fragment as lazy-loaded. Loading is
        // driven from initData and setUserVisibleHint instead.
        return false;
    }

    @Override
    protected void initView() {
        // Inflated with the list's parent to get layout params but not attached. It is given to
        // the adapter only when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog= new RLoadingDialog(getActivity(),true);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        // Allows load-more even when the rows do not fill the screen, and auto-load fires when the
        // list reaches its end.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration makes the footer collapse as soon as finishLoadmore is called.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances to the next page before requesting it; because current is no longer 1,
                // the result is appended.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data flag that showOrderListResult may have set, so load-more
                // works again after a refresh.
                refreshLayout.setLoadmoreFinished(false);
                current=1;
                getData();
            }
        });
        baseV2OrderAdapter = new MerchantBaseV2OrderAdapter(new ArrayList<BaseV2OrderEntity>());
        rvOrder.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        rvOrder.setAdapter(baseV2OrderAdapter);
        orderV2Presenter = new OrderV2Presenter(this,this);

        baseV2OrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the row so onActivityResult can update it when the detail screen returns
                // OK.
                mPosition=position;
                Intent intent =new Intent(getActivity(), ProductOrderDetailActivity.class);
                intent.putExtra("orderNo", baseV2OrderAdapter.getData().get(position).getOrderNo());
                intent.putExtra("position",mPosition);
                intent.putExtra("isMerchant",true);
                startActivityForResult(intent,PRODUCT_UPLOAD_EXPRESS);
            }
        });
        baseV2OrderAdapter.setOnButtonOnClick(new MerchantBaseV2OrderAdapter.ButtonOnClickListener() {
            @Override
            public void buttonClick1(int position, BaseV2OrderEntity item) {
                mPosition=position;
                // Only an order of type "1" with status "1" opens the logistics upload screen; any
                // other combination, or a status MyUtil.checkIsNotNull rejects, does nothing.
                switch (item.getOrderType()){
                    case "1":
                        if (MyUtil.checkIsNotNull(item.getStatus())){
                            switch (item.getStatus()){
                                case "1":
                                    Intent intent =new Intent(getActivity(), MerchantUploadProductLogisticsActivity.class);
                                    intent.putExtra("orderNo", baseV2OrderAdapter.getData().get(position).getOrderNo());
                                    intent.putExtra("position",mPosition);
                                    startActivityForResult(intent,PRODUCT_UPLOAD_EXPRESS);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void subRvClick(int position, BaseV2OrderEntity item) {
                // A tap inside a row's nested list opens the same detail screen as a row tap, but
                // only for type "1" orders. It uses the item passed in rather than looking it up
                // by position.
                mPosition=position;
                switch (item.getOrderType()){
                    case "1":
                        Intent intent =new Intent(getActivity(), ProductOrderDetailActivity.class);
                        intent.putExtra("orderNo", item.getOrderNo());
                        intent.putExtra("position",mPosition);
                        intent.putExtra("isMerchant",true);
                        startActivityForResult(intent,PRODUCT_UPLOAD_EXPRESS);
                        break;
                    default:
                        break;
                }


            }
        });

    }

    @Override
    protected void initData() {
        if (getArguments()!=null) {
            status = getArguments().getInt("status");
        }
        // The host must be MerchantOrderActivity or this cast fails. This local page index is
        // separate from the paging field current.
        int current = ((MerchantOrderActivity) getActivity()).getCurrentItem();

        // Loads only when this fragment's status matches the host's current item: items 0 to 4 map
        // to statuses -1, 0, 1, 2 and 3. For example, item 2 with status 1 fetches, while item 2
        // with status 0 does not fetch here.
        switch (current){
            case 0:
                if  (status==-1){
                    getData();
                }
                break;
            case 1:
                if  (status==0){
                    getData();
                }
                break;
            case 2:
                if  (status==1){
                    getData();
                }
                break;
            case 3:
                if  (status==2){
                    getData();
                }
                break;
            case 4:
                if  (status==3){
                    getData();
                }
                break;
        }

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Stops the dialog and whichever spinner is active. refreshLayout is null once the view
        // binding has been unbound, hence the checks.
        rLoadingDialog.dismiss();
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String cont) {
        ToastUtils.showToast(getActivity(),cont);
    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> data) {
        // Ends the load-more or refresh animation here too, so no spinner is left running
        // whichever of this and closeLoading runs first.
        if (refreshLayout!=null && refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout!=null && refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        // On page 1 the list is replaced: non-empty data becomes the new list, otherwise the empty
        // view shows. Later pages are appended, and a null later page is ignored.
        if (current==1) {
            baseV2OrderAdapter.getData().clear();
            if (data != null && data.size() > 0) {
                baseV2OrderAdapter.setNewData(data);
            } else {
                baseV2OrderAdapter.setEmptyView(emptyView);
                baseV2OrderAdapter.notifyDataSetChanged();
            }
        } else if (data != null) {
            baseV2OrderAdapter.addData(data);
        }
        // An empty or null result on any page stops further load-more; for example, page 3
        // returning 0 rows. onRefresh and setUserVisibleHint clear this flag again.
        if (data==null||data.size()==0){
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * This list does not use the detail, cancel, delete and other order callbacks from
     * IOrderV2View, so they do nothing.
     */
    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity entity) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity entity) {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity) {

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
    public void qrCodeValidate() {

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
    public void addComment() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity result = getActivity();
        // Only RESULT_OK changes anything; a cancelled detail or logistics screen leaves the row
        // as it was.
        if (resultCode==result.RESULT_OK) {
            switch (requestCode) {
                case PRODUCT_UPLOAD_EXPRESS:
                    // Sets the row's status to "2" locally without fetching again, relying on the
                    // mPosition stored by the click that started the activity.
                    baseV2OrderAdapter.getData().get(mPosition).setStatus("2");
                    baseV2OrderAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once mView is set. Each time the fragment becomes visible, it re-enables
        // load-more and fetches page 1 again, which replaces the list.
        if (isVisibleToUser && mView != null){
            refreshLayout.setLoadmoreFinished(false);
            current=1;
            getData();
        }
    }
}
