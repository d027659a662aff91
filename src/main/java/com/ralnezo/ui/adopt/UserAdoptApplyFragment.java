/*
 * Shows a paged list of MyAdoptListEntity rows chosen by the "type" argument, ten per page, asked
 * for through AdoptPresenter.myAdoptList and delivered back to showMyAdoptList. The page counter
 * current is shared by every path: pull-to-refresh, becoming visible and a returning result reset
 * it to 1, load-more raises it by one, and showMyAdoptList reads it to choose between replacing
 * and appending rows. Tapping a row's button opens a confirmation popup, then requests CALL_PHONE
 * and dials the row's userPhone directly. getData needs adoptPresenter, which exists only after
 * initData.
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
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.UserAdoptApplyAdapter;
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

public class UserAdoptApplyFragment extends LazyBaseFragment implements IAdoptView{
    /**
     * Taken from the "type" argument, compared with "0" and "1" in initData and sent unchanged as
     * the "type" request parameter.
     */
    private String type;
    /**
     * One-based page number; showMyAdoptList replaces the list when it is 1 and appends otherwise.
     */
    private int current=1;
    private View emptyView;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    private UserAdoptApplyAdapter userAdoptApplyAdapter;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private RLoadingDialog rLoadingDialog;
    private AdoptPresenter adoptPresenter;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_merchant_user_adopt_apply,null);
    }

    /**
     * The bundle must carry "type": initData calls type.equals when the host's current item is 0
     * or 1, which throws NullPointerException if it is missing.
     */
    public static UserAdoptApplyFragment getInstance(Bundle b){
        UserAdoptApplyFragment fragment=new UserAdoptApplyFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initView() {
        // Inflated against rvOrder's parent only for layout params and not attached, so the
        // adapter can show it later as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);

        rLoadingDialog=new RLoadingDialog(getActivity(),true);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        // Lets load-more fire even when the first page does not fill the screen, and the footer
        // then closes at once because its finish duration is 0.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);//是否启用列表惯性滑动到底部时自动加载更多
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances the page before asking, so the next reply is appended rather than
                // replacing the list.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Undoes the finished flag that showMyAdoptList sets after an empty page; without
                // it, load-more would stay off after a refresh.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        userAdoptApplyAdapter=new UserAdoptApplyAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(userAdoptApplyAdapter);

        userAdoptApplyAdapter.setOnButtonOnClickListener(new UserAdoptApplyAdapter.ButtonClickListener() {
            @Override
            public void buttonClickListener(int position, MyAdoptListEntity item) {
                // Asks the user to confirm contacting the person who gave the pet up before any
                // call is made.
                PopDeleteOrderTip deleteOrderTip = new PopDeleteOrderTip(mContext, "确定联系送养人吗？");
                deleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        deleteOrderTip.dismiss();
                        // With no usable number it only shows a toast and no permission is
                        // requested.
                        if (!MyUtil.checkIsNotNull(item.getUserPhone())) {
                            ToastUtils.showToast(getActivity(),"未获取到对方号码");
                        } else {
                            // Once CALL_PHONE is granted, ACTION_CALL dials immediately instead of
                            // opening the dialer.
                            XXPermissions.with(getActivity())
                                    .permission("android.permission.CALL_PHONE")
                                    .request(new OnPermission() {

                                        @Override
                                        public void hasPermission(List<String> granted, boolean isAll) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + item.getUserPhone()));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void noPermission(List<String> denied, boolean quick) {
                                            // A quick denial is handled as permanent: the user is
                                            // told so and sent to the app's permission settings
                                            // page, while any other denial only shows a toast.
                                            if (quick) {
                                                ToastUtils.showToast(getContext(),"被永久拒绝授权，请手动授予权限");
                                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(getActivity(), denied);
                                            } else {
                                                ToastUtils.showToast(getActivity(),"获取权限失败");
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancelClicked() {
                        deleteOrderTip.dismiss();
                    }
                });
                deleteOrderTip.showPopupWindow();
            }
        });
    }

    /**
     * Example: after two load-mores with type "1" the request carries current=3, limit=10, type=1;
     * the page size here is fixed at 10.
     */
    private void getData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        map.put("type",type);
        adoptPresenter.myAdoptList(getActivity(),map);
    }

    @Override
    protected void initData() {
        // Without arguments type stays null and the check below throws when the current item is 0
        // or 1.
        if (getArguments() != null) {
            type=getArguments().getString("type");
        }
        adoptPresenter=new AdoptPresenter(this,this);
        // Assumes the host is MyAdoptApplyActivity, as the cast throws otherwise; only the
        // fragment whose type matches the shown tab ("0" for item 0, "1" for item 1) loads at
        // start, and the rest load when they become visible.
        int currentItem = ((MyAdoptApplyActivity) getActivity()).getCurrentItem();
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

    /**
     * Lazy loading is off, so loading is driven only by initData and setUserVisibleHint.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> adoptApplyEntities) {

    }

    @Override
    public void showMyAdoptReleaseList(List<AdoptListEntity> adoptReleaseList) {

    }

    /**
     * Stops whichever refresh or load-more animation is running before handling rows, so the
     * indicator ends even on an empty reply.
     */
    @Override
    public void showMyAdoptList(List<MyAdoptListEntity> myAdoptListEntities) {
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if(current==1) {
            // Old rows are cleared first so that an empty first page shows only the empty view,
            // not stale items.
            userAdoptApplyAdapter.getData().clear();
            if (myAdoptListEntities == null || myAdoptListEntities.size() <= 0) {
                userAdoptApplyAdapter.setEmptyView(emptyView);
                userAdoptApplyAdapter.notifyDataSetChanged();
            } else
                userAdoptApplyAdapter.setNewData(myAdoptListEntities);
        }else
            userAdoptApplyAdapter.addData(myAdoptListEntities);

        // Any empty or null page ends load-more, for example a third page that returns zero items;
        // refresh and becoming visible turn it back on.
        if (myAdoptListEntities==null||myAdoptListEntities.size()==0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showAddAdoptPet() {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void delAdopt() {

    }

    @Override
    public void applyAdopt() {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity adoptList) {

    }

    @Override
    public void showAdoptList(List<AdoptListEntity> list, String type) {

    }

    /**
     * Called by the presenter around requests; rLoadingDialog is created in initView, so it must
     * run first.
     */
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
        ToastUtils.showToast(getActivity(),msg);
    }

    @Override
    public void showAdoptTypeList(List<PetAdoptTJEntity> list) {

    }

    /**
     * Each time the tab becomes visible it reloads from page 1 with load-more turned back on.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // mView is null before the view is created, when refreshLayout is not bound yet, so
            // the reload is skipped until then.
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
        // Reloads page 1 only for request code 100 with RESULT_OK; other results are ignored.
        if (requestCode == 100 && resultCode == getActivity().RESULT_OK) {
            current = 1;
            getData();
        }
    }
}
