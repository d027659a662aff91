/*
 * Shows a merchant's service orders as a paged, pull-to-refresh list, and lets the merchant verify
 * an order by scanning a QR code. Paging, the empty view and the load-more state work through
 * getData, showOrderListResult and the refresh listener. When a row's serviceStatus is "0", its
 * button asks for camera permission and starts the scanner. onActivityResult parses the scan into
 * orderSn and userId and sends them to the presenter. The qrCodeValidate callback then shows a
 * confirmation and sets the clicked row's serviceStatus to "1". mPosition carries that row index
 * across these steps.
 */
package com.ralnezo.ui.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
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
import com.ralnezo.ui.my.qrcode.MyCaptureActivity;
import com.ralnezo.ui.myorder.ServiceOrderDetailActivity;
import com.ralnezo.utils.JsonUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.PopCodeValidTip;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MerchantServiceOrderFragment extends LazyBaseFragment implements IOrderV2View {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;

    private OrderV2Presenter orderV2Presenter;
    private MerchantBaseV2OrderAdapter baseV2OrderAdapter;
    private RLoadingDialog rLoadingDialog;
    private int current=1;
    private int orderType=-1;
    /**
     * Status filter sent with every request. It stays -1 without arguments, and becomes 0 via
     * Bundle.getInt when arguments exist but lack "status".
     */
    private int status=-1;
    /**
     * Row index set by every click and button handler. qrCodeValidate and the REFRESH_PAGE result
     * both update the row at this index.
     */
    private int mPosition=0;
    private View emptyView;

    /**
     * Request code for the scanner screen; its result carries the scanned text.
     */
    public static final int SCAN_CODE = 1005;
    /**
     * Request code for the service detail screen; an OK result from it sets the clicked row's
     * serviceStatus to "1".
     */
    public static final int REFRESH_PAGE = 1006;

    /**
     * Requests one page of 10 orders with orderType 2 for the current page and status.
     * orderV2Presenter must already exist, which initView ensures.
     */
    private void getData() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("limit", "10");
        params.put("current", current);
        params.put("orderType", 2);
        params.put("status", status);
        params.put("queryType", 1);
        orderV2Presenter.getOrderList(getActivity(), params);
    }

    /**
     * Factory that attaches the caller's bundle as arguments; initData reads its "status" entry.
     */
    public static MerchantServiceOrderFragment getInstance(Bundle bundle) {
        MerchantServiceOrderFragment fragment =new MerchantServiceOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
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
        // Kept detached and handed to the adapter only when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog= new RLoadingDialog(getActivity(),true);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        // Allows load-more even when the rows do not fill the screen, and auto-load fires at the
        // list's end.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // The footer collapses as soon as finishLoadmore is called.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page first, so showOrderListResult appends rather than
                // replaces.
                current++;
                getData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears any no-more-data flag and restarts from page 1, which replaces the list.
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
                // Records the row so an OK result from the detail screen updates it.
                mPosition=position;
                Intent intent =new Intent(getActivity(), ServiceOrderDetailActivity.class);
                intent.putExtra("orderNo", baseV2OrderAdapter.getData().get(position).getOrderNo());
                intent.putExtra("position",mPosition);
                intent.putExtra("isMerchant",true);
                startActivityForResult(intent,REFRESH_PAGE);
            }
        });
        baseV2OrderAdapter.setOnButtonOnClick(new MerchantBaseV2OrderAdapter.ButtonOnClickListener() {
            @Override
            public void buttonClick1(int position, BaseV2OrderEntity item) {
                mPosition=position;
                // Only serviceStatus "0" starts the scan flow; any other value, or one
                // MyUtil.checkIsNotNull rejects, does nothing.
                if (MyUtil.checkIsNotNull(item.getServiceStatus())){
                    switch (item.getServiceStatus()){
                        case "0":
                            // XXPermissions asks for the camera at runtime and answers through the
                            // callback, so the scanner starts only after a grant.
                            XXPermissions.with(getActivity())
                                    .permission(Manifest.permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // The scanner's result comes back to onActivityResult
                                            // under SCAN_CODE, where mPosition still names this
                                            // row.
                                            startActivityForResult(new Intent(getActivity(), MyCaptureActivity.class),SCAN_CODE);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never is true when the user chose not to be asked
                                            // again, so the app's permission settings page is
                                            // opened for a manual grant. Otherwise only a failure
                                            // toast is shown.
                                            if(never){
                                                ToastUtils.showToast(getActivity(),"被永久拒绝授权，请手动授予相机权限");
                                                XXPermissions.startPermissionActivity(getActivity());
                                            }else {
                                                ToastUtils.showToast(getActivity(),"获取打开相机权限失败");
                                            }
                                        }
                                    });
                            break;
                        default:
                            break;
                    }
                }

            }

            @Override
            public void subRvClick(int position, BaseV2OrderEntity item) {
                // A tap inside a row's nested list opens the detail screen for the item passed in,
                // with no order type check.
                mPosition=position;
                Intent intent =new Intent(getActivity(), ServiceOrderDetailActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                intent.putExtra("position",mPosition);
                intent.putExtra("isMerchant",true);
                startActivityForResult(intent,REFRESH_PAGE);
            }
        });


    }

    @Override
    protected void initData() {
        if (getArguments()!=null) {
            status = getArguments().getInt("status");
        }
        // The host must be MerchantOrderActivity. This local page index is separate from the
        // paging field current.
        int current = ((MerchantOrderActivity) getActivity()).getCurrentItem();

            // Items 0 to 3 map to statuses -1, 0, 1 and 3; for example, item 3 fetches only when
            // status is 3, and status 2 matches no item here.
            switch (current) {
                case 0:
                    if (status == -1) {
                        getData();
                    }
                    break;
                case 1:
                    if (status == 0) {
                        getData();
                    }
                    break;
                case 2:
                    if (status == 1) {
                        getData();
                    }
                    break;
                case 3:
                    if (status == 3) {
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
        // Stops the dialog and any active spinner. refreshLayout is null after unbind, hence the
        // checks.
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
        // Ends the load-more or refresh animation whichever of this and closeLoading runs first.
        if (refreshLayout!=null && refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout!=null && refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list, or shows the empty view when there are no rows; later pages
        // append non-null data.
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
        // An empty or null page stops load-more until onRefresh or setUserVisibleHint clears the
        // flag.
        if (data==null||data.size()==0){
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * The detail, cancel and delete callbacks from IOrderV2View are not used by this list and do
     * nothing.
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
        // Shows a one-button popup whose confirm only dismisses it. The row update below runs at
        // once, without waiting for that click.
        PopCodeValidTip popCodeValidTip = new PopCodeValidTip(mContext,"服务已核销成功");
        popCodeValidTip.setOnItemClicked(new PopCodeValidTip.OnItemClicked() {
            @Override
            public void onSureClicked() {
                popCodeValidTip.dismiss();
            }
        });
        popCodeValidTip.showPopupWindow();
        // Sets the row recorded when the scan began to serviceStatus "1" locally, instead of
        // fetching the list again.
        baseV2OrderAdapter.getData().get(mPosition).setServiceStatus("1");
        baseV2OrderAdapter.notifyDataSetChanged();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once mView is set. Each time the fragment becomes visible, it re-enables
        // load-more and fetches page 1 again.
        if (isVisibleToUser && mView != null){
            refreshLayout.setLoadmoreFinished(false);
            current=1;
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity result = getActivity();
        // Only RESULT_OK results are handled, so a cancelled scan or detail screen changes
        // nothing.
        if (resultCode==result.RESULT_OK) {
            switch (requestCode) {
                case SCAN_CODE:
                    //扫描结果回调
                    String content = data.getStringExtra("SCAN_RESULT");
                    // The scanned text from the "SCAN_RESULT" extra is parsed as JSON. Its orderSn
                    // and userId values become the only two keys of the validation request.
                    String orderSn= JsonUtil.getJsonValuesString(content, "orderSn");
                    String userId=JsonUtil.getJsonValuesString(content, "userId");
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("orderSn", orderSn);
                    params.put("userId", userId);
                    // Success is handled in the qrCodeValidate view callback, which updates the
                    // row at mPosition.
                    orderV2Presenter.qrCodeValidate(getActivity(), params);
                    break;
                case REFRESH_PAGE:
                    // An OK return from the detail screen sets the row's serviceStatus to "1"
                    // without fetching again, relying on the mPosition stored by the click.
                    baseV2OrderAdapter.getData().get(mPosition).setServiceStatus("1");
                    baseV2OrderAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }
}
