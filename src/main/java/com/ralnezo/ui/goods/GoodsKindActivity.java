/*
 * Shows a paged list of goods for one goods type, narrowed by a price range, a pet type and a
 * goods type picked from popups. Each filter choice and each pull-to-refresh sets page to 1 and
 * calls doSearch. doSearch builds the request from the shared fields page, typeId, pMin, pMax,
 * petTypeId and userId, and passes it to SearchResultPresenter. Results arrive in showGoodsResult,
 * which replaces the list on page 1 and appends to it otherwise. The display toggle switches the
 * same adapter and list between one and two columns.
 */
package com.ralnezo.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.adapter.GoodKindAdapter;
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
import com.ralnezo.widget.PopGoodsType;
import com.ralnezo.widget.PopPetType;
import com.ralnezo.widget.PopPriceFilter;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 商品分类列表
 */
public class GoodsKindActivity extends BaseActivity implements ISearchResultView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_goods_kind)
    RecyclerView rvGoodsKind;
    @BindView(R.id.iv_display)
    ImageView ivDisplay;
    @BindView(R.id.rl_display)
    RelativeLayout rlDisplay;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;


    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pet_type)
    TextView tvPetType;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;

    private GridLayoutManager gridLayoutManager;
    /**
     * False means a one-column list. onClick flips it and keeps it in step with the span count,
     * the adapter type (0 or 1) and the toggle icon.
     */
    private boolean isGrid = false;

    /**
     * Holds -1 when the intent carries no "typeId", and doSearch sends that value as it is.
     */
    private long typeId;
    private String typeName;
    private RLoadingDialog mLoadingDialog;

    private String userId;
    private SearchResultPresenter presenter;
    private PopPriceFilter popPrice;
    private GoodKindAdapter adapter;
    private List<Goods> goodsList = new ArrayList<>();
    /**
     * A null value means that filter is left out of the request. The popups set these fields, and
     * nothing in this activity sets them back to null.
     */
    private Double pMin, pMax;
    private Integer petTypeId;
    /**
     * The page number the next doSearch requests. showGoodsResult compares it with 1 to choose
     * between clearing the list and appending to it.
     */
    private int page = 1;
    /**
     * The last page whose goods were shown, so a failed load-more asks for the same page again.
     */
    private int loadedPage = 0;

    @Override
    protected void initBundleData() {
        typeId = getIntent().getLongExtra("typeId", -1);
        typeName = getIntent().getStringExtra("typeName");
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_kind;
    }

    @Override
    protected void initView() {
        tvTitle.setText(typeName);
        ivBack.setOnClickListener(view -> finish());
        tvPrice.setOnClickListener(view -> {
            // The price popup is built once and reused. Its height is three quarters of the screen
            // width, with the division done first: a width of 1080 gives 270 * 3 = 810, and so
            // does 1081.
            if (popPrice == null)
                popPrice = new PopPriceFilter(GoodsKindActivity.this, ScreenUtils.getScreenWidth(GoodsKindActivity.this), ScreenUtils.getScreenWidth(GoodsKindActivity.this) / 4 * 3, false);
            popPrice.setOnItemSelected((text, min, max) -> {
                tvPrice.setText(text);
                // Going back to page 1 makes showGoodsResult clear the old items, so the filtered
                // results don't end up under them.
                page = 1;
                pMin = min;
                pMax = max;
                doSearch();
            });
            popPrice.showPopupWindow();
        });
        tvPetType.setOnClickListener(view -> {
            // Unlike the price popup, a new pet-type popup is built on every click.
            PopPetType petType = new PopPetType(GoodsKindActivity.this);
            petType.setOnItemClickedListener((text, id) -> {
                tvPetType.setText(text);
                page = 1;
                petTypeId = id;
                doSearch();
            });
            petType.showPopupWindow();
        });
        tvGoodsType.setOnClickListener(view -> {
            PopGoodsType popGoodsType = new PopGoodsType(GoodsKindActivity.this, ScreenUtils.getScreenWidth(GoodsKindActivity.this), ScreenUtils.getScreenWidth(GoodsKindActivity.this) / 4 * 3, false);
            popGoodsType.setOnItemClickedListener((text, id) -> {
                tvGoodsType.setText(text);
                // Picking a goods type also changes the title and replaces typeId, so later
                // refreshes and load-more calls stay in the new category.
                tvTitle.setText(text);
                typeId = id;
                page = 1;
                doSearch();
            });
            popGoodsType.showPopupWindow();
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(GoodsKindActivity.this, false);
        userId = UserHelpUtils.getInstance().getUserId();
        presenter = new SearchResultPresenter(GoodsKindActivity.this, this);
        adapter = new GoodKindAdapter(GoodsKindActivity.this, goodsList);
        // Starts with one column, matching the initial isGrid value of false.
        gridLayoutManager = new GridLayoutManager(this, 1);
        rvGoodsKind.setLayoutManager(gridLayoutManager);
        rvGoodsKind.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more can trigger even when the items don't fill the screen, and it fires on its own
        // when the list reaches the bottom.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);

        // A zero finish duration means the footer's finished state isn't held on screen after
        // closeLoading calls finishLoadmore.
        footer.setFinishDuration(0);

        refreshLayout.setOnLoadmoreListener(refresh -> {
            // The page after the last one shown is requested, so showGoodsResult adds the results
            // below the current items.
            page = loadedPage + 1;
            doSearch();
        });
        refreshLayout.setOnRefreshListener(refresh -> {
            // Refresh asks for page 1 again. loadedPage changes only once the results have
            // arrived.
            page = 1;
            doSearch();
        });

        // The first load asks for page 1 of typeId, with no price or pet filter.
        doSearch();
    }

    /**
     * Request keys go into a TreeMap, so they are kept in sorted order. Pages hold 10 items. For
     * example, page 2 of typeId 5 with only petTypeId 3 set sends current=2, limit=10,
     * petTypeId=3, typeId=5 and userId, and no price keys.
     */
    private void doSearch() {
        TreeMap<String, Object> paramTreeMap = new TreeMap<>();
        paramTreeMap.put("current", page);
        paramTreeMap.put("limit", 10);
        paramTreeMap.put("userId", userId);
        paramTreeMap.put("typeId", typeId);
        if (pMin != null)
            paramTreeMap.put("priceMin", pMin);
        if (pMax != null)
            paramTreeMap.put("priceMax", pMax);
        if (petTypeId != null)
            paramTreeMap.put("petTypeId", petTypeId);
        presenter.searchGoods(this, paramTreeMap);
    }

    @OnClick(R.id.rl_display)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_display:
                // Each branch sets the span count, sets the layout manager again and changes the
                // adapter type before notifyDataSetChanged, so every item is rebound with the new
                // layout. It then flips isGrid and the icon.
                if (isGrid) {
                    gridLayoutManager.setSpanCount(1);
                    rvGoodsKind.setLayoutManager(gridLayoutManager);
                    adapter.setType(0);
                    adapter.notifyDataSetChanged();
                    isGrid = false;
                    ivDisplay.setBackgroundResource(R.mipmap.list);
                } else {
                    gridLayoutManager.setSpanCount(2);
                    rvGoodsKind.setLayoutManager(gridLayoutManager);
                    adapter.setType(1);
                    adapter.notifyDataSetChanged();
                    isGrid = true;
                    ivDisplay.setBackgroundResource(R.mipmap.grid);
                }
                break;
        }
    }


    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    /**
     * Ends whichever refresh-layout action is running. The null checks cover the case where the
     * view binding has already cleared refreshLayout.
     */
    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
        if (refreshLayout != null && refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
    }

    @Override
    public void showAll(List<MerchantAllEntity> list, int totalPage) {

    }

    @Override
    public void showServiceResult(List<Service> list, int total) {

    }

    @Override
    public void showGoodsResult(List<Goods> list, int total) {
        // With 10 items per page, page 1 gives 10 items. A load-more then sets page to 2, and the
        // next 10 are added after them for 20 in all, with loadedPage set to 2.
        if (page == 1)
            goodsList.clear();
        loadedPage = page;
        goodsList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPetResult(List<Pet> list, int total) {

    }
}
