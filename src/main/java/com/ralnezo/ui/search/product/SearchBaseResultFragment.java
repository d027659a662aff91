/*
 * Shows one tab of search results as a paged two-column grid and opens a detail screen for a
 * tapped item. initData reads the tab arguments, creates the presenter and asks for page 1. Every
 * later request also goes through getData, which builds the query from the shared page counter,
 * the sort value, the tab type, the merchant id and the stored location. The presenter answers
 * through showResult, which either replaces the list or appends to it. Pull-to-refresh, load-more
 * and the two EventBus events only change the counter or the sort before calling getData again.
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
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.SearchResultAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Merchant;
import com.ralnezo.entity.SearchContentEvent;
import com.ralnezo.entity.SearchResultEntity;
import com.ralnezo.entity.SearchSortEvent;
import com.ralnezo.mvp.iface.ISearchResultViewV2;
import com.ralnezo.mvp.presenter.SearchResultV2Presenter;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchBaseResultFragment extends LazyBaseFragment implements ISearchResultViewV2 {

    /**
     * One-based page number sent as "current". Load-more raises it and refresh or either event
     * sets it back to 1, and showResult uses it to choose between replacing the list and appending
     * to it.
     */
    private int current = 1;

    /**
     * Tab index from the arguments. It is not the API type: getData converts it, so tab 1 sends
     * type 3.
     */
    private int type;

    private String content;

    private SearchProductResultActivity searchResultV2Activity;

    private SearchResultAdapter searchResultAdapter;

    private View emptyView;

    private RLoadingDialog rLoadingDialog;


    /**
     * Sort key sent with every request, starting at "1". searchSortEvent replaces it and restarts
     * from page 1.
     */
    private String sort="1";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.foot)
    ClassicsFooter footer;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    private SearchResultV2Presenter searchResultV2Presenter;

    private String merchantId;

    /**
     * Arguments are kept in a Bundle so they survive fragment recreation; initData reads them back
     * under the same keys.
     */
    public static SearchBaseResultFragment newInstance(String content, int type ,String merchantId) {
        Bundle args = new Bundle();
        args.putString("content",content);
        args.putInt("type", type);
        args.putString("merchantId",merchantId);
        SearchBaseResultFragment fragment = new SearchBaseResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_search_result, null);
    }


    @Override
    protected void initView() {
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated initView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        searchResultV2Activity = (SearchProductResultActivity) getActivity();
        rLoadingDialog = new RLoadingDialog(getActivity(), false);
        // The RecyclerView's parent is passed only so layout params resolve; attachToRoot false
        // leaves the view for the adapter to place.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Allows load-more to fire even when page 1 does not fill the screen, for example with
        // only 2 results.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the fetch, so showResult treats the reply as a
                // later page and appends it.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // An empty page makes showResult disable load-more, so a refresh turns it back on
                // before refetching.
                refreshLayout.setLoadmoreFinished(false);
                //重置页数
                current = 1;
                getData();
            }
        });
        searchResultAdapter = new SearchResultAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvOrder.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data. The entity's type string picks
                // the detail screen: "1" goods, "2" service, "3" pet. Any other value does
                // nothing.
                SearchResultEntity searchResultEntity = searchResultAdapter.getData().get(position);
                String type = searchResultEntity.getType();
                switch (type) {
                    case "1":
                        //点击了商品
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("goodsId", searchResultEntity.getId());
                        getActivity().startActivity(intent);
                        break;
                    case "2":
                        //点击了服务
                        Intent intent2 = new Intent(getActivity(), ServiceDetailActivity.class);
                        intent2.putExtra("serviceId", searchResultEntity.getId());
                        getActivity().startActivity(intent2);
                        break;
                    case "3":
                        //点击了宠物
                        Intent intent3 = new Intent(getActivity(), PetDetailActivity.class);
                        intent3.putExtra("petId", searchResultEntity.getId());
                        getActivity().startActivity(intent3);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            content = getArguments().getString("content");
            merchantId = getArguments().getString("merchantId");
        }
        // The presenter only exists from here on, so getData, which refresh and the events also
        // call, must not run before initData.
        searchResultV2Presenter = new SearchResultV2Presenter(this, this);
        getData();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * Builds the query for the current page with a fixed page size of 10, then hands it to the
     * presenter.
     */
    private void getData() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("current", current);
        params.put("limit", 10);
        // The search text is taken from the host activity's getContent() at request time.
        params.put("name", searchResultV2Activity.getContent());
        params.put("sort",sort);
        // merchantId is sent only when MyUtil.checkIsNotNull accepts it.
        if (MyUtil.checkIsNotNull(merchantId)){
            params.put("merchantId",merchantId);
        }
        // Coordinates come from Hawk storage and fall back to the string "0.00" when none were
        // saved.
        params.put("longitude", Hawk.get("longitude","0.00"));
        params.put("latitude",  Hawk.get("latitude","0.00"));
        //把标签页序号换成接口的类型值
        switch (type) {
            case 0:
                params.put("type", 0);
                break;
            case 1:
                params.put("type",3);
                break;
            case 2:
                params.put("type", 1);
                break;
            case 3:
                params.put("type",2);
                break;
        }
        searchResultV2Presenter.getSearchResultList(getContext(),params);
    }

    @Override
    public void showResult(List<SearchResultEntity> searchResultEntityList) {
        // Stops whichever indicator started this request, so the spinner does not stay up after
        // the reply.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list. An empty or null first page leaves the list cleared and shows
        // emptyView instead.
        if (current == 1) {
            searchResultAdapter.getData().clear();
            if (searchResultEntityList != null && searchResultEntityList.size() > 0) {
                searchResultAdapter.setNewData(searchResultEntityList);
            } else {
                searchResultAdapter.setEmptyView(emptyView);
                searchResultAdapter.notifyDataSetChanged();
            }

        } else {
            // Later pages are added after the existing items.
            searchResultAdapter.addData(searchResultEntityList);
        }
        // A null or empty page marks load-more finished, which stops further paging until a
        // refresh or an event resets it.
        if (searchResultEntityList == null || searchResultEntityList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showStoreResult(List<Merchant> myStoreEntityList) {

    }

    /**
     * Delivered on the main thread. It sets the page back to 1 and re-enables load-more so the new
     * text starts a fresh list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchContentEvent(SearchContentEvent searchEvent) {
        current = 1;
        content = searchEvent.getMsg();
        refreshLayout.setLoadmoreFinished(false);
        LogUtils.d("yang", "content==" + content);
        getData();
    }

    /**
     * Works like searchContentEvent but swaps the sort key before refetching page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchSortEvent(SearchSortEvent searchEvent) {
        current = 1;
        sort= searchEvent.getSort();
        refreshLayout.setLoadmoreFinished(false);
        getData();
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
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, balancing the register done in initView.
        EventBus.getDefault().unregister(this);
    }
}
