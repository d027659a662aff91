/*
 * Shows a paged, filterable list of pets for one city, requested through BeautifulPetPresenter and
 * rendered by PetRecommendPageAdapter inside a SmartRefreshLayout. The filter fields petType,
 * sort, sex, level and ageType, together with the page counter current, are shared state:
 * getRecommendPet reads all of them for each request. Pull-to-refresh and every filter change
 * reset current to 1 before requesting again, while load-more advances it. Results are handled in
 * showBeautifulPetList, which replaces the list on page 1 and appends on later pages. The
 * presenter is created in initData, so getRecommendPet cannot run before that; the header tabs
 * open popups that write the filter fields, and a display toggle switches between grid and list.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.PetRecommendPageAdapter;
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
import com.ralnezo.widget.PopPetRightFilter2;
import com.ralnezo.widget.PopSearchResultFilter;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import razerdp.basepopup.BasePopupWindow;

public class RecommendPetPageActivity extends BaseActivity implements IBeautifulPetView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;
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
    @BindView(R.id.img_display)
    ImageView imgDisplay;
    /**
     * Both popups are created lazily on the first tap of their tab and then reused;
     * popSearchResultFilter1 writes petType and popSearchResultFilter2 writes sort.
     */
    private PopSearchResultFilter popSearchResultFilter1;
    private PopSearchResultFilter popSearchResultFilter2;
    private BeautifulPetPresenter beautifulPetPresenter;
    private RLoadingDialog rLoadingDialog;
    /**
     * 1-based page index sent as "current"; showBeautifulPetList compares it with 1 to decide
     * between replacing and appending.
     */
    private int current = 1;
    private String cityCode;
    private PetRecommendPageAdapter petRecommendPageAdapter;
    /**
     * An empty string means the filter is not applied; onItemSelected maps "-2" and values that
     * fail checkIsNotNull to "".
     */
    private String petType = "1";
    private String sort = "";
    private String sex = "";
    private String level = "";
    private String ageType = "";
    private PopPetRightFilter2 popPetRightFilter2;
    /**
     * Starts true to match the two-column grid manager installed in initView; the ll_display click
     * flips it.
     */
    private boolean isGrid = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_beautiful_near_pet_page;
    }

    @Override
    protected void initBundleData() {
        // If the extra is missing, cityCode stays null and is still put into the request map,
        // which TreeMap permits for values.
        cityCode = getIntent().getStringExtra("cityCode");
    }

    @Override
    protected void initView() {
        tvTitle.setText("精品优选");
        // The arrow icons use the enabled state to show whether their popup is open: enabled while
        // it shows, disabled again on dismiss.
        ivAll.setEnabled(false);
        ivFujin.setEnabled(false);
        ivZnpx.setEnabled(false);
        rLoadingDialog = new RLoadingDialog(this, true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Allows load-more even when the first page does not fill the screen, so a short page can
        // still lead to a request for the next one.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A finish duration of 0 makes the footer finish at once instead of lingering after each
        // page arrives.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The counter is incremented before the request, so after page 1 the next call
                // asks for current=2.
                current++;
                getRecommendPet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag that an empty page sets; without this, load-more
                // would stay off after a refresh.
                RecommendPetPageActivity.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getRecommendPet();
            }
        });
        // The adapter starts with an empty list, and the two-column grid matches isGrid being
        // true.
        petRecommendPageAdapter = new PetRecommendPageAdapter(this, new ArrayList<>());
        rvOrder.setLayoutManager(new MyGridLayoutManager(this, 2));
        rvOrder.setAdapter(petRecommendPageAdapter);
    }

    @Override
    protected void initData() {
        beautifulPetPresenter = new BeautifulPetPresenter(this, this);
        getRecommendPet();
    }

    private void getRecommendPet() {
        // TreeMap keeps the parameters sorted by key; each page asks for at most 10 items.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cityCode", cityCode);
        map.put("current", current);
        map.put("limit", 10);
        map.put("sex", sex);
        map.put("level", level);
        map.put("ageType", ageType);
        map.put("petType", petType);
        map.put("sort", sort);
        beautifulPetPresenter.getBeautifulPetPageList(this, map);
    }

    @Override
    public void showRecommendMerchantList(List<RecommendMerchantEntity> recommendMerchantEntityList) {

    }

    @Override
    public void showPetNearList(List<Pet> petList) {

    }

    @Override
    public void showBeautifulPetList(List<BeautifulPetEntity> beautifulPetEntityList) {
        // Whichever indicator is running, load-more or refresh, is stopped before the list
        // changes; the null checks cover views that were cleared by unbinding.
        if (refreshLayout != null) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
        }

        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
        // Page 1 always discards the old items. For example, if a new filter returns nothing, the
        // list is emptied, refreshLayout is hidden and relEmpty is shown.
        if (current == 1) {
            petRecommendPageAdapter.getData().clear();
            if (beautifulPetEntityList != null && beautifulPetEntityList.size() > 0) {
                petRecommendPageAdapter.setNewData(beautifulPetEntityList);
                refreshLayout.setVisibility(View.VISIBLE);
                relEmpty.setVisibility(View.GONE);
            } else {
                petRecommendPageAdapter.notifyDataSetChanged();
                refreshLayout.setVisibility(View.GONE);
                relEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages are appended after the items already shown.
            petRecommendPageAdapter.addData(beautifulPetEntityList);
        }
        // An empty or null page marks load-more as finished. If page 3 comes back empty, current
        // stays 3 and no further loads run until a refresh or filter change clears the flag.
        if (beautifulPetEntityList == null || beautifulPetEntityList.size() == 0) {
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
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * A single handler serves five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_all, R.id.ll_fujin, R.id.ll_znpx, R.id.ll_display})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all:
                // The popup is reused, but its list data and item listener are set again on every
                // open.
                if (popSearchResultFilter1 == null) {
                    popSearchResultFilter1 = new PopSearchResultFilter(this);
                }
                popSearchResultFilter1.getFilterAdapter().setNewData(FilterData.searchResultFilterList1());
                popSearchResultFilter1.getFilterAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped item's id becomes petType and its name becomes the tab label;
                        // paging then restarts from page 1 with the no-more flag cleared.
                        SearchResultFilterEntity itemData = popSearchResultFilter1.getFilterAdapter().getData().get(position);
                        petType = itemData.getId();
                        popSearchResultFilter1.getFilterAdapter().setSearchResultFilterEntity(itemData);
                        popSearchResultFilter1.getFilterAdapter().notifyDataSetChanged();
                        popSearchResultFilter1.dismiss();
                        tvTab1.setText(itemData.getName());
                        refreshLayout.setLoadmoreFinished(false);
                        current = 1;
                        getRecommendPet();
                    }
                });
                // The popup is anchored to llAll, and the arrow is enabled only if the popup
                // reports that it is showing right after this call.
                popSearchResultFilter1.showPopupWindow(llAll);
                if (popSearchResultFilter1 != null && popSearchResultFilter1.isShowing()) {
                    ivAll.setEnabled(true);
                } else {
                    ivAll.setEnabled(false);
                }
                // Resets the arrow whenever the popup closes, including the dismiss in
                // onItemClick.
                popSearchResultFilter1.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivAll.setEnabled(false);
                    }
                });
                break;
            case R.id.ll_display:
                // Each branch pairs an adapter layout with a matching manager: setLayout(2) with a
                // linear manager, or setLayout(1) with a two-column grid. notifyDataSetChanged
                // then rebinds the existing items in the new form without a new request.
                if (isGrid) {
                    isGrid = false;
                    petRecommendPageAdapter.setLayout(2);
                    rvOrder.setLayoutManager(new MyLinearLayoutManager(RecommendPetPageActivity.this));
                    petRecommendPageAdapter.notifyDataSetChanged();
                    imgDisplay.setImageResource(R.mipmap.list);
                } else {
                    isGrid = true;
                    petRecommendPageAdapter.setLayout(1);
                    rvOrder.setLayoutManager(new MyGridLayoutManager(RecommendPetPageActivity.this, 2));
                    petRecommendPageAdapter.notifyDataSetChanged();
                    imgDisplay.setImageResource(R.mipmap.grid);
                }
                break;
            // This tab follows the same pattern as ll_all, but the chosen id is stored in sort and
            // the label goes to tvTab2.
            case R.id.ll_fujin:
                if (popSearchResultFilter2 == null) {
                    popSearchResultFilter2 = new PopSearchResultFilter(this);
                }
                popSearchResultFilter2.getFilterAdapter().setNewData(FilterData.searchResultFilterList2());
                popSearchResultFilter2.getFilterAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SearchResultFilterEntity itemData = popSearchResultFilter2.getFilterAdapter().getData().get(position);
                        sort = itemData.getId();
                        popSearchResultFilter2.getFilterAdapter().setSearchResultFilterEntity(itemData);
                        popSearchResultFilter2.getFilterAdapter().notifyDataSetChanged();
                        popSearchResultFilter2.dismiss();
                        tvTab2.setText(itemData.getName());
                        refreshLayout.setLoadmoreFinished(false);
                        current = 1;
                        getRecommendPet();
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
                if (popPetRightFilter2 == null) {
                    popPetRightFilter2 = new PopPetRightFilter2(this);
                }
                // The listener is replaced on every open. The three values map independently: a
                // value of "-2" or one failing checkIsNotNull clears that field, and any other
                // value such as "0" is sent as it is.
                popPetRightFilter2.setOnItemSelected(new PopPetRightFilter2.OnItemSelected() {
                    @Override
                    public void onItemSelected(String selectedSex, String selectedLevel, String selectedAgeType) {
                        // "-2" means no filter
                        if (MyUtil.checkIsNotNull(selectedSex) && !selectedSex.equals("-2")) {
                            sex = selectedSex;
                        } else {
                            sex = "";
                        }

                        if (MyUtil.checkIsNotNull(selectedLevel) && !selectedLevel.equals("-2")) {
                            level = selectedLevel;
                        } else {
                            level = "";
                        }

                        if (MyUtil.checkIsNotNull(selectedAgeType) && !selectedAgeType.equals("-2")) {
                            ageType = selectedAgeType;
                        } else {
                            ageType = "";
                        }
                        // As with the other filters, the no-more flag is cleared and paging
                        // restarts so the new criteria start from page 1.
                        refreshLayout.setLoadmoreFinished(false);
                        current = 1;
                        getRecommendPet();
                    }
                });
                // Unlike the other two popups, this one is shown without an anchor view and does
                // not touch the ivZnpx arrow.
                popPetRightFilter2.showPopupWindow();
                break;
        }
    }
}
