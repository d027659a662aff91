/*
 * Lists the applications made to one adoption post, page by page. getData sends current, limit 10
 * and adoptId to merchantLookAdoptApply. The presenter answers in showMerchantAdoptApplyList,
 * which replaces the rows on page 1 and appends them on later pages. closeLoading then ends
 * whichever refresh or load-more gesture started the request. current is the shared state here:
 * the pull listeners set it before getData, and the callback reads it to choose between replace
 * and append.
 */
package com.ralnezo.ui.adoptapp.mine.release;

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
import com.ralnezo.adapter.AdoptApplyAdapter2;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.MyAdoptListEntity2;
import com.ralnezo.mvp.iface.IAdoptNewView;
import com.ralnezo.mvp.presenter.AdoptNewPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 申请列表：the applications to one of my adoption posts (extra "id" = the post id), 10 per page.
 * A row opens the applicant's record; when that record changed (agreed), this screen reports
 * RESULT_OK and closes, so the post screen or my-posts list that opened it reloads.
 */
public class MyAdoptReleaseApplyActivity extends BaseActivity implements IAdoptNewView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AdoptApplyAdapter2 adoptApplyAdapter;
    private AdoptNewPresenter adoptNewPresenter;
    private RLoadingDialog rLoadingDialog;
    private View emptyView;
    /**
     * The post id read from the intent; every page request sends it as adoptId.
     */
    private String id;
    /**
     * Page number starting at 1. Load-more increments it before requesting, and refresh resets it
     * to 1.
     */
    private int current = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("申请列表");
        // Inflated against the RecyclerView's parent without being attached, so it takes that
        // parent's layout params. It appears only when set as the adapter's empty view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rv.getParent(), false);
        rLoadingDialog = new RLoadingDialog(this, true);
        adoptApplyAdapter = new AdoptApplyAdapter2(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adoptApplyAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may fire even when the rows do not fill the screen, and auto load-more is on
        // too. Only setLoadmoreFinished in the callback stops it.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Example: with pages 1 and 2 shown, a pull-up sets current to 3 and requests page
                // 3 of 10 rows.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh must turn load-more back on, because a short last page turned it off.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
        adoptApplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdoptApplyEntity item = adoptApplyAdapter.getData().get(position);
                Intent intent = new Intent(MyAdoptReleaseApplyActivity.this, ReleaseAdoptRecordDetailActivity.class);
                intent.putExtra("id", item.getId());
                // The result returns to onActivityResult with request code 100.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void initData() {
        adoptNewPresenter = new AdoptNewPresenter(this, this);
        getData();
    }

    @Override
    protected void initEvents() {

    }

    private void getData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        map.put("adoptId", id);
        adoptNewPresenter.merchantLookAdoptApply(this, map);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> list) {
        // On page 1 the old rows are dropped first, so a refresh never keeps stale applications.
        if (current == 1) {
            adoptApplyAdapter.getData().clear();
            if (list != null && list.size() > 0) {
                adoptApplyAdapter.setNewData(list);
            } else {
                // An empty first page shows the empty view. notifyDataSetChanged is needed because
                // clearing getData() directly does not notify the adapter.
                adoptApplyAdapter.setEmptyView(emptyView);
                adoptApplyAdapter.notifyDataSetChanged();
            }
        } else if (list != null) {
            adoptApplyAdapter.addData(list);
        }
        // A page shorter than the limit ends paging: 7 rows on page 2 means page 3 is never
        // requested. A full page of 10 leaves load-more on, and an empty next page then ends it.
        if (list == null || list.size() < 10) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * Neither list callback is used on this screen.
     */
    @Override
    public void showMyAdoptList(List<MyAdoptListEntity2> t) {

    }

    @Override
    public void showMyAdoptReleaseList(List<MyAdoptListEntity2> t) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An applicant's record changed: the post has moved on, so the caller reloads.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
        // Every request ends here, so this method closes the pull gestures as well as the dialog.
        // The null checks cover a call that arrives after the views are unbound.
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
}
