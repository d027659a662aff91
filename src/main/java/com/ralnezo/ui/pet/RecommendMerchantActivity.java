/*
 * Lists recommended merchants for a city in pages of 10, with pull-to-refresh and load-more
 * driving the page counter current. Every fetch goes through getRecommendMerchant, which builds
 * the query from cityCode and current and hands it to BeautifulPetPresenter. Results return in
 * showRecommendMerchantList, which replaces the list on page 1 and appends on later pages. Picking
 * a different city through PickCityActivity resets to page 1 and fetches again, and tapping a
 * merchant opens its detail screen.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.ralnezo.adapter.RecommendMerchantAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BeautifulPetEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.RecommendMerchantEntity;
import com.ralnezo.mvp.iface.IBeautifulPetView;
import com.ralnezo.mvp.presenter.BeautifulPetPresenter;
import com.ralnezo.ui.address.PickCityActivity;
import com.ralnezo.ui.store.StoreDetailActivity2;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * @description:推荐商家页面
 */
public class RecommendMerchantActivity extends BaseActivity implements IBeautifulPetView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;

    private RecommendMerchantAdapter recommendMerchantAdapter;

    private RLoadingDialog rLoadingDialog;

    /**
     * Page number starting at 1 and sent as "current"; load-more increments it before fetching,
     * and a refresh or a city change resets it to 1.
     */
    private int current = 1;
    private View emptyView;

    /**
     * Taken from the launching intent in initBundleData and replaced by the picker's "code"
     * result.
     */
    private String cityCode;
    private String city;

    private BeautifulPetPresenter beautifulPetPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recommend_merchant_page;
    }

    @Override
    protected void initView() {
        tvTitle.setText("推荐商家");

        // Inflated against the parent of rvOrder without attaching, so it gets that parent's
        // layout params and appears only once it is set as the adapter's empty view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(this, true);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableAutoLoadmore(true);//是否启用列表惯性滑动到底部时自动加载更多
        // A zero finish duration lets the footer leave its loading state without delay.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Moves to the next page before requesting it; after the first page, for example,
                // current becomes 2.
                current++;
                getRecommendMerchant();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on in case an earlier empty page switched it off, then
                // restarts from page 1.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getRecommendMerchant();
            }
        });

        recommendMerchantAdapter = new RecommendMerchantAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(recommendMerchantAdapter);

        recommendMerchantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the merchant from the adapter's own data at the tapped position and passes
                // its id as "merchantId".
                RecommendMerchantEntity recommendMerchantEntity = recommendMerchantAdapter.getData().get(position);
                Intent intent = new Intent(mContext, StoreDetailActivity2.class);
                intent.putExtra("merchantId", recommendMerchantEntity.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        beautifulPetPresenter = new BeautifulPetPresenter(this, this);

        getRecommendMerchant();
    }

    /***
     * 获取推荐商家
     */
    private void getRecommendMerchant() {

        TreeMap<String, Object> recommendMerchantMap = new TreeMap<>();
        // When cityCode fails MyUtil.checkIsNotNull, the fixed code "00000" is sent instead; the
        // TreeMap keeps the keys in alphabetical order.
        recommendMerchantMap.put("cityCode", MyUtil.checkIsNotNull(cityCode)?cityCode:"00000");
        recommendMerchantMap.put("current", current);
        recommendMerchantMap.put("limit", 10);
        beautifulPetPresenter.getRecommendMerchantList(this, recommendMerchantMap);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent1 = new Intent(RecommendMerchantActivity.this, PickCityActivity.class);
                // isShowQG is passed as true to the picker, and its answer comes back in
                // onActivityResult under request code 1001.
                intent1.putExtra("isShowQG",true);
                startActivityForResult(intent1, 1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==1001&&resultCode==RESULT_OK){
            String code=data.getStringExtra("code");
            String cityname=data.getStringExtra("city");
            // Reloads only when the normalized city name differs from the one shown, so picking
            // the current city again sends no request.
            if(!tvRight.getText().toString().equals(DefaultValue.stringReplace(cityname))){
                tvRight.setText(DefaultValue.stringReplace(cityname));

                cityCode=code.toString();

                // The same reset a pull-to-refresh does: load-more is turned back on and page 1 is
                // requested.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getRecommendMerchant();
            }
        }
    }

    @Override
    protected void initBundleData() {
        cityCode = getIntent().getStringExtra("cityCode");
        city = getIntent().getStringExtra("city");
        tvRight.setText(city);

        // setCompoundDrawables draws using the drawable's own bounds, so these are set below to
        // its minimum width and height; without them the icon would not appear.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_locate_pet);

//第一个 0 是距左边距离，第二个0 是距上边距离，
// 第三个参数是宽度,第四个参数是高度

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Two pixels of space between the location icon and the city text.
        tvRight.setCompoundDrawablePadding(2);

        tvRight.setCompoundDrawables(drawable, null, null, null);

    }

    @Override
    public void showRecommendMerchantList(List<RecommendMerchantEntity> recommendMerchantEntityList) {
        // Both spinners are stopped first, so the refresh layout leaves its loading state whatever
        // the result is.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // Page 1 replaces the list: a non-empty result becomes the new data; otherwise the old
        // items are cleared and the empty view is shown.
        if (current == 1) {
            recommendMerchantAdapter.getData().clear();

            if (recommendMerchantEntityList != null && recommendMerchantEntityList.size() > 0) {
                recommendMerchantAdapter.setNewData(recommendMerchantEntityList);
            } else {
                recommendMerchantAdapter.setEmptyView(emptyView);
                recommendMerchantAdapter.notifyDataSetChanged();
            }
        } else {
            recommendMerchantAdapter.addData(recommendMerchantEntityList);
        }
        // A null or empty page marks load-more finished, which stops further paging until a
        // refresh or a city change turns it back on; if page 3 comes back empty, for example, only
        // the items from pages 1 and 2 stay listed.
        if (recommendMerchantEntityList == null || recommendMerchantEntityList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showBeautifulPetList(List<BeautifulPetEntity> beautifulPetEntityList) {

    }

    @Override
    public void showPetNearList(List<Pet> petNear) {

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


}
