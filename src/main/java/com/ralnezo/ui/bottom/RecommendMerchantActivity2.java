/*
 * Shows a paged, city-filtered list of recommended merchants. getRecommendMerchant sends the city
 * code, the page number in current and a page size of 10 through BeautifulPetPresenter, and the
 * reply comes back in showRecommendMerchantList. That handler replaces the list when current is 1
 * and appends otherwise. Pull-to-refresh and choosing a new city from PickCityActivity reset
 * current to 1, and load-more increments it. Tapping a row opens StoreDetailActivity for that
 * merchant.
 */
package com.ralnezo.ui.bottom;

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
import com.ralnezo.adapter.RecommendMerchantAdapter2;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BeautifulPetEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.RecommendMerchantEntity;
import com.ralnezo.mvp.iface.IBeautifulPetView;
import com.ralnezo.mvp.presenter.BeautifulPetPresenter;
import com.ralnezo.ui.address.PickCityActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RecommendMerchantActivity2 extends BaseActivity implements IBeautifulPetView {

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

    private RecommendMerchantAdapter2 recommendMerchantAdapter2;
    private RLoadingDialog rLoadingDialog;
    private BeautifulPetPresenter beautifulPetPresenter;
    /**
     * 1-based page index sent as "current". The result handler reads it when the reply arrives to
     * choose between replacing and appending, so it must be set before each request is made.
     */
    private int current = 1;

    /**
     * Comes from the launching intent and is replaced by a city picked in PickCityActivity; if it
     * is null or empty, requests send "00000".
     */
    private String cityCode;
    private String city;
    /**
     * Inflated against rvOrder's parent for layout params but not attached, so the adapter can
     * host it as its empty view.
     */
    private View emptyView;

    @Override
    protected void initBundleData() {
        // ServiceFragment puts its current city code under this key when it starts this screen.
        cityCode = getIntent().getStringExtra("cityCode");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recommend_merchant_page;
    }

    @Override
    protected void initView() {
        tvTitle.setText("推荐商家");
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(),
                false);
        rLoadingDialog = new RLoadingDialog(this, true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets a short first page still trigger load-more, so the next page is fetched even when
        // the list does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request so it asks for the next page; after page 1 is
                // shown, current becomes 2.
                current++;
                getRecommendMerchant();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag an earlier empty page may have set; without this,
                // load-more would stay disabled after a refresh.
                RecommendMerchantActivity2.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getRecommendMerchant();
            }
        });
        recommendMerchantAdapter2 = new RecommendMerchantAdapter2(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(recommendMerchantAdapter2);
        recommendMerchantAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到门店详情
                RecommendMerchantEntity recommendMerchantEntity=recommendMerchantAdapter2.getData().get(position);
                Intent intent=new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("merchantId",recommendMerchantEntity.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter takes this activity as both context and view; the first load runs here,
        // after initView has built the adapter that receives it.
        beautifulPetPresenter = new BeautifulPetPresenter(this, this);
        getRecommendMerchant();
    }

    private void getRecommendMerchant() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // When checkIsNotNull rejects the city code, the request falls back to "00000".
        if (!MyUtil.checkIsNotNull(cityCode)) {
            treeMap.put("cityCode", "00000");
        } else {
            treeMap.put("cityCode", cityCode);
        }
        treeMap.put("current", current);
        treeMap.put("limit", 10);
        beautifulPetPresenter.getRecommendMerchantList(this, treeMap);
    }

    @Override
    public void showBeautifulPetList(List<BeautifulPetEntity> beautifulPetEntityList) {

    }

    @Override
    public void showPetNearList(List<Pet> petList) {

    }

    @Override
    public void showRecommendMerchantList(List<RecommendMerchantEntity> recommendMerchantList) {
        // The reply can follow either a load-more or a refresh, so each indicator is ended only if
        // it is active.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // First page: the old rows are cleared before new data is set. An empty first page shows
        // emptyView and notifies, so rows from an earlier city disappear.
        if (current == 1) {
            recommendMerchantAdapter2.getData().clear();
            if (recommendMerchantList != null && recommendMerchantList.size() > 0) {
                recommendMerchantAdapter2.setNewData(recommendMerchantList);

            } else {
                recommendMerchantAdapter2.setEmptyView(emptyView);
                recommendMerchantAdapter2.notifyDataSetChanged();
            }

        } else {
            recommendMerchantAdapter2.addData(recommendMerchantList);
        }

        // An empty page stops further load-more. For example, if page 3 returns 0 items, the
        // footer stops loading until a refresh or city change clears the flag.
        if (recommendMerchantList == null || recommendMerchantList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    protected void initEvents() {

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
        ToastUtils.showToast(this, message);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, PickCityActivity.class);
                intent.putExtra("isShowQG", true);
                // Request code 1001 is the one onActivityResult checks for.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String inviteCode = data.getStringExtra("code");
            String city = data.getStringExtra("city");
            // The new label is compared after DefaultValue.stringReplace, so picking the city
            // already shown does not reload.
            if (!tvRight.getText().toString().equals(DefaultValue.stringReplace(city))) {
                tvRight.setText(DefaultValue.stringReplace(city));
                cityCode = inviteCode.toString();
                // Paging is reset before the reload so the reply replaces the list instead of
                // appending to it.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getRecommendMerchant();
            }

        }
    }

    @Override
    protected void initImageLoad() {

    }
}
