/*
 * Shows a paged list of adoption applications for one adoption entry, filtered by a type argument,
 * and lets the user act on each row. getData sends the page counter, type and adoptId to
 * AdoptPresenter. Its answer arrives in showMerchantAdoptApplyList, which replaces the rows for
 * page 1 and appends later pages. initData does the first load only for the fragment whose type
 * matches the host MyAdoptApplyActivity's current page; later loads come from refresh, load-more
 * and setUserVisibleHint. Depending on its status, a row's button either confirms the application
 * through the presenter or phones the applicant.
 */
package com.ralnezo.ui.adopt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.MerchantAdoptApplyAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.entity.PetAdoptTJEntity;
import com.ralnezo.mvp.iface.IAdoptView;
import com.ralnezo.mvp.presenter.AdoptPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MerchantAdoptApplyFragment extends LazyBaseFragment implements IAdoptView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    private View emptyView;
    private RLoadingDialog rLoadingDialog;
    private MerchantAdoptApplyAdapter merchantAdoptApplyAdapter;
    private AdoptPresenter adoptPresenter;
    /**
     * 1-based page index shared by the refresh listeners, setUserVisibleHint and
     * showMerchantAdoptApplyList.
     */
    private int current = 1;
    /**
     * Set from the arguments in initData and sent with every request, as is type.
     */
    private String adoptId;
    private String type;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_merchant_user_adopt_apply, null);
    }

    public MerchantAdoptApplyFragment() {

    }

    /**
     * The bundle should hold "type" and "adoptId", which initData reads.
     */
    public static MerchantAdoptApplyFragment getInstance(Bundle bundle) {
        MerchantAdoptApplyFragment merchantAdoptApplyFragment = new MerchantAdoptApplyFragment();
        merchantAdoptApplyFragment.setArguments(bundle);
        return merchantAdoptApplyFragment;
    }

    @Override
    protected void initView() {
        // Inflated against the list's parent for layout params but not attached; it is shown when
        // page 1 is empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag so load-more works again after a refresh.
                MerchantAdoptApplyFragment.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
        merchantAdoptApplyAdapter = new MerchantAdoptApplyAdapter(new ArrayList<AdoptApplyEntity>());
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(merchantAdoptApplyAdapter);
        // Status "0" asks for confirmation and then confirms the application, and status "1" asks
        // for confirmation and then calls the applicant. A status that fails MyUtil.checkIsNotNull
        // or matches neither case does nothing.
        merchantAdoptApplyAdapter.setOnButtonOnClickListener(new MerchantAdoptApplyAdapter.ButtonClickListener() {
            @Override
            public void buttonClickListener(int position, AdoptApplyEntity item) {
                if (MyUtil.checkIsNotNull(item.getStatus())) {
                    switch (item.getStatus()) {
                        case "0":
                            PopDeleteOrderTip popAgreeTip = new PopDeleteOrderTip(mContext, "确定同意送养吗？");
                            popAgreeTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                @Override
                                public void onSureClicked() {
                                    popAgreeTip.dismiss();
                                    // Only the application id is sent; success comes back through
                                    // confirmAdopt.
                                    TreeMap<String, Object> params = new TreeMap<>();
                                    params.put("id", item.getId());
                                    adoptPresenter.confirmAdopt(getActivity(), params);
                                }

                                @Override
                                public void onCancelClicked() {
                                    popAgreeTip.dismiss();
                                }
                            });
                            popAgreeTip.showPopupWindow();
                            break;
                        case "1":
                            PopDeleteOrderTip popContactTip = new PopDeleteOrderTip(mContext, "确定联系对方吗？");
                            popContactTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                @Override
                                public void onSureClicked() {
                                    popContactTip.dismiss();
                                    // Stops before any permission request when the row has no
                                    // usable number.
                                    if (!MyUtil.checkIsNotNull(item.getPhone())) {
                                        ToastUtils.showToast(getActivity(), "未获取到对方号码");
                                        return;
                                    }
                                    // CALL_PHONE must be granted before ACTION_CALL, which places
                                    // the call directly instead of opening the dialer.
                                    XXPermissions.with(getActivity())
                                            .permission(Permission.CALL_PHONE)
                                            .request(new OnPermission() {
                                                @Override
                                                public void hasPermission(List<String> granted, boolean isAll) {
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_CALL);
                                                    intent.setData(Uri.parse("tel:" + item.getPhone()));
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void noPermission(List<String> denied, boolean quick) {
                                                    // When quick is true, the code opens XXPermissions'
                                                    // permission settings screen for the denied entries;
                                                    // otherwise it only shows a toast.
                                                    if (quick) {
                                                        ToastUtils.showToast(getContext(), "被永久拒绝授权，请手动授予权限");
                                                        XXPermissions.startPermissionActivity(getActivity(), denied);
                                                    } else {
                                                        ToastUtils.showToast(getActivity(), "获取权限失败");
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onCancelClicked() {
                                    popContactTip.dismiss();
                                }
                            });
                            popContactTip.showPopupWindow();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Unlike BaseAdoptFragment, this method does not null-check the presenter, so initData must
     * have run before any call.
     */
    private void getData() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("current", current);
        params.put("limit", 10);
        params.put("type", type);
        params.put("adoptId", adoptId);
        adoptPresenter.merchantAdoptApply(getActivity(), params);
    }

    @Override
    protected void initData() {
        // type must be present, because the checks below call equals on it.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            adoptId = getArguments().getString("adoptId");
        }
        adoptPresenter = new AdoptPresenter(this, this);
        // Only the fragment whose type matches the activity's current page loads at once
        int currentItem = ((MyAdoptApplyActivity) getActivity()).getCurrentItem();
        // Example: with the activity on page 1, only the fragment with type "1" loads here, and
        // the type "0" fragment waits for setUserVisibleHint. Pages other than 0 and 1 load
        // nothing.
        switch (currentItem) {
            case 0:
                if (type.equals("0")) {
                    getData();
                }
                break;
            case 1:
                if (type.equals("1")) {
                    getData();
                }
                break;
        }
    }

    @Override
    protected boolean isLazyLoad() {
        // Returns false, so loading relies on the page check in initData and on
        // setUserVisibleHint.
        return false;
    }


    @Override
    public void showAdoptList(List<AdoptListEntity> adoptList, String adoptCount) {

    }

    @Override
    public void showAdoptTypeList(List<PetAdoptTJEntity> adoptTypeList) {

    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> merchantAdoptApplyList) {
        // Ends whichever spinner started the request; the null checks cover a response arriving
        // after unbind.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the rows or shows the empty view, and later pages append. For example,
        // page 2 with ten entries follows the first ten.
        if (current == 1) {
            merchantAdoptApplyAdapter.getData().clear();
            if (merchantAdoptApplyList != null && merchantAdoptApplyList.size() > 0) {
                merchantAdoptApplyAdapter.setNewData(merchantAdoptApplyList);
            } else {
                merchantAdoptApplyAdapter.setEmptyView(emptyView);
                merchantAdoptApplyAdapter.notifyDataSetChanged();
            }
        } else {
            merchantAdoptApplyAdapter.addData(merchantAdoptApplyList);
        }
        // A null or empty page stops load-more until a refresh or a visibility reload clears the
        // flag.
        if (merchantAdoptApplyList == null || merchantAdoptApplyList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showMyAdoptReleaseList(List<AdoptListEntity> adoptReleaseList) {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity adoptDetailEntity) {

    }

    @Override
    public void showMyAdoptList(List<MyAdoptListEntity> adoptList) {

    }

    @Override
    public void applyAdopt() {

    }

    @Override
    public void delAdopt() {

    }

    /**
     * After a successful confirmation, the pager moves to page 1; the host must be a
     * MyAdoptApplyActivity exposing viewPage.
     */
    @Override
    public void confirmAdopt() {
        ToastUtils.showToast(getActivity(), "同意送养成功");
        ((MyAdoptApplyActivity) getActivity()).viewPage.setCurrentItem(1);
    }

    @Override
    public void showAddAdoptPet() {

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
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mView is null until the view exists, so a visibility change before that loads nothing
        // and initData does the first load. Each later reload starts again from page 1.
        if (isVisibleToUser && mView != null) {
            // Clears the no-more-data flag so load-more works again after this reload.
            refreshLayout.setLoadmoreFinished(false);
            current = 1;
            getData();
        }
    }
}
