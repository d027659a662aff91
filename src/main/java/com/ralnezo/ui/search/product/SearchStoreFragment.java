/*
 * Shows merchants matching a search text in a two-column grid, loaded ten per page through
 * SearchResultV2Presenter. Pull-to-refresh, load-more and a SearchContentEvent from EventBus all
 * call doSearch with the page counter current. The presenter reports back through showStoreResult,
 * which replaces the list on page 1 and appends on later pages, and through showLoading and
 * closeLoading. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.ralnezo.ui.search.product;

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


    private RLoadingDialog mLoadingDialog;
    private SearchResultV2Presenter searchResultV2Presenter;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * One-based page number sent as "current"; reset to 1 by refresh and new searches, and
     * incremented by load-more.
     */
    private int current = 1;
    private SearchStoreAdapterV2 searchStoreAdapterV2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    private String content;
    /**
     * Inflated once and reused whenever page 1 comes back empty.
     */
    private View emptyView;

    /**
     * The search text travels in the arguments bundle, which Android restores when the fragment is
     * recreated.
     */
    public static SearchStoreFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        SearchStoreFragment fragment = new SearchStoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_search_result, null);
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; searchEvent below receives new queries from the
        // result screen.
        EventBus.getDefault().register(this);
        emptyView = getLayoutInflater().inflate(R.layout.empty_view,
                (ViewGroup) rvOrder.getParent(), false);
        content = getArguments().getString("content");
        searchStoreAdapterV2 = new SearchStoreAdapterV2(new ArrayList<>());
        rvOrder.setLayoutManager(new GridLayoutManager(getMContext(), 2));
        rvOrder.setAdapter(searchStoreAdapterV2);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may fire even when the first page does not fill the screen, and it fires
        // automatically on reaching the bottom.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                current++;
                doSearch();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh re-enables load-more, which showStoreResult turns off after an empty
                // page.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                doSearch();
            }
        });
        searchStoreAdapterV2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent in = new Intent(getActivity(), StoreDetailActivity.class);
                // Opens the store detail screen with the tapped merchant's id.
                in.putExtra("merchantId", searchStoreAdapterV2.getData().get(position).id);
                getActivity().startActivity(in);
            }
        });
    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(getMContext(), true);
        searchResultV2Presenter = new SearchResultV2Presenter(this, this);
        // The presenter is created here before the first page request.
        doSearch();
    }

    @Override
    public void showResult(List<SearchResultEntity> obj) {

    }

    @Override
    public void showStoreResult(List<Merchant> obj) {
        // Stops whichever spinner started this request before the list changes.
        if(refreshLayout!=null&&refreshLayout.isLoading())refreshLayout.finishLoadmore();
        if(refreshLayout!=null&&refreshLayout.isRefreshing())refreshLayout.finishRefresh();
        // Page 1 clears the existing items, and an empty or null page 1 shows emptyView instead.
        // Later pages are appended. For example, if page 3 returns no merchants, nothing is added
        // and load-more stays off until a refresh or new search.
        if (current == 1) {
            searchStoreAdapterV2.getData().clear();
            if (obj != null && obj.size() > 0) {
                searchStoreAdapterV2.setNewData(obj);
            } else {
                searchStoreAdapterV2.setEmptyView(emptyView);
                searchStoreAdapterV2.notifyDataSetChanged();
            }
        } else {
            searchStoreAdapterV2.addData(obj);
        }
        if(obj==null||obj.size()==0)refreshLayout.setLoadmoreFinished(true);
    }

    @Override
    public void showToast(String tip) {

    }

    @Override
    public void showLoading() {
        if (mLoadingDialog != null) mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        // Also ends any refresh or load-more, so the indicators stop even if showStoreResult is
        // not reached for this request.
        if(refreshLayout!=null&&refreshLayout.isLoading())refreshLayout.finishLoadmore();
        if(refreshLayout!=null&&refreshLayout.isRefreshing())refreshLayout.finishRefresh();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * Parameters are the page, a page size of 10 and the merchant name. The presenter is created
     * on demand in case this runs before initData.
     */
    private void doSearch() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", current);
        treeMap.put("limit", 10);
        treeMap.put("merchantName", content);
        if (searchResultV2Presenter == null) {
            searchResultV2Presenter = new SearchResultV2Presenter(this, this);
        }
        searchResultV2Presenter.searchStore(getActivity(), treeMap);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchContentEvent searchContentEvent) {
        // A new query restarts at page 1 and re-enables load-more before searching.
        current = 1;
        content = searchContentEvent.getMsg();
        refreshLayout.setLoadmoreFinished(false);
        doSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
