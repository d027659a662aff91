/*
 * Shows one merchant's goods as a paged list that grows as the user scrolls to the bottom.
 * initView reads the merchant id from the arguments and sets up the adapter, the two-column grid
 * and the load-more footer. initData then creates the presenter and asks for page 1, and each
 * load-more raises the shared page counter and repeats the same request. The presenter answers
 * through showGoodsResult, which replaces or appends rows according to that counter and stops
 * paging when a page comes back short. A StoreListGridEvent from the bus switches the same adapter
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.ralnezo.adapter.StoreGoodAdapter;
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

public class StoreProductFragment extends LazyBaseFragment implements ISearchResultView {
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_empty)
    RelativeLayout tvNoData;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created in initData; getProductList dereferences it, so no request may be sent before
     * initData has run.
     */
    private SearchResultPresenter presenter;
    /**
     * 1-based page number sent as "current". The load-more listener raises it before each request,
     * and showGoodsResult reads it to choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Read from the "merchantId" argument. It stays null when no arguments were passed, and is
     * then sent as a null value.
     */
    private String merchantId;

    private StoreGoodAdapter storeGoodAdapter = null;
    private View emptyView;
    private RLoadingDialog rLoadingDialog;

    /**
     * Attaches the caller's bundle, which should carry "merchantId" for initView to read.
     */
    public static StoreProductFragment getInstance(Bundle bundle) {
        StoreProductFragment fragment = new StoreProductFragment();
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
        // Paired with the unregister in onDestroy, so layout-switch events reach
        // storeListGridEvent from view setup until the fragment is destroyed.
        EventBus.getDefault().register(this);

        storeGoodAdapter = new StoreGoodAdapter(getActivity(), new ArrayList<>());
        rv.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        rv.setAdapter(storeGoodAdapter);

        // Pull-to-refresh is off, so paging only moves forward through load-more. Load-more may
        // trigger by itself, even when the first page does not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request so that the next page is asked for; for
                // example, after page 1 the first scroll to the bottom asks for page 2.
                page++;
                getProductList();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new SearchResultPresenter(this, this);
        getProductList();
    }
    private void getProductList() {
        // Parameters go in the TreeMap's sorted key order. The page size of 10 must match the
        // short-page threshold in showGoodsResult.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", page);
        map.put("limit", 10);
        map.put("userId", UserHelpUtils.getInstance().getUserId());
        map.put("merchantId", merchantId);
        presenter.searchGoods(getActivity(), map);
    }

    @Override
    public void showAll(List<MerchantAllEntity> entities, int type) {

    }

    /**
     * Presenter callback for one page of goods. It first ends any running load-more or refresh
     * animation. On page 1 it either shows the no-data view and hides the list when nothing came
     * back, or replaces the adapter data and posts a StoreEvent of type 3 carrying count. Later
     * pages are appended to the rows already shown.
     */
    @Override
    public void showGoodsResult(List<Goods> goods, int count) {
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (page == 1) {
            if (goods == null || goods.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                storeGoodAdapter.setNewData(goods);
                tvNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new StoreEvent(3, count));
            }
        } else {
            storeGoodAdapter.addData(goods);
        }
        storeGoodAdapter.notifyDataSetChanged();
        // A page shorter than the requested 10 means nothing follows it, so load-more is switched
        // off; for example, pages of 10, 10 and then 7 items stop after page 3. A page of exactly
        // 10 leaves paging on.
        if(goods.size() < 10){
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showPetResult(List<Pet> pets, int count) {

    }

    @Override
    public void showServiceResult(List<Service> services, int count) {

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
     * Each event installs a fresh layout manager together with the matching adapter mode: mode 1
     * with a two-column grid, mode 2 with a linear list. The rows already loaded are then redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeListGridEvent(StoreListGridEvent event) {
        if (event.isGrid()) {
            storeGoodAdapter.setLayout(1);
            rv.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
            storeGoodAdapter.notifyDataSetChanged();
        } else {
            storeGoodAdapter.setLayout(2);
            rv.setLayoutManager(new MyLinearLayoutManager(getActivity()));
            storeGoodAdapter.notifyDataSetChanged();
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
