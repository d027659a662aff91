/*
 * Shows a paged list of pets near the location stored in Hawk, with three filter tabs and a
 * grid/list toggle. initView sets up the refresh layout, presenter and adapter, then requests page
 * 1. getNearPetList builds each request from the shared fields current, petType, sort, sex, level,
 * ageType and vaccineType. Results come back through the IBeautifulPetView callbacks, where
 * showPetNearList replaces or appends rows depending on current. Each filter choice, like a
 * pull-to-refresh, must reset current to 1 and reopen load-more before requesting again; otherwise
 * the new filter would apply to a later page and be appended to stale rows.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.PetRecommendMoreAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BeautifulPetEntity;
import com.ralnezo.entity.FilterData;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.RecommendMerchantEntity;
import com.ralnezo.entity.SearchResultFilterEntity;
import com.ralnezo.mvp.iface.IBeautifulPetView;
import com.ralnezo.mvp.presenter.BeautifulPetPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.MyGridLayoutManager;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.PopPetRightFilter;
import com.ralnezo.widget.PopSearchResultFilter;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import razerdp.basepopup.BasePopupWindow;

public class NearPetActivity extends BaseActivity implements IBeautifulPetView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    private BeautifulPetPresenter beautifulPetPresenter;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;

    private PetRecommendMoreAdapter petRecommendMoreAdapter;
    /**
     * Page number sent as "current". Refresh and every filter change set it to 1, and each
     * load-more adds 1 before requesting, so after a refresh and two load-mores it is 3.
     * showPetNearList reads it to decide between replacing and appending.
     */
    private int current = 1;

    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.iv_fujin)
    ImageView ivFujin;
    @BindView(R.id.ll_fujin)
    LinearLayout llFujin;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.iv_znpx)
    ImageView ivZnpx;
    @BindView(R.id.ll_znpx)
    LinearLayout llZnpx;
    private PopSearchResultFilter popSearchResultFilter1;
    private PopSearchResultFilter popSearchResultFilter2;
    private PopPetRightFilter popPetRightFilter;
    @BindView(R.id.img_display)
    ImageView imgDisplay;
    /**
     * Filter values sent with every request. The first tab sets petType, which starts at "1", and
     * the second tab sets sort. The right-hand panel sets the other four, where an empty string
     * means no filter.
     */
    private String petType = "1";
    private String sort = "";
    private String sex = "";
    private String level = "";
    private String ageType = "";
    private String vaccineType = "";
    /**
     * True while the list uses two columns. It matches the GridLayoutManager set in initView, and
     * the display toggle flips it together with the adapter layout code and the icon.
     */
    private boolean isGrid = true;
    private RLoadingDialog rLoadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_beautiful_near_pet_page;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("附近");
        // The three tab arrows start disabled, and each is enabled only while its popup is
        // showing, which gives the arrow its open state.
        ivAll.setEnabled(false);
        ivFujin.setEnabled(false);
        ivZnpx.setEnabled(false);
        rLoadingDialog = new RLoadingDialog(this, true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets load-more fire even when the first page does not fill the screen, and auto
        // load-more triggers it as the list scrolls near the end.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                current++;
                getNearPetList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reopens load-more, which an empty page may have closed, before going back to
                // page 1.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getNearPetList();
            }
        });
        beautifulPetPresenter = new BeautifulPetPresenter(this, this);
        petRecommendMoreAdapter = new PetRecommendMoreAdapter(this, new ArrayList<>());
        rvOrder.setLayoutManager(new GridLayoutManager(this, 2));
        rvOrder.setAdapter(petRecommendMoreAdapter);
        // The initial load runs only after the presenter and adapter exist, because
        // showPetNearList writes into the adapter.
        getNearPetList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    private void getNearPetList() {
        // TreeMap keeps the parameters sorted by key, so they are always passed in the same order.
        // Location falls back to "0.00" strings when Hawk has no stored coordinates, and the page
        // size is fixed at 10.
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("longitude", Hawk.get("longitude", "0.00"));
        paramsTreeMap.put("latitude", Hawk.get("latitude", "0.00"));
        paramsTreeMap.put("current", current);
        paramsTreeMap.put("limit", 10);
        paramsTreeMap.put("sex", sex);
        paramsTreeMap.put("level", level);
        paramsTreeMap.put("ageType", ageType);
        paramsTreeMap.put("vaccineType", vaccineType);
        paramsTreeMap.put("petType", petType);
        paramsTreeMap.put("sort", sort);
        // Guards against calls made before initView has created the presenter.
        if (beautifulPetPresenter != null)
            beautifulPetPresenter.getPetNearList(this, paramsTreeMap);
    }

    @Override
    public void showBeautifulPetList(List<BeautifulPetEntity> beautifulPetEntities) {

    }

    /**
     * Handles one page of results. Page 1 replaces the list and later pages append. A null or
     * empty page marks the end of the list, so load-more stays off until the next refresh or filter.
     */
    @Override
    public void showPetNearList(List<Pet> pets) {
        // Stops whichever indicator started this request before the list is updated.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (current == 1) {
            // Clears first so that a page-1 result, empty or not, never keeps rows from the
            // previous filter or refresh.
            petRecommendMoreAdapter.getData().clear();
            if (pets != null && pets.size() > 0) {
                petRecommendMoreAdapter.setNewData(pets);
                refreshLayout.setVisibility(View.VISIBLE);
                relEmpty.setVisibility(View.GONE);
            } else {
                // With no results on page 1 the whole refresh layout is hidden in favour of the
                // empty view. Pull-to-refresh is then unavailable until a filter change brings
                // results and makes it visible again.
                refreshLayout.setVisibility(View.GONE);
                relEmpty.setVisibility(View.VISIBLE);
                petRecommendMoreAdapter.notifyDataSetChanged();
            }
        } else if (pets != null) {
            // Later pages are appended, and a null page adds nothing.
            petRecommendMoreAdapter.addData(pets);
        }
        if (pets == null || pets.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showRecommendMerchantList(List<RecommendMerchantEntity> recommendMerchantEntityList) {

    }

    @Override
    public void showLoading() {
        // rLoadingDialog is created in initView, so loading must not be shown before that runs.
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
        // Finishing the indicators here as well means they stop whenever loading is closed, even
        // if no page reaches showPetNearList.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.iv_back, R.id.ll_all, R.id.ll_fujin, R.id.ll_znpx, R.id.ll_display})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all:
                // The popup is created once and reused. Its list and item listener are reset on
                // every open, and the new listener replaces the previous one.
                if (popSearchResultFilter1 == null) {
                    popSearchResultFilter1 = new PopSearchResultFilter(this);
                }
                popSearchResultFilter1.getFilterAdapter().setNewData(FilterData.searchResultFilterList1());
                popSearchResultFilter1.getFilterAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SearchResultFilterEntity filterEntity = popSearchResultFilter1.getFilterAdapter().getData().get(position);

                        // The chosen entry's id becomes petType, and the adapter is told which
                        // entry is selected so it can redraw the marker.
                        petType = filterEntity.getId();
                        popSearchResultFilter1.getFilterAdapter().setSearchResultFilterEntity(filterEntity);
                        popSearchResultFilter1.getFilterAdapter().notifyDataSetChanged();
                        popSearchResultFilter1.dismiss();
                        tvTab1.setText(filterEntity.getName());
                        //刷新数据
                        refreshLayout.setLoadmoreFinished(false);
                        current = 1;
                        getNearPetList();
                    }
                });
                popSearchResultFilter1.showPopupWindow(llAll);
                // Enables the arrow when the popup actually opened. The dismiss listener below
                // disables it again however the popup closes.
                if (popSearchResultFilter1 != null && popSearchResultFilter1.isShowing()) {
                    ivAll.setEnabled(true);
                } else {
                    ivAll.setEnabled(false);
                }
                popSearchResultFilter1.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivAll.setEnabled(false);
                    }
                });
                break;
            case R.id.ll_fujin:
                if (popSearchResultFilter2 == null) {
                    popSearchResultFilter2 = new PopSearchResultFilter(this);
                }
                popSearchResultFilter2.getFilterAdapter().setNewData(FilterData.searchResultFilterList2());
                popSearchResultFilter2.getFilterAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SearchResultFilterEntity filterEntity = popSearchResultFilter2.getFilterAdapter().getData().get(position);
                        // Same flow as the first tab, except that the chosen id is stored in sort
                        // and the popup is anchored under llFujin.
                        sort = filterEntity.getId();
                        popSearchResultFilter2.getFilterAdapter().setSearchResultFilterEntity(filterEntity);
                        popSearchResultFilter2.getFilterAdapter().notifyDataSetChanged();
                        popSearchResultFilter2.dismiss();
                        tvTab2.setText(filterEntity.getName());
                        //刷新数据
                        refreshLayout.setLoadmoreFinished(false);
                        current = 1;
                        getNearPetList();
                    }
                });
                popSearchResultFilter2.showPopupWindow(llFujin);
                if (popSearchResultFilter2 != null && popSearchResultFilter2.isShowing()) {
                    ivFujin.setEnabled(true);
                } else {
                    ivFujin.setEnabled(false);
                }
                popSearchResultFilter2.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivFujin.setEnabled(false);
                    }
                });
                break;
            case R.id.ll_znpx:
                if (popPetRightFilter == null) {
                    popPetRightFilter = new PopPetRightFilter(this);
                }
                // The listener is replaced on each open, and all four values arrive together. Each
                // one that fails MyUtil.checkIsNotNull or equals "-2" clears its filter to an
                // empty string, and any other value is kept. For example, sex "-2" and level "3"
                // give sex "" and level "3".
                popPetRightFilter.setOnItemSelected(new PopPetRightFilter.OnItemSelected() {
                    @Override
                    public void onItemSelected(String sex, String vaccineType, String level, String ageType) {

                        if (MyUtil.checkIsNotNull(sex) && !sex.equals("-2")) {
                            NearPetActivity.this.sex = sex;
                        } else {
                            NearPetActivity.this.sex = "";
                        }
                        if (MyUtil.checkIsNotNull(vaccineType) && !vaccineType.equals("-2")) {
                            NearPetActivity.this.vaccineType = vaccineType;
                        } else {
                            NearPetActivity.this.vaccineType = "";
                        }
                        if (MyUtil.checkIsNotNull(level) && !level.equals("-2")) {
                            NearPetActivity.this.level = level;
                        } else {
                            NearPetActivity.this.level = "";
                        }

                        if (MyUtil.checkIsNotNull(ageType) && !ageType.equals("-2")) {
                            NearPetActivity.this.ageType = ageType;
                        } else {
                            NearPetActivity.this.ageType = "";
                        }

                        // Applying the panel restarts paging just as a refresh does.
                        refreshLayout.setLoadmoreFinished(false);
                        current = 1;
                        getNearPetList();
                    }
                });
                popPetRightFilter.showPopupWindow();
                break;
            case R.id.ll_display:
                // Switches between the two-column grid (layout code 1) and the single-column list
                // (layout code 2). The adapter layout code, layout manager and icon change
                // together, and notifyDataSetChanged rebinds existing rows with the new item
                // layout.
                if (isGrid) {
                    isGrid = false;
                    petRecommendMoreAdapter.setLayout(2);
                    rvOrder.setLayoutManager(new MyLinearLayoutManager(this));
                    petRecommendMoreAdapter.notifyDataSetChanged();
                    imgDisplay.setImageResource(R.mipmap.list);
                } else {
                    isGrid = true;
                    petRecommendMoreAdapter.setLayout(1);
                    rvOrder.setLayoutManager(new MyGridLayoutManager(this, 2));
                    petRecommendMoreAdapter.notifyDataSetChanged();
                    imgDisplay.setImageResource(R.mipmap.grid);
                }
                break;
        }
    }
}
