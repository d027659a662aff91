/*
 * Shows one merchant's services as a paged list that grows as the user scrolls to the bottom.
 * initView takes the merchant id from the arguments and configures the adapter, the two-column
 * grid and the load-more footer. initData builds the presenter and requests page 1, and each
 * load-more raises the page counter and sends the same request again with the stored coordinates.
 * Results come back through showServiceResult, which replaces or appends rows based on the counter
 * and ends paging on a short page. StoreListGridEvent messages from the bus toggle the adapter
 * between grid and list layouts.
 */
package com.ralnezo.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.ralnezo.adapter.StoreServiceAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Goods;
import com.ralnezo.entity.MerchantAllEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.Service;
import com.ralnezo.entity.StoreEvent;
import com.ralnezo.entity.StoreListGridEvent;
import com.ralnezo.mvp.iface.ISearchResultView;
import com.ralnezo.mvp.presenter.SearchResultPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.MyGridLayoutManager;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreServiceFragment extends LazyBaseFragment implements ISearchResultView {

    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_empty)
    RelativeLayout tvNoData;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created in initData; getServiceList dereferences it, so the first request can only follow
     * that step.
     */
    private SearchResultPresenter presenter;
    /**
     * 1-based page number sent as "current". The load-more listener raises it, and
     * showServiceResult reads it to decide between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Read from the "merchantId" argument. It is null when no arguments were supplied, and is then
     * sent as a null value.
     */
    private String merchantId;

    private StoreServiceAdapter storeServiceAdapter = null;
    private View emptyView;
    private RLoadingDialog rLoadingDialog;

    public static StoreServiceFragment getInstance(Bundle bundle) {
        StoreServiceFragment fragment = new StoreServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_store_pet_product_service_list, null);

    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            merchantId = getArguments().getString("merchantId");
        }
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rv.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        // Paired with the unregister in onDestroy, so the layout-switch subscriber stays active
        // from view setup until the fragment is destroyed.
        EventBus.getDefault().register(this);

        storeServiceAdapter = new StoreServiceAdapter(getActivity(), new ArrayList<>());
        rv.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        rv.setAdapter(storeServiceAdapter);

        // There is no pull-to-refresh, only forward paging. Load-more may trigger by itself, even
        // when the first page does not fill the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, so the first scroll to the bottom after page 1 asks
                // for page 2.
                page++;
                getServiceList();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new SearchResultPresenter(this, this);
        getServiceList();
    }

    private void getServiceList() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", page);
        // This page size of 10 must agree with the short-page check in showServiceResult.
        map.put("limit", 10);
        map.put("userId", UserHelpUtils.getInstance().getUserId());
        map.put("merchantId", merchantId);
        // Coordinates are read from Hawk storage on every request and fall back to the string
        // "0.00" when none were saved. Each later page therefore uses whatever location is stored
        // at that moment.
        map.put("longitude", Hawk.get("longitude", "0.00"));
        map.put("latitude", Hawk.get("latitude", "0.00"));
        presenter.searchService(getActivity(), map);
    }

    @Override
    public void showAll(List<MerchantAllEntity> entities, int type) {

    }

    @Override
    public void showGoodsResult(List<Goods> goods, int count) {

    }

    @Override
    public void showPetResult(List<Pet> pets, int count) {

    }

    /**
     * Presenter callback for one page of services. It first ends any running load-more or refresh
     * animation. On page 1 an empty or null result shows the no-data view and hides the list;
     * otherwise it replaces the adapter data and posts a StoreEvent of type 4 carrying count.
     * Later pages are appended to the rows already shown.
     */
    @Override
    public void showServiceResult(List<Service> services, int count) {
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (page == 1) {
            if (services == null || services.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                storeServiceAdapter.setNewData(services);
                tvNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new StoreEvent(4, count));
            }
        } else {
            storeServiceAdapter.addData(services);
        }
        storeServiceAdapter.notifyDataSetChanged();
        // A page shorter than 10 marks the end, so load-more is disabled; for example, pages of 10
        // and then 3 items stop after page 2, while a full page leaves paging on.
        if (services.size() < 10) {
            refreshLayout.setLoadmoreFinished(true);
        }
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


    /**
     * Swaps in a new layout manager together with the matching adapter mode: mode 1 for a
     * two-column grid, mode 2 for a linear list. The rows already loaded are then redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeListGridEvent(StoreListGridEvent event) {
        if (event.isGrid()) {
            storeServiceAdapter.setLayout(1);
            rv.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
            storeServiceAdapter.notifyDataSetChanged();
        } else {
            storeServiceAdapter.setLayout(2);
            rv.setLayoutManager(new MyLinearLayoutManager(getActivity()));
            storeServiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true to the base class's lazy-load check.
     */
    @Override
    protected boolean isLazyLoad() {
        return true;
    }
}
