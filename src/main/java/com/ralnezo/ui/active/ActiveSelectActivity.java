/*
 * Base screen for picking one of the user's listed items. Subclasses supply the title, the
 * presenter call and the row binding, and they must route their presenter callback into showPage.
 * initView builds the list, the item click result and the refresh and load-more listeners.
 * initData creates the presenter and requests the first page, and getData depends on that
 * presenter. Each response reaches showPage, which replaces or appends rows depending on current.
 */
package com.ralnezo.ui.active;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.entity.MyReleaseServiceEntity;
import com.ralnezo.mvp.iface.INewMyRelease;
import com.ralnezo.mvp.presenter.MyNewReleasePresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 活动报名：从自己已上架的宠物或商品中选一个，结果以 "item" 返回
 */
public abstract class ActiveSelectActivity<T extends Serializable> extends BaseActivity implements INewMyRelease {

    private SmartRefreshLayout refreshLayout;
    private RLoadingDialog rLoadingDialog;
    private MyNewReleasePresenter presenter;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    private View emptyView;
    /**
     * current is the 1-based page number sent with each request. Refresh resets it to 1, and
     * load-more increments it before requesting.
     */
    private int current = 1;

    /** 页面标题 */
    protected abstract String title();

    /** 请求已上架的一页，结果回到 showPage */
    protected abstract void request(MyNewReleasePresenter presenter, TreeMap<String, Object> treeMap);

    /** 一行：标题、简介、价格、图片 */
    protected abstract void bind(BaseViewHolder helper, T item);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_active_select;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rLoadingDialog = new RLoadingDialog(this, true);
        RecyclerView rv = findViewById(R.id.rv_order);
        // The view is inflated against the RecyclerView's parent with attachToRoot false, so it
        // gets matching layout params without being added there. The adapter shows it only when
        // the first page is empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rv.getParent(), false);
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_active_select, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                bind(helper, item);
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The tapped row object is put into the result Intent as a Serializable extra, which is
        // why T is bounded by Serializable.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent();
            // position indexes adapter.getData() directly; no header is added to this adapter, so
            // the two line up.
            intent.putExtra("item", adapter.getData().get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        refreshLayout = findViewById(R.id.refresh_layout);
        // Load-more stays enabled even when the first page does not fill the screen, so a short
        // list can still trigger the next request.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Re-enables load-more, because an earlier empty page may have marked it finished.
            refreshLayout.setLoadmoreFinished(false);
            current = 1;
            getData();
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // current is raised before the request, so the first load-more after page 1 asks for
            // page 2.
            current++;
            getData();
        });
    }

    @Override
    protected void initData() {
        presenter = new MyNewReleasePresenter(this, this);
        getData();
    }

    @Override
    protected void initEvents() {
    }

    private void getData() {
        // Each request sends the page number, a page size of 20 and type "1".
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", current);
        treeMap.put("limit", 20);
        treeMap.put("type", "1");//已上架
        request(presenter, treeMap);
    }

    protected void showPage(List<T> list) {
        // Stops whichever indicator is running, so the spinner ends whether the page came from
        // pull-to-refresh or from load-more.
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
        // On page 1 the old rows are cleared first, so a refresh replaces the list rather than
        // appending to it. A null or empty first page shows emptyView instead.
        if (current == 1) {
            adapter.getData().clear();
            if (list != null && list.size() > 0) {
                adapter.setNewData(list);
            } else {
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }
        } else if (list != null) {
            adapter.addData(list);
        }
        // Only a null or empty page ends paging. For example, 20 rows followed by 0 stops
        // load-more, while a page of 5 rows still allows one more request.
        if (list == null || list.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * These interface callbacks do nothing here. Each subclass overrides the one that matches its
     * request and forwards it to showPage.
     */
    @Override
    public void petList(List<MyReleasePetEntity> list) {
    }

    @Override
    public void productList(List<MyReleaseProductEntity> list) {
    }

    @Override
    public void serviceList(List<MyReleaseServiceEntity> list) {
    }

    @Override
    public void modifyState() {
    }

    @Override
    public void delete() {
    }

    /**
     * The presenter calls these around each request. The dialog they use is created in initView.
     */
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
}
