/*
 * Shows a paged list of recommended merchants for a city passed in the launching intent, ten per
 * request, with pull-to-refresh and load-more. The first load and both gestures go through
 * getServiceRecommendMerchant, which sends the shared page counter current to the presenter. The
 * presenter answers through showServiceRecommendMerchantResult, which replaces the list on page 1
 * and appends on later pages. Tapping a row opens the store detail screen for that row's relate
 * id, and the other result callbacks of the view interface are left empty here.
 */
package com.ralnezo.ui.service;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.ServiceMerchantPageAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.entity.ProductRecommendEntity;
import com.ralnezo.entity.RecommendServiceEntity;
import com.ralnezo.entity.ServiceMerchantPageList;
import com.ralnezo.mvp.iface.IProductServiceView;
import com.ralnezo.mvp.presenter.ProductServicePresenter;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RecommendServicePageActivity extends BaseActivity implements IProductServiceView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private View emptyView;

    private ServiceMerchantPageAdapter serviceMerchantPageAdapter;
    private ProductServicePresenter productServicePresenter;




    /**
     * One-based page number sent with each request. Refresh resets it to 1 and load-more
     * increments it before asking, so the result handler reads it to choose between replacing and
     * appending.
     */
    private int current = 1;
    private RLoadingDialog rLoadingDialog;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_recommend_merchant_page;
    }




    private String cityCode;
    @Override
    protected void initBundleData() {
        // May be null when the launcher passed no city; the request then falls back to a fixed
        // code.
        cityCode = getIntent().getStringExtra("cityCode");
    }

    @Override
    protected void initView() {
        tvTitle.setText("推荐商家");
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it only when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(this,true);


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                current++;
                getServiceRecommendMerchant();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Re-enables load-more, which the result handler switches off after an empty page,
                // so paging can start again from page 1.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getServiceRecommendMerchant();
            }
        });
        serviceMerchantPageAdapter = new ServiceMerchantPageAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(serviceMerchantPageAdapter);

        serviceMerchantPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so the position matches the rows shown after
                // appends.
                ServiceMerchantPageList serviceMerchantPageList = serviceMerchantPageAdapter.getData().get(position);
                Intent intent = new Intent(RecommendServicePageActivity.this, StoreDetailActivity.class);
                intent.putExtra("merchantId",serviceMerchantPageList.getRelateId());
                startActivity(intent);
            }
        });

    }
    private void getServiceRecommendMerchant() {
        TreeMap<String, Object> parmsDict = new TreeMap<>();
        // Example: after two load-more gestures the map holds current=3 and limit=10.
        parmsDict.put("current", current);
        parmsDict.put("limit", 10);
        // When MyUtil.checkIsNotNull rejects cityCode, the fixed code below is sent instead, so
        // the key is always present.
        if (MyUtil.checkIsNotNull(cityCode)){
            parmsDict.put("cityCode", cityCode);
        }else{
            parmsDict.put("cityCode", "00000");
        }
        // Needs productServicePresenter, which initData assigns; calling this before that would
        // throw a NullPointerException.
        productServicePresenter.serviceRecommendMerchantList(this, parmsDict, true);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        productServicePresenter = new ProductServicePresenter(this, this);
        // First request, for page 1, made only after the presenter exists.
        getServiceRecommendMerchant();
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    public void showProductAdResult(List<AdvertisementBean> advertisementBeanList) {

    }

    @Override
    public void showRecommendProductResult(List<ProductRecommendEntity> productRecommendEntityList) {

    }

    @Override
    public void showRecommendServiceResult(List<RecommendServiceEntity> recommendServiceEntityList) {

    }

    @Override
    public void showServiceMerchantPageResult(List<ServiceMerchantPageList> serviceMerchantPageLists) {

    }

    @Override
    public void showServiceRecommendMerchantResult(List<ServiceMerchantPageList> serviceMerchantPageLists) {

        // Stops whichever spinner started the request; the null checks guard against the layout
        // field having been cleared.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }


        // Page 1, from the first load or a refresh, replaces everything; later pages append.
        if (current == 1) {

            serviceMerchantPageAdapter.getData().clear();

            if (serviceMerchantPageLists != null && serviceMerchantPageLists.size() > 0) {
                serviceMerchantPageAdapter.setNewData(serviceMerchantPageLists);
            } else {
                // With nothing to show, the empty view takes the place of the cleared list.
                serviceMerchantPageAdapter.setEmptyView(emptyView);
                serviceMerchantPageAdapter.notifyDataSetChanged();
            }
        } else {

            serviceMerchantPageAdapter.addData(serviceMerchantPageLists);
        }


        // An empty or null page means no more data, so load-more stays off until the next refresh.
        // Example: page 3 returns 0 items, current stays 3 and the footer stops asking.
        if (serviceMerchantPageLists == null || serviceMerchantPageLists.size() == 0) {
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
    public void showToast(String message) {
        // Closes the loading dialog too, so a message that ends a request does not leave it
        // spinning.
        rLoadingDialog.dismiss();
        ToastUtils.showToast(this, message);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
