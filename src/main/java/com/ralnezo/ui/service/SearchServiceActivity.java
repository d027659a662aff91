/*
 * Lists service merchants that match a keyword, an optional service type and an optional sort
 * order, ten per page, and opens a merchant's detail screen when a row is tapped. Intent extras
 * supply the starting type, city and type options. The search key, pull-to-refresh, load-more and
 * both filter popups all reset or advance the shared page counter and then call
 * getServiceMerchantPage, which packs the criteria into a TreeMap for ProductServicePresenter. The
 * presenter answers through the IProductServiceView callbacks, where showServiceMerchantPageResult
 * replaces the list for page 1 and appends for later pages. The presenter is created in initData,
 * and every fetch path depends on that having run.
 */
package com.ralnezo.ui.service;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.ServiceMerchantPageAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.entity.FilterData;
import com.ralnezo.entity.HomeIconEntity;
import com.ralnezo.entity.ProductRecommendEntity;
import com.ralnezo.entity.RecommendServiceEntity;
import com.ralnezo.entity.SearchResultFilterEntity;
import com.ralnezo.entity.ServiceMerchantPageList;
import com.ralnezo.mvp.iface.IProductServiceView;
import com.ralnezo.mvp.presenter.ProductServicePresenter;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopSearchResultFilter;
import com.ralnezo.widget.PopServiceTypeFilter;
import com.ralnezo.widget.PxUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import razerdp.basepopup.BasePopupWindow;

public class SearchServiceActivity extends BaseActivity implements IProductServiceView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.view_fj_line)
    View viewFjLine;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.iv_fujin)
    ImageView ivFujin;
    @BindView(R.id.ll_fujin)
    LinearLayout llFujin;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ProductServicePresenter productServicePresenter;
    private ServiceMerchantPageAdapter serviceMerchantPageAdapter;
    private View emptyView;
    private PopSearchResultFilter popSearchResultFilter2;
    private PopServiceTypeFilter popServiceTypeFilter;
    /**
     * "-1" means no type filter, and getServiceMerchantPage omits typeId while it holds this
     * value; picking a type in the popup replaces it with that type's id as a string.
     */
    private String typeId = "-1";
    /**
     * Uses the same "-1" marker for no sort order; choosing an entry in the sort popup stores that
     * entry's id, and from then on the sort parameter is sent.
     */
    private String sort = "-1";

    /**
     * Supplies the options for the type popup; when this list is null or empty, tapping the type
     * tab does nothing.
     */
    private List<HomeIconEntity.ServiceTypeListBean> serviceTypeList;
    private String typeName;
    /**
     * One-based page number sent as current. New criteria set it back to 1 and load-more
     * increments it. showServiceMerchantPageResult reads it to decide between replacing and
     * appending the rows.
     */
    private int page = 1;
    private String cityCode;

    private RLoadingDialog rLoadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_service;
    }

    @Override
    protected void initBundleData() {
        // Overrides the "-1" default with whatever type the caller passed.
        typeId = getIntent().getStringExtra("typeId");
        typeName = getIntent().getStringExtra("typeName");
        cityCode = getIntent().getStringExtra("cityCode");
        serviceTypeList = (List<HomeIconEntity.ServiceTypeListBean>) getIntent().getSerializableExtra("serviceTypeList");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. A non-empty key restarts at
                // page 1, while an empty one shows a toast, keeps focus in the box and returns
                // false so the action is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (MyUtil.checkIsNotNull(etSearch.getText().toString())) {
                        PxUtils.hideSoftKeyBoard(SearchServiceActivity.this, etSearch);
                        page = 1;
                        getServiceMerchantPage(etSearch.getText().toString());

                        return true;
                    } else {
                        ToastUtils.showToast(SearchServiceActivity.this, "请输入搜索内容");
                        etSearch.requestFocus();
                        return false;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        // Both arrow icons start disabled; each one is enabled while its popup is showing and
        // disabled again when that popup dismisses.
        ivAll.setEnabled(false);
        ivFujin.setEnabled(false);
        tvTab1.setText(typeName);
        rLoadingDialog = new RLoadingDialog(this, true);
        // Inflated against the list's parent without being attached, so it gets layout params, and
        // handed to the adapter only when page 1 comes back empty.
        emptyView = this.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) this.rv.getParent(), false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets load-more fire even when the rows don't fill the screen, so a short first page can
        // still lead to page 2.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // With a zero finish duration the footer collapses as soon as loading ends.
        footer.setFinishDuration(0);
        footer.setBackgroundColor(Color.parseColor("#F5F5F5"));
        //刷新监听
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances before fetching: after page 1, the request carries current=2 and the
                // search box's current text.
                page++;
                getServiceMerchantPage(etSearch.getText().toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears any no-more-data state left by an earlier empty page before reloading
                // from page 1.
                refreshLayout.setLoadmoreFinished(false);
                page = 1;
                getServiceMerchantPage(etSearch.getText().toString());
            }
        });

        initServiceMerchantPage();
    }

    @Override
    protected void initEvents() {

    }

    private void initServiceMerchantPage() {
        serviceMerchantPageAdapter = new ServiceMerchantPageAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(serviceMerchantPageAdapter);
        serviceMerchantPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's id to StoreDetailActivity as merchantId.
                ServiceMerchantPageList serviceMerchantPageList = serviceMerchantPageAdapter.getData().get(position);
                Intent intent = new Intent(SearchServiceActivity.this, StoreDetailActivity.class);
                intent.putExtra("merchantId", serviceMerchantPageList.getId());
                startActivity(intent);
            }
        });
    }

    private void getServiceMerchantPage(String serchKey) {
        // Re-arms load-more for every request; showServiceMerchantPageResult marks it finished
        // again if this page returns nothing.
        refreshLayout.setLoadmoreFinished(false);
        // A TreeMap keeps the request parameters ordered by key name.
        TreeMap treeMap = new TreeMap();
        treeMap.put("current", page);
        treeMap.put("limit", 10);
        // When the intent carried no city code, a fixed fallback code is sent instead.
        if (MyUtil.checkIsNotNull(cityCode)) {
            treeMap.put("cityCode", cityCode);
        } else {
            treeMap.put("cityCode", "00000");
        }
        // When MyUtil.checkIsNotNull rejects the key, an empty string is sent, so searchKey is
        // always present; the first load from initData uses this path to list merchants without a
        // keyword.
        if (MyUtil.checkIsNotNull(serchKey)) {
            treeMap.put("searchKey", serchKey);
        } else {
            treeMap.put("searchKey", "");
        }
        // Sends a filter only when it is set: with typeId "-1" and sort "3", only sort=3 is added.
        if (!typeId.equals("-1")) {
            treeMap.put("typeId", typeId);
        }
        if (!sort.equals("-1")) {
            treeMap.put("sort", sort);
        }
        // Reads the coordinates from Hawk storage and falls back to "0.00" when nothing has been
        // stored.
        treeMap.put("longitude", Hawk.get("longitude", "0.00"));
        treeMap.put("latitude", Hawk.get("latitude", "0.00"));
        productServicePresenter.serviceMerchantPageList(this, treeMap);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        productServicePresenter = new ProductServicePresenter(this, this);
        // First load: page 1 with an empty keyword, using the type from the intent.
        getServiceMerchantPage("");
    }

    @Override
    public void showProductAdResult(List<AdvertisementBean> dataList) {

    }

    @Override
    public void showRecommendProductResult(List<ProductRecommendEntity> dataList) {

    }

    @Override
    public void showRecommendServiceResult(List<RecommendServiceEntity> dataList) {

    }

    @Override
    public void showServiceRecommendMerchantResult(List<ServiceMerchantPageList> dataList) {

    }

    @Override
    public void showServiceMerchantPageResult(List<ServiceMerchantPageList> dataList) {
        // Stops whichever indicator started this request, either the refresh or the load-more, so
        // the next gesture can start again.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // Clears the old rows first so a new search or filter never mixes with earlier results.
        if (page == 1) {
            serviceMerchantPageAdapter.getData().clear();
            if (dataList != null && dataList.size() > 0) {
                serviceMerchantPageAdapter.setNewData(dataList);
                rv.smoothScrollToPosition(0);
            } else {
                // An empty first page shows an empty list with the empty view in place of rows.
                serviceMerchantPageAdapter.setNewData(new ArrayList<>());
                serviceMerchantPageAdapter.notifyDataSetChanged();
                serviceMerchantPageAdapter.setEmptyView(emptyView);
            }
        } else {
            // Later pages are appended below the rows already shown.
            serviceMerchantPageAdapter.addData(dataList);

        }
        // An empty or null page marks load-more finished, so scrolling stops requesting more; the
        // next refresh, search or filter change re-arms it.
        if (dataList == null || dataList.size() == 0) {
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
    public void showToast(String msg) {
        // Error messages also close the loading dialog, because a failed request may never reach
        // closeLoading.
        rLoadingDialog.dismiss();
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.img_back, R.id.ll_all, R.id.ll_fujin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_all:
                if (serviceTypeList == null || serviceTypeList.size() == 0) {
                    return;
                }
                PxUtils.hideSoftKeyBoard(SearchServiceActivity.this, etSearch);
                // The popup is created once and reused, and each opening resets its data and item
                // listener.
                if (popServiceTypeFilter == null) {
                    popServiceTypeFilter = new PopServiceTypeFilter(SearchServiceActivity.this);
                }
                popServiceTypeFilter.getHomeIconServiceAdapter().setNewData(serviceTypeList);
                popServiceTypeFilter.getHomeIconServiceAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // For example, picking a type with id 12 sets typeId to "12", shows its
                        // name on the tab and reloads from page 1 with the current keyword.
                        HomeIconEntity.ServiceTypeListBean serviceTypeListBean = (HomeIconEntity.ServiceTypeListBean) popServiceTypeFilter.getHomeIconServiceAdapter().getData().get(position);
                        typeId = serviceTypeListBean.getId() + "";
                        popServiceTypeFilter.getHomeIconServiceAdapter().setServiceTypeListBean(serviceTypeListBean);
                        popServiceTypeFilter.getHomeIconServiceAdapter().notifyDataSetChanged();
                        popServiceTypeFilter.dismiss();
                        tvTab1.setText(serviceTypeListBean.getName());
                        page = 1;
                        getServiceMerchantPage(etSearch.getText().toString());
                    }
                });
                popServiceTypeFilter.showPopupWindow(llAll);
                // The icon's enabled state follows whether the popup actually showed.
                if (popServiceTypeFilter != null && popServiceTypeFilter.isShowing()) {
                    ivAll.setEnabled(true);
                } else {
                    ivAll.setEnabled(false);
                }
                popServiceTypeFilter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivAll.setEnabled(false);
                    }
                });
                break;
            case R.id.ll_fujin:
                if (popSearchResultFilter2 == null) {
                    popSearchResultFilter2 = new PopSearchResultFilter(SearchServiceActivity.this);
                }
                PxUtils.hideSoftKeyBoard(SearchServiceActivity.this, etSearch);
                // The sort options are reloaded from FilterData.serviceFilterList() each time the
                // popup opens.
                popSearchResultFilter2.getFilterAdapter().setNewData(FilterData.serviceFilterList());
                popSearchResultFilter2.getFilterAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SearchResultFilterEntity searchResultFilterEntity = popSearchResultFilter2.getFilterAdapter().getData().get(position);
                        // Stores the chosen entry's id, which getServiceMerchantPage sends as sort
                        // unless it is "-1".
                        sort = searchResultFilterEntity.getId();
                        popSearchResultFilter2.getFilterAdapter().setSearchResultFilterEntity(searchResultFilterEntity);
                        popSearchResultFilter2.getFilterAdapter().notifyDataSetChanged();
                        popSearchResultFilter2.dismiss();
                        tvTab2.setText(searchResultFilterEntity.getName());
                        page = 1;
                        getServiceMerchantPage(etSearch.getText().toString());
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
        }
    }
}
