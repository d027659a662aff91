/*
 * Shows pets of one type in a paged list that can switch to a two-column grid, with price, source
 * and city filters. The type id and title come from the launching intent. initView wires each
 * filter popup, and initData sets up the presenter, adapter and refresh layout before firing the
 * first search. Every filter pick, pull-to-refresh and load-more sets page and calls doSearch,
 * which sends the current filters to SearchResultPresenter. Results come back through
 * showPetResult and closeLoading, and page decides whether rows are replaced or appended.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.PetKindAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Goods;
import com.ralnezo.entity.MerchantAllEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.Service;
import com.ralnezo.mvp.iface.ISearchResultView;
import com.ralnezo.mvp.presenter.SearchResultPresenter;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopCityPicker;
import com.ralnezo.widget.PopPriceFilter;
import com.ralnezo.widget.PopSourceFilter;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements the whole search view interface, but only showPetResult and closeLoading do anything;
 * the other callbacks are empty.
 */
public class PetKindActivity extends BaseActivity implements ISearchResultView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_pet_kind)
    RecyclerView rvPetKind;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_city_code)
    TextView tvCityCode;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_display)
    ImageView ivDisplay;
    @BindView(R.id.rl_display)
    RelativeLayout rlDisplay;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * -1 when the intent carries no typeId; it is still sent as petTypeId in that case.
     */
    private long typeId;
    private String typeName;
    private SearchResultPresenter presenter;
    private PetKindAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * false means one column with adapter type 0, true means two columns with type 1; onClick
     * keeps the three in step.
     */
    private boolean isGrid = false;
    /**
     * Shared with the adapter and changed in place. Replacing this list with a new instance would
     * leave the adapter showing the old one.
     */
    private List<Pet> petList = new ArrayList<>();
    /**
     * 1-based page sent as current; filters and refresh reset it to 1, and load-more increments
     * it.
     */
    private int page = 1;
    private PopPriceFilter popPriceFilter;
    private PopSourceFilter popSourceFilter;
    private PopCityPicker popCityCode;
    /**
     * Null means no bound; doSearch omits the key rather than sending a default.
     */
    private Double pMin;
    private Double pMax;
    private String cityCode;
    private String userId;
    //-1-全部
    private int publishType = -1;
    private RLoadingDialog mLoadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pet_kind;
    }

    @Override
    protected void initEvents() {

    }


    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        // Defaults to -1 when absent, matching the field's meaning of an unset type.
        typeId = intent.getLongExtra("typeId", -1);
        typeName = intent.getStringExtra("typeName");
    }

    @Override
    protected void initView() {
        tvTitle.setText(typeName);
        ivBack.setOnClickListener(v -> finish());
        // Each popup is created lazily on first tap and reused. The selection listener is set
        // again on every tap, replacing the previous one.
        tvPrice.setOnClickListener(v -> {
            if (popPriceFilter == null) {
                // Height is three quarters of the screen width with integer division first. A 1082
                // px width gives 1082/4 = 270, then 270*3 = 810, not 811.
                popPriceFilter = new PopPriceFilter(this, ScreenUtils.getScreenWidth(this),
                        ScreenUtils.getScreenWidth(this) / 4 * 3, false);
            }
            popPriceFilter.setOnItemSelected(new PopPriceFilter.OnItemSelected() {
                @Override
                public void onItemSelected(String str, double min, double max) {
                    tvPrice.setText(str);
                    // Resetting page to 1 makes showPetResult clear the old rows before the
                    // filtered results are added.
                    page = 1;
                    pMin = min;
                    pMax = max;
                    doSearch();
                }
            });
            popPriceFilter.showPopupWindow();
        });
        tvSource.setOnClickListener(v -> {
            if (popSourceFilter == null) {
                popSourceFilter = new PopSourceFilter(this, ScreenUtils.getScreenWidth(this),
                        ScreenUtils.getScreenWidth(this) / 4 * 3, false);
            }
            popSourceFilter.setOnItemSelected(new PopSourceFilter.OnItemSelected() {
                @Override
                public void onItemSelected(String str, int value) {
                    tvSource.setText(str);
                    page = 1;
                    publishType = value;
                    doSearch();
                }
            });
            popSourceFilter.showPopupWindow();
        });
        tvCityCode.setOnClickListener(v -> {
            if (popCityCode == null) {
                popCityCode = new PopCityPicker(this);
            }
            popCityCode.setOnCityPickedListener(new PopCityPicker.onCityPickedListener() {
                @Override
                public void onCityPicked(String province, String city, String county, String id) {
                    tvCityCode.setText(city);
                    // The label shows the city name, but the search sends the picker's id.
                    cityCode = id;
                    page = 1;
                    doSearch();
                }
            });
            popCityCode.showPopupWindow();
        });
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(this, false);
        userId = UserHelpUtils.getInstance().getUserId();
        presenter = new SearchResultPresenter(this, this);
        adapter = new PetKindAdapter(this, petList);
        // Starts with one span to match isGrid false.
        gridLayoutManager = new GridLayoutManager(this, 1);
        rvPetKind.setLayoutManager(gridLayoutManager);
        rvPetKind.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more fires even when the first page does not fill the screen, so a short first page
        // immediately requests page 2.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration removes the footer as soon as loading ends.
        footer.setFinishDuration(0);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                doSearch();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                doSearch();
            }
        });
        doSearch();
    }

    /**
     * Only filters that are set are added. With page 2 and no filters the map holds current=2,
     * limit=10, petTypeId, type=0 and userId. The result arrives later through showPetResult.
     */
    private void doSearch() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("current", page);
        params.put("limit", 10);
        params.put("userId", userId);
        params.put("petTypeId", typeId);
        params.put("type", 0);
        if (pMin != null) {
            params.put("priceMin", pMin);
        }
        if (pMax != null) {
            params.put("priceMax", pMax);
        }
        if (cityCode != null) {
            params.put("cityCode", cityCode);
        }
        if (publishType != -1) {
            params.put("publishType", publishType);
        }
        presenter.searchPet(this, params);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Ends whichever animation is running. A load-more and a refresh are each finished only if
     * active, so a call with neither running does nothing.
     */
    @Override
    public void closeLoading() {
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showAll(List<MerchantAllEntity> allEntityList, int total) {

    }

    @Override
    public void showPetResult(List<Pet> list, int total) {
        // On page 1 the list is cleared and the end-of-data flag reset, so a refresh or new filter
        // can page again after an earlier search hit the end.
        if (page == 1) {
            petList.clear();
            // Notifies right after clearing so old rows disappear even when the new page turns out
            // empty.
            adapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(false);
            }
        }
        // An empty or null page marks the end of data; total is not used. With 23 matches and a
        // limit of 10, pages 1 to 3 return 10, 10 and 3 rows. Page 4 returns none and stops
        // further load-more.
        if (list != null && list.size() != 0) {
            petList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            //加载完最后一页
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(true);
            }
        }

    }

    @Override
    public void showServiceResult(List<Service> list, int total) {

    }

    @Override
    public void showGoodsResult(List<Goods> list, int total) {

    }


    @OnClick({R.id.rl_display})
    public void onClick(View view) {
        // The same GridLayoutManager is kept and set again after its span count changes. The
        // adapter type and icon change with it, so list and grid rows match the column count.
        if(view.getId()==R.id.rl_display){
            if(isGrid){
                gridLayoutManager.setSpanCount(1);
                rvPetKind.setLayoutManager(gridLayoutManager);
                adapter.setType(0);
                adapter.notifyDataSetChanged();
                isGrid = false;
                ivDisplay.setBackgroundResource(R.mipmap.list);
            }else{
                gridLayoutManager.setSpanCount(2);
                rvPetKind.setLayoutManager(gridLayoutManager);
                adapter.setType(1);
                adapter.notifyDataSetChanged();
                isGrid = true;
                ivDisplay.setBackgroundResource(R.mipmap.grid);
            }
        }
    }
}
