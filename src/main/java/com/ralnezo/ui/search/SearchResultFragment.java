/*
 * Shows one tab of paged search results in a two-column grid and gets each page from
 * SearchResultV2Presenter. The arguments supply the search text and the tab index. getData builds
 * a request map from the current page, sort, text, stored coordinates and a server-side type, and
 * the presenter answers through showResult. Pull-to-refresh, load-more and the EventBus search and
 * sort events each reset or advance the shared current page before calling getData. showResult
 * then reads that same counter to decide whether to replace the list or append to it.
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
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends LazyBaseFragment implements ISearchResultViewV2 {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * One-based page number sent as "current"; showResult treats 1 as a fresh list and any higher
     * value as a page to append.
     */
    private int current = 1;

    private View emptyView;
    private RLoadingDialog rLoadingDialog;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Sort id sent with every request; it starts at "1" and is replaced by the ids carried in
     * SearchSortEvent.
     */
    private String sort = "1";
    private String content;
    /**
     * Tab index from the arguments, not the server type; getData maps it before sending.
     */
    private int type;
    private SearchResultV2Presenter searchResultV2Presenter;

    public static SearchResultFragment newInstance(String content, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("type", type);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_search_result, null);
    }

    @Override
    protected void initView() {
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        rLoadingDialog=new RLoadingDialog(getActivity(),false);
        // Inflated against the list's parent without attaching, so its layout params resolve while
        // the adapter decides when to show it.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);

        rLoadingDialog=new RLoadingDialog(getActivity(),true);

        refreshLayout.setEnableRefresh(true);
        //是否启用上拉加载功能
        refreshLayout.setEnableLoadmore(true);
        //是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration ends the footer's load-more animation at once.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the fetch, so the second page request carries
                // current=2.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears any earlier end-of-data state so load-more works again after the list
                // reloads from page 1.
                refreshLayout.setLoadmoreFinished(false);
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
                // The entity's own type string, not the tab, picks the detail screen: "3" opens
                // pets, "1" goods and "2" services; any other value does nothing.
                SearchResultEntity searchResultEntity = searchResultAdapter.getData().get(position);
                String type = searchResultEntity.getType();
                switch (type) {
                    case "3":
                        Intent intent3 = new Intent(getActivity(), PetDetailActivity.class);
                        intent3.putExtra("petId", searchResultEntity.getId());
                        getActivity().startActivity(intent3);
                        break;
                    case "1":
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("goodsId", searchResultEntity.getId());
                        getActivity().startActivity(intent);
                        break;
                    case "2":
                        Intent intent2 = new Intent(getActivity(), ServiceDetailActivity.class);
                        intent2.putExtra("serviceId", searchResultEntity.getId());
                        getActivity().startActivity(intent2);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Without arguments, type stays 0 and content stays null, so the request asks for type
            // 0 with no name.
            type = getArguments().getInt("type");
            content = getArguments().getString("content");
            LogUtils.d("yang","type=="+type);
            LogUtils.d("yang","content=="+content);
        }
        // The presenter must exist before getData runs, because getData calls it directly.
        searchResultV2Presenter=new SearchResultV2Presenter(this,this);
        getData();


    }

    private void getData() {
        // TreeMap keeps the request parameters in key order.
        TreeMap<String, Object> stringObjectTreeMap = new TreeMap<>();
        stringObjectTreeMap.put("current", current);
        stringObjectTreeMap.put("limit", 10);
        stringObjectTreeMap.put("name", content);
        stringObjectTreeMap.put("sort", sort);
        // Hawk returns "0.00" for either coordinate when none has been stored.
        stringObjectTreeMap.put("longitude", Hawk.get("longitude", "0.00"));
        stringObjectTreeMap.put("latitude", Hawk.get("latitude", "0.00"));
        // Tab index maps to server type as 0→0, 1→3, 2→1, 3→2. So tab 1 requests type 3, the same
        // value the item click opens as a pet; any other index sends no type.
        switch (type) {
            case 0:
                stringObjectTreeMap.put("type", 0);
                break;
            case 1:
                stringObjectTreeMap.put("type", 3);
                break;
            case 2:
                stringObjectTreeMap.put("type", 1);
                break;
            case 3:
                stringObjectTreeMap.put("type", 2);
                break;
        }
        searchResultV2Presenter.getSearchResultList(getContext(), stringObjectTreeMap);
    }

    @Override
    public void showResult(List<SearchResultEntity> list) {
        // Whichever spinner started this request is stopped before the data changes.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list: a non-empty result becomes the new data, while an empty or
        // null one leaves the cleared list showing the empty view.
        if (current == 1) {
            searchResultAdapter.getData().clear();
            if (list != null && list.size() > 0) {
                searchResultAdapter.setNewData(list);
            } else {
                searchResultAdapter.setEmptyView(emptyView);
                searchResultAdapter.notifyDataSetChanged();

            }
        } else {
            // Later pages are appended to what is already shown.
            searchResultAdapter.addData(list);
        }
        // An empty or null page marks the end, so load-more gestures stop until a refresh or a new
        // search clears the flag.
        if (list == null || list.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showStoreResult(List<Merchant> list) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchContentEvent(SearchContentEvent contentEvent) {
        // A new query starts again at page 1 and re-enables load-more before fetching.
        current = 1;
        content = contentEvent.getMsg();
        refreshLayout.setLoadmoreFinished(false);
        getData();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchSortEvent(SearchSortEvent searchSortEvent) {
        // A new sort restarts at page 1 and keeps the current search text.
        current = 1;
        sort = searchSortEvent.getSort();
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
        // Pairs with the registration in initView so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
