/*
 * Shows a merchant's full item list as a paged grid that loads more items as the user scrolls.
 * initView reads merchantId from the arguments, registers with EventBus and sets up the adapter
 * and the load-more-only refresh layout. initData then creates the presenter and asks for page 1.
 * Each load-more raises page and requests again, and the presenter answers through showAll, which
 * replaces the data on page 1 and appends it on later pages. A StoreListGridEvent switches the
 * same adapter between a two-column grid and a single-column list. getAllList needs both
 * merchantId and presenter, so it depends on initView and initData having run.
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
import com.ralnezo.adapter.StoreAllAdapter;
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
import com.ralnezo.widget.MyGridLayoutManager;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：商铺内全部
 */

public class StoreAllFragment extends LazyBaseFragment implements ISearchResultView{
    /**
     * Page size sent as "limit", and also the end-of-data threshold: any page shorter than this is
     * treated as the last one.
     */
    private static final int LIMIT = 10;
    /**
     * One-based page number sent as "current"; it is only reset by recreating the fragment.
     */
    private int page = 1;

    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_empty)
    RelativeLayout tvNoData;
    @BindView(R.id.rv)
    RecyclerView rv;

    private StoreAllAdapter storeAllAdapter;
    private RLoadingDialog rLoadingDialog;
    private SearchResultPresenter presenter;
    private View emptyView;
    private String merchantId;

    /**
     * The bundle is expected to carry the merchant id under "merchantId"; without it the requests
     * send a null merchantId.
     */
    public static StoreAllFragment getInstance(Bundle bundle){
        StoreAllFragment storeAllFragment = new StoreAllFragment();
        storeAllFragment.setArguments(bundle);
        return storeAllFragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_store_pet_product_service_list, null);
    }

    @Override
    protected void initView() {
        if (getArguments() != null){
            merchantId = getArguments().getString("merchantId");
        }
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rv.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        // Registration is needed for storeListGridEvent to receive layout switches; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        // Starts empty; showAll fills it once the first response arrives.
        storeAllAdapter = new StoreAllAdapter(getActivity(), new ArrayList<MerchantAllEntity>());
        rv.setLayoutManager(new MyGridLayoutManager(getActivity(),2));//创建布局管理
        rv.setAdapter(storeAllAdapter);
        storeAllAdapter.notifyDataSetChanged();
        // Pull-to-refresh is off, so paging forward is the only way to fetch data after the first
        // load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may fire even when the first page does not fill the screen, and fires
        // automatically when the list reaches its bottom.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is raised before the request, so the first load-more asks for current = 2.
                page ++;
                getAllList();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new SearchResultPresenter(this, this);
        getAllList();
    }

    private void getAllList() {
        // A TreeMap keeps the keys in sorted order: current, limit, merchantId.
        TreeMap<String, Object> paramsTree = new TreeMap<>();
        paramsTree.put("current",page);
        paramsTree.put("limit",LIMIT);
        paramsTree.put("merchantId",merchantId);
        presenter.merchantAll(getActivity(), paramsTree);
    }

    @Override
    public void showAll(List<MerchantAllEntity> mData, int total) {
        // Closes whichever indicator is running; the null checks cover a response that arrives
        // after the views were cleared.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list. An empty result hides the list and shows the no-data view
        // instead. StoreEvent(1, total) is posted only when the first page has items.
        if (page == 1){
            if (mData == null || mData.size() == 0){
                tvNoData.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }else {
                storeAllAdapter.setNewData(mData);
                tvNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                StoreEvent storeEvent = new StoreEvent(1,total);
                EventBus.getDefault().post(storeEvent);

            }
        }else {
            // Later pages are appended behind the items already shown.
            storeAllAdapter.addData(mData);
        }
        storeAllAdapter.notifyDataSetChanged();
        //如果每次查到的数量比设定的数量少，说明已经到了最后一页，则设置状态
        if (mData == null || mData.size() < LIMIT){
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showPetResult(List<Pet> mData, int total) {

    }

    @Override
    public void showServiceResult(List<Service> mData, int total) {

    }

    @Override
    public void showGoodsResult(List<Goods> mData, int total) {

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeListGridEvent(StoreListGridEvent storeListGridEvent){
        // Grid sets adapter layout 1 with two columns; otherwise layout 2 with a linear single
        // column. The adapter is notified so every item is rebound with the new layout type.
        if (storeListGridEvent.isGrid()){
            //是网格的列表型布局
            storeAllAdapter.setLayout(1);
            rv.setLayoutManager(new MyGridLayoutManager(getActivity(),2));//两列
            storeAllAdapter.notifyDataSetChanged();
        }else {
            storeAllAdapter.setLayout(2);
            rv.setLayoutManager(new MyLinearLayoutManager(getActivity()));//线性 一列
            storeAllAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering layout events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
