/*
 * Shows a paged list of the users the current user follows, with pull-to-refresh, load-more and a
 * follow button on each row. Refresh and load-more set `current`, then getData asks
 * FollowPresenter for that page of 10. The presenter answers through showFollowList, which
 * replaces the list on page 1 and appends later pages. A follow tap stores the row in mPosition
 * and calls getUserFollow, and showFollow flips that row's status. followPresenter is created in
 * initData, which must run before any of these.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.FollowAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FollowEntity;
import com.ralnezo.mvp.iface.IFollowView;
import com.ralnezo.mvp.presenter.FollowPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 我的关注
 */
public class FollowActivity extends BaseActivity implements IFollowView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    // 当前页
    private int current = 1;
    private FollowAdapter followAdapter;
    private FollowPresenter followPresenter;
    private View emptyView;
    private RLoadingDialog rLoadingDialog;
    /**
     * Index of the last tapped row, read by showFollow once the presenter answers.
     */
    private int mPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_follow_fans;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的关注");
        // attachToRoot false gives the view its parent's layout params without adding it. It is
        // shown only when page 1 is empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rv.
                getParent(), false);
        rLoadingDialog = new RLoadingDialog(this, true);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets page 2 be requested even when the first page does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // The footer shows its finished state for 0 ms.
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //上拉加载
                current += 1;
                // Raised before the request, so showFollowList sees current > 1 and appends. For
                // example, page 1 is followed by current 2 with limit 10.
                getData();
            }

            // Refresh clears the load-more-finished flag, then restarts at page 1 so the list is
            // replaced.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                FollowActivity.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        followAdapter = new FollowAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Type 0 here, while FansActivity passes 1.
        followAdapter.setType(0);
        rv.setAdapter(followAdapter);
        followAdapter.setFollowOnClickListener(new FollowAdapter.FollowOnClickListener() {
            @Override
            public void setOnFollowListener(int position, FollowEntity entity) {
                // Saved before the request because showFollow receives no row. Only the row's
                // userId is sent.
                mPosition = position;
                TreeMap<String, Object> data = new TreeMap<>();
                data.put("userId", entity.getUserId());
                followPresenter.getUserFollow(FollowActivity.this, data);
            }
        });
    }

    /**
     * Requests page `current` of the followed list, 10 rows per page. The reply comes back through
     * showFollowList.
     */
    private void getData() {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("current", current);
        data.put("limit", 10);
        followPresenter.getFollowList(FollowActivity.this, data);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Must be set before the first getData and before any follow tap.
        followPresenter = new FollowPresenter(this, this);
        getData();
    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * Any running refresh or load-more is ended first. The null checks cover a reply that arrives
     * after unbind has nulled refreshLayout.
     */
    @Override
    public void showFollowList(List<FollowEntity> mData) {
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 clears the old rows. A null or empty page then shows emptyView; for example, a
        // refresh with 0 rows leaves only the empty view.
        if (current == 1) {
            followAdapter.getData().clear();
            if (mData != null && mData.size() > 0) {
                followAdapter.setNewData(mData);
            } else {
                followAdapter.setEmptyView(emptyView);
                followAdapter.notifyDataSetChanged();
            }
        } else {
            // Later pages are appended.
            followAdapter.addData(mData);
        }
        //判断是否加载完成，可实现“已加载全部”
        if ((mData == null || mData.size() == 0) && refreshLayout != null) {
            // A null or empty page stops load-more until the next refresh. For example, if page 2
            // returns 0 rows, page 3 is never asked for.
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showFansList(List<FollowEntity> mData) {

    }

    /**
     * Toggles the saved row locally, "0" to "1" and any other value to "0", then redraws the list.
     */
    @Override
    public void showFollow() {
        if (followAdapter.getData().get(mPosition).getFollowStatus().equals("0")) {
            followAdapter.getData().get(mPosition).setFollowStatus("1");
        } else {
            followAdapter.getData().get(mPosition).setFollowStatus("0");
        }
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUnFollow() {

    }

    /**
     * The dialog exists only after initView.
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


    /**
     * Wired to iv_back by this activity's view binding.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

}
