/*
 * Shows a paged list of AdoptEarnestMoneyLogDjEntity records under pull-to-refresh and load-more.
 * The current field is the shared page state: refresh resets it to 1, load-more increments it, and
 * getData sends it to AdoptEarnestMoneyPresenter with a page size of 10. Results are handled in
 * adoptEarnestMoneyLogDjList, which replaces the rows on page 1, appends them otherwise, and stops
 * load-more on an empty page. closeLoading hides the dialog and ends whichever refresh animation
 * is running. The other AdoptEarnestMoneyView callbacks have empty bodies.
 */
package com.ralnezo.ui.adoptapp.mine.bond;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ralnezo.adapter.BondDjAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptEarnestMoneyInfoEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogDjEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogInfoEntity;
import com.ralnezo.mvp.iface.AdoptEarnestMoneyView;
import com.ralnezo.mvp.presenter.AdoptEarnestMoneyPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class BondDjListActivity extends BaseActivity implements AdoptEarnestMoneyView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RLoadingDialog rLoadingDialog;
    private View emptyView;
    private BondDjAdapter bondDjAdapter;
    /**
     * One-based page number sent as "current". The list callback also reads it to decide between
     * replacing and appending, so it must not change between the request and its result.
     */
    private int current = 1;
    private AdoptEarnestMoneyPresenter adoptEarnestMoneyPresenter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment2;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("冻结金额");
        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // false is passed. It appears only when the adapter is handed it after an empty first
        // page.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(this, true);
        bondDjAdapter = new BondDjAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(bondDjAdapter);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableAutoLoadmore(true);//是否启用列表惯性滑动到底部时自动加载更多
        // A zero finish duration hides the footer as soon as finishLoadmore is called.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Incremented before the request, so after page 1 the first load-more asks for
                // page 2.
                current++;
                getData();

            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears the "no more data" flag that an earlier empty page set. Without this,
                // load-more would stay off after a refresh.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        // The body is empty, so tapping a row does nothing.
        bondDjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initData() {
        // getData dereferences the presenter, so it has to be built before the first request.
        adoptEarnestMoneyPresenter = new AdoptEarnestMoneyPresenter(this, this);
        getData();
    }

    private void getData() {
        // A TreeMap keeps the keys sorted by name, so "current" comes before "limit".
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);

        adoptEarnestMoneyPresenter.adoptEarnestMoneyLogDjList(this, map);
    }

    @Override
    public void adoptEarnestMoneyLogDjList(List<AdoptEarnestMoneyLogDjEntity> adoptEarnestMoneyLogEntityList) {
        if (current == 1) {
            // Clearing first means an empty refresh result leaves none of the old rows behind the
            // empty view.
            bondDjAdapter.getData().clear();
            if (adoptEarnestMoneyLogEntityList != null && adoptEarnestMoneyLogEntityList.size() > 0) {
                bondDjAdapter.setNewData(adoptEarnestMoneyLogEntityList);
            } else {
                bondDjAdapter.setEmptyView(emptyView);
                bondDjAdapter.notifyDataSetChanged();
            }
        } else {
            // Later pages are appended to what is already shown.
            bondDjAdapter.addData(adoptEarnestMoneyLogEntityList);
        }

        // Only a null or empty page ends load-more. A short page, such as 4 of 10 rows, leaves it
        // on until the next request comes back empty.
        if (adoptEarnestMoneyLogEntityList == null || adoptEarnestMoneyLogEntityList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void adoptEarnestMoneyInfo(AdoptEarnestMoneyInfoEntity adoptEarnestMoneyInfoEntity) {

    }

    @Override
    public void adoptEarnestMoneyLogList(List<AdoptEarnestMoneyLogEntity> adoptEarnestMoneyLogEntityList) {

    }

    @Override
    public void adoptEarnestMoneyLogInfo(AdoptEarnestMoneyLogInfoEntity adoptEarnestMoneyLogInfoEntity) {

    }

    @Override
    public void adoptEarnestMoneyApply() {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
        // The null checks cover the case where the bindings have already cleared refreshLayout.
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

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // iv_back is the only id wired to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
