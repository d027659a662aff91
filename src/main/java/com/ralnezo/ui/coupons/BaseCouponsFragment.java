/*
 * Shows one page-by-page list of coupons whose type comes from the fragment's arguments, with
 * pull-to-refresh and load-more. initView wires the refresh layout so that both gestures change
 * the page counter and call getData. getData asks CouponsPresenter for that page, and the
 * presenter reports back through the ICouponsView callbacks. showCouponsListResult either replaces
 * the list on page one or appends to it on later pages, and it stops further load-more once a page
 * comes back empty. Tapping a coupon posts a ChangeTabEvent that depends on the coupon's
 * rangeRoot, then finishes the host activity.
 */
package com.ralnezo.ui.coupons;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.CouponsAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ChangeTabEvent;
import com.ralnezo.entity.CouponsCountEntity;
import com.ralnezo.entity.CouponsEntity;
import com.ralnezo.entity.CouponsEvent;
import com.ralnezo.entity.PopCouponsEntity;
import com.ralnezo.mvp.iface.ICouponsView;
import com.ralnezo.mvp.presenter.CouponsPresenter;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class BaseCouponsFragment extends LazyBaseFragment implements ICouponsView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Page number sent as "current". It starts at 1, goes up by one on each load-more and goes
     * back to 1 on refresh. showCouponsListResult reads it to choose between replacing the list
     * and appending to it.
     */
    private int current = 1;
    private RLoadingDialog rLoadingDialog;
    private CouponsPresenter couponsPresenter;
    private CouponsAdapter couponsAdapter;
    /**
     * Read from the "couponType" argument in initData, and 0 when there are no arguments. The same
     * value goes to the adapter and into every request.
     */
    private int couponType;
    private View emptyView;

    /**
     * The bundle should carry an int under "couponType". Without one, getInt gives 0.
     */
    public static BaseCouponsFragment getInstance(Bundle bundle) {
        BaseCouponsFragment bloodPunctureRecordFragment = new BaseCouponsFragment();
        bloodPunctureRecordFragment.setArguments(bundle);
        return bloodPunctureRecordFragment;
    }


    @Override
    protected View getContentView() {
        return View.inflate(mContext, R.layout.fragment_base_coupons, null);
    }

    @Override
    protected void initView() {
        rLoadingDialog = new RLoadingDialog(getActivity(), false);
        // rv's parent is passed only so the empty view gets matching layout params. Passing false
        // keeps it detached until the adapter shows it.
        emptyView = getLayoutInflater().inflate(R.layout.empty_coupons_view, (ViewGroup) rv.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        // Refresh calls setLoadmoreFinished(false) before reloading, because an earlier empty page
        // switches load-more off and only a refresh switches it back on.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BaseCouponsFragment.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            couponType = getArguments().getInt("couponType");
        }
        couponsPresenter = new CouponsPresenter(this, this);
        // The adapter starts with an empty list. The first getData result fills it.
        couponsAdapter = new CouponsAdapter(new ArrayList<>(), couponType);
        rv.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        rv.setAdapter(couponsAdapter);
        // For a comma-separated rangeRoot, the event is always (1, 1). Single values map as "0"
        // and "1" to (1, 1), "2" to (2, 0) and "3" to (2, 1). Any other single value posts
        // nothing, but the activity still finishes. For example, "2" posts ChangeTabEvent(2, 0)
        // and then closes the screen.
        couponsAdapter.setOnUserClickListener(new CouponsAdapter.UserOnClickLister() {
            @Override
            public void userOnClickListener(int position, CouponsEntity couponsEntity) {
                String rangeRoot = couponsEntity.getRangeRoot();
                if (MyUtil.checkIsNotNull(rangeRoot)) {
                    if (rangeRoot.contains(",")) {
                        EventBus.getDefault().post(new ChangeTabEvent(1, 1));
                    } else {
                        switch (rangeRoot) {
                            case "0":
                                EventBus.getDefault().post(new ChangeTabEvent(1, 1));
                                break;
                            case "1":
                                EventBus.getDefault().post(new ChangeTabEvent(1, 1));
                                break;
                            case "2":
                                EventBus.getDefault().post(new ChangeTabEvent(2, 0));
                                break;
                            case "3":
                                EventBus.getDefault().post(new ChangeTabEvent(2, 1));
                                break;
                        }
                    }
                    getActivity().finish();
                }
            }
        });
        getData();
    }

    @Override
    public void showCouponsListResult(List<CouponsEntity> couponsEntities, String extra) {
        LogUtils.d("doe", "extra==" + extra);
        EventBus.getDefault().post(new CouponsEvent(extra));
        // Stops whichever footer or header animation started this request, so the gesture can be
        // used again.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // On page 1 the old items are cleared and replaced; an empty or null result shows
        // emptyView instead. Later pages are appended.
        if (current == 1) {
            couponsAdapter.getData().clear();
            if (couponsEntities != null && couponsEntities.size() > 0) {
                couponsAdapter.setNewData(couponsEntities);
            } else {
                couponsAdapter.setEmptyView(emptyView);
                couponsAdapter.notifyDataSetChanged();
            }
        } else {
            couponsAdapter.addData(couponsEntities);
        }
        // An empty or null page ends load-more. For example, if page 3 returns nothing, current
        // stays 3 and no more pages are requested until a refresh resets it to 1.
        if (couponsEntities == null || couponsEntities.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showNewCouponsListResult(List<PopCouponsEntity> couponsEntity) {

    }

    @Override
    public void showUserCouponsCountResult(CouponsCountEntity couponsCountEntity) {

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

    private void getData() {
        // "limit" goes as the string "50", while "current" and "couponType" go as ints. TreeMap
        // keeps the keys in sorted order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("limit", "50");
        map.put("current", current);
        map.put("couponType", couponType);
        couponsPresenter.getCouponsList(getActivity(), map, couponType);
    }
}
