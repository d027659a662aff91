/*
 * Lists one merchant's pets in a paged grid or list. Pages of ten are requested through
 * SearchResultPresenter, which answers through showPetResult. initView reads the merchant id, sets
 * up the adapter and a load-more-only refresh layout, and registers with EventBus. initData then
 * creates the presenter and requests page one. A StoreListGridEvent switches between grid and
 * list, and a non-empty first page posts a StoreEvent with the total.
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
import com.ralnezo.adapter.StorePetAdapter;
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

public class StorePetFragment extends LazyBaseFragment implements ISearchResultView {
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_empty)
    RelativeLayout tvNoData;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Page numbers start at 1. The value is only increased, by load-more, and this class never
     * resets it.
     */
    private int page = 1;
    private RLoadingDialog rLoadingDialog;
    private String merchantId;
    private StorePetAdapter storePetAdapter;
    private View emptyView;
    private SearchResultPresenter presenter;

    public StorePetFragment() {
    }

    /**
     * The bundle should carry a merchantId string. Without it, merchantId stays null and is sent
     * to the presenter as null.
     */
    public static StorePetFragment getInstance(Bundle bundle) {
        StorePetFragment sf = new StorePetFragment();
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_store_pet_product_service_list, null);
    }

    @Override
    protected boolean isLazyLoad() {
         return true;
    }

    @Override
    protected void initView() {
        if (getArguments()!=null){
            merchantId = getArguments().getString("merchantId");
        }
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rv.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        EventBus.getDefault().register(this);
        storePetAdapter = new StorePetAdapter(getActivity(), new ArrayList<>());
        rv.setLayoutManager(new MyGridLayoutManager(getActivity(),2));
        rv.setAdapter(storePetAdapter);
        // Pull-to-refresh is off. Only bottom load-more is used, and it may fire even when the
        // list does not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so the response is handled with page
                // already set to the number that was requested.
                page++;
                getPetList();
            }
        });
    }

    @Override
    protected void initData() {
        // presenter is assigned only here, so getPetList, including calls from load-more, depends
        // on initData having run.
        presenter = new SearchResultPresenter(this, this);
        getPetList();
    }

    private void getPetList() {
        // current carries the page number. limit carries the page size of 10, which showPetResult
        // compares against.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current" , page);
        map.put("limit", 10);
        map.put("userId", UserHelpUtils.getInstance().getUserId());
        presenter.getMerchantPet(getActivity(),map,merchantId);
    }



    @Override
    public void showPetResult(List<Pet> pets, int total) {
        // Any running load-more or refresh animation is stopped before the data is applied.
        if (refreshLayout!=null&&refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout!=null&&refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        // Page one replaces the adapter data, or hides the list and shows the no-data layout if
        // the result is empty. Later pages append.
        if (page==1){
            if (pets==null||pets.size()==0){
                tvNoData.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }else {
                storePetAdapter.setNewData(pets);
                tvNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Code 2 and the total count are posted to other subscribers, only when a first
                // page has items.
                EventBus.getDefault().post(new StoreEvent(2,total));
            }
        }else {
            storePetAdapter.addData(pets);
        }
        storePetAdapter.notifyDataSetChanged();
        // A page with fewer than ten items is treated as the last. With 23 pets, pages 1 and 2
        // return ten each and page 3 returns three, after which load-more is turned off.
        if (pets == null || pets.size() < 10) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showAll(List<MerchantAllEntity> searchAll, int total) {

    }

    @Override
    public void showGoodsResult(List<Goods> goods, int total) {

    }

    @Override
    public void showServiceResult(List<Service> services, int total) {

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
        ToastUtils.showToast(getActivity(),msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeListGridEvent(StoreListGridEvent storeListGridEvent){
        // Grid uses layout code 1 with two columns, and list uses code 2 with a linear manager. A
        // new layout manager is set each time and the adapter is redrawn.
        if (storeListGridEvent.isGrid()) {
            storePetAdapter.setLayout(1);
            rv.setLayoutManager(new MyGridLayoutManager(getActivity(),2));
            storePetAdapter.notifyDataSetChanged();
        }else{
            storePetAdapter.setLayout(2);
            rv.setLayoutManager(new MyLinearLayoutManager(getActivity()));
            storePetAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so layout events stop reaching
        // the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
