/*
 * Shows a merchant's paged list of pet orders, filtered by the status passed in the fragment's
 * arguments. getData sends the page counter `current` to OrderV2Presenter, and showOrderListResult
 * either replaces the list or appends to it. Pull-to-refresh, load-more and the tab becoming
 * visible all change `current` before they request a page. `mPosition` records the row that was
 * acted on, so results coming back from child screens (detail, logistics upload, QR validation)
 * can set that row's status to "3". Row buttons choose the next screen from the order's postage
 * type.
 */
package com.ralnezo.ui.merchant;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import com.ralnezo.ui.myorder.PetOrderDetailActivity;
import com.ralnezo.utils.JsonUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.PopCodeValidTip;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * A tab fragment that is one of several status tabs inside MerchantOrderActivity, and acts as the
 * view callback for OrderV2Presenter.
 */
public class MerchantPetOrderFragment extends LazyBaseFragment implements IOrderV2View {
    private OrderV2Presenter orderV2Presenter;
    private MerchantBaseV2OrderAdapter baseV2OrderAdapter;
    /**
     * One-based page index sent as "current". Refresh and becoming visible reset it to 1, and
     * load-more increments it. showOrderListResult treats the value 1 as "replace the list" and
     * any other value as "append".
     */
    private int current = 1;
    private int orderType = -1;
    /**
     * Stays -1 until initData reads the "status" argument. It is sent unchanged as the status
     * filter.
     */
    private int status = -1;
    private View emptyView;
    private RLoadingDialog rLoadingDialog;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    /**
     * Request code used for both the detail screen and the logistics upload screens. Any RESULT_OK
     * returned under this code marks the row at mPosition as "3".
     */
    public static final int PET_UPLOAD_EXPRESS = 1002;
    /**
     * Request code for the QR scanner. Its result carries the JSON that is passed to
     * qrCodeValidate.
     */
    public static final int SCAN = 1003;

    /**
     * Adapter index of the last row the user clicked. It must be set before a child screen is
     * launched, because onActivityResult and qrCodeValidate update the row at this index.
     */
    private int mPosition = 0;

    /**
     * The bundle is expected to carry an int "status" that matches one of the host activity's
     * tabs.
     */
    public static MerchantPetOrderFragment getInstance(Bundle bundle) {
        MerchantPetOrderFragment fragment = new MerchantPetOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_v2_base_order, null);
    }

    private void getData() {
        // A TreeMap keeps the keys sorted. "limit" is a string, while the other values are ints.
        // orderType is always 3 and queryType is always 1. For example, a load-more on the
        // status-1 tab sends current=2, status=1, limit "10".
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("limit", "10");
        map.put("current", current);
        map.put("orderType", 3);
        map.put("status", status);
        map.put("queryType", 1);
        orderV2Presenter.getOrderList(getActivity(), map);
    }

    @Override
    protected void initView() {
        // The view is inflated against rvOrder's parent only to get its layout params. It is not
        // attached here, and the adapter shows it only when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//内容不满一页时是否可以上拉加载
        refreshLayout.setEnableAutoLoadmore(true);
        // A duration of 0 makes the footer finish with no delay after each page.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // The counter moves to the next page before the request, so page 1 becomes page 2.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Re-enables load-more, which showOrderListResult turns off after an empty page.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        baseV2OrderAdapter = new MerchantBaseV2OrderAdapter(new ArrayList<BaseV2OrderEntity>());
        rvOrder.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        rvOrder.setAdapter(baseV2OrderAdapter);
        // The presenter is created here, after the adapter, so it already exists when initData
        // calls getData.
        orderV2Presenter = new OrderV2Presenter(this, this);
        baseV2OrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept so a RESULT_OK from the detail screen updates this same row.
                mPosition = position;
                Intent intent = new Intent(getActivity(), PetOrderDetailActivity.class);
                intent.putExtra("orderNo", baseV2OrderAdapter.getData().get(position).getOrderNo());
                intent.putExtra("position", mPosition);
                intent.putExtra("isMerchant",true);
                startActivityForResult(intent, PET_UPLOAD_EXPRESS);
            }
        });

        baseV2OrderAdapter.setOnButtonOnClick(new MerchantBaseV2OrderAdapter.ButtonOnClickListener() {
            @Override
            public void buttonClick1(int position, BaseV2OrderEntity orderEntity) {
                mPosition = position;
                BaseV2OrderEntity entity = baseV2OrderAdapter.getData().get(position);
                // Only orderType "3" has button behaviour; any other type does nothing.
                switch (orderEntity.getOrderType()) {
                    case "3":
                        //宠物订单
                        if (MyUtil.checkIsNotNull(orderEntity.getStatus())) {
                            switch (orderEntity.getStatus()) {
                                case "0":
                                    ToastUtils.showToast(mContext, "宠物--提示买家付款");
                                    break;
                                case "1":
                                    // Postage type "0" opens the QR scanner once camera permission
                                    // is granted. The scan returns through SCAN.
                                    if (MyUtil.checkIsNotNull(entity.getPostageType()) && entity.getPostageType().equals("0")) {
                                        XXPermissions.with(getActivity())
                                                .permission(Manifest.permission.CAMERA)
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        startActivityForResult(new Intent(getActivity(), MyCaptureActivity.class), SCAN);
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        // `never` is true when the permission is permanently
                                                        // denied. In that case a request cannot show the
                                                        // prompt again, so the user is sent to the app's
                                                        // system settings page.
                                                        if (never) {
                                                            ToastUtils.showToast(getActivity(), "被永久拒绝授权，请手动授予相机权限");
                                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                            XXPermissions.startPermissionActivity(getActivity());
                                                        } else {
                                                            ToastUtils.showToast(getActivity(), "获取打开相机权限失败");
                                                        }
                                                    }
                                                });
                                    } else if (MyUtil.checkIsNotNull(entity.getPostageType()) && entity.getPostageType().equals("3")) {
                                        Intent intent1 = new Intent(getActivity(), MerchantUploadPetLogisticsActivity2.class);
                                        intent1.putExtra("orderNo", entity.getOrderNo());
                                        startActivityForResult(intent1, PET_UPLOAD_EXPRESS);
                                    } else {
                                        Intent intent1 = new Intent(getActivity(), MerchantUploadPetLogisticsActivity.class);
                                        intent1.putExtra("orderNo", entity.getOrderNo());
                                        startActivityForResult(intent1, PET_UPLOAD_EXPRESS);
                                    }
                                    break;
                                case "2":
                                    ToastUtils.showToast(mContext, "宠物--配送中");
                                    break;
                                case "3":
                                    ToastUtils.showToast(mContext, "宠物--已收货待评价");
                                    break;
                            }
                        }
                        break;
                }
            }

            @Override
            public void subRvClick(int position, BaseV2OrderEntity orderEntity) {
                mPosition = position;
                switch (orderEntity.getOrderType()) {
                    case "3":
                        //宠物订单
                        Intent intent = new Intent(getActivity(), PetOrderDetailActivity.class);
                        intent.putExtra("orderNo", orderEntity.getOrderNo());
                        intent.putExtra("position", mPosition);
                        intent.putExtra("isMerchant",true);
                        startActivityForResult(intent, PET_UPLOAD_EXPRESS);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0 when the key is missing, so a fragment created without "status"
        // acts as the status-0 tab.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        // Loads at once only if this fragment matches the host's currently selected tab. Tab 0
        // pairs with status -1, and tab n (1 to 4) pairs with status n-1. For example, tab 2 loads
        // only the status-1 fragment. Other tabs load later through setUserVisibleHint. The cast
        // requires the host to be MerchantOrderActivity.
        int currentItem = ((MerchantOrderActivity) getActivity()).getCurrentItem();
        switch (currentItem) {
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
                if (status == 2) {
                    getData();
                }
                break;
            case 4:
                if (status == 3) {
                    getData();
                }
                break;
        }
    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> list) {
        // Both indicators are stopped before the data is applied, whichever gesture started the
        // request.
        if (refreshLayout != null) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
        }
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
        // Page 1 clears the old rows first. A non-empty result then becomes the new data;
        // otherwise the empty view is shown.
        if (current == 1) {
            baseV2OrderAdapter.getData().clear();
            if (list != null && list.size() > 0) {
                baseV2OrderAdapter.setNewData(list);
            } else {
                baseV2OrderAdapter.setEmptyView(emptyView);
                baseV2OrderAdapter.notifyDataSetChanged();
            }
        } else if (list != null) {
            baseV2OrderAdapter.addData(list);
        }
        // An empty or null page turns off load-more. Only onRefresh or the tab becoming visible
        // turns it back on.
        if ((list == null || list.size() == 0) && refreshLayout != null) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * The IOrderV2View callbacks from here down to showPetOrderDetail do nothing on this screen.
     */
    @Override
    public void addComment() {

    }

    @Override
    public void orderComfirm() {
    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void productRemind() {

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
    public void showServiceOrderDetail(ServiceOrderDetailEntity entity) {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity) {

    }

    @Override
    public void qrCodeValidate() {
        // Confirms a successful pickup validation. The popup closes when its confirm button is
        // pressed.
        PopCodeValidTip popCodeValidTip = new PopCodeValidTip(mContext, "宠物自提已核销成功");
        popCodeValidTip.setOnItemClicked(new PopCodeValidTip.OnItemClicked() {
            @Override
            public void onSureClicked() {
                popCodeValidTip.dismiss();
            }
        });
        popCodeValidTip.showPopupWindow();
        // Marks the scanned order's row as status "3" without reloading the list.
        baseV2OrderAdapter.getData().get(mPosition).setStatus("3");
        baseV2OrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Finishing the indicators here too means they stop even when no list result is delivered.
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
        // mView is null until the content view exists. Each time the tab becomes visible after
        // that, it reloads the list from page 1.
        if (isVisibleToUser && mView != null) {
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(false);
            }
            current = 1;
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored, so nothing changes in the list.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case PET_UPLOAD_EXPRESS:
                    //返回成功后，将该订单状态置为"3"并刷新列表
                    baseV2OrderAdapter.getData().get(mPosition).setStatus("3");
                    baseV2OrderAdapter.notifyDataSetChanged();
                    break;
                case SCAN:
                    // The scanned text is read as JSON for "petorderSn" and "userId". These are
                    // sent as orderSn and userId to the presenter's validation request.
                    String scanresult = data.getStringExtra("SCAN_RESULT");
                    String orderSn = JsonUtil.getJsonValuesString(scanresult, "petorderSn");
                    String userId = JsonUtil.getJsonValuesString(scanresult, "userId");
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("orderSn", orderSn);
                    map.put("userId", userId);
                    orderV2Presenter.qrCodeValidate(getActivity(), map);
                    break;
            }
        }
    }
}
