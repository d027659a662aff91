/*
 * Shows merchant search results as a two-column paged grid inside a lazily loaded fragment.
 * newInstance stores the search text in the arguments, and initView reads it and sets up the grid,
 * pull-to-refresh and load-more. The lazy load calls initData, which runs the first doSearch.
 * doSearch sends page number, page size and text to SearchResultV2Presenter, which calls back
 * showStoreResult with the merchants. A SearchContentEvent on the EventBus replaces the text and
 * restarts at page 1. The current field is shared by all of these paths and decides whether a
 * result replaces the list or is appended to it.
 */
package com.ralnezo.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.SearchStoreAdapterV2;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Merchant;
import com.ralnezo.entity.SearchContentEvent;
import com.ralnezo.entity.SearchResultEntity;
import com.ralnezo.mvp.iface.ISearchResultViewV2;
import com.ralnezo.mvp.presenter.SearchResultV2Presenter;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchStoreFragment extends LazyBaseFragment implements ISearchResultViewV2 {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * 1-based page number sent as "current"; refresh and new search events reset it to 1, and
     * load-more increments it before requesting.
     */
    private int current = 1;
    private SearchStoreAdapterV2 searchStoreAdapterV2;
    private View emptyView;
    private SearchResultV2Presenter searchResultV2Presenter;
    private RLoadingDialog mLoadingDialog;
    /**
     * Merchant name filter sent with every request; initialised from the arguments and replaced by
     * each SearchContentEvent.
     */
    private String content;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_search_result, null);
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Inflated against the RecyclerView's parent for layout params but not attached; it is
        // handed to the adapter only when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        // Expects arguments created by newInstance. A fragment built another way has no bundle,
        // and this line would throw.
        content = getArguments().getString("content");
        searchStoreAdapterV2 = new SearchStoreAdapterV2(new ArrayList<>());
        rvOrder.setLayoutManager(new GridLayoutManager(getMContext(), 2));
        rvOrder.setAdapter(searchStoreAdapterV2);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // With auto load-more enabled on content that does not fill the screen, a short first page
        // can trigger page 2 immediately. Page 2 is requested again until an empty page sets
        // load-more finished.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Increments before the request, so page 1 loaded leads to a request for page 2.
                current = current + 1;
                doSearch();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, which showStoreResult disables after an empty page, before
                // restarting from page 1.
                SearchStoreFragment.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                doSearch();
            }
        });
        searchStoreAdapterV2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
                // The position indexes the adapter's current data, which holds all pages appended
                // so far.
                intent.putExtra("merchantId", searchStoreAdapterV2.getData().get(position).id);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(getMContext(), true);
        searchResultV2Presenter = new SearchResultV2Presenter(this, this);
        // First search; runs when the lazy base class decides to load data.
        doSearch();
    }

    public static SearchStoreFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        SearchStoreFragment searchStoreFragment = new SearchStoreFragment();
        searchStoreFragment.setArguments(bundle);
        return searchStoreFragment;
    }


    @Override
    public void showResult(List<SearchResultEntity> orderList) {

    }

    @Override
    public void showStoreResult(List<Merchant> merchantList) {
        // Stops whichever indicator is active before applying data; closeLoading does the same, so
        // whichever call arrives first ends the animation.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list. For example, an empty page 1 clears the data and shows
        // emptyView, while 10 merchants become the new data set.
        if (current == 1) {
            searchStoreAdapterV2.getData().clear();
            if (merchantList != null && merchantList.size() > 0) {
                searchStoreAdapterV2.setNewData(merchantList);
            } else {
                searchStoreAdapterV2.setEmptyView(emptyView);
                searchStoreAdapterV2.notifyDataSetChanged();
            }
        } else {
            // Later pages are appended after what is already shown.
            searchStoreAdapterV2.addData(merchantList);
        }
        // An empty or null page of any number marks load-more finished, so the footer stops
        // requesting until a refresh or a new search resets it.
        if (merchantList == null || merchantList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    private void doSearch() {
        // TreeMap orders the request parameters by key name, giving current, limit, merchantName.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", current);
        // Fixed page size of 10 merchants per request.
        treeMap.put("limit", 10);
        treeMap.put("merchantName", content);
        // Creates the presenter on demand, because load-more, refresh or a search event can reach
        // doSearch before initData has run.
        if (searchResultV2Presenter == null) {
            searchResultV2Presenter = new SearchResultV2Presenter(this, this);
        }
        searchResultV2Presenter.searchStore(getActivity(), treeMap);
    }

    /**
     * Delivered on the main thread, since it touches the refresh layout and starts a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchContentEvent event) {
        // A new search term restarts paging. The load-more finished flag is cleared so that
        // results for the new term can page again.
        current = 1;
        content = event.getMsg();
        refreshLayout.setLoadmoreFinished(false);
        doSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching the fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
