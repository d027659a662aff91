/*
 * Builds the service tab from three sections: a 4-column grid of service-type icons, a horizontal
 * strip of recommended merchants, and a paged 2-column list of recommended services. These sit
 * under a collapsing app bar inside a SmartRefreshLayout. refresh fires one request per section
 * through HomeIconPresenter and ProductServicePresenter, and each reply lands in its own show
 * callback. Only the services list pages, using page. The city code is read from Hawk in initView,
 * changed by ServiceEvent over EventBus, and passed to requests and to launched screens. initView
 * builds the adapters and registers for events, while initData creates the presenters and runs the
 * first load.
 */
package com.ralnezo.ui.bottom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.HomeIconServiceAdapter;
import com.ralnezo.adapter.ServiceRecommendMerchantAdapter;
import com.ralnezo.adapter.ServiceRecommendPageAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.entity.HomeIconEntity;
import com.ralnezo.entity.ProductRecommendEntity;
import com.ralnezo.entity.RecommendServiceEntity;
import com.ralnezo.entity.ServiceEvent;
import com.ralnezo.entity.ServiceMerchantPageList;
import com.ralnezo.mvp.iface.IHomeIconView;
import com.ralnezo.mvp.iface.IProductServiceView;
import com.ralnezo.mvp.presenter.HomeIconPresenter;
import com.ralnezo.mvp.presenter.ProductServicePresenter;
import com.ralnezo.ui.service.SearchServiceActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.AppBarStateChangeListener;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:服务首页
 */
public class ServiceFragment extends LazyBaseFragment implements IHomeIconView,IProductServiceView{

    @BindView(R.id.rv_sort)
     RecyclerView rvSort;
    @BindView(R.id.ll_recommend_shop)
     LinearLayout llRecommendShop;
    @BindView(R.id.rv_recommend_merchant)
     RecyclerView rvRecommendMerchant;
    @BindView(R.id.rv_merchant_page)
     RecyclerView rvMerchantPage;
    @BindView(R.id.footer)
     ClassicsFooter footer;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    private ServiceRecommendMerchantAdapter serviceRecommendMerchantAdapter;
    private ServiceRecommendPageAdapter serviceRecommendMoreAdapter2;
    private HomeIconServiceAdapter homeIconServiceAdapter;

    private HomeIconPresenter homeIconPresenter;
    private ProductServicePresenter productServicePresenter;
    private RLoadingDialog rLoadingDialog;
    /**
     * Fallback "00000" applies when Hawk holds no usable city code; a ServiceEvent can replace it
     * later.
     */
    private  String cityCode="00000";
    private StringBuilder code;
    /**
     * Set by the app bar listener: false only when the bar is fully collapsed, true when it is
     * expanded or in between.
     */
    private boolean expanded = true;


    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_service,null);
    }
    @Override
    protected void initView() {
        // Hawk's stored value is cast to String; when checkIsNotNull rejects it, the default is
        // restored.
        cityCode =(String) Hawk.get("cityCode");
        if (!MyUtil.checkIsNotNull(cityCode)) {
            cityCode = "00000";
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        rLoadingDialog=new RLoadingDialog(getActivity(),true);

        //折叠监听事件
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    expanded = true;

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    rvMerchantPage.setNestedScrollingEnabled(true);
                    expanded = false;

                } else {
                    //中间状态
                    expanded = true;

                }
            }

            @Override
            public void onOffsetChanged(State state, float verticalPercentage) {

            }
        });

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // An offset of 0 means the bar is fully expanded; a negative value such as -120
                // means it has scrolled up, and pull-to-refresh is then disabled so the drag moves
                // the bar instead.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnableRefresh ( true );

                } else {
                    refreshLayout.setEnableRefresh( false );
                }

            }
        });

        refreshLayout.setEnableRefresh( true);
        refreshLayout.setEnableLoadmore( true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull( true);
        refreshLayout.setEnableAutoLoadmore( true);
        footer.setFinishDuration( 0);
        footer.setBackgroundColor( Color.parseColor ( "#F9F9F9" ) );
        refreshLayout.setOnRefreshLoadmoreListener( new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more fetches only the next services page; icons and merchants are not
                // reloaded.
                page++;
                getRecommendServicePage ();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets paging and reloads all three sections.
                ServiceFragment.this.refreshLayout.setLoadmoreFinished( false);
                page=1;
                refresh ();
            }
        } );

        initSort();
        initRecommendMerchant();
        initServiceMerchantPage ();

    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }
    @Override
    protected void initData() {
        LogUtils.d("dev","ServiceFragment");
        // Presenters are created here rather than in initView; serviceEvent checks them for null
        // to tell whether this has run yet.
        productServicePresenter=new ProductServicePresenter(this,this);
        homeIconPresenter=new HomeIconPresenter(this,this);

        refresh ();
    }

    private void getServiceIcon(){
        TreeMap<String, Object> treeMap = new TreeMap<>();
        homeIconPresenter.homeIconView(getActivity(), treeMap);
    }
    /**
     * The merchant strip always asks for the first 10 merchants and never pages.
     */
    private void getServiceRecommendMerchant(){
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current",1);
        treeMap.put("limit",10);
        treeMap.put("cityCode",cityCode);
        productServicePresenter.serviceRecommendMerchantList(getActivity(), treeMap,false);
    }

    private  int page=1;
    private void getRecommendServicePage(){
        // Clears the no-more-data flag on every services request, including load-more, so only an
        // empty reply sets it again.
        refreshLayout.setLoadmoreFinished( false);
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current",page);
        treeMap.put("limit",10);
        treeMap.put("cityCode",cityCode);
        productServicePresenter.recommendServiceList(getActivity(), treeMap);

    }

    /**
     * The three requests are independent, and their replies arrive in separate callbacks.
     */
    private void refresh(){
        getServiceIcon();
        getServiceRecommendMerchant();
        getRecommendServicePage ();



    }
    private void initRecommendMerchant(){
        serviceRecommendMerchantAdapter = new ServiceRecommendMerchantAdapter(new ArrayList<>());
        rvRecommendMerchant.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        rvRecommendMerchant.setAdapter(serviceRecommendMerchantAdapter);

        serviceRecommendMerchantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The merchant id passed on is getRelateId, not getId.
                ServiceMerchantPageList serviceMerchantPageList=serviceRecommendMerchantAdapter.getData().get(position);
                Intent intent=new Intent(getActivity(),StoreDetailActivity.class);
                intent.putExtra("merchantId",serviceMerchantPageList.getRelateId());


                startActivity(intent);
            }
        });
    }



    private void initSort(){
        homeIconServiceAdapter = new HomeIconServiceAdapter(new ArrayList<>());
        rvSort.setLayoutManager(new GridLayoutManager(getActivity(),4));
        rvSort.setAdapter(homeIconServiceAdapter);

        homeIconServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeIconEntity.ServiceTypeListBean serviceTypeListBean=homeIconServiceAdapter.getData().get(position);
                Intent intent = new Intent(getMContext(), SearchServiceActivity.class);
                // Appending "" turns the id into a String extra.
                intent.putExtra("typeId", serviceTypeListBean.getId()+"");
                intent.putExtra("typeName",serviceTypeListBean.getName());
                intent.putExtra("cityCode",cityCode);
                // The cast succeeds only if the adapter's list object is Serializable; the full
                // type list is sent along with the picked type.
                intent.putExtra("serviceTypeList",( Serializable ) homeIconServiceAdapter.getData ());


                startActivity(intent);
            }
        });
    }

    private void initServiceMerchantPage(){
        serviceRecommendMoreAdapter2 = new ServiceRecommendPageAdapter( new ArrayList<>());
        rvMerchantPage.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvMerchantPage.setAdapter( serviceRecommendMoreAdapter2);

        serviceRecommendMoreAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendServiceEntity recommendServiceEntity=serviceRecommendMoreAdapter2.getData().get(position);

                Intent intent=new Intent(getActivity(), ServiceDetailActivity.class);
                intent.putExtra("serviceId",recommendServiceEntity.getId());
                startActivity(intent);
            }
        });
    }




    @Override
    public void showHomeIconResult(HomeIconEntity homeIconEntity) {//图标
        homeIconServiceAdapter.setNewData(homeIconEntity.getServiceTypeList());
    }

    @Override
    public void showServiceRecommendMerchantResult(List<ServiceMerchantPageList> list) {//推荐商家
        // An empty or null reply only hides the section; the adapter keeps whatever merchants it
        // showed before.
        if(list==null||list.size()==0){
            llRecommendShop.setVisibility(View.GONE);
        }else {
            llRecommendShop.setVisibility(View.VISIBLE);
            serviceRecommendMerchantAdapter.setNewData(list);
        }
    }

    @Override
    public void showRecommendServiceResult(List<RecommendServiceEntity> list) {//推荐服务
        // The reply may follow a refresh or a load-more, so each indicator is ended only if
        // active.
        if(refreshLayout!=null&&refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        if(refreshLayout!=null&&refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
        // First page replaces the list and scrolls to the top. An empty first page clears the grid
        // and shows relEmpty instead.
        if (page==1){
            serviceRecommendMoreAdapter2.getData().clear();
            if(list!=null&&list.size()>0){
                serviceRecommendMoreAdapter2.setNewData(list);
                rvMerchantPage.smoothScrollToPosition(0);
                relEmpty.setVisibility(View.GONE);
            }else {
                serviceRecommendMoreAdapter2.notifyDataSetChanged();
                relEmpty.setVisibility(View.VISIBLE);
            }

        }else {

            serviceRecommendMoreAdapter2.addData(list);
        }


        // An empty reply stops load-more; for example, page 4 returning 0 items leaves page at 4
        // until a refresh.
        if(list==null||list.size()==0){
            refreshLayout.setLoadmoreFinished( true);
        }
    }

    @Override
    public void showProductAdResult(List<AdvertisementBean> list) {

    }

    @Override
    public void showRecommendProductResult(List<ProductRecommendEntity> list) {

    }
    @Override
    public void showServiceMerchantPageResult(List<ServiceMerchantPageList> productRecommendEntityList) {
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
    public void showToast(String message) {
        // The loading dialog is dismissed here too, so a message that arrives while loading also
        // ends the dialog.
        rLoadingDialog.dismiss();
        ToastUtils.showToast(getActivity(),message);

    }

    @OnClick(R.id.ll_more_recommend_merchant)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more_recommend_merchant:
                Intent intent=new Intent(getActivity(), RecommendMerchantActivity2.class);
                // Read by RecommendMerchantActivity2.initBundleData as its city filter.
                intent.putExtra("cityCode",cityCode);
                startActivity(intent);
                break;
        }




    }

    @Override
    public void onPause() {
        super.onPause();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serviceEvent(ServiceEvent event) {
        // A message of "1" keeps the current city code; any other message becomes the new code. In
        // both cases paging is reset and the sections reload.
        if(!event.getMsg().equals("1")){
            cityCode=event.getMsg();
        }
        refreshLayout.setLoadmoreFinished( false);
        page=1;
        // Before initData has run, the first load there picks up the new city code.
        if(homeIconPresenter==null||productServicePresenter==null){
            return;
        }
        refresh ();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the fragment stops receiving ServiceEvent
        // once destroyed.
        EventBus.getDefault().unregister(this);

    }
    /**
     * Creates the fragment with the given bundle as its arguments.
     */
    public static ServiceFragment getInstance(Bundle bundle){
        ServiceFragment serviceFragment=new ServiceFragment();
        serviceFragment.setArguments(bundle);
        return serviceFragment;
    }
}
